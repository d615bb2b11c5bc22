/*
 * Sets input and output paths in Parameters, builds complex objects from the interaction data,
 * computes their features, writes them out as a data set, and then prints "end". All the
 * Parameters calls run before any of the objects are created.
 */
package temp;

import common.Parameters;

import dataset.DataSetUtil;

import feature.FeatureCalculate;

import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;
import proteins.ProteinComplexExtract;

public class ExtractFeatureValuesVector {

	public static void main(String[] args){
		Parameters.setTrainedComplexes("experiment/result.txt");
		Parameters.setPpiFile("data/ppi/human.txt");
		Parameters.setInstancesCSV("experiment/featureVector.csv");
		Parameters.setProteinInforFile("data/human_protein_properties.tab");
		PPI ppi = new PPI();
		ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
		ArrayList<ProteinComplex> pcList = pComplexExtr.getProteinComplexObj(true);
		FeatureCalculate fc = new FeatureCalculate();
		fc.setFeature(pcList, null);
		DataSetUtil ds = new DataSetUtil();
		ds.outDataSets(pcList, null);
		System.out.println("end");
	}
	
}
