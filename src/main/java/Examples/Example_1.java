/*
 * Sets the file, saving, WordNet and tagger paths in the shared configuration, builds the stages,
 * and wires each stage's output to the next: loader to splitter and FinalResults, splitter to
 * tokenizer, tokenizer to stemmer, stemmer to writer, results and statistics. readFile then reads
 * the file and pushes the document down this chain.
 */
package Examples;

import Configurations.Configurations_2;

import FileLoader.FileLoader_2;

import Output.FinalResults;
import Output.TextFileWriter;

import SentenceSplitter.RegularExpressionAlgorithm;
import SentenceSplitter.SentenceSplitter_2;

import IxleRa.IxleRa_2;

import Stemmer.Stemmer_2;

import Tokenizer.Tokenizer_2;

public class Example_1 {

	
	public static void main(String[] args){
		try {
			Configurations_2 c = Configurations_2.createConfigurations();
			c.addProperty(Configurations_2.FILE_PATH_KEY, "C:\\Users\\sampleuser\\Desktop\\d132d.txt");
			c.addProperty(Configurations_2.SAVING_PATH_KEY, "C:\\Users\\sampleuser\\Desktop");
			c.addProperty(Configurations_2.WORDNET_DIC_PATH, "C:\\Program Files\\WordNet\\2.1\\dict");
			c.addProperty(Configurations_2.POS_TAGGER_PATH, "C:\\Users\\sampleuser\\Desktop\\stanford-postagger-full-2012-11-11\\models\\english-caseless-left3words-distsim.tagger");

			// Must come after the paths are set, because this constructor reads the file path from
			// the configuration and throws if it is absent.
			FileLoader_2 fl = new FileLoader_2();
			SentenceSplitter_2<RegularExpressionAlgorithm> sentenceSplitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
			Tokenizer_2 tokenizer = new Tokenizer_2(true);
			tokenizer.setUseWordNet(true);
			Stemmer_2 stemmer =  new Stemmer_2();
			IxleRa_2 statisticCalculator = new IxleRa_2(IxleRa_2.TF);
			TextFileWriter textFileWriter = new TextFileWriter();
			FinalResults finalResults = new FinalResults();
			fl.connectProcessToDocumentOut(sentenceSplitter, finalResults);
			sentenceSplitter.connectProcessToSplittedDocumentOut(tokenizer);
			tokenizer.connectProcessToTokenizeOut(stemmer);
			stemmer.connectProcessToStemmerOut(textFileWriter, finalResults, statisticCalculator);
			statisticCalculator.connectProcessToStatisticsOut(textFileWriter,finalResults);
			// Runs last, since readFile passes the document only to outputs connected at the
			// moment of the call.
			fl.readFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
