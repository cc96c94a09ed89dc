/*
 * Turns tokenized documents into stemmed documents and forwards them to every connected stemmer
 * consumer. startStemmer runs each sentence's words through one shared Porter stemmer. Per
 * sentence it produces a word-to-stem map and an ordered list of stems, and it keeps the
 * document's ID and name. The batch send stems all documents before forwarding the whole vector in
 * one call, so a consumer receives them together.
 */
package Stemmer;

import DataTypes.SentenceTokens;
import DataTypes.SplittedDocument;
import DataTypes.StemmedData;

import Interfaces.DocumentTokensTypeInputProtocol;
import Interfaces.StemmerTypeInputProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class Stemmer_2 implements DocumentTokensTypeInputProtocol
{
	//Properties
	private PorterStemmer porterStemmer;
	/**
	 * Consumers are called in insertion order.
	 */
	private ArrayList<StemmerTypeInputProtocol> outputs;

	public Stemmer_2(){
		this.porterStemmer = new PorterStemmer();
		this.outputs = new ArrayList<StemmerTypeInputProtocol>();
	}

	//Starts the stemmation
	public SplittedDocument<StemmedData> startStemmer(SplittedDocument<SentenceTokens> document)
	{
		Vector<SentenceTokens> sts = document.getSentences();
		Vector<StemmedData> sent = new Vector<StemmedData>();
		
		for (SentenceTokens sentenceTokens : sts) 
		{
			ArrayList<String> values = new ArrayList<String>();
			//Get the words from sentence
			Vector<String> words = sentenceTokens.getWords();
			//Stemm Map
			HashMap<String, String> stemms = new HashMap<String, String>();
			// The shared stemmer is fed, stemmed and read once per word in this order. The map
			// keeps one entry per distinct word, while values keeps every stem in word order,
			// duplicates included.
			for (String string : words) {
				//Stemming
				porterStemmer.add(string.toCharArray(), string.length());
				porterStemmer.stem();
				String stem = porterStemmer.toString();
				stemms.put(string, stem);
				values.add(stem);
			}
			
			StemmedData stemmedData = new StemmedData(sentenceTokens.getSentenceID(), stemms, values);
			sent.add(stemmedData);
		}
		
	    // Sentences stay in input order, each keeping its sentence ID.
	    SplittedDocument<StemmedData> sd = new SplittedDocument<StemmedData>(document.getDocumentID(), document.getDocumentName(), sent);		

	    return sd;
	}

	@Override
	public void sendDocumentTokensToProcess(SplittedDocument<SentenceTokens> document) 
	{
		SplittedDocument<StemmedData> dt = startStemmer(document);
		
		for (StemmerTypeInputProtocol stip : outputs) {
			stip.sendDocumentTokensStemToProcess(dt);
		}
	}

	@Override
	public void sendDocumentTokensToProcess(Vector<SplittedDocument<SentenceTokens>> documents) 
	{
		// Every document is stemmed before any output is called.
		Vector<SplittedDocument<StemmedData>> list = new Vector<SplittedDocument<StemmedData>>();
		for (SplittedDocument<SentenceTokens> documentTokens : documents) 
		{
			SplittedDocument<StemmedData> dt = startStemmer(documentTokens);
			list.add(dt);
		}
		
		for (StemmerTypeInputProtocol stip : outputs) {
			stip.sendDocumentTokensStemToProcess(list);
		}
	}
	
	/**
	 * Returns the result of the last add, so false only when called with no arguments.
	 */
	public boolean connectProcessToStemmerOut(StemmerTypeInputProtocol... newInput){
		boolean flag = false;
		for (StemmerTypeInputProtocol stemmerTypeInputProtocol : newInput) {
			flag = outputs.add(stemmerTypeInputProtocol);
		}
			
		return flag;
	}

	public boolean disconnectProcessFromStemmerOut(StemmerTypeInputProtocol objectToDisconnect){
		return outputs.remove(objectToDisconnect);
	}

	public ArrayList<StemmerTypeInputProtocol> getOutputs() {
		return outputs;
	}

	public void setOutputs(ArrayList<StemmerTypeInputProtocol> outputs) {
		this.outputs = outputs;
	}

}
