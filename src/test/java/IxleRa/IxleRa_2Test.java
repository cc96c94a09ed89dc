/*
 * Checks the statistics calculator on small documents for each measure: term frequency, occurrence
 * count, binary occurrence and TF-IDF. It also checks that a single document is refused for some
 * measures and that an unknown measure is refused. The matrix is indexed by document, then by the
 * term's position in the term list.
 */
package IxleRa;

import static org.junit.Assert.*;

import DataTypes.Document;
import DataTypes.StatisticData;
import DataTypes.StatisticsResultData;

import Output.FinalResults;

import Stemmer.Stemmer_2;

import Tokenizer.Tokenizer_2;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class IxleRa_2Test {

	/** Sends the texts as one vector of documents through tokenizer, stemmer and the calculator. */
	private StatisticsResultData calculate(int choice, String... texts) {
		Tokenizer_2 tokenizer = new Tokenizer_2(false);
		Stemmer_2 stemmer = new Stemmer_2();
		IxleRa_2 calculator = new IxleRa_2(choice);
		tokenizer.connectProcessToTokenizeOut(stemmer);
		stemmer.connectProcessToStemmerOut(calculator);
		calculator.connectProcessToStatisticsOut(new FinalResults());
		// FinalResults keeps the last result between runs; clearing it lets a refused calculation
		// show as null instead of an earlier matrix.
		FinalResults.setStatisticsResultData(null);
		Vector<Document> docs = new Vector<Document>();
		for (int i = 0; i < texts.length; i++) {
			docs.add(new Document(i, "doc" + i, texts[i]));
		}
		// One document goes through the single-document entry point, and more go as one vector.
		if (docs.size() == 1) {
			tokenizer.sendDocumentToProcess(docs.get(0));
		} else {
			tokenizer.sendDocumentToProcess(docs);
		}
		return FinalResults.getStatisticsResultData();
	}

	private double value(StatisticsResultData data, int doc, String term) {
		return data.getResultMatrix()[doc][data.getTerms().indexOf(term)].getRequiredValue();
	}

	@Test
	public void termFrequencyMatrixOfDocumentsAndStems() {
		StatisticsResultData data = calculate(IxleRa_2.TF, "apple banana", "apple cherry cherry");
		assertEquals(Arrays.asList("doc0", "doc1"), data.getDocumentsNames());
		assertEquals(3, data.getTerms().size());
		// The expected values match a stem's count over all documents divided by all stems: appl
		// appears 2 times among 5 stems, giving 0.4 in each document that holds it, while a
		// document without the stem gets 0.
		assertEquals(0.4, value(data, 0, "appl"), 1e-9);
		assertEquals(0.4, value(data, 1, "appl"), 1e-9);
		assertEquals(0.2, value(data, 0, "banana"), 1e-9);
		assertEquals(0.0, value(data, 1, "banana"), 1e-9);
		assertEquals(0.4, value(data, 1, "cherri"), 1e-9);
		StatisticData cell = data.getResultMatrix()[1][data.getTerms().indexOf("cherri")];
		// Each cell lists the indices of the sentences where the term occurs.
		assertEquals(Arrays.asList(0), cell.getListOfSentenceIndeces());
	}

	@Test
	public void occurrencesAndBinaryOccurrences() {
		StatisticsResultData to = calculate(IxleRa_2.TO, "apple banana", "apple cherry cherry");
		assertEquals(2.0, value(to, 0, "appl"), 1e-9);
		assertEquals(2.0, value(to, 1, "cherri"), 1e-9);
		assertEquals(0.0, value(to, 0, "cherri"), 1e-9);
		StatisticsResultData bto = calculate(IxleRa_2.BTO, "apple banana", "apple cherry cherry");
		assertEquals(1.0, value(bto, 1, "cherri"), 1e-9);
		assertEquals(1.0, value(bto, 0, "appl"), 1e-9);
		assertEquals(0.0, value(bto, 1, "banana"), 1e-9);
	}

	@Test
	public void rareStemWeighsMoreInTfIdf() {
		StatisticsResultData data = calculate(IxleRa_2.TF_IDF, "zebra zebra zebra common", "common", "common");
		// Here 3 of 6 stems gives 0.5, times log(1 + documents / documents holding the stem):
		// common is in 3 of 3 documents, so log1p(1); zebra is in 1 of 3, so log1p(3).
		assertEquals(value(data, 0, "common"), 0.5 * Math.log1p(1), 1e-9);
		assertEquals(value(data, 0, "zebra"), 0.5 * Math.log1p(3), 1e-9);
		assertEquals(0.0, value(data, 1, "zebra"), 1e-9);
	}

	@Test
	public void singleDocumentAndUnknownChoiceAreRefused() {
		assertNull(calculate(IxleRa_2.TF_IDF, "apple banana"));
		assertNull(calculate(IxleRa_2.BTO, "apple banana"));
		assertNotNull(calculate(IxleRa_2.TF, "apple banana"));
		Exception e = assertThrows(Exception.class, () -> new IxleRa_2(7).startCalculation(new Vector<>()));
		assertEquals("Option not valid!", e.getMessage());
	}
}
