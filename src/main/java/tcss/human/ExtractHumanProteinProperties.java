/*
 * Reads a tab-separated sequence table and groups rows into HumanProteinProperties entries, one
 * per run of rows sharing the third column's gene symbol. Each entry collects every row's protein
 * length (eighth column) and weight (ninth column). getHumanProteinPropertiesObj builds this list,
 * and humanProteinProperties2File writes one line per entry using only the first length and
 * weight. Only adjacent rows are merged, so a symbol that reappears after a different symbol
 * starts a new entry.
 */
package tcss.human;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ExtractHumanProteinProperties
{
	public ExtractHumanProteinProperties()
	{
		
	}
	
	/**
	 * Returns the grouped list. If the file is missing, or any exception occurs, the stack trace
	 * is printed and the entries collected so far are returned, possibly none. A row with fewer
	 * than nine tab-separated fields ends reading through the generic catch.
	 */
	public ArrayList<HumanProteinProperties> getHumanProteinPropertiesObj()
	{
		ArrayList<HumanProteinProperties> list = new ArrayList<HumanProteinProperties>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader("human/SEQUENCE_INFORMATION.txt"));
			String line;
			while((line = reader.readLine()) != null)
			{
				line = line.trim();
				String[] arr = line.split("\t");
				String geneSymbol = arr[2].trim();
				String protein_len = arr[7].trim();
				String protein_weight = arr[8].trim();
				// The first row has no previous entry to compare against, so it always starts one.
				if(list.size() == 0)
				{
					HumanProteinProperties newHpp = new HumanProteinProperties(geneSymbol);
					newHpp.getProtein_length_list().add(protein_len);
					newHpp.getProtein_weight_list().add(protein_weight);
					list.add(newHpp);
				}
				else 
				{
					// consecutive lines of the same gene are merged into one entry
					HumanProteinProperties hpp = list.get(list.size()-1);
					if(hpp.getGeneSymbol().equals(geneSymbol))
					{
						hpp.getProtein_length_list().add(protein_len);
						hpp.getProtein_weight_list().add(protein_weight);
					}
					else
					{
						HumanProteinProperties newHpp = new HumanProteinProperties(geneSymbol);
						newHpp.getProtein_length_list().add(protein_len);
						newHpp.getProtein_weight_list().add(protein_weight);
						list.add(newHpp);
					}
				}
			}
			reader.close();
		} catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Each written line has the fields symbol, "-", rounded weight, "-", "-" and length. Entries
	 * whose symbol is "-" are skipped.
	 */
	public void humanProteinProperties2File()
	{
		ArrayList<HumanProteinProperties> list = getHumanProteinPropertiesObj();
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("human/human_protein_properties.tab"));
			for(int i=0; i<list.size(); i++)
			{
				HumanProteinProperties hpp = list.get(i);
				String gSymbol = hpp.getGeneSymbol().trim();
				if(gSymbol.equals("-"))
					continue;
				writer.write(gSymbol+"\t");
				writer.write("-");
				writer.write("\t");
				double weight = Double.parseDouble(hpp.getProtein_weight_list().get(0));
				// Adding 0.5 before truncating rounds half up for non-negative weights, e.g.
				// 52345.6 becomes 52346 and 52345.4 becomes 52345.
				int w = (int)(weight+0.5);
				writer.write(w+"\t");
				writer.write("-");
				writer.write("\t");
				writer.write("-");
				writer.write("\t");
				writer.write(hpp.getProtein_length_list().get(0));
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String [] args)
	{
		ExtractHumanProteinProperties ehp = new ExtractHumanProteinProperties();
		ehp.humanProteinProperties2File();
	}
}
