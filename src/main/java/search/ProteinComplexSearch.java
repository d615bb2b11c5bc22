/*
 * Finds candidate protein complexes as dense clusters in a protein interaction network held as an
 * adjacency matrix. Seeds are taken in descending-degree order from sortedVertexs. Each seed grows
 * one neighbour at a time while the Prediction score ratio does not drop and average density
 * rises. The isSelected flags are shared by seeding and growth, so absorbed proteins never seed
 * again. Accepted clusters are deduplicated into subGraphList, which main then merges,
 * density-filters and writes out in that order.
 */
package search;

import common.GlobalVariable;
import common.MatrixUtil;
import common.Parameters;
import common.Util;

import complex.ComplexesUtil;

import feature.DegreeStatistics;
import feature.GraphDensityCalculate;
import feature.NodeSizeCalculate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import merge.MatchingScore;
import merge.SinglePassNodeSetMerger;
import merge.SubGraphList;

import proteins.PPI;
import proteins.ProteinComplexExtract;
import proteins.ProteinInforExtract;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class ProteinComplexSearch {	
	
	protected ArrayList<String> proteinNameList;
	protected Matrix matrix;
	/**
	 * One flag per protein index. It is set when a protein is taken as a seed or absorbed by
	 * growth, and cleared again when contraction drops it.
	 */
	protected boolean[] isSelected ;
	
	/**
	 * Number of nonzero entries in each matrix row, filled once in initialize.
	 */
	protected int[] degrees ;
	/**
	 * All protein indices ordered by descending degree, ties by lowest index; nextVertex walks it
	 * to pick seeds.
	 */
	protected int[] sortedVertexs;	
	
	protected SubGraphList subGraphList ;
	
	/**
	 * Counts seeds taken by nextVertex plus proteins newly flagged by expandSubGraph; contraction
	 * never decrements it.
	 */
	public int usedProteinsNum = 0 ;	
	
	/**
	 * Chooses the interaction file before loading. The species switch points at the human files,
	 * and the reduce switch first writes a filtered copy and then loads that copy instead.
	 */
	public ProteinComplexSearch(){
		if(GlobalVariable.isDifferentSpecies == true){
			Parameters.setPpiFile("data/ppi/human.txt");
			Parameters.setProteinInforFile("data/human_protein_properties.tab");
			ProteinInforExtract.extractProteinInfo();
		}
		
		// reducePPI reads human.txt by fixed path, whichever file was set above.
		if(GlobalVariable.isReducePPI == true){			
			reducePPI();
			Parameters.setPpiFile("data/ppi/humanNew.txt");
		}
		PPI ppi = new PPI() ;
		initialize(ppi) ;
	}
	
	/**
	 * Uses an already loaded network instead of reading the files named in Parameters.
	 */
	public ProteinComplexSearch(PPI ppi){
		initialize(ppi) ;
	}	

	public void initialize(PPI ppi){
		this.matrix = ppi.getMatrix() ;
		this.proteinNameList = ppi.getProteinNameList();
		
		this.isSelected = new boolean[proteinNameList.size()] ;
		Arrays.fill(isSelected, false) ;
		
		degrees = new int[proteinNameList.size()];
		for(int i = 0 ; i < degrees.length ; i ++){
			this.degrees[i] = MatrixUtil.getVertexDegree(i, this.matrix) ;
		}		
			
		// Selection sort by degree: each getMaxDegreeVertex call flags the vertex it returns, so
		// the loop ends once every index is placed. Example: degrees [2,5,5,1] give order 1,2,0,3.
		sortedVertexs = new int[proteinNameList.size()];
		int i = 0;		
		while(this.hasNextVertex()){
			int id = getMaxDegreeVertex() ;
			sortedVertexs[i] = id ;
			i ++;
		}		
		
		// The sort above used up the flags; clearing them lets every protein be a seed again.
		Arrays.fill(isSelected, false) ;
		
		this.subGraphList = new SubGraphList();
	}	
	
	/**
	 * Copies entries in list order; createSubGraph relies on that order for the submatrix rows and
	 * columns.
	 */
	public int[] listToArray(ArrayList<Integer> list){
		int[] ids = new int[list.size()];
		for(int i = 0 ; i < list.size() ; i ++){
			ids[i] = list.get(i);
		}
		return ids ;
	}
	
	//仅仅选取PPI中具有复合物蛋白
	public void reducePPI() {
		BufferedReader reader;
		BufferedWriter writer;
		try {
			HashSet<String> set = this.getProteinsFromComplexes();
			
			writer = new BufferedWriter(new FileWriter("data/ppi/humanNew.txt"));
			reader = new BufferedReader(new FileReader("data/ppi/human.txt"));
			
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				String[] arr = line.split("\\s+");	
				if(arr.length < 2){
					continue;
				}
				String p1 = arr[0].trim();
				String p2 = arr[1].trim();
				boolean b1 = set.contains(p1);
				boolean b2 = set.contains(p2);
				if(b1 && b2){
					writer.write(line);
					writer.newLine();
				}
			}
			
			writer.close();
			reader.close() ;
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Collects every whitespace-separated token of every line of the complex file. A read error is
	 * printed and whatever was gathered so far is returned.
	 */
	public HashSet<String> getProteinsFromComplexes(){
		HashSet<String> set = new HashSet<String>();
		BufferedReader trainedReader;
		
		try {
			//训练蛋白质复合物集合作为准标准复合物集合
			trainedReader = new BufferedReader(new FileReader("data/complex/humanComplexes.txt"));
			
			String line;
			while ((line = trainedReader.readLine()) != null) {
				line = line.trim();
				String[] arr = line.split("\\s+");	
				
				for(int i = 0 ; i < arr.length ; i ++){
					set.add(arr[i].trim());
				}
			}
			
			trainedReader.close() ;			
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}	
		
		return set;
	}
	
	//get the vertex and its corresponding weight in the external border for the input cluster
	public ArrayList<Integer> getMaxWeightExternalVertex(ArrayList<Integer> list){
		Map<Integer , Double> weightMap = new LinkedHashMap<Integer, Double>();		
		
		for(int i = 0 ; i < list.size(); i ++){
			int row = list.get(i);			
			ArrayList<Integer> idListI = this.getExternalVertexs(row, list);
			for(int j = 0 ; j < idListI.size() ; j ++){
				Integer oneID = idListI.get(j);
				
				if(weightMap.get(oneID) == null ){
					weightMap.put(oneID, matrix.get(row, oneID));
				}else{
					weightMap.put(oneID, weightMap.get(oneID) + matrix.get(row, oneID));
				}
			}
		}
		
		Set<Integer> set = weightMap.keySet() ;
		Iterator<Integer> it = set.iterator();
		ArrayList<Integer> sortList = new ArrayList<Integer>() ;
		while(it.hasNext()){			
			int size = sortList.size(); 
			int vertex = it.next();			
			for(int i = 0 ; i < size ; i ++){
				int sortedVertex = sortList.get(i) ;
				
				if(weightMap.get(vertex) > weightMap.get(sortedVertex)){
					sortList.add(i, vertex);
					break;
				}
			}	
			if(sortList.size() == size){
				sortList.add(vertex);
			}
		}		
		
		return sortList ;
	}


	//get the vertex and its corresponding degree in the external border for the input cluster
	public ArrayList<Integer> getSortedExternalVertexs(ArrayList<Integer> list){
		Map<Integer , Integer> numMap = new LinkedHashMap<Integer, Integer>();		
		
		for(int i = 0 ; i < list.size(); i ++){
			int row = list.get(i);			
			ArrayList<Integer> idListI = this.getExternalVertexs(row, list);
			for(int j = 0 ; j < idListI.size() ; j ++){
				Integer oneID = idListI.get(j);
				
				if(numMap.get(oneID) == null ){
					numMap.put(oneID, 1);
				}else{
					numMap.put(oneID, numMap.get(oneID) + 1);
				}
			}
		}
		
		Set<Integer> set = numMap.keySet() ;
		Iterator<Integer> it = set.iterator();
		ArrayList<Integer> sortList = new ArrayList<Integer>() ;
		while(it.hasNext()){			
			int size = sortList.size(); 
			int vertex = it.next();			
			for(int i = 0 ; i < size ; i ++){
				int sortedVertex = sortList.get(i) ;
				if(numMap.get(vertex) > numMap.get(sortedVertex)){
					sortList.add(i, vertex);
					break;
				}
			}	
			if(sortList.size() == size){
				sortList.add(vertex);
			}
		}		
		
		return sortList ;
	}
	
	//get the swollen close to the cluster  located outside of this cluster
	public ArrayList<Integer> getExternalVertexs(int row, ArrayList<Integer> list){
		ArrayList<Integer> idList = new ArrayList<Integer>();	
	
		int cols = matrix.getColumnDimension();
		for(int j = 0 ; j < cols ; j ++){
			double value = matrix.get(row, j);
			if(value != 0){
				idList.add(j);
			}
		}
		idList.removeAll(list);
		
		return idList;
	}
	
	//get the swollen far awary from this  proteins to  the cluster and located inside of this cluster
	//positive order 
	public ArrayList<Integer> getSortedInternalVertexs(ArrayList<Integer> list){
		ArrayList<Integer> idList = new ArrayList<Integer>();
		
		for(int i = 0 ; i < list.size() ; i ++){		    
			int row = list.get(i);			
			ArrayList<Integer> idListI = getExternalVertexs(row , list);
			if(idListI.size() != 0){
				idList.add(row);
			}	
		}
		
		Map<Integer , Integer> numMap = new LinkedHashMap<Integer, Integer>();		
		
	    int[] cols = this.listToArray(idList);	
		for(int i = 0 ; i < idList.size(); i ++){
			int row = idList.get(i);
			int[] partners = MatrixUtil.getPartner(row, cols, matrix);	
			numMap.put(row, partners.length);
		}
		
		Set<Integer> set = numMap.keySet() ;
		Iterator<Integer> it = set.iterator();
		ArrayList<Integer> sortIDList = new ArrayList<Integer>() ;
		while(it.hasNext()){			
			int size = sortIDList.size(); 
			int vertex = it.next();			
			for(int i = 0 ; i < size ; i ++){
				int sortedVertex = sortIDList.get(i) ;
				
				if(numMap.get(vertex) < numMap.get(sortedVertex)){
					sortIDList.add(i, vertex);					
					break;
				}
			}	
			if(sortIDList.size() == size){
				sortIDList.add(vertex);
			}
		}
		
		return sortIDList;
	}
	
	/**
	 * A cluster is kept when its density reaches the threshold and its score ratio exceeds 0.5.
	 * Single proteins (-2) and pairs or oversized sets (-1) can never pass that ratio.
	 */
	public void fastSearch(){
		int seed = -1;
		while((seed = this.nextVertex())  != -1){
				ArrayList<Integer> list = new ArrayList<Integer>();
				list.add(seed) ;
				SubGraph oneGraph = this.createSubGraph(list);	
				SubGraph expandGraph = expandSubGraph(list, oneGraph) ;				
				double scoreRatio = this.getScoreRatio(expandGraph) ;				
				
				double density =  this.getGraphDensity(expandGraph);	
				if(density >= Parameters.getDensityThreshold() && scoreRatio > 0.5){
					int[] proteinsIDArrNew = expandGraph.getProteinsIDArr();
					// Sorting both ID arrays makes the duplicate test independent of the order in
					// which members were added.
					Arrays.sort(proteinsIDArrNew);
					
					boolean isExist = false ;
					for(int i = 0 ; i < this.subGraphList.size(); i ++ ){
						int[] proteinsIDArr = this.subGraphList.get(i).getProteinsIDArr();
						Arrays.sort(proteinsIDArr);
						isExist = Arrays.equals(proteinsIDArr, proteinsIDArrNew);
						if(isExist == true){
							break ;
						}
					}
					
					if(isExist == false){
						System.out.println("seed= "+seed + "  cluster Size = " + expandGraph.getProteinsList().size());						
						this.subGraphList.add(expandGraph) ;	
					}	
				}
		}		
	}
	

	/**
	 * Replaces the list with the merger's result for the overlap threshold from Parameters.
	 */
	public void mergeSubGraph(){
		MatchingScore<SubGraph> ms = new MatchingScore<SubGraph>();
		SinglePassNodeSetMerger merger = new SinglePassNodeSetMerger();
		subGraphList = merger.mergeOverlapping(subGraphList, ms,
				Parameters.getOverlapThreshold());
	}
	
	public void filterSubGraph(){
		int size = subGraphList.size() ;		
		// The index advances only when a graph is kept, so removing one does not skip its
		// successor.
		for(int i = 0; i < size ; ){
			SubGraph subGraph = subGraphList.get(i) ;
			// Rebuilds IDs and submatrix from the names before density is measured.
			this.fillSubGraph(subGraph);
			
			double density = this.getGraphDensity(subGraph);
			if(density < Parameters.getDensityThreshold()){
				subGraphList.remove(i);
			}else{
				i ++ ;
			}
			size = subGraphList.size() ;
		}
	}
	
	/**
	 * Drops clusters in which at least 60% of proteins are outside the given set. Example: 5
	 * proteins with 2 in the set gives 3/5 = 0.6, so the cluster is removed. A cluster with no
	 * proteins gives 0/0 = NaN, which fails the test, so it is kept.
	 */
	public void removeSubGraph(HashSet<String> proteins){
		int i = 0;
		while(i < this.subGraphList.size()){
			SubGraph subGraph = subGraphList.get(i) ;
			ArrayList<String> pList = subGraph.getProteinsList();
			double size = pList.size();
			double count = 0 ;
			for(int j = 0 ; j < size ; j ++){
				if(proteins.contains(pList.get(j).trim())){
					count ++ ;
				}
			}
			if((size - count) / size >= 0.6){
				this.subGraphList.remove(i);
			}else{
				i ++ ;
			}			
		}
	}
	
	/**
	 * Clears the protein list of each predicted cluster that ComplexesUtil.isMatch pairs with a
	 * training complex; the cluster stays in subGraphList with a null list.
	 */
	public void removeTraninedComplexes(){
		//训练蛋白质复合物数据库 作为标准数据库
		ArrayList<ArrayList<String>> trainedComplex = ProteinComplexExtract.getComplexes(true);
		
		for(int i = 0 ; i < subGraphList.size(); i ++){
			ArrayList<String> predictedComplex = subGraphList.get(i).getProteinsList();
			
			boolean isMatch = ComplexesUtil.isMatch(predictedComplex, trainedComplex) ;
			if(isMatch == true){
				subGraphList.get(i).setProteinsList(null) ;
			}
		}
	}
	
	//since a cluster has been formed, then its acceptance for a vertex degenerates 
	//ExpandedSwollen is a graph, included in list 
	public SubGraph expandSubGraph(ArrayList<Integer> list,SubGraph graph){		
		ArrayList<Integer> exterVertexes = this.getSortedExternalVertexs(list);
		if(exterVertexes.size() == 0){
			return graph ;
		}		
		
		double maxScoreRation = this.getScoreRatio(graph);
		double maxGraphAveDensity = this.getGraphAverageDensity(graph); 
		
		int size = list.size() ;
		SubGraph expandGraph =null;
		for(int i = 0 ; i < 1 ; i ++){
			int id = exterVertexes.get(i);
			list.add(id) ;
			expandGraph = this.createSubGraph(list);
			
			double scoreRatio = this.getScoreRatio(expandGraph) ;
			double graphAveDensity = this.getGraphAverageDensity(expandGraph);
			
			boolean density = graphAveDensity > maxGraphAveDensity ;
			if((scoreRatio >= maxScoreRation) && density){				
				if(isSelected[id] == false){
					usedProteinsNum ++ ;
					isSelected[id] = true ;					
				}	
				break ;
			}
			
			// On rejection the candidate is taken out again, so the size check below sees no
			// change and recursion stops.
			list.remove(list.size()-1);			
		}	
		
		boolean equal = size == list.size();
		if(equal == true){
			return graph ;
		}else{
			return expandSubGraph(list, expandGraph);
		}		     
	}
		
	/**
	 * Mirror of expansion: drops the least tied border member when the score ratio does not fall
	 * and plain density strictly rises. It then clears that member's flag so it can seed later,
	 * and recurses.
	 */
	public SubGraph contractSubGraph(ArrayList<Integer> list,SubGraph graph){		
		
		double maxScoreRation = this.getScoreRatio(graph) ;
		double maxGraphDensity = this.getGraphDensity(graph);
		//permit 1 vertex to be deleted
		int size = list.size() ;
		ArrayList<Integer> sortedInterVertexes = this.getSortedInternalVertexs(list) ;
		
		SubGraph contractGraph = null ;
		for(int i = 0 ; i < 1 ; i ++){
			Integer id = sortedInterVertexes.get(i);			
			// id is an Integer, so remove deletes that value rather than the element at that
			// index.
			list.remove(id) ;
			contractGraph = this.createSubGraph(list);
			
			double scoreRatio = this.getScoreRatio(contractGraph) ;
			double graphDensity = this.getGraphDensity(contractGraph);	
			
			boolean density = graphDensity > maxGraphDensity ;		
			if((scoreRatio >= maxScoreRation) && density){
				isSelected[id] = false ;				
				break ;
			}
			list.add(id) ;			
		}
		
		boolean equal = size == list.size();
		if(equal == true){
			return graph ;
		}else{
			return contractSubGraph(list, contractGraph);
		}	
		
	}
	

	/**
	 * Sentinel values keep small or oversized clusters below any acceptance: -2 for one protein,
	 * and -1 for two or for more than the maximum size. Other sizes use Prediction.
	 */
	public double getScoreRatio(SubGraph graph){	
		int size = graph.getProteinsIDArr().length ;		
		if(size == 1){
			return -2;
		}
		
		if(size == 2 || size > Parameters.getMaxSize()){
			return -1 ;
		}
			
		Prediction prediction = new Prediction(graph);
		return prediction.getScoreRatio() ;
    }
	
	/**
	 * Returns [0,0] for the same sizes that getScoreRatio excludes.
	 */
	public double[] getNormScores(SubGraph graph){	
		double[] d = new double[2] ;
		d[0] = 0;
		d[1] = 0;
		
		int size = graph.getProteinsIDArr().length ;		
		if(size == 1){
			return d;
		}
		
		if(size == 2 || size > Parameters.getMaxSize()){
			return d ;
		}
			
		Prediction prediction = new Prediction(graph);	
		
		return prediction.getNormScores() ;		
    }
	
	/**
	 * One protein gives 0 without calling the density calculator.
	 */
	public double getGraphDensity(SubGraph graph) {
		int size = graph.getProteinsList().size() ;
		if(size == 1){
			return 0 ;
		}
		return GraphDensityCalculate.getGraphDensity(graph) ;
	}	

	/**
	 * Density times node count minus one, so at equal density a larger cluster scores higher; a
	 * single protein gives 0.
	 */
	public double getGraphAverageDensity(SubGraph graph) {
		double density = this.getGraphDensity(graph) ;
		int size = NodeSizeCalculate.getNodeSize(graph) ;
		
		return density*(size - 1) ;
	}

	public double getMeanDegree(SubGraph graph){
		int size = graph.getProteinsList().size() ;
		if(size == 1){
			return 0 ;
		}
		
		DegreeStatistics ds = new DegreeStatistics();
		ds.statisticsDegree(graph);
		
		return ds.getMeanDegree();
	}
	
	/**
	 * Recomputes the ID array and submatrix from the protein names so both follow the current
	 * network indexing; indexOf takes the first matching name.
	 */
	public SubGraph fillSubGraph(SubGraph subGraph){  
		if(subGraph == null){
			return null ;
		}		
		
		ArrayList<String> members = subGraph.getProteinsList();	
		int[] idArr = new int[members.size()];
		for(int i = 0 ; i < members.size(); i ++){
			String proteinName = members.get(i) ;
			int proteinID = proteinNameList.indexOf(proteinName) ;
			idArr[i] = proteinID ;
		}
	
		Matrix subMatrix = matrix.getMatrix(idArr, idArr);
		
		subGraph.setProteinsIDArr(idArr);
		subGraph.setMatrix(subMatrix);
		return subGraph;
	}
	
	//依据蛋白id创建子图形 蛋白id集合为idList
	public SubGraph createSubGraph(ArrayList<Integer> idList){
		if(idList == null||idList.size()  == 0 ){
			return null ;
		}
		
	   int[] idArr = listToArray(idList);
	   Matrix subMatrix = matrix.getMatrix(idArr, idArr);		
		
	   ArrayList<String> proteinsList = new ArrayList<String>(idArr.length);
	   for(int i = 0 ; i < idArr.length ; i ++){
		   int oneID = idArr[i] ;
		   proteinsList.add(proteinNameList.get(oneID)) ;
	   }
		
	  SubGraph graph = new SubGraph();
	  graph.setProteinsIDArr(idArr);
	  graph.setMatrix(subMatrix);
	  graph.setProteinsList(proteinsList);
	  
	  return graph ;	
	}
	
	public boolean hasNextVertex(){		
		for(int i = 0 ; i < isSelected.length ; i ++){
			if(isSelected[i] == false){
				return true ;
			}
		}
		return false ;
	}
	
	/**
	 * Returns the first ordered pair, in list order, joined by a nonzero entry. With no such pair
	 * it falls back to the first two vertices, so the list then needs at least two entries.
	 */
	public int[] getEdgeTwoVertexs(ArrayList<Integer> vertexs){
		int[] edgeVertex = new int[2] ;
		double weight = 0 ;
		
		for(int  i = 0 ; i < vertexs.size() ; i ++){
			int row = vertexs.get(i) ;
			for(int j = 0 ; j < vertexs.size() ; j ++){
				if(i != j ){
					int col = vertexs.get(j) ;
					weight = matrix.get(row, col) ;
					if(weight != 0 ){
						edgeVertex[0] = row ;
						edgeVertex[1] = col ;
						return edgeVertex;
					}
				}
			}
		}
		//没有相连的两点时取前两个顶点
		edgeVertex[0] = vertexs.get(0) ;
		edgeVertex[1] = vertexs.get(1) ;
		
		return edgeVertex ;
	}
	
	/**
	 * Picks the unflagged vertex of highest degree, lowest index on ties, and flags it. Callers
	 * check hasNextVertex first, since with none left vex stays -1.
	 */
	public int getMaxDegreeVertex(){
		int maxDegree = -1;
		int vex = -1;
		
		for(int i = 0 ; i < isSelected.length ; i ++){
			if(isSelected[i] == false && degrees[i] > maxDegree){
				maxDegree = degrees[i];
				vex = i ;
			}
		}
				
		isSelected[vex] = true ;
		return vex  ;
	}
	
	/**
	 * Returns the highest-degree unflagged protein and flags it. It returns -1 once every protein
	 * is flagged, which ends both search loops.
	 */
	public int nextVertex() {
		for (int i = 0; i < isSelected.length; i++) {
			if (isSelected[sortedVertexs[i]] == false) {
				usedProteinsNum ++ ;
				isSelected[sortedVertexs[i]] = true;
				return sortedVertexs[i];
			}
		}
		return -1 ;
	}
	
	//将isSelected与source有相互关系的值设置为true
	public int findTargetVertexOfSeedVertex(int source){
		for(int i = 0 ; i < isSelected.length ; i ++){
			if(isSelected[sortedVertexs[i]] == false){
				int target = sortedVertexs[i] ;
				if(matrix.get(source, target) != 0){
					isSelected[target] = true ;
				}
				return target ;
			}
		}
		return -1 ;
	}

	/**
	 * Overwrites the file with one line per cluster's toString, skipping clusters whose text is
	 * empty.
	 */
	public void writerProteinComplexes(String fileName) {
		BufferedWriter writer ;
		try {
			FileWriter bw = new FileWriter(fileName);
			writer = new BufferedWriter(bw);
			for (int i = 0; i < subGraphList.size(); i++) {
				String predictedComplex = subGraphList.get(i).toString();
				if (predictedComplex.length() != 0) {
					writer.write(predictedComplex);
					writer.newLine();
					writer.flush();
				}
			}
			
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//forming clusters proteins 
	public void greedySearch(){
	  int id = -1 ;
	  while((id = this.nextVertex())  != -1){
		  ArrayList<Integer> list = new ArrayList<Integer>();
		  list.add(id) ;		  
		  
		  SubGraph initialSubGraph = createSubGraph(list);
		  SubGraph oneCluster = greedyClusterGrowthProcess(list,initialSubGraph) ;
				
		  double scoreRatio = getScoreRatio(oneCluster);
		  if(scoreRatio > 0.5){
			  int[] proteinsIDArrNew = oneCluster.getProteinsIDArr();			  
			  
			  boolean isExist = false ;
			  for(int i = 0 ; i < this.subGraphList.size(); i ++ ){
				  int[] proteinsIDArr = this.subGraphList.get(i).getProteinsIDArr();
				  Arrays.sort(proteinsIDArr);
				  Arrays.sort(proteinsIDArrNew);
				  isExist = Arrays.equals(proteinsIDArr, proteinsIDArrNew);
				  if(isExist == true){
					  break ;
				  }
			  }
			  
			  if(isExist == false){
				  this.subGraphList.add(oneCluster);
			  }			  
		  }		
	  }		
	}

	//not a cluster pre-forming, so a cluster has the same rights and all kinds of proteins 
	public SubGraph greedyClusterGrowthProcess(ArrayList<Integer> list,SubGraph subGraph){				 		
		ArrayList<Integer> shadowList = (ArrayList<Integer>) list.clone() ;
		
		ArrayList<Integer> exterVertexes = this.getSortedExternalVertexs(shadowList);
		ArrayList<Integer> interVertexes = this.getSortedInternalVertexs(shadowList);
		
		double maxScoreRation = this.getScoreRatio(subGraph);		
		double maxGraphAveDensity = this.getGraphAverageDensity(subGraph); 
		
		SubGraph expandGraph =subGraph ;
		if(exterVertexes.size() > 0){
			for(int i = 0 ; i < 1 ; i ++){
				int id = exterVertexes.get(i);
				shadowList.add(id) ;
				expandGraph = this.createSubGraph(shadowList);				
				
				double scoreRatio = this.getScoreRatio(expandGraph) ;			
				double graphAveDensity = this.getGraphAverageDensity(expandGraph);
				
				boolean density = graphAveDensity > maxGraphAveDensity ;
				if((scoreRatio >= maxScoreRation) && density){
					// Unlike expandSubGraph, this flags the vertex without counting it in
					// usedProteinsNum.
					isSelected[id] = true ;	
					maxScoreRation = scoreRatio ;
					maxGraphAveDensity = graphAveDensity ;
					
					break ;
				}
				
				shadowList.remove(shadowList.size()-1);	
				expandGraph = subGraph ;
			}	
		}
		
		SubGraph contractGraph = expandGraph ;
		if(interVertexes.size() > 0){
			for(int i = 0 ; i < 1 ; i ++){
				Integer id = interVertexes.get(i);			
				// The argument is an Integer, so removal is by value.
				shadowList.remove(id) ;
				contractGraph = this.createSubGraph(shadowList);
				
				double scoreRatio = this.getScoreRatio(contractGraph) ;
				double graphAveDensity = this.getGraphAverageDensity(contractGraph) ;	
				
				boolean density = graphAveDensity > maxGraphAveDensity ;		
				if((scoreRatio >= maxScoreRation) && density){					
					break ;
				}
				shadowList.add(id) ;
				contractGraph = expandGraph ;
			}			
		}	
		
		boolean same = Util.isEqual(list, shadowList);
		// Only clears the local reference; the caller's list is unaffected.
		list = null ;
		if(same){
			return subGraph ;
		}else{
			return greedyClusterGrowthProcess(shadowList, contractGraph);
		}		
		
	}
	
	
	public ArrayList<String> getProteinNameList() {
		return proteinNameList;
	}

	public void setProteinNameList(ArrayList<String> proteinNameList) {
		this.proteinNameList = proteinNameList;
	}
	

	public boolean[] getSelectedIdsArray() {
		return isSelected;
	}

	public int getUsedProteinsNum() {
		return usedProteinsNum;
	}
	
	
	/**
	 * Runs the search, writes the raw clusters, then merges, filters and writes the final set.
	 * Filtering follows merging because it refills IDs and checks density on the merged groups.
	 */
	public static void main(String[] args){
		Util.printCurrentTime();
		ProteinComplexSearch spc = new ProteinComplexSearch();
		
		System.err.println("start to search proteins complex");
		spc.fastSearch();
		System.err.println("end to search proteins complex");
		Util.printCurrentTime();
		
		spc.writerProteinComplexes("out/orignalProteinsComplex.txt");		
		
		System.err.println("start to merge proteins complex");
		spc.mergeSubGraph();
		System.err.println("end to merge proteins complex\n");
		
		System.err.println("start to filter proteins complex with density less than density threshold");
		spc.filterSubGraph() ;
		System.err.println("end to filter proteins complex with density less than density threshold");
		spc.writerProteinComplexes("out/proteinsComplex.txt");	
		
		Util.printCurrentTime();
	}
}
