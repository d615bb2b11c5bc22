/*
 * Base for the pair-score readers. getAllProteins sets the global PPI path before building a PPI,
 * so any later PPI uses that file too.
 */
package affinity;

import common.Parameters;

import java.util.ArrayList;

import proteins.PPI;

public abstract class SimilarScore {
	abstract ArrayList<PairPorteinsSimilarity> getProteinsSimilities();
	abstract void outSimilarityScore();
	
	public ArrayList<String> getAllProteins(String ppiFile){
		Parameters.setPpiFile(ppiFile);
		PPI ppi=new PPI();
		ArrayList<String> list=ppi.getAllProteinsFromPPI();
		System.out.println("number of proteins: "+list.size());
		return list;
	}	
}
