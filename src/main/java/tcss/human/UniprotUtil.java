/*
 * Maps gene-symbol interaction pairs to UniProt accessions. extractUniprots reads each accession
 * with its whitespace-separated, upper-cased gene names from a tab table. extractUniprotsByGO
 * instead builds one Uniprot per association line, with the third column as its only gene.
 * printUniprotObj writes either list. ppi2Uniprot uses the extractUniprots list to rewrite
 * human/human_PPI.txt as comma-separated accession pairs. main prints the association-based list
 * and then runs the conversion, which loads its own table.
 */
package tcss.human;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UniprotUtil 
{
	public UniprotUtil()
	{
		
	}
	
	/*
	 * this is used to extract uniprot ids and their gene names from human/uniprot-all.tab,
	 * skipping the header line.
	 * */
	public ArrayList<Uniprot> extractUniprots()
	{
		ArrayList<Uniprot> uniprotList  = new ArrayList<Uniprot>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader("human/uniprot-all.tab"));
			// This first read discards the header line.
			String line =reader.readLine();
			while((line = reader.readLine())!= null)
			{
				line = line.trim();
				String[]arr = line.split("\t");
				Uniprot u_prot = new Uniprot(arr[0].trim());
				// Column 5 is split on whitespace and upper-cased. Because ppi2Uniprot matches
				// with a case-sensitive contains, the gene names in the interaction file must also
				// be upper case to be found.
				String[] genes = arr[4].trim().split("\\s+");
				for(int i=0; i<genes.length; i++)
				{
					u_prot.getGeneList().add(genes[i].trim().toUpperCase());
				}
				uniprotList.add(u_prot);
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uniprotList;
	}
	/*
	 * this method is to read uniprot and gene symbol from gene association file.
	 * */
	public ArrayList<Uniprot> extractUniprotsByGO()
	{
		ArrayList<Uniprot> uniprotList  = new ArrayList<Uniprot>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader("human/gene_association.goa_human"));
			// The first line is discarded even though later '!' lines are also skipped.
			String line =reader.readLine();
			while((line = reader.readLine())!= null)
			{
				line = line.trim();
				if(line.startsWith("!"))
					continue;
				String[]arr = line.split("\t");
				// Lines are not merged, so an accession that appears on several lines yields
				// several single-gene entries.
				Uniprot u_prot = new Uniprot(arr[1].trim());
				String gene = arr[2].trim();
				u_prot.getGeneList().add(gene);
				uniprotList.add(u_prot);
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uniprotList;
	}
	
	public void printUniprotObj(ArrayList<Uniprot> uniprotList)
	{
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("human/uniprot_genes.txt"));
			for(int i=0; i<uniprotList.size(); i++)
			{
				writer.write(uniprotList.get(i).getUniprot());
				for(int j=0; j<uniprotList.get(i).getGeneList().size(); j++)
				{
					// Genes follow the accession, each separated by two spaces.
					writer.write("  "+uniprotList.get(i).getGeneList().get(j));
				}
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void ppi2Uniprot()
	{
		ArrayList<Uniprot> uniprotList = extractUniprots();
		
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("human/humanUniprot_PPI.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("human/human_PPI.txt"));
			String line ;
			while((line = reader.readLine())!= null)
			{
				line = line.trim();
				String[] arr = line.split("\\s+");
				String g1 = arr[0].trim();
				String g2 = arr[1].trim();
				boolean flag = false;
				String uprot1 = "";
				String uprot2 = "";
				// Entries are scanned in order, and a later entry containing a gene overwrites the
				// accession found earlier. The loop stops as soon as both accessions are set. For
				// example, if g1 is in entries 3 and 7 and g2 is in entry 5, the line uses entries
				// 3 and 5. When g1 equals g2, one entry supplies both accessions.
				for(int i=0; i<uniprotList.size(); i++)
				{
					ArrayList<String> genes = uniprotList.get(i).getGeneList();
					if(genes.contains(g1)){
						uprot1 = uniprotList.get(i).getUniprot();
					}
					if(genes.contains(g2)){
						uprot2 = uniprotList.get(i).getUniprot();
					}
					if(uprot1.length() != 0 && uprot2.length() != 0)
					{
						writer.write(uprot1+","+uprot2);
						writer.newLine();
						flag = true;
						break;
					}
				}
				// print interactions whose genes could not both be mapped
				if(flag == false)
				{
					System.out.println(line);
				}
			}
			writer.close();
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void main(String[] args) {
		UniprotUtil util = new UniprotUtil();
		ArrayList<Uniprot> uniprotList = util.extractUniprotsByGO();
		util.printUniprotObj(uniprotList);
		
		util.ppi2Uniprot();
	}

}
