/*
 * Summarises a list of protein complexes by size. It counts complexes per size, finds the largest
 * and smallest size, and saves such a size-to-count map as space-separated lines to
 * out/pcSizeTimes1.txt.
 */
package proteins;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Statistics {
	
	public static Map<Integer, Integer> computePCTimes (ArrayList<ProteinComplex> pcList){
		// LinkedHashMap keeps sizes in the order they first appear, and print writes them in that
		// order.
		Map<Integer, Integer> numMap = new LinkedHashMap<Integer, Integer>();
		for(int i = 0; i < pcList.size(); i++){
			// Size here is the length of the ID array, while getMaxSize and getMinSize use the
			// name list.
			int p_num = pcList.get(i).getProteinsIDArr().length;
			if(numMap.get(p_num) == null)
				numMap.put(p_num, 1);
			else
				numMap.put(p_num, numMap.get(p_num)+1);
		}
		
		return numMap;
		
	}
	
	
	public static int getMaxSize(ArrayList<ProteinComplex> pcList){
		// An empty list returns -1 here and Integer.MAX_VALUE from getMinSize.
		int maxSize = -1;
		for(int i = 0; i < pcList.size(); i++){
			int size = pcList.get(i).getProteinsList().size();
			if(size > maxSize)
				maxSize = size;
		}
		return maxSize;
	}
	
	public static int getMinSize(ArrayList<ProteinComplex> pcList){
		int minSize = Integer.MAX_VALUE;
		for(int i = 0; i < pcList.size(); i++){
			int size = pcList.get(i).getProteinsList().size();
			if(size < minSize)
				minSize = size;
		}
		return minSize;
	}
	
	
	public static void print(Map<Integer, Integer> map){
		try {
			FileWriter fw = new FileWriter("out/pcSizeTimes1.txt");
			Set<Integer> key_set = map.keySet();
			for(Iterator<Integer> it = key_set.iterator(); it.hasNext();){
				Integer number = it.next();
				Integer times = map.get(number);
				fw.write(number + " " + times+"\n");
				fw.flush();
			}
			
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void main(String args[]){
		
		
	}
	

}
