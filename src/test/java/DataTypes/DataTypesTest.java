/*
 * Exercises the data types outside the pipeline: saving documents, splitted documents and
 * statistics to files, and walking sentences and words with their cursor methods. The split helper
 * runs the regular-expression splitter into FinalResults and reads the splitted document back from
 * there.
 */
package DataTypes;

import static org.junit.Assert.*;

import Configurations.Configurations_2;

import Output.FinalResults;

import SentenceSplitter.RegularExpressionAlgorithm;
import SentenceSplitter.SentenceSplitter_2;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataTypesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/**
	 * FinalResults keeps the splitter's latest result, so index 0 is the document just sent.
	 */
	private SplittedDocument<Sentence> split(String text) {
		SentenceSplitter_2<RegularExpressionAlgorithm> splitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
		splitter.connectProcessToSplittedDocumentOut(new FinalResults());
		splitter.sendDocumentToProcess(new Document(1, "doc.txt", text));
		return FinalResults.getSentenceSplitterResults().get(0);
	}

	@Test
	public void savedWithAPathOrBesideTheConfiguredFile() throws Exception {
		File out = tmp.newFolder("out");
		Document doc = new Document(1, "doc.txt", "One here. Two here.");
		// The expected file name shows that spaces and the exclamation mark are stripped from the
		// given name: "my doc!.txt" becomes "mydoc.txt".
		doc.saveToFile("my doc!.txt", out.getPath());
		assertEquals("One here. Two here.", read(new File(out, "mydoc.txt")));

		File in = tmp.newFolder("in");
		// With null name and path, the document is saved in the folder of the configured file path
		// under its own name; the setting stays in the shared configuration for later calls.
		Configurations_2.createConfigurations().addProperty(Configurations_2.FILE_PATH_KEY, new File(in, "a.txt").getPath());
		doc.saveToFile(null, null);
		assertEquals("One here. Two here.", read(new File(in, "doc.txt")));
		// An empty path also falls back to that folder; sentences are written one per line, and
		// the regular-expression splitter has dropped each period but the last.
		split("One here. Two here.").saveToFile("split.txt", "");
		assertEquals("One here\nTwo here.\n", read(new File(in, "split.txt")));

		StatisticData[][] matrix = { { new StatisticData(0, "one", 0.5, new Vector<Integer>(Arrays.asList(0))) } };
		StatisticsResultData data = new StatisticsResultData(new Vector<String>(Arrays.asList("doc.txt")),
				new Vector<String>(Arrays.asList("one")), matrix);
		// With no name, the workbook is saved as Data beside the configured file.
		assertTrue(data.saveToExcelFile(null, null));
		assertTrue(new File(in, "Data").isFile());
		assertTrue(data.saveToExcelFile("stat.xls", out.getPath()));
		assertTrue(new File(out, "stat.xls").isFile());
	}

	@Test
	public void walkingASplittedDocumentYieldsEverySentence() {
		SplittedDocument<Sentence> sd = split("One here. Two here. Three here.");
		assertTrue(sd.hasMoreSentence());
		assertEquals("One here", sd.nextSentence().getSentence());
		assertEquals("Two here", sd.nextSentence().getSentence());
		assertEquals("Three here.", sd.nextSentence().getSentence());
		assertFalse(sd.hasMoreSentence());
		// Past the last sentence, nextSentence throws instead of returning null.
		assertThrows(NoSuchElementException.class, () -> sd.nextSentence());

		// Sentence IDs count from 1, so ID 2 is the second sentence; removing it a second time
		// reports false.
		assertEquals("Two here", sd.getSentenceWithID(2).getSentence());
		assertTrue(sd.removeSentenceWithID(2));
		assertFalse(sd.removeSentenceWithID(2));
		assertNull(sd.getSentenceWithID(2));
		// Rewinding restarts the cursor, which now skips the removed sentence.
		sd.startVectorFromBeginnig();
		assertEquals("One here", sd.nextSentence().getSentence());
		assertEquals("Three here.", sd.nextSentence().getSentence());

		SplittedDocument<Sentence> empty = new SplittedDocument<Sentence>(2, "empty");
		assertFalse(empty.hasMoreSentence());
		// A sentence added to an empty document is reached without a rewind.
		empty.addSentence(new Sentence("Only.", 1));
		assertEquals("Only.", empty.nextSentence().getSentence());
	}

	@Test
	public void walkingSentenceTokensYieldsEveryWord() {
		SentenceTokens tokens = new SentenceTokens(1, new Vector<String>(Arrays.asList("a", "b")));
		assertEquals("a", tokens.nextWord());
		assertEquals("b", tokens.nextWord());
		assertFalse(tokens.hasMoreWords());
		assertThrows(NoSuchElementException.class, () -> tokens.nextWord());
		tokens.startWordsFromBeginnig();
		assertEquals("a", tokens.nextWord());

		SentenceTokens added = new SentenceTokens(2);
		assertFalse(added.hasMoreWords());
		added.addWord("c");
		assertEquals("c", added.nextWord());
		// getSentence joins the words with a space after each one, the last included.
		assertEquals("a b ", tokens.getSentence());
	}
}
