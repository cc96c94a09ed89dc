/*
 * Checks that Stemmer_2, fed by the tokenizer, stems each word with Porter's algorithm and keeps
 * both the stems in order and a map from word to stem.
 */
package Stemmer;

import static org.junit.Assert.*;

import DataTypes.Document;
import DataTypes.StemmedData;

import Output.FinalResults;

import Tokenizer.Tokenizer_2;

import java.util.Arrays;

import org.junit.Test;

public class Stemmer_2Test {

	@Test
	public void eachWordGetsItsPorterStem() {
		Tokenizer_2 tokenizer = new Tokenizer_2(false);
		Stemmer_2 stemmer = new Stemmer_2();
		tokenizer.connectProcessToTokenizeOut(stemmer);
		stemmer.connectProcessToStemmerOut(new FinalResults());
		tokenizer.sendDocumentToProcess(new Document(1, "d", "running connections run"));
		StemmedData data = FinalResults.getStemmerResults().get(0).getSentences().get(0);
		assertEquals(Arrays.asList("run", "connect", "run"), data.getValues());
		// The map keys are the tokenizer's words, already singular, so connections is looked up as
		// connection.
		assertEquals("run", data.getStemms().get("running"));
		assertEquals("connect", data.getStemms().get("connection"));
	}
}
