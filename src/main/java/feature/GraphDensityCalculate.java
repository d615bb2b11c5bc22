/*
 * Computes a subgraph's density as the sum of its node degrees divided by n*(n-1), with n taken
 * from NodeSizeCalculate. The main method prints the density of an eight-protein complex cut from
 * the global PPI matrix.
 */
package feature;

import common.MatrixUtil;

import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class GraphDensityCalculate {

	public static double getGraphDensity(SubGraph graph) {
		
		int size = NodeSizeCalculate.getNodeSize(graph);
		// A graph with one node or no nodes makes this 0, so the division yields infinity or NaN
		// under double arithmetic.
		double frac_d = (double) size * (size -1);
		
		int[] idList = graph.getProteinsIDArr();
		
		Matrix gMatrix = graph.getMatrix();
		
		int lengthCount = 0;
		// The loop runs over the length of the ID array, so getProteinsIDArr must be set and must
		// have no more entries than the matrix has rows.
		for(int i = 0; i < idList.length; i++)
		{
			int degree = MatrixUtil.getVertexDegree(i, gMatrix);
			lengthCount += degree;
		}

		// Example: four nodes with a degree sum of 6 give 6/(4*3) = 0.5.
		return (double)lengthCount/frac_d;
	}

	public static void main(String[] args) {
		//加载PPI
		PPI ppi = new PPI();
		ArrayList<String> pNameList = ppi.getProteinNameList();
		
		//构建ProteinComplex
		ProteinComplex pc = new ProteinComplex();
		
		ArrayList<String> pComplexList = new ArrayList<String>();
		
		pComplexList.add("A");
		pComplexList.add("B");
		pComplexList.add("C");
		pComplexList.add("D");
		pComplexList.add("E");
		pComplexList.add("F");
		pComplexList.add("G");
		pComplexList.add("H");
		
		pc.setProteinsList(pComplexList);

		int[] pComplexIDArr = new int[pComplexList.size()];
		for (int i = 0; i < pComplexIDArr.length; i++) {
			pComplexIDArr[i] = pNameList.indexOf(pComplexList.get(i));
		}
		pc.setProteinsIDArr(pComplexIDArr);
		
		//获得至pc邻接矩阵
		Matrix globalMatrix = ppi.getMatrix();
		Matrix subMatrix = globalMatrix.getMatrix(pComplexIDArr, pComplexIDArr);
		pc.setMatrix(subMatrix);
		
		double density = getGraphDensity(pc);
		
		System.out.println(density);
	}

}
