package edu.smu.tspell.wordnet;

/**
 * Stand-in for the JAWS WordNet library, which no registry serves: a synset of adjectives.
 */
public class AdjectiveSynset extends Synset {

	AdjectiveSynset(String[] wordForms){
		super(wordForms);
	}
}
