/*
 * Builds gene-pair semantic similarity tables as a chain of files, with each step reading what an
 * earlier step wrote. formatSemantic flattens semantic/out.txt into one line per id pair holding
 * BP, CC and MF values. readGeneAssociation fills the two static parallel lists that map ids to
 * upper-case gene names. printSGDs and parsingSemantic read those lists, so readGeneAssociation
 * must run first in the same process. reducedPPIbySemantic filters the rows of
 * semantic/semantic_human.txt by one chosen score column. The static lists are shared by all
 * instances and grow with every readGeneAssociation call.
 */
package tcss.human;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ShuffleSemantic 
{
	/**
	 * Chooses where the gene name comes from: true takes column 11 cut at the first '|', false
	 * takes column 3.
	 */
	public boolean isYeast = true;
	/**
	 * Parallel to sgdID_list: entry i is the upper-case gene name for id i.
	 */
	static  ArrayList<String>proteins_list = new ArrayList<String>();
	static  ArrayList<String>sgdID_list = new ArrayList<String>();
	
	public ShuffleSemantic()
	{
		
	}
	
	/**
	 * Blank lines are dropped before parsing, so each "Semantic" header is followed directly by
	 * its three value lines. The loop index is advanced past those three lines. Only the BP part
	 * is trimmed; stray spaces left in the CC and MF parts do no harm, because the readers of
	 * semanticNew.txt split on \s+.
	 */
	public void formatSemantic()
	{
		ArrayList<String> list =  new ArrayList<String>();
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/semanticNew.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("semantic/out.txt"));
			String line;
			while((line = reader.readLine()) != null)
			{
				line = line.trim();
				if(line.length() == 0)
					continue;
				list.add(line);
			}
			for(int i=0; i<list.size(); i++)
			{
				String str = list.get(i);
				if(str.startsWith("Semantic"))
				{
					String[] arr = str.split("\\s+");
					// the header line names both ids (4th and 6th words);
					// the next three lines hold the BP, CC and MF values after ':'
					String sgd1 = arr[3].trim();
					String sgd2 = arr[5].trim();
					
					String bpStr = list.get(++i).trim();
					String ccStr = list.get(++i).trim();
					String mfStr = list.get(++i).trim();
					
					String[] bpArr = bpStr.split(":");
					String[] ccArr = ccStr.split(":");
					String[] mfArr = mfStr.split(":");
					writer.write(sgd1+" "+sgd2+" "+bpArr[1].trim()+" "+ccArr[1]+" "+mfArr[1]);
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
	
	public void readGeneAssociation()
	{
		try {
			BufferedReader reader = new BufferedReader(new FileReader("semantic/gene_association.goa_human"));
			String line;
			while((line = reader.readLine()) != null)
			{
				// Comment lines start with '!' and are skipped before trimming.
				if(line.startsWith("!"))
					continue;
				line = line.trim();
				String[] arr = line.split("\t");
				String gene = arr[10].trim();
				
				if(isYeast)
				{
					sgdID_list.add(arr[1].trim());
					int index = gene.indexOf('|');
					if(index != -1)
					{
						// keep only the part before the first "|"
						proteins_list.add(gene.substring(0, index).toUpperCase());
					}
					else
					{
						proteins_list.add(gene.toUpperCase());
					}
				}
				else
				{
					sgdID_list.add(arr[1].trim());//uniport id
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
	
	public void printSGDs()
	{
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/sgd.txt"));
			for(int i=0; i<sgdID_list.size(); i++)
			{
				writer.write(sgdID_list.get(i)+"\t");
				writer.write(proteins_list.get(i));
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void parsingSemantic()
	{
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/semantic_human.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("semantic/semanticNew.txt"));
			String line;
			int count = 0;
			while((line = reader.readLine())!= null)
			{
				line = line.trim();
				String[] arr = line.split("\\s+");
				String sgd1 = arr[0].trim();
				String sgd2 = arr[1].trim();
				// indexOf returns the first occurrence, so an id listed several times maps to its
				// first gene name, and each lookup scans the whole list. Pairs with an unknown id
				// are printed with a running count and left out of the output.
				int index1 = sgdID_list.indexOf(sgd1);
				int index2 = sgdID_list.indexOf(sgd2);
				if(index1 == -1 || index2 == -1)
				{
					count ++;
					System.out.println(count+": "+line);
					continue;
				}
				String p1 = proteins_list.get(index1);
				String p2 = proteins_list.get(index2);
				writer.write(p1+" "+p2);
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
	
	/**
	 * The comparison with threshold is inclusive. semantic is case-insensitive and picks column 3,
	 * 4 or 5 for bp, cc or mf; any other value prints a message and returns before any file is
	 * opened.
	 */
	public void reducedPPIbySemantic(double threshold, String semantic)
	{
		semantic = semantic.toLowerCase();
		int index = -1;
		if(semantic.equals("bp"))
		{
			index = 2;
		}
		else if(semantic.equals("cc"))
		{
			index = 3;
		}
		else if(semantic.equals("mf"))
		{
			index = 4;
		}
		else
		{
			System.out.println("input semantic string is error, please input bp, cc, or mf");
			return;
		}
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("semantic/human_new.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("semantic/semantic_human.txt"));
			String line;
			while((line = reader.readLine())!= null)
			{
				line = line.trim();
				String[] arr = line.split("\\s+");
				// Self-pairs and "None" scores are skipped. For example, with "bp" and 0.5 the
				// line "A B 0.62 0.1 None" is written as "A B 0.62", while "A A 0.9 ..." is
				// dropped.
				if(arr[0].trim().equals(arr[1].trim()))
					continue;
				if(arr[index].trim().equals("None"))
					continue;
				double value = Double.parseDouble(arr[index].trim());
				if(value >= threshold)
				{
					writer.write(arr[0]+" "+arr[1]+" "+arr[index]);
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
		// main runs only the filtering step, with a BP threshold of 0.5.
		ss.isYeast = false;
		ss.reducedPPIbySemantic(0.5, "bp");
	}

}
