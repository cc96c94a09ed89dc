package edu.smu.tspell.wordnet;

/**
 * Stand-in for the JAWS WordNet library, which no registry serves: one WordNet synset, a set of words
 * with one meaning, as WordNetDatabase reads it through JWI.
 */
public class Synset {
	/** Lemmas of the synset's words, in WordNet's order. */
	private String[] wordForms;

	Synset(String[] wordForms){
		this.wordForms=wordForms;
	}

	public String[] getWordForms() {
		return wordForms;
	}
}
