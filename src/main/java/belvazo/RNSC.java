/*
 * Converts between the PPI network and a numbered-node clustering format. getGraphByPPI writes
 * each protein index with its higher-indexed neighbours from the PPI adjacency matrix. getCluster
 * reads index lines from a clustering output and writes them to 'result.txt' as protein names,
 * treating each index as a position in ppi.getProteinNameList().
 */
package belvazo;

import common.Parameters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import proteins.PPI;

import weka.core.matrix.Matrix;

public class RNSC {

	public PPI ppi;

	public RNSC(PPI ppi) {
		this.ppi = ppi;
	}

	public RNSC() {
		ppi = new PPI();
	}
	

	/**
	 * Generate a graph file: each line holds a node, its higher-numbered
	 * neighbours and a closing -1.
	 * 
	 * @return The lines written to the graph file.
	 */
	public ArrayList<String> getGraphByPPI() {
		ArrayList<String> graph = new ArrayList<String>();
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("collins2007.graph"));

			Matrix matrix = ppi.getMatrix();

			for (int i = 0; i < matrix.getRowDimension(); i++) {
				StringBuilder buff = new StringBuilder();
				buff.append(i + " ");
				for (int j = i + 1; j < matrix.getColumnDimension(); j++) {
					if (matrix.get(i, j) != 0) {
						buff.append(j + " ");
					}
				}
				buff.append("-1");
				writer.write(buff.toString());
				graph.add(buff.toString());
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return graph;
	}
	
	public void getCluster() {
		try {
			ArrayList<String> proteinNameList = ppi.getProteinNameList();
			
			BufferedWriter writer = new BufferedWriter(new FileWriter("result.txt"));

			BufferedReader reader = new BufferedReader(new FileReader("out_biogrid(sgd).rnsc"));
			String line = "";

			while ((line = reader.readLine()) != null) {
				String newLine = "";
				String[] arr = line.split("\\s+");
				// A line of four tokens is skipped, while one of five gives four names.
				if (arr.length < 5)
					continue;
				// The last token of each line is not read as an id.
				for (int i = 0; i < arr.length-1; i++) {
					int id = Integer.parseInt(arr[i].trim());
					// A token that is not an integer, or an id outside the name list, throws an
					// unchecked exception that leaves the method, since only IO exceptions are
					// caught.
					String proteinName = proteinNameList.get(id);
					newLine = newLine + proteinName + " ";
				}
				writer.write(newLine.trim());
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


	public static void main(String args[]) {
		
		Parameters.setPpiFile("data/ppi/biogrid.txt");
		PPI ppi = new PPI();
		RNSC rnsc = new RNSC(ppi);
		rnsc.getCluster();
		System.out.println("end");
	}

}
