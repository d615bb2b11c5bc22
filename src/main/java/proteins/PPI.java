/*
 * Builds a weighted, undirected protein interaction network from a whitespace-separated edge file.
 * First it collects the set of protein names, then it builds a square adjacency matrix whose row
 * and column i belong to the i-th name in that list. The file is read twice, once for each step.
 * The main method writes the names and the full matrix to CSV files.
 */
package proteins;

import common.Parameters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import weka.core.matrix.Matrix;

public class PPI {
	
	protected ArrayList<String> proteinNameList ;
	protected Matrix matrix;
	
	/**
	 * Names must be collected before creatMatrix runs, since it sizes the matrix from the list and
	 * maps names to indices with indexOf.
	 */
	public PPI(){
		proteinNameList = getAllProteinsFromPPI();
		matrix = creatMatrix();
	}
	
	/**
	 * On a read error the lines gathered so far are returned. Lines are trimmed, but blank ones
	 * are kept.
	 */
	public ArrayList<String> readPPiData(){
		ArrayList<String> list = new ArrayList<String>();
		try {
			
			BufferedReader  reader = new BufferedReader(new FileReader(Parameters.getPpiFile()));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				list.add(line);
			}
			reader.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		return list;
	}
	
	public ArrayList<String> getAllProteinsFromPPI(){
		HashSet<String> set = new HashSet<String>();
		ArrayList<String> allInteractions = readPPiData();
		
		for(int i = 0; i < allInteractions.size(); i++){
			String oneInteraction = allInteractions.get(i);
			String[] InteractionArr = oneInteraction.split("\\s+");
			int len = InteractionArr.length;
			// a third column holds the weight, not a protein
			if(len > 2)
				len -= 1;
			for(int j = 0; j < len; j++){
				String oneProtein = InteractionArr[j].trim();
				set.add(oneProtein);
			}
		}
		ArrayList<String> list = new ArrayList<String>();
		// The list comes from a HashSet, so protein order, and with it every matrix index, follows
		// hash order rather than file order.
		list.addAll(set);
		return list;
	}
	
	public Matrix creatMatrix(){
		int size = proteinNameList.size();
		double[][] A = new double[size][size];
		ArrayList<String> ppiList = readPPiData();
		for(int i = 0; i < ppiList.size(); i++){
			String onePPI = ppiList.get(i);
			String[] onePPiArr = onePPI.split("\\s+");
			String firstP = onePPiArr[0].trim();
			String secondP = onePPiArr[1].trim();
			double weight;
			// A line with two tokens is an unweighted edge of weight 1; otherwise the third token
			// is the weight.
			if(onePPiArr.length == 2)
				weight = 1;
			else 
				weight = Double.parseDouble(onePPiArr[2].trim());
			int m = proteinNameList.indexOf(firstP);
			int n = proteinNameList.indexOf(secondP);
			// Both cells are set so the matrix stays symmetric, and a repeated pair keeps the
			// weight from its last line.
			A[m][n] = weight;
			A[n][m] = weight;
		}
		
		return new Matrix(A);
		
	}
	
	

	public ArrayList<String> getProteinNameList() {
		return proteinNameList;
	}

	/**
	 * Replacing the list does not rebuild the matrix, so the new list must keep the same index
	 * order.
	 */
	public void setProteinNameList(ArrayList<String> proteinNameList) {
		this.proteinNameList = proteinNameList;
	}

	public Matrix getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	public static void main(String[] args) {
		Parameters.setPpiFile("data/ppi/collins2007.txt");
		PPI ppi = new PPI();
		
		try {
			ArrayList<String> proteinNameList = ppi.getProteinNameList();
			outputProteinsName(proteinNameList);
			// The header row starts with an empty cell so the names line up above the matrix
			// columns that follow each row label.
			BufferedWriter writer = new BufferedWriter(new FileWriter("out/matrix/matrix.csv"));
			for(int i = 0; i < proteinNameList.size(); i++){
				writer.write(","+proteinNameList.get(i));
			}
			
			writer.newLine();
			
			Matrix matrix = ppi.getMatrix();
			double[][] A = matrix.getArray();
			int[] r = new int[]{12,16,24};
			int[] c = new int[]{0, 10, 27};
			// Selects a 3x3 block from fixed row and column indices, which needs at least 28
			// proteins in the network.
			Matrix sumMatrix = matrix.getMatrix(r, c);
			double[][] subA = sumMatrix.getArray();
			for(int i = 0; i < subA.length; i++){
				for(int j = 0; j < subA[0].length; j++){
					System.out.print(subA[i][j]+"\t\t");
				}
				System.out.println();
			}
			for(int i = 0; i < matrix.getRowDimension(); i++){
				writer.write(proteinNameList.get(i)+",");
				for(int j = 0; j < matrix.getColumnDimension(); j++){
					writer.write(A[i][j]+",");
				}
				writer.newLine();
			}
			
			writer.close();
					
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void outputProteinsName(ArrayList<String> proteinNameList){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("out/proteinsName.txt"));
			for(int i = 0; i < proteinNameList.size(); i++){
				writer.write(proteinNameList.get(i));
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	

}
