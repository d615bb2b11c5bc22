/*
 * Runs each feature calculator's main on a network built by ppi() and a small properties file,
 * checking printed values that can be worked out by hand, then checks complex densities and
 * feature vectors written to files.
 */
package feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.TestFiles;
import proteins.ComputeSubGraphDensity;
import subgraph.SubGraph;
import temp.ExtractFeatureValuesVector;
import weka.core.matrix.Matrix;

public class FeatureMainsTest {
	// A..H: all pairs but E-H and F-G; the yeast group: 8 of its 10 pairs
	private static String ppi() {
		StringBuilder sb = new StringBuilder();
		String abc = "ABCDEFGH";
		for (int i = 0; i < 8; i++)
			for (int j = i + 1; j < 8; j++)
				if (!(i == 4 && j == 7) && !(i == 5 && j == 6))
					sb.append(abc.charAt(i)).append('\t').append(abc.charAt(j)).append('\n');
		String[] y = { "YLR263W", "YNL088W", "YGL249W", "YDR285W", "YIL072W" };
		// n counts pairs across both loops and stops at 8, so YGL249W-YIL072W and YDR285W-YIL072W
		// are the two pairs left out.
		for (int i = 0, n = 0; i < 5; i++)
			for (int j = i + 1; j < 5 && n < 8; j++, n++)
				sb.append(y[i]).append('\t').append(y[j]).append('\n');
		// Adds a lone pair and a three-protein chain YGR162W-YER165W-YOL139C.
		return sb.append("YNL082W\tYMR167W\nYGR162W\tYER165W\nYER165W\tYOL139C\n").toString();
	}

	@BeforeClass
	public static void writeProperties() throws Exception {
		// Column 2 is molecular weight and column 5 length; YOL139C has no line.
		StringBuilder sb = new StringBuilder("YGR162W\t-\t100\t-\t-\t10\nYER165W\t-\t300\t-\t-\t20\n");
		for (char p = 'A'; p <= 'H'; p++)
			sb.append(p).append("\t-\t1000\t-\t-\t100\n");
		TestFiles.write("data/protein_properties.tab", sb.toString());
	}

	@Test
	public void featureMainsPrintTheFeaturesOfTheirGroup() throws Exception {
		TestFiles.write("data/ppi/krogan2006core.txt", ppi());

		// 26 edges among A..H out of 28 possible: 26/28.
		assertTrue(TestFiles.printedBy(() -> GraphDensityCalculate.main(null)).contains("0.9285714285714286"));
		assertEquals("3", TestFiles.printedBy(() -> NodeSizeCalculate.main(null)).trim());
		String degrees = TestFiles.printedBy(() -> DegreeStatistics.main(null));
		// Five yeast proteins with 8 edges: mean 16/5 = 3.2, and YLR263W touches all four others.
		assertTrue(degrees, degrees.contains("meanDegree=3.2,") && degrees.contains("maximumDegree=4]"));
		// the pair's largest singular values are 1 and 1, the missing third is 0
		assertTrue(TestFiles.printedBy(() -> EigenValueCalculate.main(null)).endsWith("1.0\n1.0\n0.0\n"));
		// A B C D is a clique: every clustering coefficient is 1
		assertTrue(TestFiles.printedBy(() -> ClusteringCoefCalculate.main(null)).startsWith("@@@@@@@@@@@@@@@@@@@\n1.0\n0.0\n1.0"));
		assertTrue(TestFiles.printedBy(() -> TopoCoefficientCalculate.main(null)).contains("@"));
		assertTrue(TestFiles.printedBy(() -> DegreeCorrelationCalculate.main(null)).contains("@"));
		String weights = TestFiles.printedBy(() -> ProteinWeightLenCalculate.main(null));
		// (100 + 300 + 0) / 3: the third member, with no properties line, adds nothing but still
		// counts in the mean.
		assertTrue(weights, weights.contains("maxLength=20, aveWeight=133.33333333333334, maxWeigth=300]"));
	}

	@Test
	public void degreeCorrelationLeavesOutNodesWithoutPartners() {
		// A-B and a lone C: the partners of A and of B have degree 1
		SubGraph graph = new SubGraph();
		graph.setMatrix(new Matrix(new double[][] { { 0, 1, 0 }, { 1, 0, 0 }, { 0, 0, 0 } }));
		double[] corr = DegreeCorrelationCalculate.getDegreeCorr(graph);
		assertEquals(1, corr[0], 1e-9);
		assertEquals(0, corr[1], 1e-9);
	}

	@Test
	public void densityAndFeatureVectorsAreWrittenForComplexes() throws Exception {
		TestFiles.write("data/ppi/collins2007.txt", ppi());
		TestFiles.write("data/ppi/human.txt", ppi());
		TestFiles.write("data/complex/mips.txt", "A B C D\nE F G H\nA X Y\n");
		new File("out").mkdirs();
		ComputeSubGraphDensity.main(null);
		List<String> density = TestFiles.read("out/density.csv");
		// E F G H has 4 of its 6 pairs, 0.67; A X Y does not appear.
		assertEquals(Arrays.asList("Complex Name, size, density", "A B C D ,4,1.0", "E F G H ,4,0.67"), density);

		TestFiles.write("data/human_protein_properties.tab", String.join("\n", TestFiles.read("data/protein_properties.tab")));
		TestFiles.write("experiment/result.txt", "A B C D\nE F G H\n");
		ExtractFeatureValuesVector.main(null);
		List<String> vectors = TestFiles.read("experiment/featureVector.csv");
		assertTrue(vectors.get(0).startsWith("nodeSize,graphDensity,"));
		assertEquals(3, vectors.size());
		// The clique A B C D: size 4, density 1.0, and each node has degree 3.
		assertTrue(vectors.get(1), vectors.get(1).startsWith("4,1.0,3.0,"));
	}
}
