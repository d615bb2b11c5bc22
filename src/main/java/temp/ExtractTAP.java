/*
 * Utilities for lists of complexes: printing pairs where one complex's proteins are all contained
 * in another's, copying the lines of tap.txt that have at least three tokens into tapNew.txt, and,
 * in main, printing the complexes with fewer than three proteins.
 */
package temp;

import common.Util;

import complex.ComplexesUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class ExtractTAP {
	
	public void printContainedComplex(ArrayList<ArrayList<String>> complexes){
		
		// Each unordered pair is visited once and printed when either member contains the other,
		// so identical complexes are printed as well.
		for(int i = 0; i< complexes.size() -1; i++){
			ArrayList<String> oneComplex = complexes.get(i);
		    for(int j = i+1; j< complexes.size();j++){
		    	ArrayList<String> anotherComplex = complexes.get(j);
		    	boolean contain = isContain(oneComplex, anotherComplex);
		    	if(contain){
		    		System.out.println(Util.list2String(oneComplex, " ")+",    "+Util.list2String(anotherComplex, " "));
		    	}
		    }
		}
	}
	
	
	/**
	 * Tests whether the shorter list is a subset of the longer, treating oneGraph as the smaller
	 * on equal sizes; containment is by membership, so repeated entries are not counted.
	 */
	public boolean isContain(ArrayList<String> oneGraph, ArrayList<String> newGraph) {
		ArrayList<String> smaller = null;
		ArrayList<String> larger = null;
		if(newGraph.size() < oneGraph.size()){
			smaller = newGraph;
			larger = oneGraph;
		}else{
			smaller = oneGraph;
			larger = newGraph;
		}
		return larger.containsAll(smaller);
	}
	
	public void extractTap(){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("tapNew.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("tap.txt"));
			String line = "";
			while((line = reader.readLine()) != null){
				line = line.trim();
				String[] arr = line.split("\\s+");
				// Lines with fewer than three tokens are dropped, including blank ones, which
				// split into a single empty token; "A B" is dropped and "A B C" is kept.
				if(arr.length < 3){
					continue;
				}
				writer.write(line);
				writer.newLine();
			}
			writer.close();
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args){
		ComplexesUtil util = new ComplexesUtil();
		ArrayList<ArrayList<String>> complex1 = util.readComplex("complexOriginal.txt");
		for(int i = 0; i< complex1.size(); i++){
			if(complex1.get(i).size() < 3){
				System.out.print(complex1.get(i));
			}
		}
	}
}
