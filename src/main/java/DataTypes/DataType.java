package DataTypes;

/**
 * This class is the common base of documents and splitted documents. It holds the ID and the name of a document
 * and lets every data type be saved to a file.
 * 
 *
 */
public abstract class DataType {
	/** ID of a document. */
	protected int documentID;
	/** Name of a document, null when it is not known. */
	protected String documentName;
	/**
	 * Constructor that create object with ID and name specified in parameters.
	 * @param documentID ID of a document.
	 * @param documentName Name of a document.
	 */
	public DataType(int documentID,String documentName){
		this.documentID=documentID;
		this.documentName=documentName;
	}
	/**
	 * Constructor for a document whose name is not known yet; the name stays null.
	 * @param documentID ID of a document.
	 */
	public DataType(int documentID){
		this.documentID=documentID;
	}
	/**
	 * Method that save data to the file.
	 * @param fileName Name of the file.
	 * @param filePath Path of directory where file should be save.
	 */
	public abstract void saveToFile(String fileName,String filePath);

	public int getDocumentID() {
		return documentID;
	}

	public String getDocumentName() {
		return documentName;
	}

}
