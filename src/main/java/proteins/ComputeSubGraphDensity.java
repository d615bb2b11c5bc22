/*
 * Loads the trained complex file and the PPI file named below, computes features for the
 * complexes, and writes to out/density.csv each complex's protein names with the first two
 * comma-separated values of its feature string.
 */
package proteins;

import common.Parameters;

import feature.FeatureCalculate;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ComputeSubGraphDensity {
	
	public static void main(String[] args){
		
		// Both paths must be set before PPI is constructed, because its constructor reads the PPI
		// file at once.
		Parameters.setTrainedComplexes("data/complex/mips.txt");
		Parameters.setPpiFile("data/ppi/collins2007.txt");
		PPI ppi = new PPI();
		ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
		ArrayList<ProteinComplex> pcList = pComplexExtr.getProteinComplexObj(true);
		FeatureCalculate fc = new FeatureCalculate();
		fc.setFeature(pcList, null);
		
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("out/density.csv"));
			writer.write("Complex Name, size, density");
			writer.newLine();
			for(int i = 0; i < pcList.size(); i++){
				writer.write(pcList.get(i).toString());
				writer.write(",");
				String featureValueVector = pcList.get(i).getFeatureValueString();
				String[] featureValueArr = featureValueVector.split(",");
				writer.write(featureValueArr[0] + "," + featureValueArr[1]);
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
