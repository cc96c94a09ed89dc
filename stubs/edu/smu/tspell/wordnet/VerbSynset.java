package edu.smu.tspell.wordnet;

/**
 * Stand-in for the JAWS WordNet library, which no registry serves: a synset of verbs.
 */
public class VerbSynset extends Synset {

	VerbSynset(String[] wordForms){
		super(wordForms);
	}
}
