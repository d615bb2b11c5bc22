/*
 * Exercises the emerging-pattern classifier end to end: on ten stratified folds, through the grid
 * search over supports, on folds that leave nothing to count, and on hand-computed base scores.
 * Inputs are written under fixed folders. `Parameters` keeps the train, test and pattern file
 * names as shared static state, so each test sets the names it needs before it runs.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cmdline.SearchOptimalSupports;
import common.Parameters;
import common.TestFiles;
import dataset.Preprocess;

public class ClassifierTest {
	/**
	 * Folder where the first test writes the stratified folds and the pattern files mined from
	 * them.
	 */
	private static final String K = "classify/krogan2006core/";

	@Test
	public void classifiesOneSplitThenTenFolds() throws Exception {
		TestFiles.buildSampleDataSet("in/instance.csv", K + "instance.arff", K + "epsPos.txt", K + "epsNeg.txt");
		new Preprocess().stratify(K + "instance.arff", 10);
		for (int i = 0; i < 10; i++) {
			// Patterns of each class are mined from that fold's training file alone, with supports
			// 0.4 and 0.05.
			TestFiles.mine(K + "train" + i + ".arff", K + "epsPos" + i + ".txt", true, 0.4, 0.05);
			TestFiles.mine(K + "train" + i + ".arff", K + "epsNeg" + i + ".txt", false, 0.4, 0.05);
		}
		// the defaults, which other tests of this class change
		Parameters.setTrainFile(K + "instance.arff");
		Parameters.setTestFile(K + "instance.arff");
		Parameters.setNeps_pos(K + "epsPos.txt");
		Parameters.setNeps_neg(K + "epsNeg.txt");
		String printed = TestFiles.printedBy(() -> Classifier.main(new String[0]));
		int foldRows = 0;
		for (int i = 0; i < 10; i++)
			foldRows += TestFiles.arffRows(K + "test" + i + ".arff");
		// the ten-fold totals leave out the whole-set run before them
		assertTrue(printed, printed.contains(" total number of instances = " + foldRows + "\n"));
		// 24 is the length of the prefix, so the substring starts at the number after the last
		// accuracy line.
		String total = printed.substring(printed.lastIndexOf("the total accuracy is : ") + 24).trim();
		assertTrue(printed, Double.parseDouble(total) > 0.8);
		assertTrue(printed.contains("the average accuracy is: "));
	}

	@Test
	public void supportSearchWritesAccuracyOfEachGridPoint() throws Exception {
		TestFiles.buildSampleDataSet("opt/instance.csv", "temp/unused.arff", "temp/p.txt", "temp/n.txt");
		Parameters.setInstancesCSV("opt/instance.csv");
		SearchOptimalSupports search = new SearchOptimalSupports(new Classifier(), "opt");
		search.splitDataSet(70);
		search.startSearch();
		List<String> rows = TestFiles.read("opt/suppThreshold.csv");
		assertEquals("suppPos_complex, suppNeg_complex, suppPos_noncomplex, suppNeg_noncomplex, accuracy", rows.get(0));
		// The search writes a header and then one row per combination of the four supports, which
		// comes to more than a thousand rows.
		assertTrue(rows.size() > 1000);
		assertTrue(rows.get(1), Double.parseDouble(rows.get(1).split(",")[4]) > 0.8);

		search.csv2Arff("opt/instance.csv", "opt/instance.arff");
		search.stratifyDiscreitzed("opt/instance.arff", 10);
		search.setSupport(0.4, 0.05, 0.4, 0.05);
		search.crossClassify();
		// The fifth comma-separated field of toString is the accuracy, as in the CSV rows.
		assertTrue(search.toString(), Double.parseDouble(search.toString().split(",")[4]) > 0.8);
	}

	@Test
	public void aTenFoldRunEndedByAFoldWithoutEPsLeavesNoCounts() throws Exception {
		new File("temp").mkdirs();
		String header = "@relation t\n@attribute a {a1,a2}\n@attribute b {b1,b2}\n@attribute c {c1,c2}\n"
				+ "@attribute class {Yes,No}\n@data\n";
		String separable = header + "a1,b1,c1,Yes\na1,b1,c1,Yes\na1,b1,c1,Yes\na1,b1,c1,Yes\n"
				+ "a1,b1,c2,No\na1,b2,c1,No\na2,b2,c2,No\na2,b2,c2,No\n";
		TestFiles.write("f/cross10/train0.arff", separable);
		TestFiles.write("f/cross10/test0.arff", separable);
		// The two rows of fold 1 agree on every attribute but differ in class, so that fold gives
		// no patterns.
		TestFiles.write("f/cross10/train1.arff", header + "a1,b1,c1,Yes\na1,b1,c1,No\n");
		TestFiles.write("f/split/train.arff", separable);
		// holds b1 c1 and a2, so it is taken for a complex
		TestFiles.write("f/split/test.arff", header + "a2,b1,c1,No\n");
		SearchOptimalSupports search = new SearchOptimalSupports(new Classifier(), "f");
		search.setSupport(0.5, 0, 0.5, 0);
		search.crossClassify();
		// An accuracy field of -1.0 marks a run that was left with no counts.
		assertTrue(search.toString().endsWith(",-1.0"));
		search.oneClassify();
		// The single split misclassifies its only row, which gives 0.0.
		assertTrue(search.toString(), search.toString().endsWith(",0.0"));
	}

	@Test
	public void instancesAreScoredAgainstTheBaseScoreOfEachClass() throws Exception {
		// train: 4 complexes a1 b1 c1; non-complexes a1 b1 c2, a1 b2 c1 and twice a2 b2 c2
		TestFiles.write("t.arff", "@relation t\n@attribute a {a1,a2}\n@attribute b {b1,b2}\n"
				+ "@attribute c {c1,c2}\n@attribute class {Yes,No}\n@data\n"
				+ "a1,b1,c1,Yes\na1,b1,c1,Yes\na1,b1,c1,Yes\na1,b1,c1,Yes\n"
				+ "a1,b1,c2,No\na1,b2,c1,No\na2,b2,c2,No\na2,b2,c2,No\n");
		TestFiles.write("pos.txt", "b1 c1 4 0\n");
		TestFiles.write("neg.txt", "a2 0 2\nb2 0 3\nc2 0 3\n");
		Parameters.setTrainFile("t.arff");
		Classifier classifier = new Classifier();
		// The true and false flags match the positive and negative pattern files read here.
		ArrayList<NEPs> pos = classifier.getNEPsList("pos.txt", true);
		ArrayList<NEPs> neg = classifier.getNEPsList("neg.txt", false);
		// Every complex row holds b1 c1, so all four rows score 4 and the base score is 4.
		assertEquals(4, classifier.getBaseScore(true, pos), 0);
		// non-complex scores 3, 3, 8, 8 have mean 5.5; the first nearest it is 3
		assertEquals(3, classifier.getBaseScore(false, neg), 0);
		// the same rows with No declared first
		TestFiles.write("t.arff", String.join("\n", TestFiles.read("t.arff")).replace("{Yes,No}", "{No,Yes}"));
		assertEquals(4, classifier.getBaseScore(true, pos), 0);
		assertEquals(3, classifier.getBaseScore(false, neg), 0);

		// a2 b1 c1 holds b1 c1 (4) and a2 (2): each raw score is divided by its class's base score
		TestFiles.write("test.arff", "@relation t\n@attribute a {a1,a2}\n@attribute b {b1,b2}\n"
				+ "@attribute c {c1,c2}\n@attribute class {Yes,No}\n@data\na2,b1,c1,Yes\n");
		Parameters.setTestFile("test.arff");
		// classifier takes a single list holding the patterns of both classes, so the negative
		// patterns are appended to the positive ones.
		pos.addAll(neg);
		// 4/4 = 1 beats 2/3
		assertEquals(1.0, classifier.classifier(4, 3, pos), 0);
		// 4/8 = 0.5 loses to 2/1
		assertEquals(0.0, classifier.classifier(8, 1, pos), 0);
	}
}
