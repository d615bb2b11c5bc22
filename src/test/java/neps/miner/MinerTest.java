/*
 * Mines emerging patterns from a tiny ARFF file with the command-line miner and checks the output
 * files for each class. Each output line holds a pattern and its counts in the complex and
 * non-complex classes. A second file, named after the -o file with Copy added, holds the same
 * counts as percentages.
 */
package neps.miner;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import common.TestFiles;

public class MinerTest {
	// a1 b1 c1 reaches the supports first and is dropped for b1 c1, which it contains
	private static final String ARFF = "@relation t\n@attribute a {a1,a2}\n@attribute b {b1,b2}\n"
			+ "@attribute c {c1,c2}\n@attribute class {Yes,No}\n@data\n"
			+ "a1,b1,c1,Yes\na1,b1,c1,Yes\na1,b1,c1,Yes\na1,b1,c1,Yes\n"
			+ "a1,b1,c2,No\na1,b2,c1,No\na2,b2,c2,No\na2,b2,c2,No\n";

	@Test
	public void minesPatternsOfEitherClassWithSupportsInPercent() throws Exception {
		TestFiles.write("t.arff", ARFF);
		CommandLineApplication app = new CommandLineApplication();
		assertEquals(0, app.run(new String[] { "-d", "t.arff", "-sp", "0.5", "-sn", "0", "-p", "true", "-o", "pos.txt" }));
		assertEquals(Arrays.asList("b1 c1 4 0"), TestFiles.read("pos.txt"));
		assertEquals(Arrays.asList("b1 c1 100.0 0.0"), TestFiles.read("posCopy.txt"));

		// for non-complexes -sp is a share of the negative class: 2 of 4 reaches 0.5
		assertEquals(0, app.run(new String[] { "-d", "t.arff", "-sp", "0.5", "-sn", "0", "-p", "false", "-o", "neg.txt" }));
		// a2 is in two of the four No rows and b2 and c2 are in three each, while none of them
		// occurs in a Yes row.
		assertEquals(Arrays.asList("a2 0 2", "b2 0 3", "c2 0 3"), TestFiles.read("neg.txt"));
		assertEquals(Arrays.asList("a2 0.0 50.0", "b2 0.0 75.0", "c2 0.0 75.0"), TestFiles.read("negCopy.txt"));

		// Raising the share to 0.6 drops a2, whose 2 of 4 gives only 0.5.
		assertEquals(0, app.run(new String[] { "-d", "t.arff", "-sp", "0.6", "-sn", "0", "-p", "false", "-o", "neg.txt" }));
		assertEquals(Arrays.asList("b2 0 3", "c2 0 3"), TestFiles.read("neg.txt"));
	}

	@Test
	public void badOptionFailsToParse() {
		// run returns 1 for an unknown option and for a value that is not a number, and 0 when
		// mining succeeds.
		assertEquals(1, new CommandLineApplication().run(new String[] { "-x" }));
		assertEquals(1, new CommandLineApplication().run(new String[] { "-sp", "high" }));
	}
}
