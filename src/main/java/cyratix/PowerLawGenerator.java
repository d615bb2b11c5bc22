/*
 * Reads a histogram of sizes and counts from pcSizeTimes.csv and fits a discrete power law to it
 * with the powerlaws library. It then samples twenty times as many values from the fit and writes
 * each sample to pcSizeTimesNew1.csv. Finally it tallies the samples into pcSizeTimesNew2.csv, in
 * the same size,count form as the input.
 */
package cyratix;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.peterbloem.powerlaws.Discrete;

public class PowerLawGenerator {
	
	
	public void generateSameCyraTix(){
		try {
			List<Integer> data = new ArrayList<Integer>();
			BufferedReader reader = new BufferedReader(new FileReader("pcSizeTimes.csv"));
			String line;
			int maxValue = -1;
			int minValue = Integer.MAX_VALUE;
			// Each line is "size,count", and the size is added count times, so "4,3" adds 4, 4, 4
			// to the raw sample list the fit needs. With an empty file, maxValue stays -1 and
			// minValue stays Integer.MAX_VALUE.
			while( (line = reader.readLine()) != null){
				String[] arr = line.split(",");
				int num = Integer.parseInt(arr[0].trim());
				int times = Integer.parseInt(arr[1].trim());
				for(int i = 0; i < times; i++){
					data.add(num);
				}
				if(num > maxValue)
					maxValue = num;
				if(num < minValue)
					minValue = num;
			}
			System.out.println("maxValue= " + maxValue + "  minValue = " + minValue);
			reader.close();
			
			BufferedWriter writer = new BufferedWriter(new FileWriter("pcSizeTimesNew1.csv"));
			
			Discrete distribution = Discrete.fit(data).fit();
			double exponent = distribution.exponent();
			double xMin = distribution.xMin();
			System.out.println("exponent = "+exponent+"     xMin="+xMin);
			distribution.setMaxValue(maxValue);
			distribution.setMinValue(minValue);
			// The sample count scales with the input: 150 expanded observations give 3000
			// generated values.
			List<Integer> generated = distribution.generate(data.size()*20);
	
			
			for (Integer integer : generated) {
				// Widening to double makes each value print with a decimal part, so 7 is written
				// as "7.0,".
				double l = integer.intValue();
				System.out.println(l);
				writer.write(l + ",");
				writer.newLine();
			}
			writer.close();
			
			Map<Integer, Integer> numMap = new HashMap<Integer, Integer>();
			for(int i = 0; i < generated.size(); i++){
				int num = generated.get(i).intValue();
				if(numMap.get(num) == null)
					numMap.put(num, 1);
				else
					numMap.put(num, numMap.get(num)+1);
			}
			

			writer = new BufferedWriter(new FileWriter("pcSizeTimesNew2.csv"));
			// HashMap iteration order is unspecified, so the rows are not sorted by size.
			Set<Integer> key_set = numMap.keySet();
			for(Iterator<Integer> it = key_set.iterator(); it.hasNext();){
				Integer size = it.next();
				Integer times = numMap.get(size);
				writer.write(size + "," + times+"\n");
				writer.flush();
			}
			
			writer.close();	
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
	}
	
	
	public static void main(String args[]){
		PowerLawGenerator generator = new PowerLawGenerator();
		generator.generateSameCyraTix();
	}
	
	

}
