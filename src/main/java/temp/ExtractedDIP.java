/*
 * Converts a DIP interaction export into gene-name pairs in stages. extractedInteraction writes
 * dip/dipNew.txt, extractedUniprot loads parallel accession and gene-name lists, mappDIP uses them
 * to turn dipNew.txt into dip/dipGenes.txt, and extractedDip replaces names found in a symbol
 * table. main runs them in this order because each stage reads the file the previous one wrote,
 * and mappDIP needs the lists loaded first.
 */
package temp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/* process dipOrignal extract uniprots and then convert to gene names
 */
public class ExtractedDIP {
	/**
	 * Accessions, index-aligned with geneNames.
	 */
	public ArrayList<String> uniprots = new ArrayList<>();
	public ArrayList<String> geneNames = new ArrayList<>();
	
	/*find uniprot names, and write them to new file*/
	public ArrayList<String> extractedInteraction(){
		ArrayList<String> list = new ArrayList<>();
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("dip/dipNew.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("dip/dipOriginal.txt"));
			// This first read consumes the header line so the loop starts at the data.
			String line = reader.readLine();
			//skip first line
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\t");
				// Only the text after the last colon is kept, e.g. "x:y:Z" gives "Z"; a field with
				// no colon is kept whole.
				String[] arr1 = arr[0].trim().split(":");
				String[] arr2 = arr[1].trim().split(":");
				writer.write(arr1[arr1.length-1].trim() + "  "+ arr2[arr2.length-1].trim());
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
	
	public void extractedUniprot(){
		try {
			BufferedReader reader = new BufferedReader(new FileReader("dip/uniprot-all.tab"));
			String line = "";
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\t");
				uniprots.add(arr[0].trim());
				// Only the first whitespace token of column 5 is kept as the gene name.
				String[] genes = arr[4].trim().split("\\s+");
				geneNames.add(genes[0].trim());
				
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void printList(){
		for(int i  = 0; i < uniprots.size(); i++){
			System.out.print(uniprots.get(i)+"  " + geneNames.get(i)+"\n");
		}
		
	}
	public void mappDIP(){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("dip/dipGenes.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("dip/dipNew.txt"));
			String line = "";
			while((line  =reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\\s+");
				String uprot1 = arr[0].trim();
				String uprot2 = arr[1].trim();
				int index1 = -1;
				int index2 = -1;
				// Both accessions are looked up in one pass that stops once both are found; if
				// either is absent, the line is printed and skipped.
				for(int i  =0; i< uniprots.size(); i++){
					if(uniprots.get(i).equals(uprot1)){
						index1 = i;
					}
					if(uniprots.get(i).equals(uprot2)){
						index2 = i;
					}
					if(index1 != -1 && index2 != -1){
						break;
					}
				}
				if(index1 == -1 || index2 == -1){
					System.out.println("line = " + line);
					continue;
				}
				writer.write(geneNames.get(index1)+" "+geneNames.get(index2));
				writer.newLine();
			}
			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void extractedDip(){
		try {
			ArrayList<String> column1 = new ArrayList<>();
			ArrayList<String> column2 = new ArrayList<>();
			BufferedReader reader = new BufferedReader(new FileReader("preprocess/proteinNameSybol.txt"));
			String line = "";
			while((line = reader.readLine()) != null){
				line = line.trim();
				// Each table line needs at least two whitespace-separated tokens, or arr[1]
				// throws.
				String[]arr = line.split("\\s+");
				column1.add(arr[0].trim());
				column2.add(arr[1].trim());
			}
			reader.close();
			BufferedWriter writer =new BufferedWriter(new FileWriter("dip/dip.txt"));
			reader = new BufferedReader(new FileReader("dip/dipGenes.txt"));
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[]arr = line.split("\\s+");
				// Names are looked up in the table's second column and replaced by the first; a
				// name that is not found passes through unchanged, so every input line produces an
				// output line.
				int i = column2.indexOf(arr[0].trim());
				int j = column2.indexOf(arr[1].trim());
				String gene1 = "";
				String gene2 = "";
				if(i == -1){
					gene1 = arr[0].trim();
				}else{
					gene1 = column1.get(i);
				}
				
				if(j == -1){
					gene2 = arr[1].trim();
				}else{
					gene2 = column1.get(j);
				}
				String interaction = gene1+"\t"+gene2;
				writer.write(interaction);
				writer.newLine();
			}
			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args){
		ExtractedDIP dip =new ExtractedDIP();
		dip.extractedInteraction();
		dip.extractedUniprot();
		dip.mappDIP();
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		dip.extractedDip();
	}

}
