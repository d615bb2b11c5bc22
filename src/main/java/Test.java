/*
 * Independent helpers that main runs by hand. split repeats the shuffled 66/34 ARFF split.
 * classfyOneSubGroup turns a protein group into a SubGraph and maps its feature values to
 * discretized items. extractInteraction keeps the PPI lines whose two proteins both lie in a given
 * group. extractProteinInfor joins two text files on an object ID. getIntersectionSizeWith and
 * findMaxSimilityComplex score a protein list against each MIPS complex. Each PPI here is built
 * only after Parameters.setPpiFile has set the path.
 */
import common.Parameters;

import dataset.DiscretizedAttribute;

import feature.FeatureCalculate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import proteins.PPI;

import search.PredictionHelper;

import subgraph.SubGraph;

import weka.core.Instances;
import weka.core.converters.ConverterUtils;
import weka.core.matrix.Matrix;

public class Test {
	public void split() {
		//split data into two independent parts: one for training, the other for test
		try {
			Instances data = ConverterUtils.DataSource.read("data/weather.nominal.arff");
			Instances dataset = new Instances(data);
			dataset.setClassIndex(dataset.numAttributes() - 1);
			
			Random rand = new Random(1);   // create seeded number generator
			dataset.randomize(rand);       // randomize data with number generator
			
			// Truncating integer division, as in SplitData: 14 rows give 9 for training and 5 for
			// test.
			int trainSize = Math.round(dataset.numInstances() * 66 / 100);
			int testSize = dataset.numInstances() - trainSize;
			Instances train = new Instances(dataset, 0, trainSize);
			Instances test = new Instances(dataset, trainSize, testSize);
			
			BufferedWriter wTrain = new BufferedWriter(new FileWriter("out/train.arff"));
			BufferedWriter wTest = new BufferedWriter(new FileWriter("out/test.arff"));
			
			wTrain.write(train.toString());
			wTest.write(test.toString());
			
			wTrain.close();
			wTest.close();
		} catch(Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Results are not returned. Each DiscretizedAttribute from PredictionHelper gets its chosen
	 * item through setAttributeValue.
	 */
	public void classfyOneSubGroup(String oneSubGroup) {
		Parameters.setPpiFile("data/ppi/biogrid_yeast_physical_unweighted.txt");
		PPI ppi = new PPI();
		ArrayList<String> proteinNameList = ppi.getProteinNameList();
		Matrix matrix = ppi.getMatrix();
		
		
		// Leading whitespace yields an empty first token, and that token is looked up like any
		// other name.
		String[] proteins = oneSubGroup.split("\\s+");
		int[] pIDs=new int[proteins.length];
		
		ArrayList<String> proteinsList=new ArrayList<String>();
		for(int i=0;i<proteins.length;i++){
			String oneProtein=proteins[i].trim();
			proteinsList.add(oneProtein);
			int index=proteinNameList.indexOf(oneProtein);
			if(index==-1){
				// As in Prediction.createSubGraph, a name absent from the PPI rejects the whole group.
				System.out.println("子图中蛋白质在PPI不存在，该蛋白质为："+oneProtein);
				return;
			}
			pIDs[i]=index;
		}
		SubGraph oneGraph=new SubGraph();
		oneGraph.setProteinsList(proteinsList);
		oneGraph.setProteinsIDArr(pIDs);
		//计算该子图的topology features and functional features
		Matrix subMatrix=matrix.getMatrix(pIDs, pIDs);
		oneGraph.setMatrix(subMatrix);	
		FeatureCalculate.setFeature(oneGraph);
		//下面获得该子图的特征值
		String valueString=oneGraph.getFeatureValueString();	
		String[] attributeValueArr = valueString.split("\\s+");
		ArrayList<DiscretizedAttribute> d_attr_list=PredictionHelper.getDisAttributeList();
		
		for(int i=0;i<d_attr_list.size();i++){
			DiscretizedAttribute d_attr=d_attr_list.get(i);
			int index=d_attr.getAttributeIndex();
			double[] c_points=d_attr.getCutPoints();
			ArrayList<String> items=d_attr.getItems();
			// The attribute's own index selects the token in the feature string, so that string
			// must have at least index + 1 tokens.
			double itemValue=Double.parseDouble(attributeValueArr[index]);
			// Stays true only if no cut point reaches the value.
			boolean isMaxItem=true;
			// The first cut point at or above the value picks items.get(j); a value above every
			// cut point falls through to the last item. With cut points [0.2, 0.5] and items [a,
			// b, c]: 0.1 gives a, 0.5 gives b, 0.6 gives c.
			for(int j=0;j<c_points.length;j++){
				if(itemValue<=c_points[j]){
					d_attr.setAttributeValue(items.get(j));
					isMaxItem=false;
					break;
				}	
			}
			if(isMaxItem){
				d_attr.setAttributeValue(items.get(items.size()-1));
			}		
		}	
	}
	
	/**
	 * Writes every PPI line whose two proteins are both in pcString to out/protein2protein.txt, in
	 * file order.
	 */
	public static void extractInteraction(String pcString){
		ArrayList<String> pComplexList=new ArrayList<String>();
		String[] group = pcString.split("\\s+");
		for(int i=0;i<group.length;i++){
			pComplexList.add(group[i].trim());
		}
		
		System.out.println("number of nodes is: "+pComplexList.size());
		
		
		try {
			BufferedWriter writer=new BufferedWriter(new FileWriter("out/protein2protein.txt"));
			PPI p=new PPI();
			ArrayList<String> ppi=p.readPPiData();
			// The returned list is discarded.
			p.getProteinNameList();
			for(int i=0;i<ppi.size();i++){
				ArrayList<String> list=new ArrayList<String>();
				String oneInteraction= ppi.get(i);
				// Each PPI line needs at least two whitespace-separated tokens, or the second
				// index throws.
				String[] InteractionArr = oneInteraction.split("\\s+");
				String proteinOne = InteractionArr[0].trim();
				String proteinTwo = InteractionArr[1].trim();
				list.add(proteinOne);
				list.add(proteinTwo);
				// Both endpoints must be group members. With group {A, B, C}, the line "A C" is
				// kept and "A D" is dropped.
				if(pComplexList.containsAll(list)){
					writer.write(oneInteraction);
					writer.newLine();
				}
			}
			
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * The first file gives ID (column 2) to symbol (column 3). Each line of the second file is
	 * written as its first column plus the symbol mapped from its second column, or "null" when
	 * the ID is unknown.
	 */
	public void extractProteinInfor(String geneAssociationFileName,String proteinPropertyFileName){
		// this method is used to associate protein name with its initial symbol, which is used in artifact 'proteinNameSybol.txt'
		try {
			Map<String,String> numMap = new LinkedHashMap<String,String>();
			BufferedReader reader=new BufferedReader(new FileReader(geneAssociationFileName));
			String line;
			while((line=reader.readLine())!=null){
				String[] arr=line.split("\\s+");
				String DB_Object_ID=arr[1].trim();
				String symbol=arr[2].trim();
				
				// Only the first symbol seen for an ID is kept. Later lines with the same ID are
				// ignored.
				if(numMap.get(DB_Object_ID)==null){
					numMap.put(DB_Object_ID, symbol);
				}
			}
			reader.close();
			
			BufferedWriter writer=new BufferedWriter(new FileWriter("preprocess/proteinNameSybol.txt"));
			reader=new BufferedReader(new FileReader(proteinPropertyFileName));
			while((line=reader.readLine())!=null){
				String newLine="";
				String[] arr=line.split("\\s+");
				String symbol=arr[0].trim();
				String DB_Object_ID=arr[1].trim();
				newLine+=symbol+"  "+numMap.get(DB_Object_ID);
				writer.write(newLine);
				writer.newLine();
			}
			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Counts the members of the shorter list that occur anywhere in the longer one, so duplicates
	 * in the shorter list each count. For [A, B, B] against [B, C, D, E] the result is 2.
	 */
	public int getIntersectionSizeWith(ArrayList<String> oneGraph,ArrayList<String> newGraph){
		int isectSize = 0;
		ArrayList<String> smaller = null;
		ArrayList<String> larger  = null;
		
		// On equal sizes oneGraph is treated as the smaller list.
		if (newGraph.size() < oneGraph.size()) {
			smaller = newGraph;
			larger  = oneGraph;
		} else {
			smaller = oneGraph;
			larger  = newGraph;
		}
		
		for (String member : smaller) {
			if (larger.contains(member)) {
				++isectSize;
			}
		}
		return isectSize;
	}
	
	public void findMaxSimilityComplex(ArrayList<String> newGraph){
		// in view of protein complexes in MIPS datasets
		try {
			BufferedReader reader=new BufferedReader(new FileReader("data/complex/mips.txt"));
			String line;
			double maxMatchRate=0;
			String machStr="";
			while((line=reader.readLine())!=null){
				ArrayList<String> list=new ArrayList<String>();
				String[] arr=line.split("\\s+");
				
				for(int i=0;i<arr.length;i++){
					list.add(arr[i].trim());
				}
				double commSize=getIntersectionSizeWith(list,newGraph);
				// Overlap squared over the product of both sizes. An overlap of 3 with sizes 4 and
				// 6 gives 9 / 24 = 0.375.
				double matchRate=commSize*commSize/list.size()/newGraph.size();
				// A rate of exactly 1 means the overlap equals both sizes. The complex is reported
				// at once and the scan stops.
				if(matchRate==1){
					System.out.println("commSize "+commSize+"  list.size = "+list.size()+" newGraph.size="+newGraph.size()+" matchRate = "+matchRate);
					System.out.println("the same complex is：  "+line);
					reader.close();
					return;
				}
				// Strict comparison keeps the first complex among ties. If no complex scores above
				// 0, machStr stays empty.
				if(matchRate>maxMatchRate){
					maxMatchRate=matchRate;
					machStr=line;
				}	
			}
			System.out.println("max match complex is: "+machStr);
			System.out.println("max match rate: "+maxMatchRate);
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		Test tt=new Test();
		// split data into two part: 2/3 for training and 1/3 for test
		tt.split();
		System.out.println("#################");
		
		Parameters.setPpiFile("data/ppi/biogrid.txt");
		
		String pcString="YER133W YKL193C YOR178C YER054C YDR028C YMR311C";
		// Removes commas so a comma-separated list splits the same way as a space-separated one.
		pcString=pcString.replaceAll(",", "");
		System.out.println("newGraph = "+pcString);
		extractInteraction(pcString);
		System.out.println("end");
		
		int[] ids=new int[10];
		for(int i=0;i<ids.length;i++){
			ids[i]=i+1;
		}
		
		
		
	}	
	
	
	/**
	 * Returns its argument unchanged. It only prints five lists, each the fixed base list plus one
	 * value from 100 to 104.
	 */
	public static ArrayList<Integer> changeList(ArrayList<Integer> al){
		ArrayList<Integer> list= new ArrayList<Integer>();
		list.add(0);
		list.add(1);
		list.add(3);
		list.add(4);
		list.add(7);
		list.add(8);
		
		ArrayList<Integer> bestList=list;
		
		for(int i=100;i<105;i++){
			ArrayList<Integer> expandList=new ArrayList<Integer>();
			expandList.addAll(list);
			expandList.add(i);
			bestList=expandList;
			System.out.println(bestList);
		}
		return al;
	}

}
