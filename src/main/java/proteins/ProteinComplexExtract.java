/*
 * Turns complex files into ProteinComplex objects tied to a PPI network, with one complex per line
 * as whitespace-separated protein names. Complexes pass two filters in turn: every protein must be
 * in the PPI, and then every protein must be in the list from ProteinInforExtract. Each complex
 * that passes and has at least three proteins gets its names, its PPI indices and the induced
 * block of the PPI adjacency matrix. The isTrained flag picks the trained or the evaluated complex
 * file throughout.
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

import weka.core.matrix.Matrix;

public class ProteinComplexExtract {
	
	protected PPI ppi;
	
	public ProteinComplexExtract(){
		 ppi = new PPI();
	}
	
	public ProteinComplexExtract(PPI ppi){
		this.ppi = ppi;
	}
	
	/**
	 * On a read error the complexes read so far are returned.
	 */
	public static ArrayList<ArrayList<String>> getComplexes(boolean isTrained){
		ArrayList<ArrayList<String>> pcList = new ArrayList<ArrayList<String>>();
		try {
			BufferedReader reader ;
			if(isTrained)
				reader = new BufferedReader(new FileReader(Parameters.getTrainedComplexes()));
			else
				reader = new BufferedReader(new FileReader(Parameters.getEvaluatedComplexes()));
			String line;
			while( (line = reader.readLine()) != null){
				ArrayList<String> oList = new ArrayList<String>();
				line = line.trim();
				String[] group = line.split("\\s+");
				for(int j = 0; j < group.length; j++){
					oList.add(group[j].trim());
				}
				pcList.add(oList);
			}
			reader.close();
			return pcList;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return pcList;
	}
	
	
	public ArrayList<ArrayList<String>> ExtractComplexByPPI(boolean isTrained){
		ArrayList<ArrayList<String>> newList = new ArrayList<ArrayList<String>>();
		ArrayList<String> pset= ppi.getProteinNameList();
		ArrayList<ArrayList<String>> pcList;
		if(isTrained)
			pcList = getComplexes(true);
		else
			pcList = getComplexes(false);
		for(int i = 0; i < pcList.size(); i++){
			ArrayList<String> onePC = pcList.get(i);
			nodesInPPI(pset, onePC);
			// Only complexes fully contained in the PPI are kept; the rest are reported on
			// standard output.
			if(pset.containsAll(onePC)){
				newList.add(onePC);
			}else{
				System.out.println("protein complex ["+onePC+"] is not in PPI");
			}
		}
		
		return newList;
	}
	
	/**
	 * Returns the proteins of the complex that are present in pset, or null when too few are
	 * present. For a 10-protein complex with 9 present, 9/10 = 0.9 passes; for 3 proteins with 2
	 * present, it fails. An empty complex gives 0/0 = NaN, so it also returns null. A name listed
	 * twice is counted twice.
	 */
	public ArrayList<String> nodesInPPI(ArrayList<String> pset, ArrayList<String> onePC){
		ArrayList<String> proteins1 = new ArrayList<String>();
		double count = 0;
		double num = onePC.size(); 
		for(int i = 0; i < onePC.size(); i++){
			String oneProtein = onePC.get(i).trim();
			if(pset.contains(oneProtein)){
				count++;
				proteins1.add(oneProtein);
			}
		}
		// at least 90% and at least 3 proteins of the complex must be in the PPI
		double percent = count/num;
		if(percent >= 0.9 && count >= 3)
			return proteins1; 
		else
			return null;
	}
	
	
	public ArrayList<ArrayList<String>> ExtractComplexByProteinInfor(boolean isTrained){
		// The extraction runs before its name list is read.
		ProteinInforExtract.extractProteinInfo();
		ArrayList<String> proteinNameList = ProteinInforExtract.getProteinNameList();
		
		ArrayList<ArrayList<String>> pcList = ExtractComplexByPPI(isTrained);
		ArrayList<ArrayList<String>> newList = new ArrayList<ArrayList<String>>();
		for(int i = 0; i < pcList.size(); i++){
			ArrayList<String> onePC = pcList.get(i);
			if(proteinNameList.containsAll(onePC)){
				newList.add(onePC);
			}else{
				// The printed index is the position in the PPI-filtered list, not the line number
				// in the complex file.
				System.out.println("ID= "+i);
			}
				
		}
		
		return newList;
	}

	public ArrayList<ProteinComplex> getProteinComplexObj(boolean isTrained){
		ArrayList<String> proteins1 = ppi.getProteinNameList();
		Matrix matrix = ppi.getMatrix();
		ArrayList<ArrayList<String>> pcList = ExtractComplexByProteinInfor(isTrained);
		
		ArrayList<ProteinComplex> proteinComplexs = new ArrayList<ProteinComplex>(pcList.size());
		for(int i = 0; i < pcList.size(); i++){
			ArrayList<String> oneList = pcList.get(i);
			int size = oneList.size();
			if(size >= 3){
				int[] pComplexIDArr = new int[oneList.size()];
				for(int j = 0; j < oneList.size(); j++){
					String oneProtein = oneList.get(j);
					// Every name here passed the PPI filter, so indexOf finds it, and its position
					// in the PPI name list is its matrix index.
					int pID = proteins1.indexOf(oneProtein);
					pComplexIDArr[j] = pID;
				}
				// Using the same indices for rows and columns gives the weighted adjacency among
				// just these proteins. For a complex at indices 5, 2 and 9, cell (0,1) of the
				// block is cell (5,2) of the full matrix.
				Matrix subMatrix = matrix.getMatrix(pComplexIDArr, pComplexIDArr);
				ProteinComplex onePC = new ProteinComplex();
				onePC.setMatrix(subMatrix);
				onePC.setProteinsIDArr(pComplexIDArr);
				onePC.setProteinsList(oneList);
				
				proteinComplexs.add(onePC);
			}
		}
		
		return proteinComplexs;
		
	}
	
	public static void main(String args[]){
		try{
			ProteinComplexExtract pc = new ProteinComplexExtract();
			BufferedWriter writer = new BufferedWriter(new FileWriter("out/proteinComplex.txt"));
			ArrayList<ArrayList<String>> list = pc.ExtractComplexByProteinInfor(true);
			for(int i = 0; i < list.size(); i++){
				writer.write(list.get(i).toString());
				writer.newLine();
			}
			writer.close();
		}catch(IOException e){
			e.printStackTrace();
		}
		
	}
	

}
