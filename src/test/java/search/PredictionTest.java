package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.TestFiles;
import dataset.DiscretizedAttribute;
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
		assertTrue(printed, printed.contains("子图的总数：5在复合物中子图的总数：4"));

		printed = TestFiles.printedBy(() -> PredictionHelper.main(new String[0]));
		assertEquals("number of positive instances: 10\nnumber of negative instances: 200\n", printed);
	}

	@Test
	public void featureValuesFallIntoTheBinOfTheirCutPoints() {
		ArrayList<DiscretizedAttribute> attributes = PredictionHelper.getDisAttributeList();
		double[] cuts = attributes.get(1).getCutPoints();
		String[] values = new String[attributes.size() - 1];
		Arrays.fill(values, "-1000000");
		// below the first cut point, at it, at the last one
		values[1] = String.valueOf(cuts[0]);
		values[2] = String.valueOf(attributes.get(2).getCutPoints()[attributes.get(2).getCutPoints().length - 1]);
		SubGraph graph = new SubGraph(new ArrayList<String>(Arrays.asList("P001")));
		graph.setFeatureValueString(String.join(",", values));
		ArrayList<String> items = new Prediction(graph).getGraphItemsList();
		ArrayList<String> names0 = attributes.get(0).getItems();
		ArrayList<String> names2 = attributes.get(2).getItems();
		assertEquals(attributes.get(0).getCutPoints() == null ? "All" : names0.get(0), items.get(0));
		assertEquals(attributes.get(1).getItems().get(1), items.get(1));
		assertEquals(names2.get(names2.size() - 1), items.get(2));
		assertEquals(values.length, items.size());
	}
}
