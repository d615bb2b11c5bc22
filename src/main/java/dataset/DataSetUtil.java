package dataset;

import common.Parameters;
import common.Util;

import feature.FeatureCalculate;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;
import proteins.ProteinComplexExtract;

import subgraph.SubGraph;
import subgraph.SubGraphExtract;

/**
 * Preprocess the data set
 */
public class DataSetUtil {
	
	/**
	 * Selects the writer used by the extract methods: true writes every complex through
	 * outDataSets, false samples through outDataSetsByPercent.
	 */
	public boolean isAllComplexesUsed = true;
	/**
	 * Share of complexes kept, from 0 to 1. Above 1 the requested count exceeds the list size,
	 * which randomGenerateNumbers cannot satisfy.
	 */
	public float   percent = 1f;
	
	/**
	 * Writes all complexes as positive instances and all sub graphs as negative instances.
	 * @param pcList
	 * @param graphList
	 */
	public void outDataSets(ArrayList<ProteinComplex> pcList,ArrayList<SubGraph> graphList){
		try{
			// The header has one column per feature name and then "class", so each
			// getFeatureValueString must give the same number of values in the same order.
			ArrayList<String> features = FeatureCalculate.getFeatureName();
			BufferedWriter   writer = new BufferedWriter(new FileWriter(Parameters.getInstancesCSV()));
			
			for(int i=0;i<features.size();i++){
				writer.write(features.get(i) + ",");
			}
			writer.write("class");
			writer.newLine();
			/*
			 * 1. Write all the positive instances.
			 */
			for(int i=0;i<pcList.size();i++){
				ProteinComplex pcI = pcList.get(i);
				writer.write(pcI.getFeatureValueString());
				writer.write(",Yes");
				writer.newLine();
			}
			
			// With no sub graphs the file holds only the positive rows. It is closed here so those
			// rows are not lost in the buffer.
			if(graphList==null){
				writer.close();
				return;
			}
			/*
			 * 2. Write all the negative instances.
			 */
			for(int i=0;i<graphList.size();i++){
				SubGraph graphI = graphList.get(i);
				writer.write(graphI.getFeatureValueString());
				writer.write(",No");
				writer.newLine();
			}
			
			writer.close();
			
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes a random share (percent) of the complexes as positive instances,
	 * 10% of the remaining complexes as negative instances, and randomly
	 * chosen sub graphs as the rest of the negative instances.
	 * @param pcList
	 * @param graphList
	 */
	public void outDataSetsByPercent(ArrayList<ProteinComplex> pcList,ArrayList<SubGraph> graphList){
		try{
			ArrayList<String> features = FeatureCalculate.getFeatureName();
			BufferedWriter   writer = new BufferedWriter(new FileWriter(Parameters.getInstancesCSV()));
			
			for(int i=0;i<features.size();i++){
				writer.write(features.get(i) + ",");
			}
			writer.write("class");
			writer.newLine();
			
			/**
			 * 1. Write the selected positive instances.
			 */
			int upper = pcList.size();
			// Rounds to the nearest count. For example, 37 complexes at percent 0.5 gives
			// (int)(18.5 + 0.5) = 19.
			int number_pos = (int)(upper*percent + 0.5);
			int[] selectIDs = randomGenerateNumbers(number_pos, upper);
			for(int i=0;i<selectIDs.length;i++){
				ProteinComplex pcI = pcList.get(selectIDs[i]);
				writer.write(pcI.getFeatureValueString());
				writer.write(",Yes");
				writer.newLine();
			}
			writer.flush();
			
			/**
			 * 2. Write the first part of negative instances, 10%.
			 */
			int number_partNeg = (int)((upper - number_pos)*0.1);
			// Negatives taken from complexes are 10% of the unselected ones, truncated, so 37 - 19
			// = 18 gives 1. They are the first unselected complexes in list order, not a random
			// draw.
			int count=0;
			boolean selected=false;
			// The scan still runs over the whole list after the quota is met, but writes nothing
			// more.
			for(int i=0;i<pcList.size();i++){
				if(count<number_partNeg){
					selected=false;
					for(int j=0;j<selectIDs.length;j++){
						if(i==selectIDs[j]){
							selected = true;
							break;
						}
					} 
					if(!selected){
						count++;
						ProteinComplex pcI = pcList.get(i);
						writer.write(pcI.getFeatureValueString());
						writer.write(",No");
						writer.newLine();
					}
				}
			}
			writer.flush();
			
			if(graphList==null){
				writer.close();
				return;
			}
			
			/**
			 * 3. Write the remaining negative instances.
			 */
			upper = graphList.size();
			// Total negatives are fixed at 20 per positive. With 19 positives and 1 complex
			// negative, 379 sub graphs are drawn, and graphList must hold at least that many.
			int number_neg = number_pos*20 - number_partNeg;
			selectIDs = randomGenerateNumbers(number_neg, upper);
			for(int i=0;i<selectIDs.length;i++){
				SubGraph graphI = graphList.get(selectIDs[i]);
				writer.write(graphI.getFeatureValueString());
				writer.write(",No");
				writer.newLine();
			}
			writer.flush();
			writer.close();
			
			System.out.println("number_pos = " + number_pos +  " number_partNeg = " + number_partNeg + " number_remainNeg " + number_neg);
			
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public void extractInstances(){
		/*
		 * 1. Load all the original protein pairs 
		 */
		PPI ppi = new PPI();
		/*
		 * 2. Extract the protein complexes, including training complexes and evaluation complexes.
		 */
		ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
		// true yields the training complexes and false the evaluation complexes. Both are passed
		// to sub graph extraction.
		ArrayList<ProteinComplex> traninedComplexObj = pComplexExtr.getProteinComplexObj(true);
		ArrayList<ProteinComplex> evalComplexObj = pComplexExtr.getProteinComplexObj(false);
		/*
		 * 3. Extract the sub graphs 
		 */
		SubGraphExtract sge = new SubGraphExtract(ppi);
		ArrayList<SubGraph> subGraphList = sge.extractSubGraph(traninedComplexObj,evalComplexObj,20);
		System.out.println("proteinComplex size = " + traninedComplexObj.size() + "  subGraphList.size = " + subGraphList.size());
		
		/*
		 * 4. Calculate the features and write the instances
		 */
		FeatureCalculate fc = new FeatureCalculate();
		// Features must be set before writing, because both writers output getFeatureValueString.
		fc.setFeature(traninedComplexObj, subGraphList);
		if(isAllComplexesUsed){
			outDataSets(traninedComplexObj, subGraphList);
		}else{
			outDataSetsByPercent(traninedComplexObj, subGraphList);
		}
	}
	
	/**
	 * Size of sub-network generated follow scale-free power law. 
	 */
	public void extraInstsBySizePowerLaw(){
		/*
		 * 1. Load all the original protein pairs 
		 */
		PPI ppi = new PPI();
		/*
		 * 2. Extract the protein complexes, including training complexes and evaluation complexes.
		 */
		ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
		ArrayList<ProteinComplex> trainedComplexObjList = pComplexExtr.getProteinComplexObj(true);
		ArrayList<ProteinComplex> evalComplexObjList = pComplexExtr.getProteinComplexObj(false);
		/*
		 * 3. Extract the sub graphs 
		 */
		SubGraphExtract sge = new SubGraphExtract(ppi);
		ArrayList<SubGraph> subGraphList = sge.extractSubGraphBySizePowerLaw(trainedComplexObjList,evalComplexObjList,20);
		System.out.println("proteinComplex size = " + trainedComplexObjList.size() + "  subGraphList.size = " + subGraphList.size());
		
		/*
		 * 4. Calculate the features and write the instances
		 */
		FeatureCalculate fc = new FeatureCalculate();
		fc.setFeature(trainedComplexObjList, subGraphList);
		if(isAllComplexesUsed){
			outDataSets(trainedComplexObjList, subGraphList);
		}else{
			outDataSetsByPercent(trainedComplexObjList, subGraphList);
		}
	}
	
	public void extraInstsBySizePowerLaw(boolean isMIPs){
		/**
		 * 1. Load all the protein pairs
		 */
		PPI ppi = new PPI();
		/**
		 * 2. Extract all protein complexes
		 */
		ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
		// Read before the training file is switched, so this list comes from the file that was set
		// on entry. The identical call after the switch gives partComplexes.
		ArrayList<ProteinComplex> allComplexes = pComplexExtr.getProteinComplexObj(true);
		/**
		 * Let the chosen complex set be the training complexes.
		 */
		if(isMIPs){
			// The switch is left in Parameters when this method returns.
			Parameters.setTrainedComplexes("data/complex/mips.txt");
		}else{
			Parameters.setTrainedComplexes("data/complex/sgd.txt");
		}
		ArrayList<ProteinComplex> partComplexes = pComplexExtr.getProteinComplexObj(true);
		/**
		 * 3. Extract the sub graphs
		 */
		SubGraphExtract sge = new SubGraphExtract(ppi);
		ArrayList<SubGraph> subGraphList = sge.extractSubGraphBySizePowerLaw(partComplexes,allComplexes,20);
		System.out.println("proteinComplex size = " + partComplexes.size() + "  subGraphList.size = " + subGraphList.size());
		/**
		 * 4. Calculate the features and write the instances
		 */
		FeatureCalculate fc = new FeatureCalculate();
		fc.setFeature(partComplexes, subGraphList);
		if(isAllComplexesUsed){
			outDataSets(partComplexes, subGraphList);
		}else{
			outDataSetsByPercent(partComplexes, subGraphList);
		}
	}
	
	/**
	 * Extract part of complexes, especially when 
	 * the parameter percent is set smaller 100%.
	 * @param pcList
	 * @return
	 */
	public ArrayList<ProteinComplex> extractPartOfComplexes(ArrayList<ProteinComplex> pcList){
		
		int upper = pcList.size();
		// Rounds the same way as outDataSetsByPercent. For example, 10 complexes at 0.25 keeps
		// (int)(3.0) = 3.
		int number = (int)(upper*percent + 0.5);
		int[] selectIDs = randomGenerateNumbers(number, upper);
		ArrayList<ProteinComplex> pcSubList = new ArrayList<ProteinComplex>();
		for(int i=0;i<selectIDs.length;i++){
			ProteinComplex pcI = pcList.get(selectIDs[i]);
			pcSubList.add(pcI);
		}
		
		return pcSubList;
	}
	
	/**
	 * Randomly pick n distinct numbers from 0 to upper-1
	 * @param n
	 * @param upper
	 * @return
	 */
	public  int[] randomGenerateNumbers(int n, int upper){

        /** Store generated number*/
        int result_arr[] = new int[n];
        
        /** Temporarily store the original number */
        int o_arr[] = new int[upper];
       
        int r;
       
        for(int i=0; i<upper; i++){
            o_arr[i] = i;
        }
       
       
        // Partial shuffle. Each draw takes a random slot of the shrinking pool, then moves the
        // pool's last number into that slot, so no number is picked twice. For example, with upper
        // 5 and r = 1, 1 is picked, the pool becomes 0,4,2,3 and upper becomes 4. n must lie
        // between 0 and upper; n = 0 returns an empty array. Math.random is unseeded, so picks
        // differ on every run.
        for(int j=0; j<n; j++){
            r=(int)(Math.random()*upper);
            result_arr[j]=o_arr[r];     // Store/save generated number
            o_arr[r]=o_arr[upper-1];
            upper -- ;
        }
       
       return result_arr;
    
	}
	
	public boolean isAllComplexesUsed() {
		return isAllComplexesUsed;
	}
	public void setAllComplexesUsed(boolean isAllComplexesUsed) {
		this.isAllComplexesUsed = isAllComplexesUsed;
	}
	public float getPercent() {
		return percent;
	}
	public void setPercent(float percent) {
		this.percent = percent;
	}
	
	public static void main(String[] args){
		Util.printCurrentTime();
		DataSetUtil dataUtil = new DataSetUtil();
		dataUtil.extractInstances();
		Util.printCurrentTime();
	}
}
