/*
 * Works with complexes given as lists of protein names. extractInteraction writes each interaction
 * whose two proteins both belong to a complex to experiment/subgraph.txt. renameInteraction then
 * reads that file and rewrites each pair through a name table, so it depends on the earlier call.
 * printSameComplex prints pairs of complexes with the same membership. main extracts one module's
 * edges, then searches clusters read from result.txt for complexes that overlap or are most
 * similar to another protein list.
 */
package temp;

import common.Parameters;
import common.Util;

import complex.ComplexesUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import proteins.PPI;

public class TestComplexesOverlap {

	public static void extractInteraction(ArrayList<String> complex, String ppiFile){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("experiment/subgraph.txt"));
			Parameters.setPpiFile(ppiFile);
			PPI p = new PPI();
			ArrayList<String> ppi = p.readPPiData();

            for (int i = 0; i < ppi.size(); i++) {
				String oneInteraction = ppi.get(i);
	            String[] InteractionArr = oneInteraction.split("\\s+");
	            String proteinOne = InteractionArr[0].trim();
	            String proteinTwo = InteractionArr[1].trim();
	            // Keeps only edges with both ends in the complex, the induced subgraph; a line
	            // that appears twice in the input is written twice.
	            if(complex.contains(proteinOne)&&complex.contains(proteinTwo)){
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
	
	
	public static void renameInteraction(){
		BufferedReader readerSybol;
		try {
			readerSybol = new BufferedReader(new FileReader("preprocess/proteinNameSybol.txt"));
			ArrayList<String> protiens = new ArrayList<String>();
			ArrayList<String> gproduct = new ArrayList<String>();
            String line = null;
        	// Each table line gives a protein name in its first column and its replacement in its
        	// second; the two lists stay aligned by index.
        	while((line=readerSybol.readLine())!=null){
        		String[] arr = line.split("\\s+");
   				protiens.add(arr[0].trim());	
   				gproduct.add(arr[1].trim());	
        	}
        	readerSybol.close();
            BufferedWriter writer = new BufferedWriter(new FileWriter("experiment/subgraph(SName).txt"));  	
        	BufferedReader readerInteraction = new BufferedReader(new FileReader("experiment/subgraph.txt"));
        	while((line=readerInteraction.readLine())!=null){
        		String[] arr = line.split("\\s+");
        		String p1 = arr[0].trim();
        		String p2 = arr[1].trim();
        		// indexOf returns the first match, or -1 for a name missing from the table, in
        		// which case get throws and the catch below prints the stack trace, ending the
        		// rewrite.
        		int i1 = protiens.indexOf(p1);
        		int i2 = protiens.indexOf(p2);
        		writer.write(gproduct.get(i1)+"\t"+gproduct.get(i2));
        		writer.newLine();
        	}			
        	readerInteraction.close();
       	    writer.close();	
        	
		} catch ( FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}                     
	}
	
	
	public void printSameComplex(ArrayList<ArrayList<String>> complexes){
		// Each unordered pair is compared once, with j starting after i; a list with fewer than
		// two complexes prints nothing.
		for(int i=0;i<complexes.size()-1;i++){
			ArrayList<String> oneComplex = complexes.get(i);
			for(int j=i+1;j<complexes.size();j++){
				ArrayList<String> anotherComplex = complexes.get(j);		
				double commSize = ComplexesUtil.getIntersectionSizeWith(oneComplex, anotherComplex);
				// The squared overlap divided by the product of the sizes is 1.0 when the shared
				// count equals both sizes. With sizes 3 and 3 and 3 shared, 9/3/3 = 1.0; with
				// sizes 3 and 4 and 3 shared, 9/12 = 0.75, which is not printed.
				double matchRate = commSize*commSize/oneComplex.size()/anotherComplex.size();
				if(matchRate==1.0)
					System.out.println(Util.list2String(oneComplex, " ")+
							",    "+Util.list2String(anotherComplex, " "));
			}
		}
		
	}
	
	
	public static void main(String[] args) {
		String oneSubgraph = "PRMT5 SNRPD1 DDX20 GEMIN5 SNRPD3 SNRPB WDR77";
		ArrayList<String> newList = new ArrayList<String>();
		String[] arr1 = oneSubgraph.split("\\s+");
		for(int i=0;i<arr1.length;i++)
			newList.add(arr1[i].trim());
		TestComplexesOverlap.extractInteraction(newList, "data/ppi/human.txt");

		ComplexesUtil cu = new ComplexesUtil();
		ArrayList<ArrayList<String>> cluster = cu.readComplex("result.txt");
		String oneComplex = "SMAD3 JUN SKI SMAD2 SMAD4 GLI3 CREBBP EP300 MYOD1 CTNNB1 LEF1 TP53";
		ArrayList<String> newGraph = new ArrayList<String>();
		String[] arr = oneComplex.split("\\s+");
		for(int i=0;i<arr.length;i++)
			newGraph.add(arr[i].trim());
		
		cu.findOverLapComplex(newGraph, cluster);
		System.out.println("\n\n\n\n");

		cu.findMaxSimilityComplex(newGraph, cluster);
		System.out.println("\n\n\n\n"+"##########################################################");

		System.out.println("\n\n\n\n");
		
		System.out.println("\n\n");
		System.out.println("\n\n\n\n"+"##########################################################");
	}

}
