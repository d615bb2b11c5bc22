/*
 * Runs a full experiment for one dataset directory. It derives every input and output path from
 * dir and stores them in the shared Parameters. It then filters the interaction file to proteins
 * found in known complexes, extracts and discretizes an instance dataset, mines positive and
 * negative emerging patterns, and searches for complexes. main shows the order the steps need:
 * setDir before setParams, because setParams builds the paths from dir, and setParams before the
 * rest, because they read those fields or Parameters. Each step reads files that earlier steps
 * wrote, and most steps only print exceptions, so a failed step leaves later steps to run on
 * whatever files exist.
 */
package cmdline;

import common.Parameters;

import dataset.DataSetUtil;
import dataset.Preprocess;

import gui.MonitorSearch;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;

import neps.comm.Params;
import neps.miner.Miner;

public class Experiment {
	protected String dir = "krogan2006core";
	protected String trainedComplexes = "data/complex/trainedComplexes.txt";
	protected String evaluatedComplexes = "data/complex/evaluatedComplexes.txt";
	protected String proteinProperty = "gui/protein_properties/protein_properties.tab";
	protected String ppi, insCSV, insArff, disInsArff, finalInsArff;
	protected double suppPos_complex;
	protected double suppNeg_complex;
	protected double suppPos_noncomplex;
	protected double suppNeg_noncomplex;
	protected String epsPos, epsNeg, result;

	/**
	 * With dir = collins2007 the ppi path becomes data/ppi/collins2007.txt and the generated files
	 * go under experiment/collins2007/. Training and testing both point at the same
	 * finalInstance.arff.
	 */
	public void setParams() {
		ppi = "data/ppi/" + dir + ".txt";
		insCSV = "experiment/" + dir + "/instance.csv";
		insArff = "experiment/" + dir + "/instance.arff";
		disInsArff = "experiment/" + dir + "/disInstance.arff";
		finalInsArff = "experiment/" + dir + "/finalInstance.arff";

		Parameters.setProteinInforFile(proteinProperty);
		Parameters.setTrainedComplexes(trainedComplexes);
		Parameters.setEvaluatedComplexes(evaluatedComplexes);
		Parameters.setPpiFile(ppi);
		Parameters.setInstancesCSV(insCSV);
		epsPos = "experiment/" + dir + "/epsPos.txt";
		epsNeg = "experiment/" + dir + "/epsNeg.txt";
		result = "experiment/" + dir + "/result.txt";
		Parameters.setTrainFile(finalInsArff);
		Parameters.setTestFile(finalInsArff);
		Parameters.setNeps_pos(epsPos);
		Parameters.setNeps_neg(epsNeg);
		Parameters.setMaxSize(100);
		Parameters.setOverlapThreshold(0.9);
		Parameters.setDensityThreshold(0.3);
	}

	public void startExtractDataset() {
		DataSetUtil ds = new DataSetUtil();
		ds.extraInstsBySizePowerLaw();
	}

	public void preProcessDataset(boolean isSupervisorDiscretized) {
		File temp = new File("experiment/temp");
		if (!temp.exists()) {
			temp.mkdir();
		}

		Preprocess pc = new Preprocess();

		// Each stage reads the file the previous one wrote: CSV to ARFF, ARFF to discretized ARFF,
		// then renamed values into finalInstance.arff. An exception stops the chain at that stage
		// and is only printed.
		try {
			pc.csv2Arff(insCSV, insArff);

			if (isSupervisorDiscretized) {
				pc.supervisorDiscretizedAttributes(insArff, disInsArff);
			} else {
				pc.unSupervisorDiscretizedAttributes(insArff, disInsArff);
			}

			pc.renameAttributeValue(disInsArff, finalInsArff);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void mineEPs() {
		try {
			Params paramsPos = new Params();
			paramsPos.setDataset(finalInsArff);
			paramsPos.setPostive(true);
			// Appending an empty string and parsing it back gives the same double. The positive
			// miner therefore gets the complex supports, and the negative miner below gets the
			// noncomplex supports. Both read finalInstance.arff, and if the first miner throws,
			// the second does not run.
			paramsPos.setSupp_pos(Double.parseDouble(suppPos_complex + ""));
			paramsPos.setSupp_neg(Double.parseDouble(suppNeg_complex + ""));
			paramsPos.setEps2File(epsPos);
			Miner minerPos = new Miner(paramsPos);
			minerPos.run();

			Params paramsNeg = new Params();
			paramsNeg.setDataset(finalInsArff);
			paramsNeg.setPostive(false);
			paramsNeg.setSupp_pos(Double.parseDouble(suppPos_noncomplex + ""));
			paramsNeg.setSupp_neg(Double.parseDouble(suppNeg_noncomplex + ""));
			paramsNeg.setEps2File(epsNeg);
			Miner minerNeg = new Miner(paramsNeg);
			minerNeg.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startSearchComplexes() {
		MonitorSearch search = new MonitorSearch();

		int seed = -1;

		// nextVertex returns -1 when no seed remains; every other value seeds one complex search.
		while ((seed = search.nextVertex()) != -1) {
			search.searchOneComplex(seed);
		}

		search.mergeSubGraph();

		search.filterSubGraph();

		// result_temp.txt holds the complexes after merging and filtering. result.txt holds them
		// after removeSubGraph has been given the proteins of the known complexes.
		search.writerProteinComplexes("experiment/" + dir + "/result_temp.txt");

		search.removeSubGraph(getProteinsFromComplexes());

		search.writerProteinComplexes(result);
	}

	/**
	 * Keeps only the interactions whose both proteins appear in the known complexes.
	 */
	public void reducePPI() {
		// Reads experiment/<dir>/<dir>.txt and overwrites the ppi path, which FileWriter truncates
		// on open. A line with fewer than two whitespace-separated tokens is skipped. An exception
		// is printed and leaves the output partly written.
		try {
			HashSet<String> set = getProteinsFromComplexes();

			BufferedWriter writer = new BufferedWriter(new FileWriter(ppi));

			File f = new File("experiment/" + dir + "/" + dir + ".txt");

			BufferedReader reader = new BufferedReader(new FileReader(f));

			String line = null;
			while ((line = reader.readLine()) != null) {
				line = line.trim();

				String[] arr = line.split("\\s+");
				if (arr.length < 2) {
					continue;
				}

				String p1 = arr[0].trim();
				String p2 = arr[1].trim();

				boolean b1 = set.contains(p1);
				boolean b2 = set.contains(p2);

				// For example, the line "A B" is kept only if both A and B occur in a complex
				// file. The trimmed line is written, so leading spaces are dropped.
				if (b1 && b2) {
					writer.write(line);
					writer.newLine();
				}
			}

			writer.close();
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every whitespace-separated token on every line of the trained and evaluated complex files
	 * becomes one set member, with duplicates collapsing. If the trained file is missing, the
	 * exception is printed and the evaluated file is never read. An empty set is then returned,
	 * and reducePPI writes an empty interaction file.
	 */
	public HashSet<String> getProteinsFromComplexes() {
		HashSet<String> set = new HashSet<String>();

		try {
			BufferedReader trainedReader = new BufferedReader(new FileReader(Parameters.getTrainedComplexes()));

			String line = null;
			while ((line = trainedReader.readLine()) != null) {
				// A blank line trims to an empty string, and split then yields one empty token,
				// which is added too.
				line = line.trim();

				String[] arr = line.split("\\s+");

				for (int i = 0; i < arr.length; i++) {
					set.add(arr[i].trim());
				}
			}

			trainedReader.close();

			BufferedReader evalReader = new BufferedReader(new FileReader(Parameters.getEvaluatedComplexes()));

			while ((line = evalReader.readLine()) != null) {
				line = line.trim();

				String[] arr = line.split("\\s+");

				for (int i = 0; i < arr.length; i++) {
					set.add(arr[i].trim());
				}
			}

			evalReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return set;
	}

	public static void main(String[] args) {
		Experiment exp = new Experiment();
		exp.setDir("collins2007");
		exp.setParams();
		exp.reducePPI();
		exp.startExtractDataset();
		exp.preProcessDataset(false);
		exp.setSupport(0.6, 0.04, 0.3, 0.03);
		exp.mineEPs();
		exp.startSearchComplexes();
	}

	public void setSupport(double suppPos_complex, double suppNeg_complex, double suppPos_noncomplex,
			double suppNeg_noncomplex) {
		setSuppPos_complex(suppPos_complex);
		setSuppNeg_complex(suppNeg_complex);
		setSuppPos_noncomplex(suppPos_noncomplex);
		setSuppNeg_noncomplex(suppNeg_noncomplex);
	}

	/**
	 * @param dir the dir to set
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}

	/**
	 * @param suppPos_complex the suppPos_complex to set
	 */
	public void setSuppPos_complex(double suppPos_complex) {
		this.suppPos_complex = suppPos_complex;
	}

	/**
	 * @param suppNeg_complex the suppNeg_complex to set
	 */
	public void setSuppNeg_complex(double suppNeg_complex) {
		this.suppNeg_complex = suppNeg_complex;
	}

	/**
	 * @param suppPos_noncomplex the suppPos_noncomplex to set
	 */
	public void setSuppPos_noncomplex(double suppPos_noncomplex) {
		this.suppPos_noncomplex = suppPos_noncomplex;
	}

	/**
	 * @param suppNeg_noncomplex the suppNeg_noncomplex to set
	 */
	public void setSuppNeg_noncomplex(double suppNeg_noncomplex) {
		this.suppNeg_noncomplex = suppNeg_noncomplex;
	}
}
