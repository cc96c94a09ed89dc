package DataTypes;

import Interfaces.SentenceInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * This class contain informations about sentences after basic form analyzing. This class contain all forms and their basic informations
 * from sentence.
 * 
 *
 */
public class StemmedData implements SentenceInterface{
	/** Data from sentence like token of word and basic word. They are picked up from one sentence. KEY -> TOKEN, VALUE -> BASIC FORM */
	private HashMap<String,String> stemms;
	/**
	 * This list is separate from the map, and getListOfValues reads the map instead of this list.
	 */
	private ArrayList<String> values;
	/** ID of sentence in document.*/
	private int sentenceID;
	/** 
	 * 
	 * @param _sentenceID ID of sentence in document.
	 * @param _stemms Data from sentence like token of word and basic word. They are picked up from one sentence.
	 * KEY -> TOKEN, VALUE -> BASIC FORM
	 * @param _values List of values.
	 */
	public StemmedData(int _sentenceID,HashMap<String,String> _stemms,ArrayList<String> _values){
		this.sentenceID=_sentenceID;
		this.stemms=_stemms;
		this.values=_values;
	}
	/**
	 * This method return set of keys in result hash table.
	 * @return Set of keys in result hash table.
	 */
	public Set<String> getSetOfKeys(){
		// HashMap.keySet returns a view backed by the map, so changes to either one are seen in
		// the other.
		return stemms.keySet();
	}
	/**
	 * This method returns list of values in a hash table.
	 * @return List of values in a result hash table.
	 */
	public Collection<String> getListOfValues(){
		// This returns the basic forms from the map, which is a view backed by it, not the values
		// list.
		return stemms.values();
	}
	/**
	 * Method returns string where all data are listed separated by a line.
	 */
	@Override
	public String getSentence() {
		Set<String> keys=stemms.keySet();
		StringBuffer sb=new StringBuffer();
		// Entries follow HashMap iteration order, not word order in the sentence. A token that
		// repeats in the sentence appears only once because it is a single key.
		for(String string:keys){
			// Each entry becomes "token|basic form" followed by a newline.
			sb.append(string+"|"+stemms.get(string)+"\n");
		}
		return sb.toString();
	}

	public HashMap<String, String> getStemms() {
		return stemms;
	}
	public void setStemms(HashMap<String, String> stemms) {
		this.stemms = stemms;
	}
	@Override
	public int getSentenceID() {
		return sentenceID;
	}
	public void setSentenceID(int sentenceID) {
		this.sentenceID = sentenceID;
	}
	public ArrayList<String> getValues() {
		return values;
	}
	public void setValues(ArrayList<String> values) {
		this.values = values;
	}

}
