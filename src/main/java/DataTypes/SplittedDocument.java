package DataTypes;

import Configurations.Configurations_2;

import Interfaces.SentenceInterface;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class is a description of splitted documents. These documents are splitted to sentences and can be saved with "one sentence in a single line"
 * rule.
 * 
 *
 * @param <T> Any type that can implements SentenceInterface interface.
 */
public class SplittedDocument<T> extends DataType{
	/** Sentences splitted from document.*/
	private Vector<T> sentences;
	/** Position of the next sentence in the vector, -1 if the vector is empty. */
	private int indexOfNextSentence=-1;
	public SplittedDocument(int documentID, String documentName) {
		super(documentID, documentName);
		sentences=new Vector<T>();
	}
	public SplittedDocument(int documentID) {
		super(documentID);
		sentences=new Vector<T>();
	}
	public SplittedDocument(int documentID, String documentName,Vector<T> sentences) {
		super(documentID, documentName);
		this.sentences=sentences;
		//If there are some sentences in vector then this value is equal 0.
		this.indexOfNextSentence=sentences.size()>0?0:-1;
	}
	/**
	 * This method checks if vector has more sentences to show. 
	 * @return True if vector has more sentences, otherwise false.
	 */
	public boolean hasMoreSentence(){
		//We want check if indexOfNextSentence is pointing on a existing field of vector.
		//Vector is built to save n sentences but sentences in it are indexing starting from 0
		//so last sentence in a vector is sentences.get(n-1).
		//And indexOfNextSentence can't be lower than 0. 
		if(indexOfNextSentence<sentences.size() && indexOfNextSentence>=0){
			return true;
		}
		else return false;
	}
	/**
	 * This method show the next sentence in vector. If next sentence is unreachable then method throw exception.
	 * @return Next sentence in vector.
	 */
	public T nextSentence(){
		if(hasMoreSentence()){
			T s=sentences.get(indexOfNextSentence);
			indexOfNextSentence=indexOfNextSentence+1;
			return s;
		}
		else throw new NoSuchElementException();
	}
	
	/**
	 * Method that add new sentence to vector.
	 * @param s Sentence that must be added.
	 * @return True if new sentence have been added otherwise false.
	 */
	public boolean addSentence(T s){
		if(sentences!=null){
			sentences.add(s);
			//If the vector was empty, the pointer is set to the first sentence; otherwise the current position is kept.
			indexOfNextSentence=indexOfNextSentence==-1?0:indexOfNextSentence;
			return true;
		}
		return false;
	}
	/**
	 * This method removes a sentence that has sentence ID equal the specified parameter. 
	 * @param ID ID of a sentence that must be removed.
	 * @return True if a sentence was removed, otherwise false.  
	 */
	public boolean removeSentenceWithID(int ID){
		// Elements are cast to SentenceInterface, so every T stored here must implement it or a
		// ClassCastException is thrown.
		for(T s:sentences){
			if(((SentenceInterface)s).getSentenceID()==ID){
				// Only the first sentence with that ID is removed. The method returns right after
				// the removal, so the loop never continues over the changed vector.
				// Removing a sentence before the read position shifts the later ones back, so the
				// pointer moves back too.
				if(sentences.indexOf(s)<indexOfNextSentence) indexOfNextSentence--;
				sentences.remove(s);
				return true;
			}
		}
		return false;
			
		
	}
	/**
	 * This method resets position of pointer to position of beginning.
	 */
	public void startVectorFromBeginnig(){
		// On an empty vector this sets 0, and hasMoreSentence still returns false.
		indexOfNextSentence=0;
	}
	
	/**
	 * This method returns a sentence that has sentence ID equal the specified parameter. If this method can't find
	 * searched element it return null. 
	 * @param ID SentenceID of which should returns sentence.
	 * @return Element that has sentenceID equal ID or null reference if specified element does not exist.
	 */
	public  T getSentenceWithID(int ID){
		for( T s:sentences){
			// If several sentences share an ID, the first one in vector order is returned.
			if(((SentenceInterface)s).getSentenceID()==ID){
				return s;
			}
		}
		return null;
		
	}
	/**
	 * Method that save document to the file. Difference between this method and the same method from
	 * document class is that this method will put "\n" at the end of every sentence.
	 * 
	 * @param fileName Name of the file. This parameter 
	 * can be not specified, method will take the name from documentName field 
	 * of this object.
	 * @param filePath Path of directory where file should be save. This parameter can be not specified,
	 * method will take this information from config.properties file.
	 */
	@Override 
	public void saveToFile(String fileName,String filePath){
		//Checking file name
		if(fileName!=null){
		// Only letters, digits, underscore and dot are kept, and an empty result falls back to the
		// document name.
		fileName=fileName.replaceAll("[^A-Za-z0-9_.]","");
		fileName = (fileName.length()!=0)?fileName:documentName;
		}
		else if(documentName.length()==0){
			System.err.println("Wrong file name and documentName is empty");
			System.err.println("File saving error");
			return;
		}
		else fileName=documentName;
		//Checking file path
		if (filePath==null || filePath.length()==0){
			filePath=Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.FILE_PATH_KEY);
			// The directory is the configured file's parent folder.
			filePath=new File(filePath).getParent();
		}
		
		// The writers are closed on every path, also when a write fails.
		try (FileWriter fw = new FileWriter(new File(filePath+"/"+fileName));
			BufferedWriter bw = new BufferedWriter(fw)) {
				for( T sentence:sentences){
					// Each sentence's getSentence text is followed by one newline. A
					// SentenceTokens line therefore ends with a space, and a StemmedData entry
					// spans several lines.
					bw.write(((SentenceInterface)sentence).getSentence()+"\n");
				}
		} 
		catch (IOException e) {
			// Write errors are only printed, and no result is returned to the caller.
			e.printStackTrace();
		}

			
	}
	
	public Vector<T> getSentences() {
		return sentences;
	}
	public void setSentences(Vector<T> sentences) {
		this.sentences = sentences;
	}
	public int getIndexOfCurrentSentence() {
		return indexOfNextSentence;
	}
	
}
