/*
 * Checks what the output stages record: TextFileWriter writes each stage's result to its own file,
 * with the statistics in an Excel workbook, and FinalResults hands back the latest result of each
 * stage through static getters. stagesInto builds the chain that two of the tests share.
 */
package Output;

import static org.junit.Assert.*;

import Configurations.Configurations_2;

import DataTypes.Document;
import DataTypes.StatisticsResultData;

import FileLoader.FileLoader_2;
import FileLoader.TextLoader;

import Interfaces.DocumentTokensTypeInputProtocol;
import Interfaces.SplittedDocumentTypeInputProtocol;
import Interfaces.StatisticTypeInputProtocol;
import Interfaces.StemmerTypeInputProtocol;

import IxleRa.IxleRa_2;

import SentenceSplitter.RegularExpressionAlgorithm;
import SentenceSplitter.SentenceSplitter_2;

import Stemmer.Stemmer_2;

import Tokenizer.Tokenizer_2;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OutputTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final Configurations_2 CONFIG = Configurations_2.createConfigurations();

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/**
	 * Row 0 is the header, so term rows are searched from row 1 by their first cell.
	 */
	private HSSFRow rowOf(HSSFSheet sheet, String term) {
		for (int i = 1; i <= sheet.getLastRowNum(); i++) {
			if (sheet.getRow(i).getCell(0).getStringCellValue().equals(term)) return sheet.getRow(i);
		}
		throw new AssertionError("no row for " + term);
	}

	/** Joins splitter, tokenizer, stemmer and calculator as the examples do; each stage also hands its result to output. */
	private <T extends SplittedDocumentTypeInputProtocol & DocumentTokensTypeInputProtocol & StemmerTypeInputProtocol & StatisticTypeInputProtocol>
			SentenceSplitter_2<RegularExpressionAlgorithm> stagesInto(T output, int choice) {
		// T must accept all four kinds of stage result, so the same writer or FinalResults can be
		// given to every connect call below.
		SentenceSplitter_2<RegularExpressionAlgorithm> splitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
		Tokenizer_2 tokenizer = new Tokenizer_2(false);
		Stemmer_2 stemmer = new Stemmer_2();
		IxleRa_2 calculator = new IxleRa_2(choice);
		splitter.connectProcessToSplittedDocumentOut(tokenizer, output);
		tokenizer.connectProcessToTokenizeOut(stemmer, output);
		stemmer.connectProcessToStemmerOut(output, calculator);
		calculator.connectProcessToStatisticsOut(output);
		return splitter;
	}

	@Test
	public void everyStageIsWrittenToTheWritersFolder() throws Exception {
		File in = tmp.newFile("a.txt");
		Files.write(in.toPath(), "Cats run fast. Dogs run.".getBytes("UTF-8"));
		File out = tmp.newFolder("out");
		// The configured saving path points to another folder, yet the files land in out, the
		// folder given to the writer's constructor.
		CONFIG.addProperty(Configurations_2.SAVING_PATH_KEY, tmp.newFolder("configured").getPath());
		TextFileWriter writer = new TextFileWriter(out.getPath());
		FileLoader_2 fl = new FileLoader_2(in.getPath());
		fl.connectProcessToDocumentOut(stagesInto(writer, IxleRa_2.TF), writer);
		// One readFile call drives the whole chain, and each stage writes under its own prefix:
		// FL_, SS_, Tok_ and ST_, then Stat_Ex.xls.
		fl.readFile();

		assertEquals("Cats run fast. Dogs run.\n", read(new File(out, "FL_a.txt")));
		// Sentences go one per line; in the tokens file each word is followed by a space.
		assertEquals("Cats run fast\nDogs run\n", read(new File(out, "SS_a.txt")));
		assertEquals("cat run fast \ndog run \n", read(new File(out, "Tok_a.txt")));
		// Stemmer lines hold the word and its stem joined by a bar.
		assertTrue(read(new File(out, "ST_a.txt")).contains("cat|cat\n"));
		try (FileInputStream fis = new FileInputStream(new File(out, "Stat_Ex.xls"))) {
			// Row 0 carries Term/Document and the document names; each term row holds the value,
			// then the sentence indices: cat is 1 of 5 stems, so 0.2, and run occurs in sentences
			// 0 and 1.
			HSSFSheet sheet = new HSSFWorkbook(fis).getSheet("Statistic results");
			assertEquals("Term/Document", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("a.txt", sheet.getRow(0).getCell(1).getStringCellValue());
			assertEquals("[0]", rowOf(sheet, "cat").getCell(2).getStringCellValue());
			assertEquals("0.2", rowOf(sheet, "cat").getCell(1).getStringCellValue());
			assertEquals("[0, 1]", rowOf(sheet, "run").getCell(2).getStringCellValue());
		}
	}

	@Test
	public void unnamedDocumentIsNamedByItsIdAndSavingPathComesFromSettings() throws Exception {
		File out = tmp.newFolder("out");
		CONFIG.addProperty(Configurations_2.SAVING_PATH_KEY, out.getPath());
		// A null name makes the writer name the file by the document ID, FL_9.txt; the no-argument
		// writer takes its folder from the saving path setting.
		TextLoader loader = new TextLoader("text", 9, null);
		loader.connectProcessToDocumentOut(new TextFileWriter());
		loader.startLoading();
		assertEquals("text", read(new File(out, "FL_9.txt")));

		CONFIG.removeProperty(Configurations_2.SAVING_PATH_KEY);
		try {
			// Without that setting, the writer refuses to be built; the finally block puts the
			// setting back for the shared configuration.
			assertEquals("Configuration not created", assertThrows(Exception.class, () -> new TextFileWriter()).getMessage());
		} finally {
			CONFIG.addProperty(Configurations_2.SAVING_PATH_KEY, out.getPath());
		}
	}

	@Test
	public void finalResultsKeepEachStagesLatestResult() {
		FinalResults finalResults = new FinalResults();
		TextLoader loader = new TextLoader("Cats run fast. Dogs run.", 1, "doc");
		loader.connectProcessToDocumentOut(stagesInto(finalResults, IxleRa_2.TO), finalResults);
		// startLoading returns the document it sent, the same object FinalResults stores.
		Document doc = loader.startLoading();

		assertSame(doc, FinalResults.getFileLoaderResults().get(0));
		// The last sentence keeps its period.
		assertEquals("Dogs run.", FinalResults.getSentenceSplitterResults().get(0).getSentences().get(1).getSentence());
		assertEquals("dog", FinalResults.getTokenizerResults().get(0).getSentences().get(1).getWords().get(0));
		assertEquals("run", FinalResults.getStemmerResults().get(0).getSentences().get(1).getValues().get(1));
		StatisticsResultData data = FinalResults.getStatisticsResultData();
		// With TO, run counts 2 occurrences.
		assertEquals(2.0, data.getResultMatrix()[0][data.getTerms().indexOf("run")].getRequiredValue(), 1e-9);
	}
}
