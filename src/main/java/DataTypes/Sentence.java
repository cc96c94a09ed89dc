package DataTypes;

import Interfaces.SentenceInterface;

/**
 * This class will allow analyze sentences. This class implements 
 * the SentenceInterface interface.
 * 
 *
 */
public class Sentence implements SentenceInterface {
	/** Sentence in string format. */
	private String sentence;
	/** The ID of sentence in document. */
	private int sentenceID;
	/**
	 * 
	 * @param sentence String format of a sentence.
	 * @param sentenceID The ID of sentence in document. Numbering rule is that the sentences in the document are numbered starting 
	 * with zero. The first sentence of the document gets its ID 0, the following gets its ID of 1 and so on.
	 */
	public Sentence(String sentence,int sentenceID){
		// Both values are stored as given; numbering sentences from zero is left to whoever
		// creates them.
		this.sentence=sentence;
		this.sentenceID=sentenceID;
	}
	@Override
	public String getSentence() {
		return sentence;
	}
	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	@Override
	public int getSentenceID() {
		return sentenceID;
	}
	public void setSentenceID(int sentenceID) {
		this.sentenceID=sentenceID;
	}


}
