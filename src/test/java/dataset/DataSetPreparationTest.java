/*
 * Runs the data-set preparation steps on the sample network copied as krogan2006core: instance
 * CSV, discretized ARFF and stratified folds, then checks that a test set is discretized with the
 * training set's cut points. The row counts follow from 210 instances.
 */
package dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import common.TestFiles;

public class DataSetPreparationTest {
	@Test
	public void instancesAreBuiltDiscretizedAndSplitIntoFolds() throws Exception {
		TestFiles.copySampleData();
		Files.copy(Paths.get("data/ppi/sample.txt"), Paths.get("data/ppi/krogan2006core.txt"), StandardCopyOption.REPLACE_EXISTING);
		new File("preprocess/krogan2006core").mkdirs();
		new File("classify/krogan2006core").mkdirs();
		new File("temp").mkdirs();

		DataSetUtil.main(new String[0]);
		List<String> csv = TestFiles.read("preprocess/krogan2006core/instance.csv");
		assertTrue(csv.get(0).startsWith("nodeSize,graphDensity,"));
		// One header line and 210 instances; the first instance is Yes and the last No.
		assertEquals(1 + 10 + 200, csv.size());
		assertTrue(csv.get(1).endsWith(",Yes"));
		assertTrue(csv.get(210).endsWith(",No"));

		Preprocess.main(new String[0]);
		List<String> arff = TestFiles.read("classify/krogan2006core/instance.arff");
		assertTrue(arff.contains("@attribute nodeSize {nodeSize_1,nodeSize_2,nodeSize_3,nodeSize_4,nodeSize_5,nodeSize_6,nodeSize_7,nodeSize_8,nodeSize_9,nodeSize_10}"));
		assertEquals(210, TestFiles.arffRows("classify/krogan2006core/instance.arff"));

		Preprocess pc = new Preprocess();
		pc.stratify("classify/krogan2006core/instance.arff", 10);
		// Ten folds of 210 give 21 test rows, leaving 189 for training.
		assertEquals(189, TestFiles.arffRows("classify/krogan2006core/train0.arff"));
		assertEquals(21, TestFiles.arffRows("classify/krogan2006core/test0.arff"));

		pc.csv2Arff("preprocess/krogan2006core/instance.csv", "preprocess/krogan2006core/instance.arff");
		pc.stratifyDiscreitzed("preprocess/krogan2006core/instance.arff", 10);
		// Both the split copy and the discretized copy of the last fold keep 21 rows.
		assertEquals(21, TestFiles.arffRows("preprocess/krogan2006core/cross10/split/test9.arff"));
		assertEquals(21, TestFiles.arffRows("preprocess/krogan2006core/cross10/test9.arff"));
		assertTrue(TestFiles.read("preprocess/krogan2006core/cross10/train9.arff").get(2).contains("_1"));
	}

	@Test
	public void testSetIsBinnedWithTheCutPointsOfTheTrainingSet() throws Exception {
		new File("temp").mkdirs();
		String header = "@relation r\n@attribute x numeric\n@attribute class {Yes,No}\n@data\n";
		String train = header + "1,Yes\n2,Yes\n3,Yes\n4,Yes\n10,No\n11,No\n12,No\n13,No\n";
		TestFiles.write("d/train.arff", train);
		TestFiles.write("d/test.arff", header + "6.9,Yes\n7,No\n100,No\n");
		Preprocess pc = new Preprocess();
		pc.doDiscritization("d/train.arff", "d/test.arff");
		// The one cut point is 7.0, halfway between the last Yes value 4 and the first No value
		// 10; 6.9 and 7 both land in x_1, so a value equal to the cut point goes to the lower bin,
		// while 100 goes to x_2.
		assertEquals(7.0, pc.getM_CutPoints()[0][0], 0);
		List<String> test = TestFiles.read("d/test.arff");
		assertEquals(Arrays.asList("x_1,Yes", "x_1,No", "x_2,No"), test.subList(test.indexOf("@data") + 1, test.size()));

		// a missing value stays missing, and the values are declared as in the training file
		TestFiles.write("e/train.arff", train);
		TestFiles.write("e/test.arff", header + "100,No\n?,Yes\n6.9,Yes\n");
		pc.doDiscritization("e/train.arff", "e/test.arff");
		test = TestFiles.read("e/test.arff");
		// Rows keep their order, and the missing value keeps its ?.
		assertEquals(Arrays.asList("x_2,No", "?,Yes", "x_1,Yes"), test.subList(test.indexOf("@data") + 1, test.size()));
		List<String> renamed = TestFiles.read("e/train.arff");
		// Header lines from the relation line up to @data must match between the rewritten
		// training and test files.
		assertEquals(renamed.subList(1, renamed.indexOf("@data")), test.subList(1, test.indexOf("@data")));
	}
}
