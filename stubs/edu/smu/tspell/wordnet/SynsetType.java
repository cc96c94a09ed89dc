package edu.smu.tspell.wordnet;

import edu.mit.jwi.item.POS;

/**
 * Stand-in for the JAWS WordNet library, which no registry serves: the word types whose synsets
 * WordNetDatabase looks up, each with its part of speech in JWI.
 */
public enum SynsetType {
	NOUN(POS.NOUN),
	VERB(POS.VERB),
	ADJECTIVE(POS.ADJECTIVE);

	final POS pos;

	SynsetType(POS pos){
		this.pos=pos;
	}
}
