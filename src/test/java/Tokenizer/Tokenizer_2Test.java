/*
 * Checks Tokenizer_2's word rules: lower case, plural to singular, punctuation removed, stopwords
 * dropped when asked, and WordNet synonyms replaced when enabled. Results are read back from
 * FinalResults, either after a regular-expression splitter or after a vector of documents sent to
 * the tokenizer directly.
 */
package Tokenizer;

import static org.junit.Assert.*;

import Configurations.Configurations_2;

import DataTypes.Document;
import DataTypes.SentenceTokens;
import DataTypes.SplittedDocument;

import Output.FinalResults;

import SentenceSplitter.RegularExpressionAlgorithm;
import SentenceSplitter.SentenceSplitter_2;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class Tokenizer_2Test {

	/**
	 * Chains a regular-expression splitter into the tokenizer and the tokenizer into FinalResults,
	 * then returns the splitter so documents can be sent to it.
	 */
	private SentenceSplitter_2<RegularExpressionAlgorithm> splitterInto(Tokenizer_2 tokenizer) {
		SentenceSplitter_2<RegularExpressionAlgorithm> splitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
		splitter.connectProcessToSplittedDocumentOut(tokenizer);
		tokenizer.connectProcessToTokenizeOut(new FinalResults());
		return splitter;
	}

	@Test
	public void wordsAreLowercaseSingularAndStopwordsDropped() {
		Tokenizer_2 tokenizer = new Tokenizer_2(true);
		splitterInto(tokenizer).sendDocumentToProcess(new Document(2, "d", "The Dogs, barked! Cats are here. Houses stand."));
		SplittedDocument<SentenceTokens> sd = FinalResults.getTokenizerResults().get(0);
		assertEquals(2, sd.getDocumentID());
		// The, are and here are dropped as stopwords; barked stays as it is, while plurals become
		// singular.
		assertEquals(Arrays.asList("dog", "barked", "cat"), sd.getSentences().get(0).getWords());
		assertEquals(Arrays.asList("house", "stand"), sd.getSentences().get(1).getWords());
		// Sentence IDs count from 1.
		assertEquals(2, sd.getSentences().get(1).getSentenceID());

		Tokenizer_2 keeping = new Tokenizer_2(false);
		keeping.connectProcessToTokenizeOut(new FinalResults());
		Vector<Document> docs = new Vector<Document>();
		docs.add(new Document(1, "a", "The Houses."));
		// With false, stopwords such as the are kept.
		keeping.sendDocumentToProcess(docs);
		assertEquals(Arrays.asList("the", "house"), FinalResults.getTokenizerResults().get(0).getSentences().get(0).getWords());
	}

	@Test
	public void stopwordFilterWithoutAStopwordListKeepsEveryWord() {
		Configurations_2 config = Configurations_2.createConfigurations();
		String path = config.getPropertyWithKey("stopwordsFilePath");
		// With no stopword list configured, filtering keeps every word; the finally block restores
		// the shared setting.
		config.removeProperty("stopwordsFilePath");
		try {
			Document document = new Document(1, "a", "The Houses.");
			assertEquals(Arrays.asList("the", "house"),
					new Tokenizer_2(true).startTokenizingFromDocument(document).getSentences().get(0).getWords());
		} finally {
			config.addProperty("stopwordsFilePath", path);
		}
	}

	@Test
	public void wordNetReplacesASynonymByTheWordMetFirst() {
		Tokenizer_2 tokenizer = new Tokenizer_2(true);
		// With WordNet on, automobile comes after car in the text, so it is written as car.
		tokenizer.setUseWordNet(true);
		splitterInto(tokenizer).sendDocumentToProcess(new Document(1, "d", "A car stopped. The automobile left."));
		Vector<SentenceTokens> sentences = FinalResults.getTokenizerResults().get(0).getSentences();
		assertEquals("car", sentences.get(0).getWords().get(0));
		assertEquals(Arrays.asList("car", "left"), sentences.get(1).getWords());

		// A token that punctuation removal leaves empty is no word and reaches no WordNet look-up.
		splitterInto(tokenizer).sendDocumentToProcess(new Document(2, "e", "The car - a fast machine. Cats & dogs run."));
		// Index 0 now holds the second document, since FinalResults keeps only the latest result.
		for (SentenceTokens sentence : FinalResults.getTokenizerResults().get(0).getSentences())
			assertFalse(sentence.getWords().contains(""));
	}
}
