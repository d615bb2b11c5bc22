/*
 * Returns a subgraph's node count. This is the size of the protein-name list when one is set,
 * otherwise the row count of the adjacency matrix, and -1 after printing a message for a null
 * graph.
 */
package feature;

import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

public class NodeSizeCalculate {

	public static int getNodeSize(SubGraph graph) {
		if(graph == null)
		{
			System.out.println("参数为空，in getNodeSize()");
			return -1;
		}
		
		ArrayList<String> list = graph.getProteinsList();
		int size;
		if(list!=null)//如果蛋白质List不为空，肯定是PC
		{
			size = list.size();
		}
		else {
			// A graph without a name list must carry a matrix for this fallback.
			size = graph.getMatrix().getRowDimension();
		}
		
		return size;
		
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
		
		pc.setProteinsList(pComplexList);

		int[] pComplexIDArr = new int[pComplexList.size()];
		for (int i = 0; i < pComplexIDArr.length; i++) {
			pComplexIDArr[i] = pNameList.indexOf(pComplexList.get(i));
		}
		pc.setProteinsIDArr(pComplexIDArr);

		// Prints 3, the name count, whether or not the names are found in the PPI list.
		System.out.println(NodeSizeCalculate.getNodeSize(pc));
	}

}
