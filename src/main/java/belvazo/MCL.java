package belvazo;

import common.Parameters;
import common.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import proteins.PPI;

import weka.core.matrix.Matrix;

public class MCL {

	public PPI ppi;

	public MCL(PPI ppi) {
		this.ppi = ppi;
	}

	public MCL() {

	}

	/**
	 * Generate MCI format file from the adjacency matrix of the PPI network.
	 */
	public void generateMCIByPPI() {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("biogrid.mci"));

			Matrix matrix = ppi.getMatrix();

			// mcl's native matrix header, then the rows between "begin" and ")".
			writer.write("(mclheader\nmcltype matrix\ndimensions " + matrix.getRowDimension() + "x"
					+ matrix.getColumnDimension() + "\n)\n(mclmatrix\nbegin\n");
			for (int i = 0; i < matrix.getRowDimension(); i++) {
				StringBuilder buff = new StringBuilder();
				// Each row is written as its index, a tab, "col:value" pairs split by two spaces,
				// and a closing "$". For example: "0\t2:1.0  5:1.0  $".
				buff.append(i + "\t");
				for (int j = 0; j < matrix.getColumnDimension(); j++) {
					// Zero entries are left out, so a row with no neighbours is just "i\t$".
					if (matrix.get(i, j) != 0) {
						buff.append(j);
						buff.append(":" + matrix.get(i, j));
						buff.append("  ");
					}
				}
				buff.append("$");
				writer.write(buff.toString());
				writer.newLine();
			}
			writer.write(")\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void getCluster() {
		try {
			ArrayList<String> proteinNameList = ppi.getProteinNameList();
			
			BufferedWriter tempWriter = new BufferedWriter(new FileWriter("temp.txt"));
			BufferedWriter writer = new BufferedWriter(new FileWriter("result.txt"));
			ArrayList<String> list = readOutMCI("out.biogrid.mci.I32");

			for (int i = 0; i < list.size(); i++) {
				String newLine = "";
				String line = list.get(i).trim();
				String[] arr = line.split("\\s+");
				for (int j = 0; j < arr.length; j++) {
					// Ids are indexes into proteinNameList. An id out of range throws
					// IndexOutOfBoundsException, which these catch clauses do not handle.
					int id = Integer.parseInt(arr[j].trim());
					String proteinName = proteinNameList.get(id);
					newLine = newLine + proteinName + " ";
				}
				writer.write(newLine.trim());
				writer.newLine();
				tempWriter.write(line);
				tempWriter.newLine();
			}
			tempWriter.close();
			writer.close();
			tempWriter.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the clusters of an MCL output file, the lines between "begin" and
	 * ")". A cluster may span several lines and ends with '$'; the first token
	 * is the cluster id. Clusters with fewer than three members are skipped.
	 */
	public ArrayList<String> readOutMCI(String resultFile_MCI) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(resultFile_MCI));
			String line = "";
			String mulLine = "";
			boolean isCluster = false;

			while ((line = reader.readLine()) != null) {
				// The "# cline" comment and the header come before "begin".
				if (!isCluster) {
					isCluster = line.trim().equals("begin");
					continue;
				}
				if (line.trim().equals(")")) {
					break;
				}
				// A cluster may span several lines, which are joined, each followed by a space, until
				// one ends with "$".
				mulLine = mulLine + line + " ";
				boolean isContain = line.endsWith("$");
				if (isContain) {
					String[] arr = mulLine.split("\\s+");
					// At least five tokens means the id, three or more members, and "$". For
					// example, "7 12 40 93 $" gives "12 40 93".
					if (arr.length >= 5) {
						String newLine = "";
						for (int j = 1; j < arr.length - 1; j++) {
							newLine = newLine + arr[j];
							if (j != arr.length - 2) {
								newLine = newLine + " ";
							}
						}
						list.add(newLine);
					}
					// Reset so the next cluster starts empty.
					mulLine = "";
				}
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;

	}

	public static void main(String args[]) {
		System.out.println("start");
		Parameters.setPpiFile("data/ppi/biogrid.txt");
		PPI ppi = new PPI();
		MCL mcl = new MCL(ppi);
		
		Util.printProteinNames(ppi.getProteinNameList());

		mcl.generateMCIByPPI();

		mcl.getCluster();
		System.out.println("end");
	}
}
