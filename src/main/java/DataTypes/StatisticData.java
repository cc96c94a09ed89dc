package DataTypes;

import java.util.Vector;

/**
 * This class contain informations that are needed to statistical analyze.
 * 
 *
 */
public class StatisticData {
	private int documentID;
	/** Term in statistical analyzer. */
	private String term;
	/** This variable allow save one value that will be show in calculating results.*/
	private double requiredValue = 0;
	/** List of indexes of sentences that are included in statistics.*/
	private Vector<Integer> listOfSentenceIndeces; 
	
	/**
	 * This constructor set properties of all fields in object.
	 * 
	 * @param _documentID ID of a document.
	 * @param _term Term in statistical analyzer. 
	 * @param _requiredValue This variable allow save one value that will be show in calculating results.
	 * @param _listOfSentenceIndeces List of indexes of sentences that are included in statistics.
	 */
	public StatisticData(int _documentID,String _term,double _requiredValue,Vector<Integer> _listOfSentenceIndeces){
		this.documentID=_documentID;
	    this.term=_term;
	    // Negative values and NaN become 0, because NaN > 0 is false.
	    this.requiredValue=_requiredValue>0?_requiredValue:0;
	    // The list is stored as a reference and is not copied.
	    this.listOfSentenceIndeces=_listOfSentenceIndeces;
	    
	}
	
	public int getDocumentID() {
		return documentID;
	}

	public void setDocumentID(int documentID) {
		this.documentID = documentID;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public double getRequiredValue() {
		return requiredValue;
	}

	public void setRequiredValue(double requiredValue) {
		// The setter stores the value as given, so a negative value set here is not clamped.
		this.requiredValue = requiredValue;
	}

	public Vector<Integer> getListOfSentenceIndeces() {
		return listOfSentenceIndeces;
	}

	public void setListOfSentenceIndeces(Vector<Integer> listOfSentenceIndeces) {
		this.listOfSentenceIndeces = listOfSentenceIndeces;
	}

}
