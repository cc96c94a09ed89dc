package Stemmer;

/**
 * Porter's algorithm, fed one word at a time as Stemmer_2 does: add the word, stem, read it back with toString.
 */
public class PorterStemmer extends opennlp.tools.stemmer.PorterStemmer {

	/**
	 * Empties the buffer and puts the first wLen characters of w in it.
	 * @param w Characters of the word.
	 * @param wLen Number of characters to take.
	 */
	public void add(char[] w, int wLen){
		reset();
		for(int i=0;i<wLen;i++){
			add(w[i]);
		}
	}

}
