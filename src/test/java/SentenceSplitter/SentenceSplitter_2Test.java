/*
 * Compares the two splitting algorithms through SentenceSplitter_2, for one document and for a
 * vector of documents, reading the results from FinalResults.
 */
package SentenceSplitter;

import static org.junit.Assert.*;

import DataTypes.Document;
import DataTypes.Sentence;
import DataTypes.SplittedDocument;

import FileLoader.TextLoader;

import Output.FinalResults;

import java.util.Vector;

import org.junit.Test;

public class SentenceSplitter_2Test {

	@Test
	public void regularExpressionSplitsOneDocumentAndAVector() {
		SentenceSplitter_2<RegularExpressionAlgorithm> splitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
		splitter.connectProcessToSplittedDocumentOut(new FinalResults());
		// The ID and name given to the loader carry over to the splitted document.
		TextLoader loader = new TextLoader("The first one is here. The second\nline is here.", 4, "doc");
		loader.connectProcessToDocumentOut(splitter);
		loader.startLoading();
		SplittedDocument<Sentence> sd = FinalResults.getSentenceSplitterResults().get(0);
		assertEquals(4, sd.getDocumentID());
		assertEquals("doc", sd.getDocumentName());
		// The regular expression drops the period of every sentence but the last, and turns the
		// line break inside a sentence into a space.
		assertEquals("The first one is here", sd.getSentences().get(0).getSentence());
		assertEquals("The second line is here.", sd.getSentences().get(1).getSentence());

		Vector<Document> docs = new Vector<Document>();
		docs.add(new Document(1, "a", "One here. Two here."));
		docs.add(new Document(2, "b", "Three here."));
		// A vector replaces the stored results with one splitted document for each document, in
		// order.
		splitter.sendDocumentToProcess(docs);
		Vector<SplittedDocument<Sentence>> sds = FinalResults.getSentenceSplitterResults();
		assertEquals(2, sds.size());
		assertEquals(2, sds.get(0).getSentences().size());
		assertEquals("b", sds.get(1).getDocumentName());
	}

	@Test
	public void breakIteratorKeepsWordsApartAcrossLines() {
		SentenceSplitter_2<BreakIteratorAlgorithm> splitter = new SentenceSplitter_2<BreakIteratorAlgorithm>(
				new BreakIteratorAlgorithm());
		splitter.connectProcessToSplittedDocumentOut(new FinalResults());
		splitter.sendDocumentToProcess(new Document(1, "d", "It is a fast\nmachine. It stops."));
		Vector<Sentence> sentences = FinalResults.getSentenceSplitterResults().get(0).getSentences();
		assertEquals(2, sentences.size());
		// BreakIterator keeps each sentence's period and trailing space; the line break becomes a
		// space, so fast and machine stay apart.
		assertEquals("It is a fast machine. ", sentences.get(0).getSentence());
		assertEquals("It stops.", sentences.get(1).getSentence());
	}
}
