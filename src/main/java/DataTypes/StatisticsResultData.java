package DataTypes;

import Configurations.Configurations_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * This class save all result from calculating in matrix format. Columns in matrix are correspondings to Terms,
 * and rows in a matrix correspond to Documents.
 *
 */
public class StatisticsResultData {
	/** List of documents names that were included. */
	private Vector<String> documentsNames;
	/** List of statistical analysed terms. */
	private Vector<String> terms;
	/**
	 * The first index is the document and the second is the term, as used by resultMatrix[k][j] in
	 * saveToExcelFile.
	 */
	private StatisticData[][] resultMatrix;
	/**
	 * 
	 * @param _documentsNames List of documents names that were included.
	 * @param _terms List of statistical analysed terms.
	 * @param _resultMatrix Matrix that have all statistical informations included in documents.i-th row contains 
	 * the document name in i-th element of _documentsNames. j-th column in matrix contain the term name in j-th element of _terms.
	 */
	public StatisticsResultData(Vector<String> _documentsNames,Vector<String> _terms,StatisticData[][] _resultMatrix){
		this.documentsNames=_documentsNames;
		this.terms=_terms;
		this.resultMatrix=_resultMatrix;
	}
	/**
	 * This method save statisticsResultData to the excel file.
	 * 
	 * @param fileName Name of a file.
	 * @param savingPath Folder local path where the file will be saved.
	 * @return Return true if save was successful, otherwise false.
	 */
	public boolean saveToExcelFile(String fileName,String savingPath){
		if(fileName!=null){
			fileName=fileName.replaceAll("[^A-Za-z0-9_.]","");
			// Only letters, digits, underscore and dot are kept, and an empty or null name becomes
			// "Data", with no extension added.
			fileName=(fileName.length()!=0)?fileName:"Data";
		}
		else fileName="Data";
		if(savingPath==null || savingPath.length()==0){
			savingPath=Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.FILE_PATH_KEY);
			// The directory is the configured file's parent folder.
			savingPath=new File(savingPath).getParent();
		}
		String path=savingPath+"/"+fileName;
		HSSFWorkbook hwb = new HSSFWorkbook();

		HSSFSheet sheet =  hwb.createSheet("Statistic results");
		HSSFRow rowHead =   sheet.createRow(0);
		//Part of writing document name in to excel file.
		int i=1;
		// Each document takes two columns, its value and its sentence list. For example, with 2
		// documents, columns 1 and 2 belong to the first and 3 and 4 to the second.
		rowHead.createCell(0).setCellValue("Term/Document");
		for(String term:documentsNames){
			
			rowHead.createCell(i).setCellValue(term);
			rowHead.createCell(i+1).setCellValue("In sentences of document");
			i=i+2;
		}

		for (int j=0;j<terms.size();j++) {
			// Sheet rows hold terms, and row 0 is the header, so term j goes in row j+1.
			HSSFRow row = sheet.createRow(j+1);
		
			row.createCell(0).setCellValue(terms.get(j));
			int k=0;
			int g=1;
			while(k<documentsNames.size()) {
				// Every matrix cell up to documentsNames.size() rows and terms.size() columns must
				// be non-null.
				double value=resultMatrix[k][j].getRequiredValue();
				// The value is written as text, for example "2.5", not as a numeric cell.
				row.createCell(g).setCellValue(value+"");
				row.createCell(g+1).setCellValue(resultMatrix[k][j].getListOfSentenceIndeces().toString());
				k++;
				g=g+2;
			}

		}

		// Save the Workbook to Disk

		try (FileOutputStream fos=new FileOutputStream(path)) {
			hwb.write(fos);
		} 
		catch (IOException e) {
			e.printStackTrace();
			// False is returned only when writing the file fails.
			return false;
		}
		return true;
	}
	
	public Vector<String> getDocumentsNames() {
		return documentsNames;
	}

	public void setDocumentsNames(Vector<String> documentsNames) {
		this.documentsNames = documentsNames;
	}

	public Vector<String> getTerms() {
		return terms;
	}

	public void setTerms(Vector<String> terms) {
		this.terms = terms;
	}

	public StatisticData[][] getResultMatrix() {
		return resultMatrix;
	}

	public void setResultMatrix(StatisticData[][] resultMatrix) {
		this.resultMatrix = resultMatrix;
	}
	

}
