/*
 * Checks the files exchanged with the MCL, RNSC and AP clusterers and the weight rewriting of RRW.
 * MCL.main first writes biogrid.mci and prints each protein's index; later runs read clusterer
 * output made of those indexes and write the member names of each kept cluster to result.txt, one
 * cluster a line.
 */
package belvazo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import common.Parameters;
import common.TestFiles;
import proteins.PPI;

public class ClustererIOTest {
	@Test
	public void mclAndRnscInputAndOutputUseThePpiIndexes() throws Exception {
		TestFiles.write("data/ppi/biogrid.txt", "A B\nB C\nC A\nC D\nD E\n");
		String names = TestFiles.printedBy(() -> MCL.main(null));
		// the cluster ids index the PPI's proteins in the printed order
		String[] id = new String[5];
		// Only lines of one digit, a space and one name are index lines; with five proteins every
		// index is a single digit.
		for (String line : names.split("\n"))
			if (line.matches("\\d \\w"))
				id[Integer.parseInt(line.substring(0, 1))] = line.substring(2);
		java.util.List<String> ids = Arrays.asList(id);
		java.util.List<String> mci = TestFiles.read("biogrid.mci");
		assertEquals(Arrays.asList("(mclheader", "mcltype matrix", "dimensions 5x5", ")", "(mclmatrix", "begin"),
				mci.subList(0, 6));
		assertEquals(Arrays.asList(")"), mci.subList(11, mci.size()));
		// Matrix rows follow the six header lines in index order, so C's row sits at 6 plus its
		// index.
		String c = mci.get(6 + ids.indexOf("C"));
		assertEquals(ids.indexOf("C") + "\t", c.substring(0, 2));
		for (String neighbour : new String[] { "A", "B", "D" })
			assertEquals(c, true, c.contains(ids.indexOf(neighbour) + ":1.0  "));
		// 24 characters: the index and tab, three seven-character neighbour entries, and one
		// trailing character.
		assertEquals(2 + 3 * 7 + 1, c.length());

		// mcl's output as mcl writes it: a cluster may span lines; clusters of fewer than three
		// are left out
		TestFiles.write("out.biogrid.mci.I32", "# cline: mcl biogrid.mci -I 2.0 -o out.biogrid.mci.I32\n"
				+ "(mclheader\nmcltype matrix\ndimensions 5x2\n)\n(mclmatrix\nbegin\n0 0 1\n  2 $\n1 3 4 $\n)\n");
		MCL.main(null);
		assertEquals(Arrays.asList(id[0] + " " + id[1] + " " + id[2]), TestFiles.read("result.txt"));

		// RNSC output ends each cluster with -1; the second cluster, of two members, does not
		// reach result.txt.
		TestFiles.write("out_biogrid(sgd).rnsc", "0 1 2 3 -1\n3 4 -1\n");
		RNSC.main(null);
		assertEquals(Arrays.asList(id[0] + " " + id[1] + " " + id[2] + " " + id[3]), TestFiles.read("result.txt"));
	}

	@Test
	public void apSimilaritiesAndClustersAndRrwWeights() throws Exception {
		// Groups 1 and 3 have three members and are written; group 2, holding only D and E, is
		// not.
		TestFiles.write("cluster.txt", "A 1\nB 1\nD 2\nC 1\nE 2\nF 3\nG 3\nH 3\n");
		APCluster.main(null);
		assertEquals(Arrays.asList("A B C", "F G H"), TestFiles.read("result.txt"));

		// weighted or not, each interaction is written as a similarity
		TestFiles.write("data/ppi/biogrid.txt", "A B 0.3\nB C\n");
		Parameters.setPpiFile("data/ppi/biogrid.txt");
		new File("out").mkdirs();
		new APCluster(new PPI()).writerSimilarities();
		assertEquals(Arrays.asList("A B 0.3", "B C 1"), TestFiles.read("out/Similarities.txt"));

		TestFiles.write("biogrid.txt", "A B 0.3\nB-1 C\n");
		RRW.shuffDataSet();
		assertEquals(Arrays.asList("A\tB\t1.0", "B-1\tC\t1.0"), TestFiles.read("biogridNew.txt"));
	}
}
