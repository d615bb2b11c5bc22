/*
 * Maps protein names to SGD identifiers and rewrites an interaction list as identifier pairs. Two
 * static lists hold the mapping in parallel: the name at an index in proteins_list belongs to the
 * identifier at the same index in sgdID_list. extractSGDInfor or readGeneAssociation fills the
 * lists, and print and extractSGDbyPPI read them, so a loader must run first, as it does in main.
 */
package tcss.yeast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ExtracionSemantic {
	/**
	 * Lower-cased names, index-aligned with sgdID_list; duplicates are kept and indexOf finds the
	 * first.
	 */
	static ArrayList<String> proteins_list = new ArrayList<>();
	static ArrayList<String> sgdID_list = new ArrayList<>();
	public static void extractSGDInfor(){
		try {
			BufferedReader reader = new BufferedReader(new FileReader("semantic/protein_properties.tab"));
			String line = "";
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\t");
				// Names are lower-cased here and in the lookups below so matching ignores case; a
				// line with fewer than two tab-separated columns makes arr[1] throw.
				proteins_list.add(arr[0].trim().toLowerCase());
				sgdID_list.add(arr[1].trim());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void print(){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/sgd.txt"));
			for(int i = 0; i < proteins_list.size(); i++){
				writer.write(proteins_list.get(i)+"\t"+sgdID_list.get(i));
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void extractSGDbyPPI() throws Exception{
		BufferedReader reader = new BufferedReader(new FileReader("data/ppi/dip.txt"));
		BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/dip.txt"));
		String line = "";
		int count  = 0;
		while((line = reader.readLine()) != null){
			line = line.trim();
			String[] arr = line.split("\\s+");
			String p1 = arr[0].trim();
			String p2 = arr[1].trim();
			p1 = p1.toLowerCase();
			p2 = p2.toLowerCase();
			int i1 = proteins_list.indexOf(p1);
			int i2 = proteins_list.indexOf(p2);
			// A pair with either name unknown is printed and counted but not written, so the
			// output can be shorter than the input.
			if(i1 == -1 || i2 == -1){
				System.out.println(line);
				count ++;
				continue;
			}
			writer.write(sgdID_list.get(i1)+","+sgdID_list.get(i2));
			writer.newLine();
		}
		System.out.println("count = " + count);
		writer.close();
		reader.close();
	}
	public static void readGeneAssociation(){
		try {
			BufferedReader reader = new BufferedReader(new FileReader("semantic/gene_association.sgd"));
			String line = "";
			
			while((line = reader.readLine()) != null){
				if(line.startsWith("!")){
					continue;
				}
				line = line.trim();
				String[] arr = line.split("\t");
				//extract SGD id
				sgdID_list.add(arr[1].trim());
				
				// Column 11 may join several names with '|', and only the first is kept, e.g.
				// "abc1|xyz" gives "abc1".
				String gene = arr[10].trim();
				int index = gene.indexOf('|');
				if(index != -1){
					proteins_list.add(gene.substring(0, index).toLowerCase());
				}else{
					proteins_list.add(gene.toLowerCase());
				}
				
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void main(String[] args) {
		extractSGDInfor();
		print();
		try {
			extractSGDbyPPI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
