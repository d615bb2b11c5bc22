/*
 * Turns the tab-separated Collins score file into pair lists. Columns 0 and 2 hold the proteins,
 * column 4 the score, and derivedDataset writes column 5 instead. The threshold methods filter on
 * column 4. getProteinsSimilities loads every row and echoes it to out/test.txt.
 * outSimilarityScore2 sorts the pairs and zeroes scores under 0.5. outSimilarityScore keeps pairs
 * whose proteins both occur in the collins2007 PPI. Several methods write out/Similarities.txt, so
 * the last one run wins.
 */
package affinity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class CollinsSimilarScore extends SimilarScore{
	// This method is used to derive similarity scores from homogeneous ppi dataset: collins2007.txt
	//  similarityScors in file collinsScores.txt could be called the baseLine score
	
	public void derivedSimilarScores(double threshold){
		// the similaryScores are directly derived from 
		// the similarity scores produced by Collins method
		try {
			BufferedReader reader=new BufferedReader(new FileReader("data/similarScore/collinsScores.txt"));
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/Similarities.txt"));
			String line;
			while((line=reader.readLine())!=null){	
				String[] arr=line.split("\t");
				// A non-numeric fourth field throws NumberFormatException. Only the I/O exceptions
				// are caught below.
				double peValue=Double.parseDouble(arr[4].trim());
				// The threshold is inclusive: with 0.5, a score of exactly 0.5 is kept.
				if(peValue>=threshold){
					writer.write(arr[0]+" "+arr[2]+" "+arr[4]);
					writer.newLine();
				}	
			}
			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void derivedDataset(double threshold){
		// keeps the pairs whose score reaches the threshold
		// and writes them with the sixth column of the score file
		try {
			BufferedReader reader=new BufferedReader(new FileReader("data/similarScore/collinsScores.txt"));
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/collins.txt"));
			String line;
			while((line=reader.readLine())!=null){	
				String[] arr=line.split("\t");
				double peValue=Double.parseDouble(arr[4].trim());
				if(peValue>=threshold){
					// Each line needs at least six tab-separated fields.
					writer.write(arr[0]+" "+arr[2]+" "+arr[5]);
					writer.newLine();
				}	
			}
			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	ArrayList<PairPorteinsSimilarity> getProteinsSimilities(){
		ArrayList<PairPorteinsSimilarity> list=new ArrayList<PairPorteinsSimilarity>();
		try {
			BufferedReader reader=new BufferedReader(new FileReader("data/similarScore/collinsScores.txt"));
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/test.txt"));
			String line;
			while((line=reader.readLine())!=null){		
				String[] arr=line.split("\t");
				
					// The score is kept as the raw string. Callers parse it when they need a
					// number.
					PairPorteinsSimilarity pps=new PairPorteinsSimilarity(arr[0].trim(),arr[2].trim(),arr[4].trim());
					list.add(pps);
					for(int i=0;i<arr.length;i++){
						writer.write(arr[i]+" ");
					}
					writer.newLine();
				
				
			}
			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	void outSimilarityScore2(){
		ArrayList<PairPorteinsSimilarity> paireSimilaryList=getProteinsSimilities();
		// The output order is whatever PairPorteinsSimilarity's natural ordering defines.
		Collections.sort(paireSimilaryList);
		try {
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/Similarities.txt"));
			for(int i=0;i<paireSimilaryList.size();i++){
				PairPorteinsSimilarity one= paireSimilaryList.get(i);
				String source=one.getSource().trim();
				String target=one.getTarget().trim();
				String similarity=one.getSimilarity().trim();
				double score= Double.parseDouble(similarity);
				
				// A score of 0.3 is written as "a b 0". A score of 0.72 keeps its original text,
				// "a b 0.72".
				if(score<0.5){
					writer.write(source+" "+target+" "+0);
				}else{
					writer.write(source+" "+target+" "+similarity);
				}	
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	void outSimilarityScore(){
		HashSet<String> set=new HashSet<String>();
		ArrayList<String> proteins=getAllProteins("data/ppi/collins2007.txt");
		ArrayList<PairPorteinsSimilarity> paireSimilaryList=getProteinsSimilities();
		
		try {
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/Similarities.txt"));
			for(int i=0;i<paireSimilaryList.size();i++){
				PairPorteinsSimilarity one= paireSimilaryList.get(i);
				String source=one.getSource().trim();
				String target=one.getTarget().trim();
				String similarity=one.getSimilarity().trim();
				// proteins is an ArrayList, so each membership test scans the whole list.
				if(proteins.contains(source)&&proteins.contains(target)){
					set.add(source);
					set.add(target);
					writer.write(source+" "+target+" "+similarity);
					writer.newLine();
				}	
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		CollinsSimilarScore css=new CollinsSimilarScore();
		css.outSimilarityScore2();
		System.out.println("end main");
	}

}
