/*
 * Given a set of protein names, these methods scan an interaction list read through PPI and look
 * at the edges that touch the set. searchSubGraph makes two passes: the first gathers outside
 * proteins that share an edge with the set, and the second writes every interaction whose two ends
 * both lie in the set or in that neighbor list. externVertexNums repeats the first pass but only
 * counts. Each method stores the file path in Parameters before building and reading a PPI.
 */
package temp;

import common.Parameters;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import proteins.PPI;

/**
 * 
 * Given a function module, find its matching partners in PPI network
 *
 */
public class FindRelatedSubGraph {

	public  void searchSubGraph(ArrayList<String> subGraph, String ppiFile){
		try {
			// The output file is opened before reading and is replaced on each call;
			// TestComplexesOverlap.extractInteraction writes to the same path.
			BufferedWriter writer = new BufferedWriter(new FileWriter("experiment/subgraph.txt"));
			Parameters.setPpiFile(ppiFile);
			PPI p = new PPI();
			ArrayList<String> ppi = p.readPPiData();
            ArrayList<String> neighbors = new ArrayList<String>();//to store the neighbors of subgraph
            
            for (int i = 0; i < ppi.size(); i++) {
				String oneInteraction = ppi.get(i);
	            String[] InteractionArr = oneInteraction.split("\\s+");
	            String proteinOne = InteractionArr[0].trim();
	            // Only the first two whitespace-separated tokens of a line are used, so each line
	            // needs at least two; any extra columns are ignored here but kept in the written
	            // line.
	            String proteinTwo = InteractionArr[1].trim();
	            //the interaction only has one vertex overlap with functional module
	            if(subGraph.contains(proteinOne)&&!subGraph.contains(proteinTwo))
	            	neighbors.add(proteinTwo);
	            if(subGraph.contains(proteinTwo)&&!subGraph.contains(proteinOne))
	            	neighbors.add(proteinOne);
			}
            // Module members join the neighbor list so that the second pass keeps edges inside the
            // module, between the module and a neighbor, and between two neighbors. A neighbor
            // reached by several edges appears several times, which contains tolerates.
            neighbors.addAll(subGraph);
            for (int i = 0; i < ppi.size(); i++) {
				String oneInteraction = ppi.get(i);
	            String[] InteractionArr = oneInteraction.split("\\s+");
	            String proteinOne = InteractionArr[0].trim();
	            String proteinTwo = InteractionArr[1].trim();
	            if(neighbors.contains(proteinOne)&&neighbors.contains(proteinTwo)){
				    writer.write(oneInteraction);
				    writer.newLine();
	            }
			}
			writer.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * find out number of extern out vertexes to a function module
	 */
	public int externVertexNums(ArrayList<String> subGraph, String ppiFile){
		Parameters.setPpiFile(ppiFile);
		PPI p = new PPI();
		ArrayList<String> ppi = p.readPPiData();
        int count = 0;
        for (int i = 0; i < ppi.size(); i++) {
			String oneInteraction = ppi.get(i);
            String[] InteractionArr = oneInteraction.split("\\s+");
            String proteinOne = InteractionArr[0].trim();
            String proteinTwo = InteractionArr[1].trim();
            //the interaction only has one vertex overlap with functional module
            if(subGraph.contains(proteinOne)&&!subGraph.contains(proteinTwo))
            	count++;
            // Edges are counted, not distinct proteins: with module {A,B} and edges A-C, B-C and
            // A-B the result is 2, since C counts once per edge and A-B lies inside.
            if(subGraph.contains(proteinTwo)&&!subGraph.contains(proteinOne))
            	count++;
		}  
		return count;
	}
	
	public static void main(String[] args) {
		ArrayList<String> subGraphList = new ArrayList<String>();
		String subgraph = "CUL4B RBX1 DDB2 DDB1 CUL4A DTL VHL XPC ERCC8";
		String[] arr = subgraph.split("\\s+");
		for(int i=0;i<arr.length;i++)
			subGraphList.add(arr[i].trim());

		FindRelatedSubGraph search = new FindRelatedSubGraph();
		search.searchSubGraph(subGraphList, "data/ppi/human.txt");
		System.out.println("the number of extern vertexes: "+
				search.externVertexNums(subGraphList, "data/ppi/human.txt"));
	}

}
