/*
 * Builds histograms that map a group size to the number of groups of that size. They come from
 * three sources: complexes extracted from a PPI, lines of a complex file, and rows of an instance
 * CSV filtered by class label. printResult writes any such map as size,count lines to a CSV file.
 * LinkedHashMap keeps the sizes in the order they are first seen, so the output is not sorted by
 * size.
 */
package temp;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import proteins.PPI;
import proteins.ProteinComplex;
import proteins.ProteinComplexExtract;

public class TestCyraTix {

	/**
	 * calculate scale free feature
	 * @return  Map<Integer,Integer> number of complexes for each complex size
	 */
	public Map<Integer,Integer> computePCTimes(){
		PPI ppi = new PPI();
		ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
		ArrayList<ProteinComplex> pcList = pComplexExtr.getProteinComplexObj(true);
		Map<Integer,Integer> numMap = new LinkedHashMap<Integer,Integer>(); 
		for(int i=0;i<pcList.size();i++){
			int p_num = pcList.get(i).getProteinsIDArr().length;
			// A size seen for the first time starts at 1, and each later hit adds one.
			if(numMap.get(p_num)==null){
				numMap.put(p_num, 1);
			}
			else{
				numMap.put(p_num, numMap.get(p_num)+1);
			}
		}
		return numMap;
	}
	
	public Map<Integer,Integer> computePCTimes2(){
		Map<Integer,Integer> numMap = new LinkedHashMap<Integer,Integer>(); 
		try {
			BufferedReader reader = new BufferedReader(new FileReader("data/complex/TAP-MS.txt"));
			for(String line = null;(line = reader.readLine())!=null;){
				String[] pcArr=line.trim().split("\\s+");
				int p_num = pcArr.length;
				// Lines with a single token are skipped, including blank lines, which split into
				// one empty token.
				if(p_num == 1)
					continue;
				if(numMap.get(p_num)==null){
					numMap.put(p_num, 1);
				}
				else{
					numMap.put(p_num, numMap.get(p_num)+1);
				}
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return numMap;
	}
	
	public Map<Integer,Integer> computeRandomSubGraphTimes(boolean isPostive){
		String classStr = "";
		if(isPostive)
			classStr = "Yes";
		else
			classStr = "No";
		Map<Integer,Integer> numMap = new LinkedHashMap<Integer,Integer>(); 
		try {
			BufferedReader reader = new BufferedReader(new FileReader("experiment/instance.csv"));
			for(String line = null;(line = reader.readLine())!=null;){
				String[] subGraphArr=line.trim().split(",");
				// A row is kept only when its last comma-separated field is exactly Yes or No, as
				// chosen. The first field is parsed as the size, so a kept row whose first field
				// is not an integer throws NumberFormatException, which the IOException catches do
				// not cover.
				if(subGraphArr[subGraphArr.length-1].trim().equals(classStr)){
					int p_num = Integer.parseInt(subGraphArr[0].trim());
					if(numMap.get(p_num)==null){
						numMap.put(p_num, 1);
					}
					else{
						numMap.put(p_num, numMap.get(p_num)+1);
					}
				}
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return numMap;
	}

	
	
	public void printResult(Map<Integer,Integer> map){
		try {
			// The output file is replaced on each call.
			FileWriter fw = new FileWriter("experiment/pcSizeTimes.csv"); 
            Set<Integer> key_set = map.keySet();  
            Iterator<Integer> it = key_set.iterator();  
            while(it.hasNext()){  
                Integer size = it.next();  
                Integer times = map.get(size);  
                fw.write(size+","+times+"\n");     //写入文件
                fw.flush();
            }		
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	public static void main(String[] args) {
		TestCyraTix tpl = new TestCyraTix();
		Map<Integer,Integer> map = tpl.computeRandomSubGraphTimes(false);
		tpl.printResult(map);
	}

}
