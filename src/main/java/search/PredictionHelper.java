/*
 * Loads the instance CSV once, when the class is loaded, and keeps the results in static fields
 * for the search code. These hold the discretized items and cut points per attribute, positive and
 * negative NEPs lists each with a base score from a Classifier, and counts of positive and
 * negative instances. Static initialization runs in source order, so the unsupervised
 * discretization in the field initializer runs before the static block, which loads the NEPs lists
 * and then counts instances. The setters let callers replace any cached value.
 */
package search;

import common.Parameters;

import dataset.DiscretizedAttribute;
import dataset.Preprocess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import weka.core.Instances;
import weka.core.converters.ArffLoader;
import weka.core.converters.CSVLoader;
import weka.filters.Filter;
import weka.filters.supervised.attribute.Discretize;

public class PredictionHelper {

	protected static int numOfPostiveInstance;
	protected static int numOfNegativeInstance;
	/**
	 * Filled during class initialization, before the static block below runs, by the unsupervised
	 * binning method.
	 */
	protected static ArrayList<DiscretizedAttribute> disAttributeList = getUnsupervisorDiscretizedAttributes();

	// ep_pos; ep_neg
	protected static ArrayList<NEPs> ep_pos_list;
	protected static double scoreMedianPos;
	protected static ArrayList<NEPs> ep_neg_list;
	protected static double scoreMedianNeg;

	static {
		Parameters.setTrainFile(Parameters.getTrainFile());

		// The positive list and its score are built before the negative ones, and each score is
		// derived from the list loaded on the line just before it.
		Classifier classifer = new Classifier();

		ep_pos_list = classifer.getNEPsList(Parameters.getNeps_pos(), true);
		scoreMedianPos = classifer.getBaseScore(true, ep_pos_list);

		ep_neg_list = classifer.getNEPsList(Parameters.getNeps_neg(), false);
		scoreMedianNeg = classifer.getBaseScore(false, ep_neg_list);
		// Counting runs last and reads the CSV directly rather than the temporary ARFF file; if
		// that read throws an IOException, both counts keep their default of zero.
		extractNumOfInstances();
	}
	
	
	public static ArrayList<DiscretizedAttribute> getDisAttributeList() {
		return disAttributeList;
	}

	/**
	 * Supervised variant: Weka chooses cut points using the class attribute, which is set to the
	 * last column. A non-class attribute that gets no cut points receives the single item All. If
	 * any step throws, the method returns whatever attributes were collected before the failure.
	 */
	@SuppressWarnings("deprecation")
	public static ArrayList<DiscretizedAttribute> getDiscretizedAttributes() {

		ArrayList<DiscretizedAttribute> list = new ArrayList<>();
		ArffLoader atf;
		Instances m_instances;
		try {
			// tranfer file format
			Preprocess process = new Preprocess();
			// The unsupervised method uses the same path, so each call of either method overwrites
			// this temporary file.
			String arffFile = "temp/temp.arff";
			process.csv2Arff(Parameters.getInstancesCSV(), arffFile);

			atf = new ArffLoader();
			File f = new File(arffFile);
			atf.setFile(f);
			m_instances = atf.getDataSet();

			// set last attribute as target
			m_instances.setClassIndex(m_instances.numAttributes() - 1);
			// use the discretize of weka
			Discretize discretize = new Discretize();
			discretize.setInputFormat(m_instances);
			// The filtered output is discarded; passing the instances through the filter is what
			// makes it compute the cut points read below.
			Filter.useFilter(m_instances, discretize);

			int attNum = m_instances.numAttributes();
			for (int i = 0; i < attNum; ++i) {
				double[] pointArr = discretize.getCutPoints(i);
				String attr_Name = m_instances.attribute(i).name();

				ArrayList<String> items = new ArrayList<String>();
				if (pointArr != null) {
					// n cut points give n+1 intervals, so the loop runs up to and including
					// length: two cut points on an attribute named age yield age_1, age_2 and
					// age_3.
					for (int j = 0; j <= pointArr.length; ++j) {
						items.add(attr_Name + "_" + (j + 1));
					}
				} else {
					// The class column has no cut points, so its items are its first two nominal
					// values in declared order.
					if (i == attNum - 1) {
						items.add(m_instances.attribute(i).value(0));
						items.add(m_instances.attribute(i).value(1));
					} else {
						items.add("All");
					}
				}

				DiscretizedAttribute d_attribute = new DiscretizedAttribute(i, attr_Name, pointArr);
				d_attribute.setItems(items);
				list.add(d_attribute);
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same steps as getDiscretizedAttributes, but it uses Weka's unsupervised filter, which bins
	 * each attribute without looking at the class. A non-class attribute without cut points is
	 * left with an empty item list.
	 */
	@SuppressWarnings("deprecation")
	public static ArrayList<DiscretizedAttribute> getUnsupervisorDiscretizedAttributes() {

		ArrayList<DiscretizedAttribute> list = new ArrayList<>();
		ArffLoader atf;
		Instances m_instances;
		try {
			// tranfer file format
			Preprocess process = new Preprocess();
			String arffFile = "temp/temp.arff";
			process.csv2Arff(Parameters.getInstancesCSV(), arffFile);

			atf = new ArffLoader();
			File f = new File(arffFile);
			atf.setFile(f);
			m_instances = atf.getDataSet();

			// set last attribute as target
			m_instances.setClassIndex(m_instances.numAttributes() - 1);
			// use the discretize of weka
			weka.filters.unsupervised.attribute.Discretize discretize = new weka.filters.unsupervised.attribute.Discretize();
			discretize.setInputFormat(m_instances);
			Filter.useFilter(m_instances, discretize);

			int attNum = m_instances.numAttributes();
			for (int i = 0; i < attNum; ++i) {
				double[] pointArr = discretize.getCutPoints(i);
				String attr_Name = m_instances.attribute(i).name();

				ArrayList<String> items = new ArrayList<String>();
				if (pointArr != null) {
					for (int j = 0; j <= pointArr.length; ++j) {
						items.add(attr_Name + "_" + (j + 1));
					}
				} else {
					if (i == attNum - 1) {
						items.add(m_instances.attribute(i).value(0));
						items.add(m_instances.attribute(i).value(1));
					}
				}

				DiscretizedAttribute d_attribute = new DiscretizedAttribute(i, attr_Name, pointArr);
				d_attribute.setItems(items);
				list.add(d_attribute);
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	

	public static void extractNumOfInstances() {
		try {
			CSVLoader loader = new CSVLoader();
			loader.setFile(new File(Parameters.getInstancesCSV()));
			Instances posInstances;
			Instances negInstances;
			Instances ins = loader.getDataSet();
			// Copies only the header with zero rows, so both sets share the attribute definitions
			// of the full dataset.
			posInstances = new Instances(ins, 0);
			negInstances = new Instances(ins, 0);

			int maxRow = ins.numInstances();
			int maxCol = ins.numAttributes();
			// the first value of the last attribute marks a positive instance
			for (int j = 0; j < maxRow; ++j) {
				// Compares the row's class value as text with the first declared class value;
				// every other value counts as negative.
				if (ins.instance(j).toString(maxCol - 1).equals(ins.attribute(maxCol - 1).value(0)))
					posInstances.add(ins.instance(j));
				else
					negInstances.add(ins.instance(j));
			}
			setNumOfPostiveInstance(posInstances.size());
			setNumOfNegativeInstance(negInstances.size());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<NEPs> getEp_pos_list() {
		return ep_pos_list;
	}

	public static void setEp_pos_list(ArrayList<NEPs> ep_pos_list) {
		PredictionHelper.ep_pos_list = ep_pos_list;
	}

	public static double getScoreMedianPos() {
		return scoreMedianPos;
	}

	public static void setScoreMedianPos(double scoreMedianPos) {
		PredictionHelper.scoreMedianPos = scoreMedianPos;
	}

	public static ArrayList<NEPs> getEp_neg_list() {
		return ep_neg_list;
	}

	public static void setEp_neg_list(ArrayList<NEPs> ep_neg_list) {
		PredictionHelper.ep_neg_list = ep_neg_list;
	}

	public static double getScoreMedianNeg() {
		return scoreMedianNeg;
	}

	public static void setScoreMedianNeg(double scoreMedianNeg) {
		PredictionHelper.scoreMedianNeg = scoreMedianNeg;
	}

	public static int getNumOfPostiveInstance() {
		return numOfPostiveInstance;
	}

	public static void setNumOfPostiveInstance(int numOfPostiveInstance) {
		PredictionHelper.numOfPostiveInstance = numOfPostiveInstance;
	}

	public static int getNumOfNegativeInstance() {
		return numOfNegativeInstance;
	}

	public static void setNumOfNegativeInstance(int numOfNegativeInstance) {
		PredictionHelper.numOfNegativeInstance = numOfNegativeInstance;
	}

	/**
	 * The class is initialized before main runs, so the printed counts come from the static
	 * loading above.
	 */
	public static void main(String[] args) {
		System.out.println("number of positive instances: " + numOfPostiveInstance);
		System.out.println("number of negative instances: " + numOfNegativeInstance);
	}
}
