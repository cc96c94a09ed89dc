/*
 * Tests the loaders that start the pipeline: FileLoader_2 for one file, LoopFiles for a folder,
 * and TextLoader for text or a ready document. Paths come from the shared configuration, so a
 * change made by one test stays visible to the others. The refusal test therefore restores the
 * keys it removes in a finally block.
 */
package FileLoader;

import static org.junit.Assert.*;

import Configurations.Configurations_2;

import DataTypes.Document;

import Output.FinalResults;
import Output.TextFileWriter;

import SentenceSplitter.RegularExpressionAlgorithm;
import SentenceSplitter.SentenceSplitter_2;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadersTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * createConfigurations returns one shared object, so properties set here stay set for the
	 * other tests.
	 */
	private static final Configurations_2 CONFIG = Configurations_2.createConfigurations();

	private File write(File folder, String name, String text) throws Exception {
		folder.mkdirs();
		File file = new File(folder, name);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void oneFileReachesEveryConnectedStage() throws Exception {
		File file = write(tmp.getRoot(), "a.txt", "First one here. Second one.");
		CONFIG.addProperty(Configurations_2.FILE_PATH_KEY, file.getPath());
		FileLoader_2 fl = new FileLoader_2();
		SentenceSplitter_2<RegularExpressionAlgorithm> splitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
		FinalResults finalResults = new FinalResults();
		// The loader takes any number of outputs; both the splitter and FinalResults get each
		// document.
		fl.connectProcessToDocumentOut(splitter, finalResults);
		splitter.connectProcessToSplittedDocumentOut(finalResults);
		fl.readFile();
		Document doc = FinalResults.getFileLoaderResults().get(0);
		assertEquals("a.txt", doc.getDocumentName());
		// The file is read line by line with a newline after each line, hence the trailing
		// newline.
		assertEquals("First one here. Second one.\n", doc.getText());
		assertEquals("a.txt", FinalResults.getSentenceSplitterResults().get(0).getDocumentName());
		assertEquals(2, FinalResults.getSentenceSplitterResults().get(0).getSentences().size());
	}

	@Test
	public void folderIsReadWithItsSubfoldersOneByOne() throws Exception {
		File in = tmp.newFolder("in");
		write(in, "a.txt", "alpha");
		write(new File(in, "sub"), "b.txt", "beta");
		write(new File(in, "sub/deeper"), "c.txt", "gamma");
		File out = tmp.newFolder("out");
		CONFIG.addProperty(Configurations_2.DIRECTORY_PATH_KEY, in.getPath());
		LoopFiles loop = new LoopFiles();
		loop.connectProcessToDocumentOut(new TextFileWriter(out.getPath()));
		// true makes LoopFiles descend into subfolders, so all three files are read, and
		// TextFileWriter writes each one under an FL_ prefix.
		loop.startReading(true);
		assertEquals(3, loop.getNumberOfReadFiles());
		assertEquals("beta\n", new String(Files.readAllBytes(new File(out, "FL_b.txt").toPath()), "UTF-8"));
		assertTrue(new File(out, "FL_a.txt").isFile());
		assertTrue(new File(out, "FL_c.txt").isFile());
	}

	@Test
	public void readAllFilesSendsTheTopFolderAtOnce() throws Exception {
		File in = tmp.newFolder("in");
		write(in, "a.txt", "alpha");
		write(in, "b.txt", "beta");
		write(new File(in, "sub"), "c.txt", "gamma");
		LoopFiles loop = new LoopFiles(in.getPath());
		loop.connectProcessToDocumentOut(new FinalResults());
		// false keeps to the top folder: the file in sub is skipped, leaving two documents.
		Vector<Document> docs = loop.readAllFiles(false);
		// The returned vector is the very one FinalResults holds.
		assertSame(docs, FinalResults.getFileLoaderResults());
		assertEquals(2, docs.size());
		assertEquals(2, loop.getNumberOfReadFiles());
		// Each file read gets its own document ID.
		assertNotEquals(docs.get(0).getDocumentID(), docs.get(1).getDocumentID());
	}

	@Test
	public void textReachesTheStages() {
		TextLoader loader = new TextLoader("Some text.", 7, "named");
		loader.connectProcessToDocumentOut(new FinalResults());
		// TextLoader keeps the given ID, name and text as they are and adds no newline.
		loader.startLoading();
		Document doc = FinalResults.getFileLoaderResults().get(0);
		assertEquals(7, doc.getDocumentID());
		assertEquals("named", doc.getDocumentName());
		assertEquals("Some text.", doc.getText());

		Document given = new Document(3, "Other text.");
		TextLoader docLoader = new TextLoader(given);
		docLoader.connectProcessToDocumentOut(new FinalResults());
		// proceedDocument passes on the given document itself, not a copy.
		docLoader.proceedDocument();
		assertSame(given, FinalResults.getFileLoaderResults().get(0));
	}

	@Test
	public void missingSettingsAndNoFolderAreRefused() throws Exception {
		String filePath = CONFIG.getPropertyWithKey(Configurations_2.FILE_PATH_KEY);
		String directoryPath = CONFIG.getPropertyWithKey(Configurations_2.DIRECTORY_PATH_KEY);
		CONFIG.removeProperty(Configurations_2.FILE_PATH_KEY);
		CONFIG.removeProperty(Configurations_2.DIRECTORY_PATH_KEY);
		try {
			// Without the path settings, both constructors throw with this message.
			assertEquals("Configuration not created", assertThrows(Exception.class, () -> new FileLoader_2()).getMessage());
			assertEquals("Configuration not created", assertThrows(Exception.class, () -> new LoopFiles()).getMessage());
		} finally {
			// The keys are put back even on failure, since the configuration is shared.
			CONFIG.addProperty(Configurations_2.FILE_PATH_KEY, filePath);
			CONFIG.addProperty(Configurations_2.DIRECTORY_PATH_KEY, directoryPath);
		}
		File file = write(tmp.getRoot(), "plain.txt", "x");
		// A path that names a file, not a folder, is refused by LoopFiles.
		assertEquals("File by path is not directory",
				assertThrows(Exception.class, () -> new LoopFiles(file.getPath())).getMessage());
	}
}
