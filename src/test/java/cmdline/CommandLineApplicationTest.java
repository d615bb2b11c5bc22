/*
 * Builds the sample data set once, then runs CommandLineApplication with the five input options
 * plus extra ones, expecting run to return 0 and clusters in out/. Malformed arguments must make
 * run return 1.
 */
package cmdline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.TestFiles;

public class CommandLineApplicationTest {
	private static final String[] INPUTS = { "-ppi", "data/ppi/sample.txt", "-insCSV", "in/instance.csv", "-insARFF",
			"in/instance.arff", "-ep", "in/epsPos.txt", "-en", "in/epsNeg.txt" };

	@BeforeClass
	public static void buildInputs() throws Exception {
		TestFiles.buildSampleDataSet("in/instance.csv", "in/instance.arff", "in/epsPos.txt", "in/epsNeg.txt");
		new File("out").mkdirs();
	}

	/**
	 * The fixed input options come first and the extra ones follow them.
	 */
	private static String[] args(String... more) {
		String[] all = new String[INPUTS.length + more.length];
		System.arraycopy(INPUTS, 0, all, 0, INPUTS.length);
		System.arraycopy(more, 0, all, INPUTS.length, more.length);
		return all;
	}

	/**
	 * The most names on any line of a cluster file, or 0 when the file is empty.
	 */
	private static int largest(String file) throws Exception {
		int max = 0;
		for (String line : TestFiles.read(file))
			max = Math.max(max, line.trim().split("\\s+").length);
		return max;
	}

	@Test
	public void searchWritesOriginalAndMergedClusters() throws Exception {
		assertEquals(0, new CommandLineApplication().run(args()));
		assertTrue(TestFiles.plantedGroupsIn("out/proteinsComplex.txt") >= 1);
		List<String> original = TestFiles.read("out/orignalProteinsComplex.txt");
		assertFalse(original.isEmpty());

		// a lower overlap threshold merges more clusters
		assertEquals(0, new CommandLineApplication().run(args("-overlapThd", "0.2")));
		// Compared with the original clusters of the first run, fewer lines mean the 0.2 threshold
		// joined some.
		assertTrue(TestFiles.read("out/proteinsComplex.txt").size() < original.size());

		// no cluster grows past the maximum size
		assertEquals(0, new CommandLineApplication().run(args("-maxSize", "4")));
		assertTrue(largest("out/orignalProteinsComplex.txt") <= 4);
	}

	@Test
	public void badOptionFailsToParse() {
		// An unknown option, an option missing its value and a non-integer size each fail to
		// parse.
		assertEquals(1, new CommandLineApplication().run(new String[] { "-bogus" }));
		assertEquals(1, new CommandLineApplication().run(new String[] { "-ppi" }));
		assertEquals(1, new CommandLineApplication().run(new String[] { "-maxSize", "ten" }));
	}
}
