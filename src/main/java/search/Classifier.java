/*
 * Classifies ARFF rows with two lists of patterns, each pattern a set of attribute-value items
 * with a positive and a negative support. getNEPsList reads the patterns and getInstancesList
 * turns Weka rows into item lists. getBaseScore scores the training rows of one class with that
 * class's patterns and reduces the scores to a base value through ScoreMedian. classifier then
 * sums both supports of every pattern a test row contains, divides each sum by its class's base
 * value and picks the larger. The train and test paths are read from Parameters, so they must be
 * set before getBaseScore and classifier run; crossClassify sets them per fold.
 */
package search;

import common.Parameters;
import common.Util;

import dataset.InstanceItems;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import weka.core.Instance;
import weka.core.Instances;
import weka.core.converters.ArffLoader;

public class Classifier {

	/**
	 * Running totals over the classifier calls on this instance; crossClassify resets them.
	 */
	private int toatalAcurateInsNum=0;
	private int totalInsNum=0;
	
	
	/**
	 * 将nep文件转换为nep列表
	 * @param sjepfile
	 * @param isPositive
	 * @return
	 */
	public ArrayList<NEPs> getNEPsList(String sjepfile, boolean isPositive){
		
		ArrayList<NEPs> sjepList = new ArrayList<NEPs>();
		
		BufferedReader reader=null;
		
		try {
			reader = new BufferedReader(new FileReader(sjepfile));
			
			String line;
			while((line =reader.readLine())!=null){
				line = line.trim();
				if(line.equals("")) continue;
				// Each line holds the items followed by two integers, positive then negative
				// support: "a b 3 5" gives items [a, b], supp_pos 3 and supp_neg 5. A line with
				// fewer than two tokens, or with non-numeric last tokens, throws an unchecked
				// exception that the catch blocks here do not handle.
				String[] oneEPArr = line.split("\\s+");
				ArrayList<String> oneEPList = new ArrayList<String>();
				for(int j=0;j<oneEPArr.length-2; j++){
					oneEPList.add(oneEPArr[j].trim());
				}
				int supp_pos = Integer.parseInt(oneEPArr[oneEPArr.length-2].trim());
				int supp_neg = Integer.parseInt(oneEPArr[oneEPArr.length-1].trim());
				sjepList.add(new NEPs(oneEPList, supp_pos, supp_neg, isPositive));
			}
			
			reader.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// A missing or unreadable file is reported on the console and yields the patterns read so
		// far, possibly none.
		return sjepList;
	}
	
	
	/**
	 * 计算训练样本分数，按nep分类，包含该nep，分数增加
	 * @param trainInsList
	 * @param nepList
	 * @return 返回每个训练样本的分数以nep支持度为分数增量
	 */
	public long[] getTrainInstanceScores(ArrayList<InstanceItems> trainInsList,ArrayList<NEPs> nepList){
		
		// The class of the first pattern decides the expected class, so an empty list throws here;
		// a pattern of the other class only prints a warning and still counts with its own
		// support.
		boolean ep_class = nepList.get(0).isPositive();
		int insNumber = trainInsList.size();
		long[] scores= new long[insNumber];
		for(int i=0 ;i<insNumber; i++){
			int oneScore=0;
			InstanceItems instanceI = trainInsList.get(i);
			ArrayList<String> items = instanceI.getItems();
			for(int j=0; j<nepList.size();j++){
				NEPs oneEP = nepList.get(j);
				boolean ep_isPos = oneEP.isPositive();
				ArrayList<String> eps = oneEP.getEps();
				
				if(ep_class != ep_isPos){
					System.out.println("nep列表中的类别不一致，请检查");
				}
				
				// containsAll compares item strings only, so a row scores when every item of the
				// pattern appears among its attribute values. Example: row [x, y, z] with positive
				// patterns {x} (supp_pos 4) and {y, w} (supp_pos 2) scores 4.
				if(items.containsAll(eps)){
					if(ep_isPos){
						oneScore+=oneEP.getSupp_pos();
					}else{
						oneScore+=oneEP.getSupp_neg();
					}
				}
			}
			
			scores[i]=oneScore;
			
		} 
		return scores;
		
	}
	

	
	/**
	 * 计算测试样本分数（按正负样本分别计算）
	 * @param testInsList
	 * @param nepList
	 * @return 返回每个测试样本的分数以nep支持度为分数增量
	 */
	public long[][] getTestInstanceScores(ArrayList<InstanceItems> testInsList,ArrayList<NEPs> nepList){
		
		int insNum = testInsList.size();
		
		long[][] scores= new long[insNum][2];
		
		for(int i= 0;i<insNum; i++){
			int score_pos=0;
			int score_neg=0;
			
			InstanceItems instanceI = testInsList.get(i);
			ArrayList<String> items = instanceI.getItems();
			for(int j=0; j<nepList.size();j++){
				NEPs oneEP = nepList.get(j);
				ArrayList<String> eps = oneEP.getEps();
				// Unlike getTrainInstanceScores, the pattern's class flag is ignored: every
				// contained pattern adds both supports, so with the merged list from crossClassify
				// a positive pattern also adds its negative support to score_neg.
				if(items.containsAll(eps)){
					score_pos += oneEP.getSupp_pos();
					score_neg += oneEP.getSupp_neg();
				}
			}
			scores[i][0]=score_pos;
			scores[i][1]=score_neg;
		}
		
		return scores;
	}
	
	/**
	 * 讲Instance格式的样本转换到InstanceItems
	 * @param instances
	 * @return
	 */
	public ArrayList<InstanceItems> getInstancesList(Instances instances){
		
		ArrayList<InstanceItems> instanceList = new ArrayList<InstanceItems>();
		
		int maxRow = instances.numInstances();
		int maxCol = instances.numAttributes();
		for(int i=0;i<maxRow; i++){
			
			InstanceItems oneInsItems = new InstanceItems();
			Instance oneIns = instances.instance(i);
			// Every attribute but the last becomes an item, using Weka's string form of the value;
			// the last attribute is taken as the class.
			for(int j=0;j<maxCol-1; j++){
				String attrj = oneIns.toString(j).trim();
				oneInsItems.getItems().add(attrj);
			}
			// Only the exact value "Yes" marks a row positive; any other class value makes it
			// negative.
			if(oneIns.toString(maxCol-1).equals("Yes")){
				oneInsItems.setPositive(true);
			}else{
				oneInsItems.setPositive(false);
			}
			
			instanceList.add(oneInsItems);
		}
		
		return instanceList;
	}
	
	/**
	 * 求按nep分类所带来的某一类训练样本的分数，并计算基准分数
	 * @param isPositive
	 * @param sjepList
	 * @return
	 */
	public double getBaseScore(boolean isPositive, ArrayList<NEPs> sjepList){
		
		double scoreMedian=0;
		
		File straingFile;
		try {
			straingFile = new File(Parameters.getTrainFile());
			
			ArffLoader atf = new ArffLoader();
			atf.setFile(straingFile);
			Instances instancesTrain = atf.getDataSet();
		
			// Copies the header only, with no rows, so both class subsets keep the attributes that
			// getInstancesList reads.
			Instances posInstances = new Instances(instancesTrain, 0);
			Instances negInstances = new Instances(instancesTrain, 0);
			
			int maxRow = instancesTrain.numInstances();
			int maxCol = instancesTrain.numAttributes();
			
			for(int j=0; j<maxRow; j++){
				// Rows whose class is "Yes" go to the positive set, as getInstancesList labels them.
				if(instancesTrain.instance(j).toString(maxCol-1).equals("Yes")){
					posInstances.add(instancesTrain.instance(j));
				}else{
					negInstances.add(instancesTrain.instance(j));
				}
			}
			
			long[] scoresList;
			if(isPositive){
				ArrayList<InstanceItems> posInsList = getInstancesList(posInstances);
				scoresList = getTrainInstanceScores(posInsList, sjepList);
			}else{
				ArrayList<InstanceItems> negInsList = getInstancesList(negInstances);
				scoresList = getTrainInstanceScores(negInsList, sjepList);
			}
			
			// Only the scores of the requested class are reduced by ScoreMedian.getScoreMedian1,
			// and that result becomes the class's base value.
			scoreMedian = ScoreMedian.getScoreMedian1(scoresList);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// If the training file cannot be read the base stays 0, and dividing by it in classifier
		// gives infinity or NaN.
		return scoreMedian;
	}
	
	
	/**
	 * 根据阈值实现对测试数据进行分类，返回分类正确率
	 * @param scoreMedianPos
	 * @param scoreMedianNeg
	 * @param neps_list
	 * @return
	 */
	public double classifier(double scoreMedianPos, double scoreMedianNeg, ArrayList<NEPs> neps_list){
		
		double accuracy=-1;
		
		try {
			int accurateInsNumber=0;
			
			File testinFile = new File(Parameters.getTestFile());
			ArffLoader arff = new ArffLoader();
			arff.setFile(testinFile);
			
			Instances instancesTest = arff.getDataSet();
			
			int insNumber = instancesTest.numInstances();
			int attNumber = instancesTest.numAttributes();
			
			ArrayList<InstanceItems> InsList = getInstancesList(instancesTest);
			long[][] scores = getTestInstanceScores(InsList, neps_list);
			
			for(int i=0;i<insNumber; i++){
				// Each score is divided by its own class's base before comparing. Example: scores
				// 30 and 20 with bases 10 and 4 give 3.0 and 5.0, so the row is predicted
				// negative. Equal normalized scores count as wrong for either class.
				double norm_score_pos = scores[i][0]/scoreMedianPos;
				double norm_score_neg = scores[i][1]/scoreMedianNeg;
				
				if(instancesTest.instance(i).toString(attNumber-1).equals("Yes")){
					if(norm_score_pos> norm_score_neg){
						accurateInsNumber++;
					}
				}else{
					if(norm_score_neg>norm_score_pos){
						accurateInsNumber++;
					}
				}
				
			}
			
			toatalAcurateInsNum += accurateInsNumber;
			totalInsNum +=insNumber;
			// An empty test file makes this 0.0/0.0, which is NaN; if loading fails the method
			// returns -1 without touching the totals.
			accuracy=(double)accurateInsNumber/(double)insNumber;
			
			
			System.out.println("the number of testing instances is: " + insNumber);
			System.out.println("the number of instances which is accurately classified: " 
				+ accurateInsNumber);
			
			System.out.println("the accuracy is:"+ accuracy);
			System.out.println("-------------------------------------------");
			System.out.println("-------------------------------------------");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return accuracy;
	}
	


	/**
	 * 十折交叉验证
	 */
	public void crossClassify(){
		
		// Fold files are found by name under the parents of the configured training file and
		// negative pattern file; fold 3 uses train3.arff, test3.arff, epsPos3.txt and epsNeg3.txt
		// appended to those parent paths.
		String dataSetParentPath = Util.getParentPath(Parameters.getTrainFile());
		String nepsParentPath = Util.getParentPath(Parameters.getNeps_neg());
		
		double accu=0;
		toatalAcurateInsNum=0;
		totalInsNum=0;
		
		for(int i=0;i<10;i++){
			
			String trainFile = dataSetParentPath+"train"+i+".arff";
			String testFile = dataSetParentPath+"test"+i+".arff";
			// Setting the paths on Parameters is what points getBaseScore and classifier at this
			// fold, so these calls must come first; after the loop the paths stay on the last
			// fold.
			Parameters.setTrainFile(trainFile);
			Parameters.setTestFile(testFile);


			//读取正类nep并计算基准分数
			String nepPos = nepsParentPath+"epsPos"+i+".txt";
			ArrayList<NEPs> ep_pos_list = getNEPsList(nepPos, true);
			double scoreMedianPos = getBaseScore(true,ep_pos_list);
			
			//读取负类nep
			String nepNeg = nepsParentPath+"epsNeg"+i+".txt";
			ArrayList<NEPs> ep_neg_list = getNEPsList(nepNeg, false);
			
			//计算基准分数
			double scoreMedianNeg = getBaseScore(false,ep_neg_list);
				
			//读取测试样本并计算每个样本正负样本分数
			ep_pos_list.addAll(ep_neg_list);
			// The base scores are computed before the lists are merged, as getTrainInstanceScores
			// expects patterns of a single class; the merged list then scores each test row for
			// both classes at once.
			double accui = classifier(scoreMedianPos,scoreMedianNeg, ep_pos_list);
			
			accu+=accui;
		}
		
		// This weights the ten fold accuracies equally, while the total accuracy printed below
		// weights each fold by its size: folds of 9/10 and 0/90 average 0.45 but total 9/100 =
		// 0.09.
		accu = accu/10;
		
		System.out.println("####################################");
		System.out.println("the average accuracy is: "+ accu);
		// These totals count the ten folds only.
		System.out.println("toatal instances of acurate classification   = "+ toatalAcurateInsNum + " total number of instances = "+ totalInsNum );
		System.out.println("the total accuracy is : "+(double)toatalAcurateInsNum/totalInsNum);
		
	}
	
	
	/**
	 * Runs the steps of one crossClassify fold on the pattern files and data paths already set in
	 * Parameters, adding to the running totals.
	 */
	public void oneClassify(){

		//读取正类nep并计算基准分数
		String nepPos = Parameters.getNeps_pos();
		ArrayList<NEPs> ep_pos_list = getNEPsList(nepPos, true);
		double scoreMedianPos = getBaseScore(true,ep_pos_list);
		
		//读取负类nep
		String nepNeg = Parameters.getNeps_neg();
		ArrayList<NEPs> ep_neg_list = getNEPsList(nepNeg, false);
		
		//计算基准分数
		double scoreMedianNeg = getBaseScore(false,ep_neg_list);
			
		//读取测试样本并计算每个样本正负样本分数
		ep_pos_list.addAll(ep_neg_list);
		classifier(scoreMedianPos,scoreMedianNeg, ep_pos_list);

	}
		
	
	/**
	 * oneClassify uses the configured paths, so it has to run before crossClassify, which replaces
	 * them with fold paths.
	 */
	public static void main(String[] args) throws Exception {
		
		Classifier classify = new Classifier();
		
		classify.oneClassify();
		classify.crossClassify();
		
	}
	
	
	public int getToatalAcurateInsNum() {
		return toatalAcurateInsNum;
	}
	public void setToatalAcurateInsNum(int toatalAcurateInsNum) {
		this.toatalAcurateInsNum = toatalAcurateInsNum;
	}
	public int getTotalInsNum() {
		return totalInsNum;
	}
	public void setTotalInsNum(int totalInsNum) {
		this.totalInsNum = totalInsNum;
	}

}
