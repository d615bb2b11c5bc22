/*
 * Checks the overlap merger on hand-made protein sets and on what the overlap-merge program
 * prints. `graph` builds a set from space-separated names, and `merge` runs
 * `SinglePassNodeSetMerger` with `MatchingScore` at a chosen threshold, so each test can trace its
 * scores by hand.
 */
package merge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import common.TestFiles;
import subgraph.SubGraph;
import temp.TestOverlapMerge;

public class MergeTest {
	private static SubGraph graph(String names) {
		return new SubGraph(new ArrayList<String>(Arrays.asList(names.split(" "))));
	}

	/**
	 * Sets are added in argument order, and the asserts below rely on unmerged sets keeping that
	 * order in the result.
	 */
	private static SubGraphList merge(double threshold, String... sets) {
		SubGraphList list = new SubGraphList();
		for (String s : sets)
			list.add(graph(s));
		return new SinglePassNodeSetMerger().mergeOverlapping(list, new MatchingScore<SubGraph>(), threshold);
	}

	@Test
	public void testOverlapMergePrintsFiveSets() throws Exception {
		String[] lines = TestFiles.printedBy(() -> TestOverlapMerge.main(new String[0])).trim().split("\\R");
		assertEquals(5, lines.length);
		int[] sizes = { 11, 42, 18, 18, 23 };
		for (int i = 0; i < 5; i++)
			assertEquals(lines[i], sizes[i], lines[i].split(",").length);
		assertEquals(true, lines[0].contains("YOR330C") && lines[0].contains("YBR280C"));
	}

	@Test
	public void scoreIsSquaredOverlapOverBothSizes() {
		// The two shared names give 2 squared = 4, divided by the sizes 3 times 4 = 12.
		assertEquals(4.0 / 12, new MatchingScore<SubGraph>().score(graph("a b c"), graph("b c d e")), 1e-12);
	}

	@Test
	public void pairsMergeAtTheThresholdAndNotBelowIt() {
		// a b c / b c d e scores 1/3
		assertEquals(1, merge(1.0 / 3, "a b c", "b c d e").size());
		SubGraphList kept = merge(0.34, "a b c", "b c d e");
		assertEquals(2, kept.size());
		assertEquals("a b c", kept.get(0).toString());
	}

	@Test
	public void chainsOfOverlapsBecomeOneUnion() {
		// the first and the last share nothing, the middle one links them
		SubGraphList merged = merge(0.25, "a b c d", "c d e f", "e f g h", "x y z");
		// Each neighbouring pair shares two names and scores 4 / (4 * 4) = 0.25, which reaches the
		// threshold, while x y z scores 0 against every other set.
		assertEquals(2, merged.size());
		assertEquals(new HashSet<String>(Arrays.asList("a b c d e f g h".split(" "))),
				new HashSet<String>(merged.get(0).getProteinsList()));
		assertEquals(8, merged.get(0).size());
		assertEquals("x y z", merged.get(1).toString());
	}
}
