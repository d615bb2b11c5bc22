/*
 * Checks prediction for protein sets given outside the training data. The first test scores a
 * whole file of sets one by one, and the second checks that single feature rows are binned the way
 * the ARFF data set was. The data set and pattern files are built once for the class, before
 * either test.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.TestFiles;
import subgraph.SubGraph;

public class PredictionTest {
	private static final String K = "classify/krogan2006core/";

	@BeforeClass
	public static void buildInputs() throws Exception {
		TestFiles.buildSampleDataSet("preprocess/krogan2006core/instance.csv", K + "instance.arff", K + "epsPos.txt",
				K + "epsNeg.txt");
	}

	@Test
	public void predictionScoresEachSubgraphOfTheFile() throws Exception {
		// the three evaluated complexes, a scattered set and a set not in the PPI
		TestFiles.write("data/oneComplex.txt", String.join("\n", TestFiles.read("data/complex/evaluatedComplexes.txt"))
				+ "\nP001 P030 P050 P090\nP001 X999 P002\n");
		String printed = TestFiles.printedBy(() -> Prediction.main(new String[0]));
		assertTrue(printed, printed.contains("[P001, P030, P050, P090]is not a protein complex"));
		assertTrue(printed, printed.contains("X999"));
		assertTrue(printed, Prediction.count >= 2);
		// The file holds five sets, the three evaluated complexes and the two added ones, and the
		// summary reports them with a second count of four.
		assertTrue(printed, printed.contains("子图的总数：5在复合物中子图的总数：4"));

		printed = TestFiles.printedBy(() -> PredictionHelper.main(new String[0]));
		assertEquals("number of positive instances: 10\nnumber of negative instances: 200\n", printed);
	}

	@Test
	public void featureValuesGetTheBinsThatWekaGaveTheTrainingInstances() throws Exception {
		List<String> csv = TestFiles.read("preprocess/krogan2006core/instance.csv");
		List<String> arff = TestFiles.read(K + "instance.arff");
		// CSV row r, counted after its header, matches the ARFF line at data + r - 1.
		int data = arff.indexOf("@data") + 1;
		double[] sizeCuts = PredictionHelper.getDisAttributeList().get(0).getCutPoints();
		int onCutPoint = 0;
		for (int row = 1; row < csv.size(); row++) {
			// The last comma-separated field is the class, which is not given to the subgraph.
			String values = csv.get(row).substring(0, csv.get(row).lastIndexOf(','));
			SubGraph graph = new SubGraph(new ArrayList<String>(Arrays.asList("P001")));
			graph.setFeatureValueString(values);
			String expected = arff.get(data + row - 1);
			assertEquals(expected.substring(0, expected.lastIndexOf(',')),
					String.join(",", new Prediction(graph).getGraphItemsList()));
			// binarySearch finds only a value exactly equal to a cut point, and this relies on the
			// cut points being in ascending order.
			if (Arrays.binarySearch(sizeCuts, Double.parseDouble(values.split(",")[0])) >= 0)
				onCutPoint++;
		}
		// nodeSize values that lie on a cut point are among them
		assertTrue(onCutPoint > 0);
	}
}
