/*
 * Runs the two example programs end to end and checks the files they leave: the stemmer output,
 * where WordNet has replaced a synonym, and the statistics workbook.
 */
package Examples;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each example's main in its own JVM, in a folder that holds the sample Windows paths that main sets:
 * on this system each of them is a single file or folder name.
 */
public class ExamplesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Starts a new JVM on this JVM's class path with the temporary folder as its working
	 * directory, so relative file names land there; output goes to run.log, and a nonzero exit
	 * code fails the test.
	 */
	private void run(String mainClass) throws Exception {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), mainClass)
				.directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "run.log")).start();
		assertEquals(0, process.waitFor());
	}

	private void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	@Test
	public void example1SendsOneFileThroughEveryStage() throws Exception {
		File desktop = new File(tmp.getRoot(), "C:\\Users\\sampleuser\\Desktop");
		desktop.mkdir();
		write(new File(tmp.getRoot(), "C:\\Users\\sampleuser\\Desktop\\d132d.txt"), "A car stopped. The automobile left.");
		// The WordNet folder the example expects is linked to the system's WordNet database rather
		// than copied.
		Files.createSymbolicLink(new File(tmp.getRoot(), "C:\\Program Files\\WordNet\\2.1\\dict").toPath(), Paths.get("/usr/share/wordnet"));
		// The part-of-speech tagger model is copied from the class path to the file name the
		// example loads.
		try (InputStream model = getClass().getClassLoader().getResourceAsStream(
				"edu/stanford/nlp/models/pos-tagger/english-left3words/english-left3words-distsim.tagger")) {
			Files.copy(model, new File(tmp.getRoot(),
					"C:\\Users\\sampleuser\\Desktop\\stanford-postagger-full-2012-11-11\\models\\english-caseless-left3words-distsim.tagger").toPath());
		}
		run("Examples.Example_1");
		// The stemmer output is named ST_ plus the document's path with its colon and backslashes
		// removed.
		String stems = new String(Files.readAllBytes(new File(desktop, "ST_CUserssampleuserDesktopd132d.txt").toPath()), "UTF-8");
		assertTrue(stems.contains("car|car"));
		assertFalse(stems.contains("automobile"));
		// Both examples write the statistics workbook as Stat_Ex.xls in the same folder as the
		// stemmer output.
		assertTrue(new File(desktop, "Stat_Ex.xls").isFile());
	}

	@Test
	public void example2SendsAFolderThroughEveryStage() throws Exception {
		File in = new File(tmp.getRoot(), "C:\\test file");
		File out = new File(tmp.getRoot(), "C:\\");
		in.mkdir();
		out.mkdir();
		write(new File(in, "one.txt"), "Cats sat on the mat.");
		write(new File(in, "two.txt"), "Dogs and cats play.");
		run("Examples.Example_2");
		assertTrue(new String(Files.readAllBytes(new File(out, "ST_one.txt").toPath()), "UTF-8").contains("cat|cat"));
		assertTrue(new File(out, "ST_two.txt").isFile());
		assertTrue(new File(out, "Stat_Ex.xls").isFile());
	}
}
