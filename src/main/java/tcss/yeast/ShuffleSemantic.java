/*
 * Turns a block-formatted semantic report into one line per identifier pair, maps the identifiers
 * to protein names, and filters interactions by a score threshold. formatSemantic writes
 * semantic/semanticNew.txt. parsingSemantic reads that file through the two parallel static lists
 * that readGeneAssociation fills, so main calls them in that order. reducedPPIbySemantic works on
 * its own from semantic/semantic_dip.txt. The lists are static, so all instances share them, and
 * each load appends to them.
 */
package tcss.yeast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ShuffleSemantic {
	/**
	 * Chooses where readGeneAssociation takes the protein name from: column 11 when true, column 3
	 * when false.
	 */
	public  boolean isYeast=true;
	static ArrayList<String> proteins_list = new ArrayList<>();
	static ArrayList<String> sgdID_list = new ArrayList<>();

	public void formatSemantic(){
		ArrayList<String> list = new ArrayList<>();
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/semanticNew.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("semantic/out.txt"));
			String line  ="";
			while((line = reader.readLine()) != null){
				line  = line.trim();
				// Blank lines are dropped so the block parsing below can step through the list by
				// fixed offsets.
				if(line.length() != 0){
					list.add(line);
				}
			}
			for(int i = 0; i< list.size(); i++){
				String str = list.get(i);
				// The two identifiers are the whitespace tokens at zero-based positions 3 and 5 of
				// the header line.
				if(str.startsWith("Semantic")){
					String[] arr = str.split("\\s+");
					String sgd1 = arr[3].trim();
					String sgd2 = arr[5].trim();
					// the next three lines hold the bp, cc and mf values
					++i;
					String bpStr = list.get(i).trim();
					++i;
					String ccStr =list.get(i).trim();
					++i;
					String mfStr = list.get(i).trim();
					// Each value keeps the text after the first colon; only the bp part is trimmed
					// before writing.
					String[] bpArr = bpStr.split(":");
					String[] ccArr = ccStr.split(":");
					String[] mfArr = mfStr.split(":");
					writer.write(sgd1 +" "+ sgd2+" "+ bpArr[1].trim()+" "+ ccArr[1]+" "+ mfArr[1]);
					writer.newLine();
				}
			}
			writer.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void readGeneAssociation(){
		try {
			BufferedReader reader = new BufferedReader(new FileReader("semantic/gene_association.goa_human"));
			String line = "";
			while((line = reader.readLine()) != null){
				if(line.startsWith("!")){
					continue;
				}
				line = line.trim();
				String[] arr = line.split("\t");
				String gene = arr[10].trim();
				// Both branches take the identifier from column 2 and upper-case the name; they
				// differ only in which column supplies the name.
				if(isYeast){
					sgdID_list.add(arr[1].trim());
					int index = gene.indexOf('|');
					if(index != -1){
						proteins_list.add(gene.substring(0, index).toUpperCase());
					}else{
						proteins_list.add(gene.toUpperCase());
					}
				}else{
					sgdID_list.add(arr[1].trim());
					proteins_list.add(arr[2].trim().toUpperCase());
				}
				
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public void printSGDs(){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/sgd.txt"));
			for(int i = 0; i< sgdID_list.size(); i++){
				writer.write(sgdID_list.get(i)+"\t");
				writer.write(proteins_list.get(i));
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void parsingSemantic(){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/semantic_human.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("semantic/semanticNew.txt"));
			String line = "";
			int count = 0;
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\\s+");
				String sgd1 = arr[0].trim();
				String sgd2 = arr[1].trim();
				// The first matching identifier wins; a pair with an unknown identifier is
				// numbered and printed instead of written.
				int index1 = sgdID_list.indexOf(sgd1);
				int index2 = sgdID_list.indexOf(sgd2);
				if(index1 == -1 || index2 == -1){
					++count;
					System.out.println(count+": "+ line);
					continue;
				}
				String p1 = proteins_list.get(index1);
				String p2 = proteins_list.get(index2);
				// Columns 3 to 5 carry the three scores over unchanged, and each line ends with a
				// trailing space.
				writer.write(p1+" "+p2+" "+arr[2]+" "+arr[3]+ " " + arr[4]+" ");
				writer.newLine();
			}
			writer.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reducedPPIbySemantic(double threshold, String semantic){
		semantic = semantic.toLowerCase();
		//which semantic column to use

		int index = -1;
		// bp selects zero-based column 2, cc column 3 and mf column 4; any other text prints a
		// message and returns before the output file is opened.
		if(semantic.equals("bp")){
			index =2;
		}else if(semantic.equals("cc")){
			index = 3;
		}else if(semantic.equals("mf")){
			index =4;
		}else{
			System.out.println("input semantic string is error, please input bp, cc, or mf");
			return;
		}
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/dip_new.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("semantic/semantic_dip.txt"));
			String line = "";
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\\s+");
				// Self-pairs are skipped, and so are pairs whose chosen score is the literal
				// "None".
				if(arr[0].trim().equals(arr[1].trim())){
					continue;
				}
				if(arr[index].trim().equals("None")){
					continue;
				}
				double value = Double.parseDouble(arr[index].trim());
				// The threshold is inclusive: with 0.5, a score of 0.5 is written and 0.49 is
				// dropped.
				if(value >= threshold){
					writer.write(arr[0]+" "+arr[1]);
					writer.newLine();
				}
			}
			writer.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		ShuffleSemantic ss = new ShuffleSemantic();
		ss.isYeast = false;
		ss.formatSemantic();
		ss.readGeneAssociation();
		
		ss.parsingSemantic();
	}

}
