/*
 * Computes length and weight statistics for the proteins of a subgraph. Each listed name is looked
 * up in the tables held by ProteinInforExtract, and its length and weight are copied into two
 * parallel arrays. arrayUtil then reduces each array to a maximum and a mean, kept in fields.
 * Calculate must run before the getters or toString, which otherwise report zeros.
 */
package feature;

import java.util.ArrayList;

import proteins.Protein;
import proteins.ProteinComplex;
import proteins.ProteinInforExtract;

import subgraph.SubGraph;

public class ProteinWeightLenCalculate {
	
	protected double aveLength;
	protected long maxLength;
	protected double aveWeight;
	protected long maxWeigth;
	
	public void Calculate(SubGraph graph){
		ArrayList<String> pcList = graph.getProteinsList();
		
		int pSize = pcList.size();
		long[] lenArr = new long[pSize];
		long[] weightArr = new long[pSize];
		
		ArrayList<String> proteinNameList = ProteinInforExtract.getProteinNameList();
		ArrayList<Protein> pList = ProteinInforExtract.getProteinsList();
		for(int i=0; i<pcList.size(); i++){
			String oneProteinName = pcList.get(i).trim();
			
			// indexOf searches linearly and matches only the exact trimmed name. A protein that is
			// not found leaves 0 in both arrays, and those zeros still count toward the averages.
			int index = proteinNameList.indexOf(oneProteinName);
			if(index!=-1){
				Protein protein = pList.get(index);
				String proteinName = protein.getP_name().trim();
				// The name list and protein list are expected to share indexes; on a mismatch a
				// message is printed, but the values are still used.
				if(!oneProteinName.equals(proteinName)){
					System.out.println("error, 蛋白质名字不相同， in Calculate() of ProteinWeightLenCalculate Class ");
				}
				lenArr[i] = protein.getP_length();
				weightArr[i] = protein.getP_weight();
			}
		}		
		arrayUtil(lenArr, false);
		arrayUtil(weightArr, true);
	}
	
	
	/**
	 * One pass keeps a running sum and maximum, and the flag picks which pair of fields receives
	 * them. The maximum starts at 0, so it is never negative. An empty array gives 0.0/0, which is
	 * NaN. Example: {3, 0, 9} gives max 9 and average 4.0.
	 */
	public void arrayUtil(long[] array, boolean isWeight){
		long sum=0, maxValue=0;
		for(int i=0; i<array.length; i++){
			if(array[i]>maxValue){
				maxValue = array[i];
			}
			sum += array[i];
		}
		if(isWeight){
			maxWeigth = maxValue;
			aveWeight = (double)sum/array.length;
		}else{
			maxLength = maxValue;
			aveLength = (double)sum/array.length;
		}
	}


	public double getAveLength() {
		return aveLength;
	}

	public long getMaxLength() {
		return maxLength;
	}

	public double getAveWeight() {
		return aveWeight;
	}

	public long getMaxWeigth() {
		return maxWeigth;
	}


	@Override
	public String toString() {
		return "ProteinWeightLenCalculate [aveLength=" + aveLength
				+ ", maxLength=" + maxLength + ", aveWeight=" + aveWeight
				+ ", maxWeigth=" + maxWeigth + "]";
	}

	/**
	 * Demo that builds a three-protein complex and prints its statistics.
	 */
	public static void main(String[] args) {
		ProteinComplex pc = new ProteinComplex();
		
		ArrayList<String> pComplexList = new ArrayList<String>();
		pComplexList.add("YGR162W");
		pComplexList.add("YER165W");
		pComplexList.add("YOL139C");
		pc.setProteinsList(pComplexList);
		
		ProteinWeightLenCalculate pwlc = new ProteinWeightLenCalculate();
		pwlc.Calculate(pc);
		System.out.println(pwlc);
	}

}
