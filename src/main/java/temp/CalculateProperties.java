/*
 * Prints summary statistics for protein complex sets and interaction data.
 * computeNumofComplexInPPI counts the complexes whose proteins all appear in a pairwise score
 * file. compuateComplexesProperties reports size classes, the distinct protein count, overlapping
 * pairs and proteins shared between complexes. calculatePPIProties sets paths in Parameters and
 * then reports interaction and protein counts. The methods share no state, and main runs only the
 * complex statistics.
 */
package temp;

import common.Parameters;
import common.Util;

import complex.ComplexesUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import proteins.PPI;

/**
 * calculate properties of protein complexes, ppi networks and protein complexes
 *
 */
public class CalculateProperties {

	public void computeNumofComplexInPPI(){
		ComplexesUtil cUtil = new ComplexesUtil();
		ArrayList<ArrayList<String>> complex1 = cUtil
				.readComplex("data/complex/Human_Soluble_Complexes.txt");
		//read ppi in set
		HashSet<String> proteins_set = new HashSet<>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader("semantic/semantic_human.txt"));
			String line = "";
			while((line =  reader.readLine()) != null){
				line = line.trim();
				String[]arr = line.split("\\s+");
				// Only the first two columns, the protein names, go into the set; the score
				// columns are ignored.
				proteins_set.add(arr[0].trim());
				proteins_set.add(arr[1].trim());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}

		double num = 0;
		for(int i  =0; i< complex1.size(); i++){
			ArrayList<String> oneComplex = complex1.get(i);
			// A complex counts only if every protein in it occurs in the file; an empty complex
			// counts because containsAll of an empty list is true.
			if(proteins_set.containsAll(oneComplex)){
				num += 1;
			}
		}
		// With no complexes the ratio is a 0/0 double division and prints NaN.
		System.out.println("the number of complexes contained in PPI: "+num+ " the ratio is : " + (num/complex1.size()));
	}

	public void compuateComplexesProperties() {
		ComplexesUtil cUtil = new ComplexesUtil();
		ArrayList<ArrayList<String>> complex1 = cUtil
				.readComplex("data/complex/TAP-MS.txt");
		double total_complexes_nums = 0;
		double small_complexes_num = 0;
		double large_complexes_num = 0;
		int maxSize=-1;
		// A complex is small at 4 or fewer proteins and large above 40; starting maxSize at -1
		// lets the first complex set it.
		for (int i = 0; i < complex1.size(); i++) {
			if (complex1.get(i).size() <= 4) {
				small_complexes_num += 1;
			}
			if (complex1.get(i).size() > 40) {
				large_complexes_num += 1;
			}
			if(complex1.get(i).size()>maxSize){
				maxSize=complex1.get(i).size();
			}
			total_complexes_nums += 1;
		}
		System.out
				.println("total number of complexes: "
						+ total_complexes_nums
						+ "\n"
						+ "samll complexes with the number of proteins less than or equal to 4: "
						+ small_complexes_num + " the ratio of samll complexex is : " + (small_complexes_num/total_complexes_nums)
						+ "\n"
						+ "large complexes with the number of proteins great than 40 is: "
						+ large_complexes_num + " the ratio of large complexex is : " + (large_complexes_num/total_complexes_nums) +"\n"+"the max size: "+maxSize);
		System.out.println("\n");
		HashSet<String> set = new HashSet<String>();
		for (int i = 0; i < complex1.size(); i++) {
			ArrayList<String> list = complex1.get(i);
			set.addAll(list);
		}
		System.out.println("Number of proteins： " + set.size());
		int overLapNums = 0;
		for (int i = 0; i < complex1.size(); i++) {
			for (int j = i + 1; j < complex1.size(); j++) {
				// Each unordered pair is checked once, since j starts at i + 1, and counts when
				// Util.interSectionSize reports a shared protein.
				if (Util.interSectionSize(complex1.get(i), complex1.get(j)) > 0){
					overLapNums += 1;
				}
			}
		}
		// The rate divides by the n(n-1)/2 possible pairs; e.g. 10 complexes with 9 overlapping
		// pairs give 2*9/(10*9) = 0.2.
		System.out.println("Overlapping complex pairs： " + overLapNums+" overlapping rate: "+ (2.0 * overLapNums/(total_complexes_nums * (total_complexes_nums-1))));
		int num_proteinsInMultipleComplexes = 0;
		Iterator<String> it = set.iterator();
		while (it.hasNext()) {
			String oneprotein = it.next().trim();
			int one_num = 0;
			for (int i = 0; i < complex1.size(); i++) {
				ArrayList<String> one_complex = complex1.get(i);
				if (one_complex.contains(oneprotein)) {
					one_num = one_num + 1;
				}
				// The scan stops at the second complex that contains the protein, so each protein
				// adds at most one to the count.
				if (one_num >= 2) {
					num_proteinsInMultipleComplexes += 1;
					break;
				}
			}
		}

		System.out.println("the number is Proteins in >= 2 complexes"
				+ num_proteinsInMultipleComplexes +" the ratio is: "+ (1.0* num_proteinsInMultipleComplexes/set.size()) );
		System.out.println("#######################################################");

	}

	public void calculatePPIProties(){
		// The paths are set before the PPI object is created and its data read.
		Parameters.setPpiFile("human/human_PPI.txt");
		Parameters.setTrainedComplexes("data/complex/sgd.txt");
		PPI ppi = new PPI();
		ArrayList<String> list = ppi.readPPiData();
		System.out.println("Number of interactions: " + list.size());
		ArrayList<String> pList = ppi.getAllProteinsFromPPI();
		System.out.println("Number of proteins： "+ pList.size());
	}
	public static void main(String[] args) {
		CalculateProperties cp  = new CalculateProperties();
		cp.compuateComplexesProperties();
	}

}
