/*
 * Takes the three largest singular values of a subgraph's adjacency matrix using weka's
 * SingularValueDecomposition and returns them largest first. When the matrix has fewer than three
 * values, the remaining slots are padded with zeros. The main method runs this on a two-protein
 * complex taken from the global PPI matrix.
 */
package feature;

import java.util.ArrayList;
import java.util.Arrays;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;
import weka.core.matrix.SingularValueDecomposition;

public class EigenValueCalculate {

	//传入一个矩阵
	//返回一个由前3个最大特征值的属性
	public static double[] getEigenValue(SubGraph graph) {
		
		double[] threeLargestEigenValue = new double[3];

		Matrix matrix = graph.getMatrix();
		// These are singular values, not eigenvalues; for a symmetric matrix they equal the
		// absolute values of the eigenvalues.
		SingularValueDecomposition svd = new SingularValueDecomposition(matrix);
		double[] singValueList = svd.getSingularValues(); //获得特征值数组（从大到小排列）
		// After this ascending sort the loop reads from the end, so result[0] is the largest
		// value. A graph of fewer than three proteins leaves the missing values at 0.
		Arrays.sort(singValueList); //排序，使其从小到大
		
		// The bound on singValueList.length stops the loop from reading before index 0 on small
		// graphs.
		for(int i = 0; i < 3 && i < singValueList.length; i++)
		{
			threeLargestEigenValue[i] = singValueList[singValueList.length-i-1];
		}
		
		return threeLargestEigenValue;
	}

	public static void main(String[] args) {
		//加载pc
		ProteinComplex pc = new ProteinComplex();
		ArrayList<String> pComplexList = new ArrayList<String>();
		// The two names are separated by a tab, which the \\s+ split accepts just like a space.
		String pcString = "YNL082W\tYMR167W";
		String[] group = pcString.split("\\s+");
		for (int i = 0; i < group.length; i++) {
			pComplexList.add(group[i].trim());
		}
		pc.setProteinsList(pComplexList);
		
		//加载PPI
		PPI ppi = new PPI();
		ArrayList<String> proteinNameList= ppi.getProteinNameList();
		int[] pComplexIDList = new int[pComplexList.size()];
		for (int i = 0; i < pComplexList.size(); i++) {
			String oneP = pComplexList.get(i);
			int index = proteinNameList.indexOf(oneP);
			pComplexIDList[i] = index;
		}
		pc.setProteinsIDArr(pComplexIDList);
		
		//获得至pc邻接矩阵
		Matrix globalMatrix = ppi.getMatrix();
		Matrix subMatrix = globalMatrix.getMatrix(pComplexIDList, pComplexIDList);
		pc.setMatrix(subMatrix);
		
		//测试
		double[] result = getEigenValue(pc); 
		
		System.out.println("@@@@@@@@@");
		for(int i = 0; i < result.length; i++)
		{
			System.out.println(result[i]);			
		}
	}

}
