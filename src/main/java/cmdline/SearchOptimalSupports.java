/*
 * Searches for support thresholds for emerging-pattern mining by training on one data split and
 * measuring classification accuracy. splitDataSet shuffles the instance dataset, splits it into
 * training and test sets, and discretizes them. startSearch then walks a grid of four thresholds,
 * and for each combination oneClassify mines positive and negative patterns from split/train.arff,
 * classifies, and stores the accuracy that toString writes as one CSV row. crossClassify does the
 * same over ten prepared folds under cross10. The support fields, accuracy and the classifier's
 * running counters are shared state, so thresholds must be set before mining and the counters
 * reset after each measurement.
 */
package cmdline;

import common.Parameters;

import dataset.Preprocess;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

import neps.comm.Params;
import neps.miner.Miner;

import search.Classifier;
import search.NEPs;

import weka.core.Instances;
import weka.core.converters.ConverterUtils;
import weka.filters.Filter;
import weka.filters.unsupervised.attribute.Discretize;

public class SearchOptimalSupports extends Preprocess {
	protected double suppPos_complex;
	protected double suppNeg_complex;
	protected double suppPos_noncomplex;
	protected double suppNeg_noncomplex;
	protected double accuracy;
	protected Classifier classifier;
	protected BufferedWriter writer;
	protected String parentPath;

	/**
	 * Only this constructor opens suppThreshold.csv and writes its header, so startSearch needs an
	 * instance built with it. If opening the file fails, the exception is printed and writer stays
	 * null.
	 */
	public SearchOptimalSupports(Classifier classifier, String parentPath) {
		this.classifier = classifier;
		this.parentPath = parentPath;

		try {
			this.writer = new BufferedWriter(new FileWriter(parentPath + "/" + "suppThreshold.csv"));
			this.writer
					.write("suppPos_complex, suppNeg_complex, suppPos_noncomplex, suppNeg_noncomplex, accuracy");
			this.writer.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public SearchOptimalSupports(String parentPath) {
		this.classifier = new Classifier();
		this.parentPath = parentPath;
	}

	public void startSearch() throws IOException {
		// There are nominally 9 x 5 x 7 x 5 = 1575 combinations. The values come from repeated
		// floating additions, though, so an end value such as 0.7 can land just past its bound and
		// be skipped, and written values can carry rounding digits. A row with accuracy -1 means
		// one of the pattern files was empty.
		for (double suppPos_complex = 0.3; suppPos_complex <= 0.7; suppPos_complex += 0.05) {
			for (double suppNeg_complex = 0.01; suppNeg_complex <= 0.05; suppNeg_complex += 0.01) {
				for (double suppPos_noncomplex = 0.3; suppPos_noncomplex <= 0.6; suppPos_noncomplex += 0.05) {
					for (double suppNeg_noncomplex = 0.01; suppNeg_noncomplex <= 0.05; suppNeg_noncomplex += 0.01) {
						setSupport(suppPos_complex, suppNeg_complex, suppPos_noncomplex, suppNeg_noncomplex);

						oneClassify();

						writer.write(toString());
						writer.newLine();
					}
				}
			}
		}

		writer.close();
	}

	public void crossClassify() {
		double accu = 0;
		for (int i = 0; i < 10; i++) {
			String trainFile = parentPath + "/cross10/" + "train" + i + ".arff";
			String testFile = parentPath + "/cross10/" + "test" + i + ".arff";

			Parameters.setTrainFile(trainFile);
			Parameters.setTestFile(testFile);

			mineEPs(trainFile, i);

			String nepPos = parentPath + "/cross10/" + "epsPos" + i + ".txt";
			String nepNeg = parentPath + "/cross10/" + "epsNeg" + i + ".txt";
			// A fold with an empty pattern file sets accuracy to -1 and returns at once. The
			// remaining folds are not run, and no averages are printed.
			if (isNullEPs(nepPos) || isNullEPs(nepNeg)) {
				accuracy = -1;
				System.out.println("no NEPs for this support thresholds");
				classifier.setToatalAcurateInsNum(0);
				classifier.setTotalInsNum(0);
				return;
			}

			ArrayList<NEPs> ep_pos_list = classifier.getNEPsList(nepPos, true);
			double scoreMedianPos = classifier.getBaseScore(true, ep_pos_list);

			ArrayList<NEPs> ep_neg_list = classifier.getNEPsList(nepNeg, false);
			double scoreMedianNeg = classifier.getBaseScore(false, ep_neg_list);

			ep_pos_list.addAll(ep_neg_list);

			double accui = classifier.classifier(scoreMedianPos, scoreMedianNeg, ep_pos_list);
			accu += accui;
		}

		// accu / 10 averages the per-fold accuracies, while accuracy pools the counts over all
		// folds. For example, two folds with 9 of 10 and 1 of 2 correct average (0.9 + 0.5) / 2 =
		// 0.7 but pool to 10 / 12 = 0.83. The cast makes the division floating point, so zero
		// instances gives NaN rather than an exception.
		accuracy = (double) classifier.getToatalAcurateInsNum() / classifier.getTotalInsNum();

		System.out
				.println("############################################################################################################");
		System.out.println("the average accuracy is: " + accu / 10);
		System.out.println("toatal instances of acurate classification   = "
				+ classifier.getToatalAcurateInsNum() + " total number of instances = "
				+ classifier.getTotalInsNum());
		System.out.println("the total accuracy is : " + accuracy);
		System.out
				.println("############################################################################################################");

		// The classifier's counters accumulate across calls, so they are reset for the next run,
		// here and where a fold without EPs ends the run.
		classifier.setToatalAcurateInsNum(0);
		classifier.setTotalInsNum(0);
	}

	/**
	 * Mines the positive and negative EPs of the training data; fold -1 means the single split.
	 */
	public void mineEPs(String trainData, int fold) {
		try {
			Params paramsPos = new Params();
			paramsPos.setDataset(trainData);
			paramsPos.setPostive(true);
			paramsPos.setSupp_pos(suppPos_complex);
			paramsPos.setSupp_neg(suppNeg_complex);
			// Fold -1 writes the patterns to split/epsPos.txt and split/epsNeg.txt, which
			// oneClassify reads. Any other fold writes cross10/epsPos<fold>.txt and
			// cross10/epsNeg<fold>.txt, which crossClassify reads.
			if (fold != -1) {
				paramsPos.setEps2File(parentPath + "/cross10/" + "epsPos" + fold + ".txt");
			} else {
				paramsPos.setEps2File(parentPath + "/split/" + "epsPos" + ".txt");
			}
			Miner minerPos = new Miner(paramsPos);
			minerPos.run();

			Params paramsNeg = new Params();
			paramsNeg.setDataset(trainData);
			paramsNeg.setPostive(false);
			paramsNeg.setSupp_pos(suppPos_noncomplex);
			paramsNeg.setSupp_neg(suppNeg_noncomplex);
			if (fold != -1) {
				paramsNeg.setEps2File(parentPath + "/cross10/" + "epsNeg" + fold + ".txt");
			} else {
				paramsNeg.setEps2File(parentPath + "/split/" + "epsNeg" + ".txt");
			}
			Miner minerNeg = new Miner(paramsNeg);
			minerNeg.run();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns true when the stream reports no available bytes or the first line is missing or
	 * empty. A file that starts with a blank line therefore counts as empty even if patterns
	 * follow. A missing or unreadable file prints the exception and returns false, which callers
	 * treat as having patterns.
	 */
	public boolean isNullEPs(String eps) {
		try {
			FileInputStream fin = new FileInputStream(eps);
			int size = fin.available();

			BufferedReader reader = new BufferedReader(new InputStreamReader(fin));

			String line = reader.readLine();

			reader.close();

			if (size == 0 || line == null || line.equals("")) {
				return true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	public void oneClassify() {
		Parameters.setTrainFile(parentPath + "/split" + "/train.arff");
		Parameters.setTestFile(parentPath + "/split" + "/test.arff");

		mineEPs(parentPath + "/split" + "/train.arff", -1);

		String nepPos = parentPath + "/split/" + "epsPos.txt";
		String nepNeg = parentPath + "/split/" + "epsNeg.txt";
		// The classifier is not called on this path, so its counters are left as they were.
		if (isNullEPs(nepPos) || isNullEPs(nepNeg)) {
			accuracy = -1;
			return;
		}

		ArrayList<NEPs> ep_pos_list = classifier.getNEPsList(nepPos, true);
		double scoreMedianPos = classifier.getBaseScore(true, ep_pos_list);

		ArrayList<NEPs> ep_neg_list = classifier.getNEPsList(nepNeg, false);
		double scoreMedianNeg = classifier.getBaseScore(false, ep_neg_list);

		ep_pos_list.addAll(ep_neg_list);

		classifier.classifier(scoreMedianPos, scoreMedianNeg, ep_pos_list);

		accuracy = (double) classifier.getToatalAcurateInsNum() / classifier.getTotalInsNum();

		classifier.setToatalAcurateInsNum(0);
		classifier.setTotalInsNum(0);
	}

	/**
	 * @param percent share of the instances, in percent, that goes to the training set
	 */
	public void splitDataSet(double percent) {
		try {
			Instances data = ConverterUtils.DataSource.read(Parameters.getInstancesCSV());
			Instances dataset1 = new Instances(data);
			dataset1.setClassIndex(dataset1.numAttributes() - 1);

			Random rand = new Random(1);
			dataset1.randomize(rand);

			// With 7 instances and percent 50, round(3.5) gives 4 training and 3 test instances.
			// The fixed seed 1 makes the shuffle, and so the split, the same on every run over the
			// same data.
			int trainSize = (int) Math.round(dataset1.numInstances() * percent / 100);
			int testSize = dataset1.numInstances() - trainSize;

			Instances train = new Instances(dataset1, 0, trainSize);
			Instances test = new Instances(dataset1, trainSize, testSize);

			File f2 = new File(parentPath + "/" + "split");
			if (!f2.exists()) {
				f2.mkdirs();
			}

			String trainFile = parentPath + "/split" + "/originalTrain.arff";
			String testFile = parentPath + "/split" + "/originalTest.arff";

			BufferedWriter writer1 = new BufferedWriter(new FileWriter(trainFile));
			BufferedWriter writer2 = new BufferedWriter(new FileWriter(testFile));

			writer1.write(train.toString());
			writer2.write(test.toString());

			writer1.close();
			writer2.close();

			// isSuperDiscretized is inherited from Preprocess. It chooses supervised
			// discretization of the files just written, or unsupervised discretization of the
			// in-memory sets.
			if (isSuperDiscretized) {
				super.doDiscritization(trainFile, testFile);
			} else {
				unSupervisorDiscritization(train, test);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unSupervisorDiscritization(Instances train, Instances test) {
		Discretize discretize = null;
		try {
			// The class index is set so that Discretize leaves the last attribute, the class,
			// untouched. Cut points are learned from the training set only and stored per
			// attribute in the inherited m_CutPoints, which is filled before
			// discritizationTestDataSet runs on the test set.
			train.setClassIndex(train.numAttributes() - 1);
			discretize = new Discretize();
			discretize.setInputFormat(train);
			Instances filInstances = Filter.useFilter(train, discretize);

			int numAttribute = filInstances.numAttributes();

			m_CutPoints = new double[numAttribute][];

			for (int i = 0; i < numAttribute; i++) {
				m_CutPoints[i] = discretize.getCutPoints(i);
			}

			writeData2File(parentPath + "/split" + "/trainDiscretized.arff", filInstances);
			renameAttributeValue(filInstances, parentPath + "/split", -1);

			test.setClassIndex(test.numAttributes() - 1);
			discritizationTestDataSet(parentPath + "/split", test, -1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSupport(double suppPos_complex, double suppNeg_complex, double suppPos_noncomplex,
			double suppNeg_noncomplex) {
		this.suppPos_complex = suppPos_complex;
		this.suppNeg_complex = suppNeg_complex;
		this.suppPos_noncomplex = suppPos_noncomplex;
		this.suppNeg_noncomplex = suppNeg_noncomplex;
	}

	@Override
	public String toString() {
		return suppPos_complex + "," + suppNeg_complex + "," + suppPos_noncomplex + ","
				+ suppNeg_noncomplex + "," + accuracy;
	}

	public static void main(String[] args) {

	}
}
