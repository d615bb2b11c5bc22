/*
 * Runs the random-subgraph sampler and the two size generators on small inputs and checks the
 * files they write. Protein sets are compared as HashSets, so the order of names never matters.
 */
package subgraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import common.Parameters;
import common.TestFiles;
import cyratix.PowerLawGenerator;
import temp.TestCyraTix;

public class SamplingTest {
	@Test
	public void randomSubgraphsAreNotKnownComplexes() throws Exception {
		TestFiles.copySampleData();
		Parameters.setPpiFile("data/ppi/sample.txt");
		new File("out").mkdirs();
		SubGraphUtil.main(null);
		List<String> subgraphs = TestFiles.read("out/subGraph.txt");
		// The sampler writes ten lines, each holding one space-separated subgraph.
		assertEquals(10, subgraphs.size());
		HashSet<HashSet<String>> complexes = new HashSet<HashSet<String>>();
		for (String line : TestFiles.read("data/complex/trainedComplexes.txt"))
			complexes.add(new HashSet<String>(java.util.Arrays.asList(line.split(" "))));
		for (String line : subgraphs)
			assertTrue(line, !complexes.contains(new HashSet<String>(java.util.Arrays.asList(line.split(" ")))));
	}

	@Test
	public void powerLawSizesStayInTheObservedRange() throws Exception {
		TestFiles.write("pcSizeTimes.csv", "3,20\n4,12\n5,8\n6,5\n8,2\n12,1\n");
		PowerLawGenerator.main(null);
		List<String> sizes = TestFiles.read("pcSizeTimesNew1.csv");
		// The counts in the input add up to 20 + 12 + 8 + 5 + 2 + 1 = 48 complexes, and twenty
		// sizes are drawn for each one.
		assertEquals(48 * 20, sizes.size());
		int total = 0;
		int threes = 0;
		for (String line : TestFiles.read("pcSizeTimesNew2.csv")) {
			String[] sizeTimes = line.split(",");
			int size = Integer.parseInt(sizeTimes[0]);
			// Each drawn size stays within the smallest and largest observed sizes, 3 and 12.
			assertTrue(line, size >= 3 && size <= 12);
			total += Integer.parseInt(sizeTimes[1]);
			if (size == 3)
				threes = Integer.parseInt(sizeTimes[1]);
		}
		assertEquals(960, total);
		// small sizes dominate a power law
		assertTrue("size 3 drawn " + threes + " times", threes > 960 / 4);
	}

	@Test
	public void sizesOfNegativeInstancesAreCounted() throws Exception {
		TestFiles.write("experiment/instance.csv", "nodeSize,graphDensity,class\n3,1.0,Yes\n4,0.5,No\n4,0.3,No\n7,0.2,No\n");
		TestCyraTix.main(null);
		// Only No rows are counted, giving size 4 twice and size 7 once, while the Yes row of size
		// 3 is left out.
		assertEquals(java.util.Arrays.asList("4,2", "7,1"), TestFiles.read("experiment/pcSizeTimes.csv"));
	}
}
