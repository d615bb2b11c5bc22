/*
 * Loads the Gavin pair scores from a whitespace-separated file. Columns 1 and 3 hold the proteins
 * and column 5 the score. Pairs scoring at least 4.99 are kept, and the largest score seen is
 * printed. outSimilarityScore writes the kept pairs whose proteins both occur in the gavin2006 PPI
 * and records how many distinct proteins those pairs cover. outSimilarityScore2 writes every kept
 * pair. Both write out/Similarities.txt.
 */
package affinity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class GavinSimilarScore extends SimilarScore {

	/**
	 * Zero until outSimilarityScore finishes writing. It then holds the number of distinct
	 * proteins in the written pairs.
	 */
	public int numbers = 0;

	@Override
	ArrayList<PairPorteinsSimilarity> getProteinsSimilities(){
		ArrayList<PairPorteinsSimilarity> list=new ArrayList<PairPorteinsSimilarity>();
		try {
			BufferedReader reader=new BufferedReader(new FileReader("data/similarScore/gavinSimilarScore.txt"));
			String line;
			double max=-Double.MIN_VALUE;
			while((line=reader.readLine())!=null){		
				String[] arr=line.split("\\s+");
				// Each line needs at least six tokens, with a numeric sixth one.
				double v=Double.parseDouble(arr[5].trim());
				if(v>max){
					max=v;
				}
				//we only consider those pairs of proteins whose paired-edge scores are more than 5
				if(v>=4.99){
					PairPorteinsSimilarity pps=new PairPorteinsSimilarity(arr[1].trim(),arr[3].trim(),arr[5].trim());
					list.add(pps);
				}
							
			}
			reader.close();
			System.out.println("max = "+max);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	@Override
	public void outSimilarityScore() {
		HashSet<String> set=new HashSet<String>();
		ArrayList<String> proteins=getAllProteins("data/ppi/gavin2006.txt");
		ArrayList<PairPorteinsSimilarity> paireSimilaryList=getProteinsSimilities();
		
		try {
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/Similarities.txt"));
			for(int i=0;i<paireSimilaryList.size();i++){
				PairPorteinsSimilarity one= paireSimilaryList.get(i);
				String source=one.getSource();
				String target=one.getTarget();
				String similarity=one.getSimilarity();
				// proteins is an ArrayList, so each lookup is a linear scan.
				if(proteins.contains(source)&&proteins.contains(target)){
					set.add(source);
					set.add(target);
					writer.write(source+" "+target+" "+similarity);
					writer.newLine();
				}	
			}
			writer.close();
			// Skipped if writing throws, so numbers keeps its previous value.
			numbers = set.size();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void outSimilarityScore2() {
		
		ArrayList<PairPorteinsSimilarity> paireSimilaryList=getProteinsSimilities();
		
		try {
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/Similarities.txt"));
			for(int i=0;i<paireSimilaryList.size();i++){
				PairPorteinsSimilarity one= paireSimilaryList.get(i);
				String source=one.getSource();
				String target=one.getTarget();
				String similarity=one.getSimilarity();
				writer.write(source+" "+target+" "+similarity);
				writer.newLine();
					
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void main(String[] args) {
		GavinSimilarScore daf=new GavinSimilarScore();
		daf.outSimilarityScore2();
	}

}
