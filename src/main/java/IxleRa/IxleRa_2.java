/*
 * Builds a document-by-stem statistics matrix from stemmed documents and pushes it to every
 * connected statistics consumer. Both send methods run startCalculation. It first collects the
 * distinct stems into differentStemms, then sizes resultMatrix as documents by stems. It then
 * fills the matrix with the calculation chosen at construction. Both fields are replaced on every
 * call, and the same instances go to the outputs and the getters. Rows follow input document order
 * and columns follow first-seen stem order.
 */
package IxleRa;

import DataTypes.SplittedDocument;
import DataTypes.StatisticData;
import DataTypes.StatisticsResultData;
import DataTypes.StemmedData;

import Interfaces.StatisticTypeInputProtocol;
import Interfaces.StemmerTypeInputProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * The four int constants are the accepted values of userCalculationChoice; startCalculation throws
 * on any other value.
 */
public class IxleRa_2 implements StemmerTypeInputProtocol
{
	//Properties
	public static final int TF_IDF = 0;
	public static final int TF = 1;
	public static final int TO = 2;
	public static final int BTO = 3;
	
	/**
	 * Consumers are notified in insertion order after each successful calculation.
	 */
	private ArrayList<StatisticTypeInputProtocol> outputs;

	/**
	 * Not validated when set; an invalid value only fails when startCalculation runs.
	 */
	private int userCalculationChoice;
	
	/**
	 * Column j of resultMatrix belongs to element j of this vector.
	 */
	private Vector<String> differentStemms;
	/**
	 * Indexed [document row][stem column]; the chosen calculation creates a StatisticData for
	 * every cell.
	 */
	private StatisticData[][] resultMatrix;
	
	private int rowDocSize;
	private int columnStemmsSize;
	
	public IxleRa_2(int _userCalculationChoice) {
		setUserCalculationChoice(_userCalculationChoice);
		this.outputs = new ArrayList<StatisticTypeInputProtocol>();
	}
	
	//Calculations
	public void startCalculation(Vector<SplittedDocument<StemmedData>> documents) throws Exception
	{
		this.rowDocSize = documents.size();
		
		// Each case must run findAllDifferentStemms before allocating the matrix, because the
		// calculation methods iterate differentStemms and number their columns from it.
		switch (userCalculationChoice) 
		{
			case TF_IDF:
				columnStemmsSize = findAllDifferentStemms(documents).size();
				resultMatrix = new StatisticData[rowDocSize][columnStemmsSize];
				calculate_TF_IDF(documents);
				break;

			case TF:
				columnStemmsSize = findAllDifferentStemms(documents).size();
				resultMatrix = new StatisticData[rowDocSize][columnStemmsSize];
				calculate_TF(documents);
				break;
				
			case TO:
				columnStemmsSize = findAllDifferentStemms(documents).size();
				resultMatrix = new StatisticData[rowDocSize][columnStemmsSize];
				calculate_TO(documents);
				break;
				
			case BTO:
				columnStemmsSize = findAllDifferentStemms(documents).size();
				resultMatrix = new StatisticData[rowDocSize][columnStemmsSize];
				calculate_BTO(documents);
				break;

			default:
				throw new Exception("Option not valid!");
		}
	}

	/**
	 * Fills every cell with its term frequency through calculate_TF and then rescales the non-zero
	 * cells. Zero cells stay zero, so the division never runs with a zero document count. Zero or
	 * one document throws.
	 */
	private StatisticData[][] calculate_TF_IDF(Vector<SplittedDocument<StemmedData>> documents) throws Exception
	{
		//If exist more then 1 document or text input
		if(documents.size() <= 1) throw new Exception("Term Erequency - Inverse Document Frequency(TF-IDF) must be calculated with more then 1 document or text input");
		
		//tf(t)
		calculate_TF(documents); 
		
		//idf
		double numberOfDocuments = documents.size();
		double countOfAppears = 0;
		
		// countOfAppears counts the documents whose tf is non-zero in this column and must be
		// reset per column. Example: a stem in 2 of 4 documents with tf 0.15 gives 0.15 *
		// log1p(4/2), about 0.15 * 1.099 = 0.165.
		for (int j = 0; j < columnStemmsSize; j++) {
			for (int i = 0; i < rowDocSize; i++) {
				if(resultMatrix[i][j].getRequiredValue() != 0) {
					countOfAppears++;
				}
			}
			for (int i = 0; i < rowDocSize; i++) {
				double tf = resultMatrix[i][j].getRequiredValue();
				if(tf != 0) {
					// The same idf applies to every row of the column; log1p is the natural log of
					// one plus the ratio.
					double idf = Math.log1p(numberOfDocuments/countOfAppears);
					resultMatrix[i][j].setRequiredValue(tf * idf);
				}
			}
			countOfAppears = 0;
		}

		return resultMatrix;
	}

	/**
	 * For each stem, count sums its occurrences over every sentence of every document, and
	 * numberOfWords sums the sizes of all sentences. The ratio therefore spans all documents
	 * together and goes to each document that contains the stem. Example: 3 occurrences over 20
	 * words in total give 0.15 in those rows and 0 elsewhere.
	 */
	private StatisticData[][] calculate_TF(Vector<SplittedDocument<StemmedData>> documents)
	{
		double count = 0; 
		double numberOfWords = 0;
		int rowDoc = 0;
		int columnStemm = 0;
		int sentenceIndex = 0;
		
		for (String stemm : differentStemms) 
		{
			// Row indices of documents containing the stem, each stored once.
			Vector<Integer> docs = new Vector<Integer>();
			rowDoc = 0;
			for (SplittedDocument<StemmedData> splittedDocument : documents) 
			{
				//Collect the sentences that have the stemm
				Vector<Integer> indeces = new Vector<Integer>();
				sentenceIndex = 0;
				for (StemmedData stemmedData : splittedDocument.getSentences()) 
				{
					Collection<String> stemms = stemmedData.getValues();
					if(stemms.contains(stemm)) {
						count += numberOfApears(stemms, stemm);
						indeces.add(sentenceIndex);
						if(!docs.contains(rowDoc)) docs.add(rowDoc);
					}
					sentenceIndex++;
					
					//count all words in the documents
					numberOfWords += stemms.size();
				}
				
				
				// Created with value 0 plus the matching sentence indices; only rows listed in
				// docs get a value afterwards.
				resultMatrix[rowDoc][columnStemm] = new StatisticData(rowDoc, stemm, 0, indeces);
				rowDoc++;
			}
			
			//calculate tf of stemm
			for (Integer index : docs) {
				resultMatrix[index][columnStemm].setRequiredValue(count/numberOfWords);
			}
			
			// Both totals are reset so the next stem starts from zero.
			count = 0; 
			numberOfWords = 0;
			
			columnStemm++;
		}

		return resultMatrix;
	}

	/**
	 * Counts the elements equal to stemm by equals, returning 0 early when there is none. Example:
	 * ["run","run","go"] with "run" gives 2.
	 */
	private int numberOfApears(Collection<String> stemms, String stemm) 
	{
		int count = 0;
		
		if(!stemms.contains(stemm)) return count;
		
		for (String string : stemms) {
			if(string.equals(stemm))
				count++;
		}
		
		return count;
	}

	/**
	 * Same traversal as calculate_TF but without the word total. count is the stem's occurrences
	 * summed over all documents, written to every row that contains it. Example: twice in row 0
	 * and once in row 2 gives 3 in both rows and 0 in row 1.
	 */
	private StatisticData[][] calculate_TO(Vector<SplittedDocument<StemmedData>> documents) 
	{
		int count = 0; 
		int rowDoc = 0;
		int columnStemm = 0;
		int sentenceIndex = 0;
		
		for (String stemm : differentStemms) 
		{
			Vector<Integer> docs = new Vector<Integer>();
			rowDoc = 0;
			for (SplittedDocument<StemmedData> splittedDocument : documents) {
				//Collect the sentences that have the stemm
				Vector<Integer> indeces = new Vector<Integer>();
				sentenceIndex = 0;
				for (StemmedData stemmedData : splittedDocument.getSentences()) {
					Collection<String> stemms = stemmedData.getValues();
					if(stemms.contains(stemm)) {
						count += numberOfApears(stemms, stemm);
						indeces.add(sentenceIndex);
						if(!docs.contains(rowDoc)) docs.add(rowDoc);
					}
					sentenceIndex++;
				}
				
				resultMatrix[rowDoc][columnStemm] = new StatisticData(rowDoc, stemm, 0, indeces);
				rowDoc++;
			}
			
			//set occurrences of stemm
			for (Integer index : docs) {
				resultMatrix[index][columnStemm].setRequiredValue(count);
			}
			
			count = 0;

			columnStemm++;
		}

		return resultMatrix;
	}
	
	/**
	 * Needs at least two documents. A cell gets 1 if any sentence of that document contains the
	 * stem, else 0, with the sentence indices attached; occurrences are not counted.
	 */
	private StatisticData[][] calculate_BTO(Vector<SplittedDocument<StemmedData>> documents) throws Exception
	{
		//If exist more then 1 document or text input
		if(documents.size() <= 1) throw new Exception("Binary Term Occurrences must be calculated with more then 1 document or text input");
		
		int rowDoc = 0;
		int columnStemm = 0;
		int sentenceIndex = 0;
		
		for (String stemm : differentStemms) {
			rowDoc = 0;
			for (SplittedDocument<StemmedData> splittedDocument : documents) {
				//Collect the sentences that have the stemm
				Vector<Integer> indeces = new Vector<Integer>();
				sentenceIndex = 0;
				for (StemmedData stemmedData : splittedDocument.getSentences()) {
					Collection<String> stemms = stemmedData.getValues();
					if(stemms.contains(stemm)) {
						indeces.add(sentenceIndex);
					}
					sentenceIndex++;
				}
				if(indeces.size() > 0) resultMatrix[rowDoc][columnStemm] = new StatisticData(rowDoc, stemm, 1, indeces);
				else resultMatrix[rowDoc][columnStemm] = new StatisticData(rowDoc, stemm, 0, indeces);
				rowDoc++;
			}

			columnStemm++;
		}

		return resultMatrix;
	}

	/**
	 * Rebuilds differentStemms from each sentence's list of values; the linear contains check
	 * drops duplicates and keeps first-seen order. Calling it alone leaves resultMatrix sized for
	 * the previous stem set.
	 */
	public Vector<String> findAllDifferentStemms(Vector<SplittedDocument<StemmedData>> documents)
	{
		differentStemms = new Vector<String>();
		
		for (SplittedDocument<StemmedData> splittedDocument : documents) {
			for (StemmedData stemmedData : splittedDocument.getSentences()) {
				Collection<String> list = stemmedData.getListOfValues();
				for (String string : list) {
					if(!(differentStemms.contains(string)))
						differentStemms.add(string);
				}
			}
		}
		
		return differentStemms;
	}

	
	/**
	 * The document is wrapped in a one-element vector, so TF_IDF and BTO throw here. The exception
	 * is printed and no output receives anything.
	 */
	@Override
	public void sendDocumentTokensStemToProcess(SplittedDocument<StemmedData> dt) 
	{
		Vector<SplittedDocument<StemmedData>> vector = new Vector<SplittedDocument<StemmedData>>();
		vector.add(dt);
		try {
			startCalculation(vector);
			Vector<String> names = new Vector<String>();
			names.add(dt.getDocumentName());
			for (StatisticTypeInputProtocol stip : outputs) {
				// Every output gets a new result object, but each wraps the same differentStemms
				// and resultMatrix instances.
				stip.sendStatisticsToProcess(new StatisticsResultData(names, differentStemms, resultMatrix));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Names are collected in input order to match the matrix rows; an exception from
	 * startCalculation is printed and no output is notified.
	 */
	@Override
	public void sendDocumentTokensStemToProcess(Vector<SplittedDocument<StemmedData>> documents) 
	{
		try {
			startCalculation(documents);
			Vector<String> names = new Vector<String>();
			for (SplittedDocument<StemmedData> sd : documents) {
				names.add(sd.getDocumentName());
			}
			for (StatisticTypeInputProtocol stip : outputs) {
				stip.sendStatisticsToProcess(new StatisticsResultData(names, differentStemms, resultMatrix));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	

	/**
	 * Returns the result of the last add, so false only when called with no arguments.
	 */
	public boolean connectProcessToStatisticsOut(StatisticTypeInputProtocol... newInput){
		boolean flag = false;
		for (StatisticTypeInputProtocol statisticsTypeInputProtocol : newInput) {
			flag = outputs.add(statisticsTypeInputProtocol);
		}
			
		return flag;
	}

	/**
	 * Removes the first equal entry and reports whether one was found.
	 */
	public boolean disconnectProcessFromStatisticsOut(StatisticTypeInputProtocol objectToDisconnect){
		return outputs.remove(objectToDisconnect);
	}

	//Functions
	public int getUserCalculationChoice() {
		return userCalculationChoice;
	}

	public void setUserCalculationChoice(int userCalculationChoice) {
		this.userCalculationChoice = userCalculationChoice;
	}

	public Vector<String> getDifferentStemms() {
		return differentStemms;
	}

	public void setDifferentStemms(Vector<String> differentStemms) {
		this.differentStemms = differentStemms;
	}

	public StatisticData[][] getResultMatrix() {
		return resultMatrix;
	}

	public void setResultMatrix(StatisticData[][] resultMatrix) {
		this.resultMatrix = resultMatrix;
	}

	public ArrayList<StatisticTypeInputProtocol> getOutputs() {
		return outputs;
	}

	public void setOutputs(ArrayList<StatisticTypeInputProtocol> outputs) {
		this.outputs = outputs;
	}
}
