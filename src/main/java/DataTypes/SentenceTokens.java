package DataTypes;

import Interfaces.SentenceInterface;

import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class examine sentences that are already tokenized. The difference between this class and Sentence class is that this class
 * contain sentence that is already tokenized to collection of words, from this collection can be get words and has separate method to 
 * do this. This class implements the SentenceInterface interface to have common point to different type of sentences like normal
 * not tokenized, tokenized, and basic form sentences. 
 * 
 *
 */
public class SentenceTokens implements SentenceInterface{
	
	/** Vector that save all sentence divided to single words. */
	private Vector<String> words;
	/** ID of sentence in document. */
	private int sentenceID;
	/** This variable holds the position of next word to get it with link to method nextWord. It is a pointer on the position in vector. */
	private int indexOfNextWord;
	/** 
	 * Basic constructor that will be get only sentence ID. Setting indexOfNextWord to -1 means that vector with
	 * words is empty:
	 * -1 means that vector with words is empty.
	 * 0 or more is the position of the next word in the vector. 
	 * 
	 * @param sentenceID ID of sentence in document.
	 */
	public SentenceTokens(int sentenceID){
		this.sentenceID=sentenceID;
		// An index of -1 means no word has been added yet.
		this.indexOfNextWord=-1;
		words=new Vector<String>();
	}
	/**
	 * Constructor that will be get sentence ID and tokenized sentence. 
	 * 
	 * @param sentenceID ID of sentence in document.
	 * @param words Tokenized sentence.
	 */
	public SentenceTokens(int sentenceID,Vector<String> words){
		this.sentenceID=sentenceID;
		// The given vector is stored as a reference, so the caller's later changes to it are seen
		// here.
		this.words=words;
		//If the are some words in vector then this value is equal 0.
		this.indexOfNextWord=words.size()>0?0:-1;
	}
	/**
	 * Method that add new words to vector.
	 * @param word Word that must be add.
	 * @return True if new word have been added otherwise false.
	 */
	public boolean addWord(String word){
		if(words!=null){
			words.add(word);
			//If the vector was empty, the pointer is set to the first word; otherwise the current position is kept.
			indexOfNextWord=indexOfNextWord==-1?0:indexOfNextWord;
			return true;
		}
		return false;
	}
	/**
	 * This method checks if vector has more words to show. 
	 * @return True if vector has more words, otherwise false.
	 */
	public boolean hasMoreWords(){
		//We want check if indexOfNextWord is pointing on a existing field of vector.
		//Vector is built to save n words but words in it are indexing starting from 0
		//so last word in a vector is words.get(n-1).
		//And indexOfNextWord can't be lower than 0. 
		if(indexOfNextWord<words.size() && indexOfNextWord>=0){
			return true;
		}
		else return false;
	}
	/**
	 * This method show the next word in vector. If next word is unreachable then method throw exception.
	 * @return Next word in vector.
	 */
	public String nextWord(){
		if(this.hasMoreWords()){
			String w=words.get(indexOfNextWord);
			// The pointer moves only on a successful read; an exhausted vector throws
			// NoSuchElementException and leaves it unchanged.
			indexOfNextWord=indexOfNextWord+1;
			return w;
		}
		else throw new NoSuchElementException();
	}
	/**
	 * This method resets position of pointer to position of beginning.
	 */
	public void startWordsFromBeginnig(){
		// On an empty vector this still sets 0, and hasMoreWords stays false because 0 < 0 is
		// false.
		indexOfNextWord=0;
	}

	public Vector<String> getWords() {
		return words;
	}
	public void setWords(Vector<String> words) {
		// The read position is kept, and hasMoreWords treats an index beyond the new vector's end
		// as exhausted.
		this.words = words;
	}
	@Override
	public int getSentenceID() {
		return sentenceID;
	}
	public void setSentenceID(int sentenceID) {
		this.sentenceID = sentenceID;
	}
	public int getIndexOfCurrentWord() {
		// This returns the index of the next word, not the one last returned, and -1 while nothing
		// has been added.
		return indexOfNextWord;
	}
	@Override
	public String getSentence() {
		StringBuffer sb=new StringBuffer();
		for(String s:words){
			// Every word gets a trailing space, so ["a","b"] gives "a b " and an empty vector
			// gives "".
			sb.append(s+" ");
		}
		return sb.toString();
	}

	
}
