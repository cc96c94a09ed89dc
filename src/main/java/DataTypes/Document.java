package DataTypes;

import Configurations.Configurations_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class is a description of documents. Extending DataType class allows us to manage documents with other 
 * documents and data types.
 * 
 *
 */
public class Document extends DataType{
	/** Text that is located in document. */
	private String text;
	/**
	 * Constructor that create object with ID and text specified in parameters.
	 * @param documentID ID od a document.
	 * @param documentName Name of the document.
	 * @param text Text that is located in document.
	 */
	public Document(int documentID ,String documentName,String text){
		super(documentID,documentName);
		this.text=text;
	}
	/**
	 * Constructor that create object with ID and text specified in parameters, for the case when the name of the
	 * document is not known yet.
	 * 
	 * @param documentID ID od a document.
	 * @param text Text that is located in document.
	 */
	public Document(int documentID,String text){
		super(documentID);
		this.text=text;
	}
	@Override
	public void saveToFile(String fileName,String filePath){
		
		//Checking file name
		if(fileName!=null){
		// Only letters, digits, underscore and dot are kept; for example "my file!.txt" becomes
		// "myfile.txt".
		fileName=fileName.replaceAll("[^A-Za-z0-9_.]","");
		// If nothing is left after filtering, the document name is used instead.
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
			// The filePath property must be set, or getPropertyWithKey returns null.
			filePath=Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.FILE_PATH_KEY);
			// The directory is the configured file's parent, for example "/docs/a.txt" gives "/docs".
			filePath=new File(filePath).getParent();
		}
		
		// Closing the buffered writer, on every path, flushes the text to the file.
		try (FileWriter fw = new FileWriter(new File(filePath+"/"+fileName));
			BufferedWriter bw = new BufferedWriter(fw)) {
			bw.write(this.text);
		} 
		catch (IOException e) {
			// Write errors are only printed; the caller gets no signal that saving failed.
			e.printStackTrace();
		}

			
	}
	@Override
	public String toString() {
		return "ID: "+this.documentID+"\nDocument name: "+this.documentName+"\n"+this.text;
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}



	

}
