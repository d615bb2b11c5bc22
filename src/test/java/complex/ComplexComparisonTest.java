/*
 * Checks the programs that compare clusters with known complexes on small human networks: the
 * best-matching complex and its interactions, name conversion, identical clusters in two result
 * files, and the interactions around a module. Each case runs a main method and reads what it
 * prints or writes.
 */
package complex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import common.TestFiles;
import temp.FindRelatedSubGraph;
import temp.TestComplexesOverlap;

public class ComplexComparisonTest {
	private static final String HUMAN_PPI = "CUL4A DDB1\nCUL4B DDB1\nDDB1 DDB2\nRBX1 CUL4A\nDTL DDB1\nVHL XPC\n"
			+ "DDB1 TP53\nPRMT5 WDR77\nWDR77 SNRPB\nSMAD3 SMAD4\n";

	@Test
	public void bestMatchingComplexAndItsRenamedInteractions() throws Exception {
		TestFiles.write("data/complex/humanComplexes.txt", "CUL4A CUL4B DDB1 DDB2\nSMAD3 SMAD4 JUN\n");
		TestFiles.write("data/complex/mips.txt", "A B C\n");
		// Every interaction gets the weight 0.5, which reappears in both written interaction
		// files.
		TestFiles.write("data/ppi/krogan2006extended.txt", HUMAN_PPI.replace("\n", " 0.5\n"));
		TestFiles.write("preprocess/proteinNameSybol.txt", "CUL4A Cul4a\nDDB1 Ddb1\nRBX1 Rbx1\nCUL4B Cul4b\nDDB2 Ddb2\n");
		new File("out").mkdirs();
		String printed = TestFiles.printedBy(() -> ComplexesUtil.main(null));
		// 4 common proteins of 5 and 4: 16 / 20
		assertTrue(printed, printed.contains("max match complex is: CUL4A CUL4B DDB1 DDB2 \nmax match rate: 0.8\n"));
		// Only interactions whose two ends are among CUL4A, CUL4B, DDB1, DDB2 and RBX1 are
		// expected; DTL-DDB1, DDB1-TP53 and the rest are absent.
		assertEquals(Arrays.asList("CUL4A DDB1 0.5", "CUL4B DDB1 0.5", "DDB1 DDB2 0.5", "RBX1 CUL4A 0.5"),
				TestFiles.read("out/protein2protein.txt"));
		// The fourth line of p2p.txt is RBX1 CUL4A rewritten with the short names from the symbol
		// file, tab-separated.
		assertEquals("Rbx1\tCul4a\t0.5", TestFiles.read("preprocess/p2p.txt").get(3));

		// either form of a name, in any case, converts to the original; unknown names are dropped
		TestFiles.write("tapNew.txt", "cul4a Ddb1 rbx1\nDdb2 Cul4b unknown\n");
		NameConversion.main(null);
		// Each converted name is followed by a space, and the unknown name leaves no trace.
		assertEquals(Arrays.asList("CUL4A DDB1 RBX1 ", "DDB2 CUL4B "), TestFiles.read("complexOriginal.txt"));
	}

	@Test
	public void anEqualComplexIsTheBestMatch() {
		ArrayList<ArrayList<String>> complexes = new ArrayList<ArrayList<String>>();
		complexes.add(new ArrayList<String>(Arrays.asList("A", "B", "X")));
		complexes.add(new ArrayList<String>(Arrays.asList("A", "B", "C", "D")));
		// The equal set scores highest; A B X shares only two of its three names.
		assertEquals("A B C D ", new ComplexesUtil().findMaxSimilityComplex(
				new ArrayList<String>(Arrays.asList("A", "B", "C", "D")), complexes));
	}

	@Test
	public void identicalClustersAreReported() throws Exception {
		TestFiles.write("result_biogrid.txt", "CUL4A CUL4B DDB1\nSMAD3 SMAD4 JUN\n");
		TestFiles.write("result_temp.txt", "DDB1 CUL4A CUL4B\nJUN SMAD4\n");
		cmdline.Test.main(null);
		String matched = String.join("\n", TestFiles.read("matchedSubgraph(bio&kroganextended).txt"));
		// The first pair of clusters holds the same three names in another order and still rates
		// 1.0.
		assertTrue(matched, matched.startsWith("commSize 3.0  cluster.size = 3 complex.size=3 matchRate = 1.0\n"
				+ "the same complex is：  [DDB1, CUL4A, CUL4B]\nthe same cluster is: [CUL4A, CUL4B, DDB1]"));
		assertEquals(4, TestFiles.read("matchedSubgraph(bio&kroganextended).txt").size());
	}

	@Test
	public void interactionsOfAModuleAndItsNeighbours() throws Exception {
		TestFiles.write("data/ppi/human.txt", HUMAN_PPI + "TP53 MDM2\n");
		new File("experiment").mkdirs();
		String printed = TestFiles.printedBy(() -> FindRelatedSubGraph.main(null));
		// TP53 is the one neighbour; TP53 MDM2 lies outside
		assertTrue(printed, printed.contains("the number of extern vertexes: 1"));
		assertEquals(7, TestFiles.read("experiment/subgraph.txt").size());

		TestFiles.write("result.txt", "SMAD3 SMAD4 JUN\nTP53 JUN SKI\nA B C\n");
		printed = TestFiles.printedBy(() -> TestComplexesOverlap.main(null));
		// The second run overwrites subgraph.txt, which now holds only the two interactions among
		// PRMT5, WDR77 and SNRPB.
		assertEquals(Arrays.asList("PRMT5 WDR77", "WDR77 SNRPB"), TestFiles.read("experiment/subgraph.txt"));
		assertTrue(printed, printed.contains("[TP53, JUN, SKI] 3 the number of common proteins: 3"));
		assertTrue(printed, printed.contains("max match complex is: SMAD3 SMAD4 JUN \nmax match rate: 0.25\n"));
	}
}
