/*
 * Predicts whether a group of proteins forms a complex with the pattern scoring of Classifier,
 * using patterns, discretization cut points and base scores held by PredictionHelper. main reads
 * one protein group per line of data/oneComplex.txt and createSubGraph builds a SubGraph from the
 * PPI matrix. prediction discretizes the subgraph's feature values into items, scores them against
 * both pattern lists and divides by the base scores. The static count is shared by all instances
 * and counts positive predictions across a run.
 */
package search;

import dataset.DiscretizedAttribute;

import feature.FeatureCalculate;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import proteins.PPI;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class Prediction extends Classifier {
	
private SubGraph subGraph;

public static double count =0;

public Prediction(){
	
}

public Prediction(SubGraph subgraph){
	this.subGraph=subgraph;
}

/**
 * subGraph must be set; checkSubGraph computes the feature values first when the subgraph has
 * none.
 */
public ArrayList<String> getGraphItemsList(){
	
	this.checkSubGraph();
	
	ArrayList<String> itemsList = new ArrayList<String>();
	String valueString = this.subGraph.getFeatureValueString();
	
	String[] attributeValueArr = valueString.split(",");
	
	// Every discretized attribute except the last becomes one item, read from that attribute's
	// index in the comma-separated feature string; the chosen item is also stored on the attribute
	// object, which PredictionHelper shares with every prediction.
	for(int i=0; i< PredictionHelper.getDisAttributeList().size()-1;i++){
		
		DiscretizedAttribute d_attr = PredictionHelper.getDisAttributeList().get(i);
		
		int index = d_attr.getAttributeIndex();
		double[] c_points = d_attr.getCutPoints();
		ArrayList<String> items = d_attr.getItems();
		
		if(c_points != null){
			double itemValue = Double.parseDouble(attributeValueArr[index].trim()) ;
			boolean isMaxItem = true;
			// The value maps to the item of the first cut point at or above it, as Weka's intervals
			// are closed on the right, or to the last item when there is none. For example, with
			// cut points [0.2, 0.5] and items [a, b, c], 0.1 gives a, 0.5 gives b and 0.6 gives c.
			for(int j=0; j<c_points.length; j++){
				if(itemValue <= c_points[j]){
					
					d_attr.setAttributeValue(items.get(j));
					itemsList.add(items.get(j));
					
					isMaxItem = false;
					break;
				}
			}
			
			if(isMaxItem){
				d_attr.setAttributeValue(items.get(items.size()-1));
				itemsList.add(items.get(items.size()-1));
			}
	
		}else{
			// An attribute without cut points always contributes the item "All".
			itemsList.add("All");
			d_attr.setAttributeValue("All");
		}

	}
	
	return itemsList;
}

/**
 * 将itemList按nep分类
 * @param itemsList
 * @param nepList
 * @return
 */
public long[] getGraphScores(ArrayList<String> itemsList,ArrayList<NEPs> nepList){
	
	long[] scores= new long[2];
	int score_pos=0;
	int score_neg=0;
	
	for(int j=0; j<nepList.size();j++){
		NEPs oneEP = nepList.get(j);
		ArrayList<String> eps = oneEP.getEps();
		// Both supports of every contained pattern are added whatever its class, as in
		// getTestInstanceScores.
		if(itemsList.containsAll(eps)){
			score_pos += oneEP.getSupp_pos();
			score_neg += oneEP.getSupp_neg();
		}
	}
	
	scores[0]=score_pos;
	scores[1]=score_neg;
	
	return scores;
}



/**
 * 计算样本的得分比率
 * @return
 */
public double getScoreRatio(){
	
	ArrayList<NEPs> eps_list = new ArrayList<NEPs>();
	eps_list.addAll(PredictionHelper.getEp_pos_list());
	eps_list.addAll(PredictionHelper.getEp_neg_list());
	
	ArrayList<String> items = this.getGraphItemsList();
	
	long[] scores = this.getGraphScores(items, eps_list);
	double norm_score_pos = scores[0]/PredictionHelper.getScoreMedianPos();
	double norm_score_neg = scores[1]/PredictionHelper.getScoreMedianNeg();
	// Gives the positive share of the normalized scores, between 0 and 1 when both are
	// non-negative; two zero scores give NaN.
	return norm_score_pos/(norm_score_pos+norm_score_neg);
}

/**
 * 计算标准化分数
 * @return
 */
public double[] getNormScores(){
	
	ArrayList<NEPs> eps_list = new ArrayList<NEPs>();
	eps_list.addAll(PredictionHelper.getEp_pos_list());
	eps_list.addAll(PredictionHelper.getEp_neg_list());
	
	ArrayList<String> items = this.getGraphItemsList();
	
	long[] scores = this.getGraphScores(items, eps_list);
	double norm_score_pos = scores[0]/PredictionHelper.getScoreMedianPos();
	double norm_score_neg = scores[1]/PredictionHelper.getScoreMedianNeg();
	
	double[] values= new double[2];
	values[0] = norm_score_pos;
	values[1] = norm_score_neg;
	
	return values;
}


public void prediction(){
	
	ArrayList<NEPs> eps_list = new ArrayList<NEPs>();
	eps_list.addAll(PredictionHelper.getEp_pos_list());
	eps_list.addAll(PredictionHelper.getEp_neg_list());
	
	ArrayList<String> items = this.getGraphItemsList();
	
	
	long[] scores = this.getGraphScores(items, eps_list);
	double norm_score_pos = scores[0]/PredictionHelper.getScoreMedianPos();
	double norm_score_neg = scores[1]/PredictionHelper.getScoreMedianNeg();
	
	// Ties are reported as not a complex; only the positive branch increments count.
	if(norm_score_pos>norm_score_neg){
		System.out.println( this.subGraph.getProteinsList() + "is a protein complex"+"  "+
				" ratioScore = " + (norm_score_pos/(norm_score_pos+norm_score_neg)));
				
					
		System.out.println("score_pos = "+scores[0] +"  score_neg = "+scores[1]);
		System.out.println("norm_score_pos = " + norm_score_pos + "  norm_score_neg = " + norm_score_neg);
		
		count++;
	}else{
		System.out.println( this.subGraph.getProteinsList() + "is not a protein complex"+
				" ratioScore = " + (norm_score_pos/(norm_score_pos+norm_score_neg)));
			
		 System.out.println("score_pos = "+scores[0] +"  score_neg = "+scores[1]);
		System.out.println("norm_score_pos = " + norm_score_pos + "  norm_score_neg = " + norm_score_neg);
	}
	
	System.out.println("\n\n");
	
}

/**
 * When subGraph is null only a message is printed; when its feature string is null or empty,
 * FeatureCalculate.setFeature fills it before getGraphItemsList splits it.
 */
private void checkSubGraph() {

	if(this.subGraph == null){
		System.out.println("subGraph is null, please check it");
		return;
	}
	
	String valueString = this.subGraph.getFeatureValueString();
	if(valueString ==null || valueString.length()==0){
		//计算特征值
		FeatureCalculate.setFeature(this.subGraph);
	}
}


public SubGraph getSubGraph() {
	return subGraph;
}
public void setSubGraph(SubGraph subGraph) {
	this.subGraph = subGraph;
}



public static void main(String[] args){
	
	PPI ppi = new PPI();
	
	int totalNum=0;
	
	ArrayList<String> list = readSubGraph();
	for(int i=0; i<list.size();i++){
		String oneSubGroup = list.get(i);
		SubGraph subGraph = Prediction.createSubGraph(oneSubGroup, ppi);
		// Groups that could not be built are skipped, as are those whose size() is 2 or less;
		// totalNum counts only predicted groups, so the final accuracy is count over that number,
		// not over all lines read.
		if(subGraph!=null && subGraph.size()>2){
			Prediction prediction = new Prediction(subGraph);
			prediction.prediction();
			
			totalNum++;
		}
		
	}
	
	System.out.println("@@@@@@@@@@@@@@@");
	System.out.println("预测正确的个数："+count);
	System.out.println("子图的总数："+list.size()+"在复合物中子图的总数："+ totalNum);
	System.out.println("accuracy = "+ count/(double)totalNum);
	
}

/**
 * 根据相互关联的蛋白质生成子图
 * @param oneSubGroup
 * @return
 */
public static SubGraph createSubGraph(String oneSubGroup,PPI ppi){
	
	ArrayList<String> proteinNameList = ppi.getProteinNameList();
	Matrix matrix = ppi.getMatrix();
	
	// Names are separated by whitespace; a single name missing from the PPI name list makes the
	// whole group null.
	String[] proteins = oneSubGroup.split("\\s+");
	
	int[] pIDs = new int[proteins.length];
	ArrayList<String> proteinsList = new ArrayList<String>();

	for(int i=0; i<proteins.length; i++){
		String oneProtein = proteins[i].trim();
		proteinsList.add(oneProtein);
		
		int index = proteinNameList.indexOf(oneProtein);
		if(index==-1){
			
			System.out.println("子图中蛋白质在PPI不存在，该蛋白质为："+oneProtein);
			return null;
			
		}else{
			pIDs[i] = index;
		}
		
	}
	
	SubGraph oneGraph = new SubGraph();
	
	oneGraph.setProteinsList(proteinsList);
	oneGraph.setProteinsIDArr(pIDs);
	
	
	//创建子图矩阵
	Matrix subMatrix = matrix.getMatrix(pIDs, pIDs);
	oneGraph.setMatrix(subMatrix);
	
	return oneGraph;
}


public static ArrayList<String> readSubGraph() {
	
	ArrayList<String> list = new ArrayList<String>();
	
	BufferedReader reader = null;
	
	try {

		// The path is relative to the working directory; every line is kept trimmed, empty ones
		// included, and a missing file yields an empty list.
		reader = new BufferedReader(new FileReader("data/oneComplex.txt"));
		String line =null;
		while((line=reader.readLine())!=null){
			list.add(line.trim());
		}
		
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	
	try {
		if(reader != null){
			reader.close();
		}
	} catch (IOException e) {
		e.printStackTrace();
	}
	
	return list;

	
}


}
