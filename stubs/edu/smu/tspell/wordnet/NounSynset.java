package edu.smu.tspell.wordnet;

/**
 * Stand-in for the JAWS WordNet library, which no registry serves: a synset of nouns.
 */
public class NounSynset extends Synset {

	NounSynset(String[] wordForms){
		super(wordForms);
	}
}
