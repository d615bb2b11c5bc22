/*
 * Holds the program's default file paths and tuning numbers as static fields, exposed through
 * static getters and setters. Every caller in the process shares these values, so a setter changes
 * what all later getter calls return, and the setters must run before the stages that read the
 * values. Paths are private and reachable only through accessors, while the three numeric settings
 * are protected and can also be read directly within the package or by subclasses.
 */
package common;

/**
 * 程序中用到的常数都放到里面
 * 
 */
public class Parameters {
	
	/**
	 * All paths are relative to the working directory.
	 */
	private static String proteinInforFile = "data/protein_properties.tab";
	
	/**
	 * Default location of the trained complexes; like every path here, it can be replaced through
	 * its setter before use.
	 */
	private static String trainedComplexes = "data/complex/trainedComplexes.txt";
	
	/** final result, the evaluated complexes file */
	private static String evaluatedComplexes = "data/complex/evaluatedComplexes.txt";
		
	private static String instancesCSV = "preprocess/krogan2006core/instance.csv";
		
	private static String ppiFile = "data/ppi/krogan2006core.txt";
	

	/** classifier */
	private static String trainFile = "classify/krogan2006core/instance.arff";
	/**
	 * Defaults to the same file as trainFile, so unless one of them is changed, the classifier is
	 * tested on its training data.
	 */
	private static String testFile = "classify/krogan2006core/instance.arff";
	
	/**
	 * Paired with neps_neg below; both sit in the same directory as the arff files.
	 */
	private static String neps_pos = "classify/krogan2006core/epsPos.txt";
	private static String neps_neg = "classify/krogan2006core/epsNeg.txt";
		
	
	/** the threshhold to decide if two complexes are the same or not */
	protected static double overlapThreshold = 0.9;
	/** the maximum size of new complex */
	protected static int maxSize = 100;

	/** k_maxCore's density threshold */
	protected static double densityThreshold  = 0.3;
	
	/**
	 * Getters return the current static value, so a value read before a setter runs is not updated
	 * afterwards.
	 */
	public static String getProteinInforFile() {
		return proteinInforFile;
	}

	public static void setProteinInforFile(String proteinInforFile) {
		Parameters.proteinInforFile = proteinInforFile;
	}

	public static String getTrainedComplexes() {
		return trainedComplexes;
	}

	public static void setTrainedComplexes(String trainedComplexes) {
		Parameters.trainedComplexes = trainedComplexes;
	}

	public static String getInstancesCSV() {
		return instancesCSV;
	}

	public static void setInstancesCSV(String instancesCSV) {
		Parameters.instancesCSV = instancesCSV;
	}

	public static String getPpiFile() {
		return ppiFile;
	}

	public static void setPpiFile(String ppiFile) {
		Parameters.ppiFile = ppiFile;
	}

	public static String getTrainFile() {
		return trainFile;
	}

	public static void setTrainFile(String trainFile) {
		Parameters.trainFile = trainFile;
	}

	public static String getTestFile() {
		return testFile;
	}

	public static void setTestFile(String testFile) {
		Parameters.testFile = testFile;
	}

	public static String getNeps_pos() {
		return neps_pos;
	}

	public static void setNeps_pos(String neps_pos) {
		Parameters.neps_pos = neps_pos;
	}

	public static String getNeps_neg() {
		return neps_neg;
	}

	public static void setNeps_neg(String neps_neg) {
		Parameters.neps_neg = neps_neg;
	}

	public static double getOverlapThreshold() {
		return overlapThreshold;
	}

	/**
	 * Stored as given, with no range check.
	 */
	public static void setOverlapThreshold(double overlapThreshold) {
		Parameters.overlapThreshold = overlapThreshold;
	}

	public static int getMaxSize() {
		return maxSize;
	}

	/**
	 * Zero or negative sizes are accepted unchanged.
	 */
	public static void setMaxSize(int maxSize) {
		Parameters.maxSize = maxSize;
	}

	public static double getDensityThreshold() {
		return densityThreshold;
	}

	public static void setDensityThreshold(double densityThreshold) {
		Parameters.densityThreshold = densityThreshold;
	}

	public static String getEvaluatedComplexes() {
		return evaluatedComplexes;
	}

	public static void setEvaluatedComplexes(String evaluatedComplexes) {
		Parameters.evaluatedComplexes = evaluatedComplexes;
	}

}
