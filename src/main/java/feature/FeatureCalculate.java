/*
 * Assembles the 22-value feature vector of a subgraph. getFeatureName lists the column names.
 * setFeature calls each feature calculator in the same order, rounds every value except the node
 * count to two places with Util.doRound, joins the values with commas and stores the string on the
 * graph through setFeatureValueString. The list overload applies this to every complex and every
 * other subgraph it is given.
 */
package feature;

import common.Util;

import java.util.ArrayList;

import proteins.ProteinComplex;

import subgraph.SubGraph;

public class FeatureCalculate {

	/**
	 * 返回属性名List
	 * @return
	 */
	public static ArrayList<String> getFeatureName()
	{
		ArrayList<String> featureNameList = new ArrayList<String>();
		
		// Only indices 0, 1, 5, 8, 11, 14, 17 and 21 add names; the other indices add nothing.
		// Together the branches give 22 names, in the order in which setFeature writes the values.
		for(int i = 0; i < 22; i++){
			
			if(i == 0)
			{
				featureNameList.add("nodeSize"); //a
			}
			else if(i == 1)
			{
				featureNameList.add("graphDensity"); //b
			}
			else if(i == 5)
			{
				featureNameList.add("meanDegree"); //c.1
				featureNameList.add("varDegree"); //c.2
				featureNameList.add("medianDegree"); //c.3
				featureNameList.add("maxDegree"); //c.4
			}
			else if(i == 8)
			{
				featureNameList.add("meanDegreeCorrelation"); //d.1
				// The value stored under this name is a standard deviation, as
				// DegreeCorrelationCalculate returns it; the same holds for varClusteringCoeff.
				featureNameList.add("varDegreeCorrelation"); //d.2
				featureNameList.add("maxDegreeCorrelation"); //d.3
			}
			else if(i == 11)
			{
				featureNameList.add("meanClusteringCoeff"); //e.1
				featureNameList.add("varClusteringCoeff"); //e.2
				featureNameList.add("maxClusteringCoeff"); //e.3
			}
			else if(i == 14)
			{
				featureNameList.add("meanTopologicCoeff"); //f.1
				featureNameList.add("varTopologicCoeff"); //f.2
				featureNameList.add("maxTopologicCoeff"); //f.3
			}
			else if(i == 17)
			{
				featureNameList.add("eigenValue_1"); //g.1
				featureNameList.add("eigenValue_2"); //g.2
				featureNameList.add("eigenValue_3"); //g.3
			}
			else if(i == 21)
			{
				featureNameList.add("aveLength"); //h.1
				featureNameList.add("maxLength"); //h.2
				featureNameList.add("aveWeight"); //h.3
				featureNameList.add("maxWeight"); //h.4
			}
		}
		
		return featureNameList;
		
	}
	
	/**
	 * Changes graph by replacing its feature string. Each value sits at the position of its name
	 * in getFeatureName, so adding a feature means changing both places in the same order.
	 */
	public static void setFeature(SubGraph graph)
	{
		//计算属性指
		//a.
		int nodeSize = NodeSizeCalculate.getNodeSize(graph);
		
		//b.
		double density = GraphDensityCalculate.getGraphDensity(graph);
		
		//c.
		DegreeStatistics ds = new DegreeStatistics();
		ds.statisticsDegree(graph);
		double meanDegree = ds.getMeanDegree();
		double varianceDegree = ds.getVarianceDegree();
		double medianDegree = ds.getMedianDegree();
		// The int maximum is widened to double here so that it goes through the same rounding as
		// the other values.
		double maximumDegree = ds.getMaximumDegree();
		
		//d.
		double[] degreeCorrelation = DegreeCorrelationCalculate.getDegreeCorr(graph); 
		
		//e.
		double[] clusterCoefficient = ClusteringCoefCalculate.getClusteringCoeff(graph);
		
		//f.
		double[] topoCoefficient = TopoCoefficientCalculate.getTopoCoefficient(graph);
		
		//g.
		double[] eigenValue = EigenValueCalculate.getEigenValue(graph);
		
		//h.
		ProteinWeightLenCalculate pwc = new ProteinWeightLenCalculate();
		pwc.Calculate(graph);
		double aveLength = pwc.getAveLength();
		double maxLength = pwc.getMaxLength();
		double aveWeight = pwc.getAveWeight();
		double maxWeigth = pwc.getMaxWeigth();
		
		//见结果放在字符串中
		String featureValueStr = "";
		// nodeSize is an int and is written without rounding.
		featureValueStr += nodeSize + ",";
		featureValueStr += Util.doRound(density, 2) + ",";
		featureValueStr += Util.doRound(meanDegree, 2) + ",";
		featureValueStr += Util.doRound(varianceDegree, 2) + ",";
		featureValueStr += Util.doRound(medianDegree, 2) + ",";
		featureValueStr += Util.doRound(maximumDegree, 2) + ",";
		featureValueStr += Util.doRound(degreeCorrelation[0], 2) + ",";
		featureValueStr += Util.doRound(degreeCorrelation[1], 2) + ",";
		featureValueStr += Util.doRound(degreeCorrelation[2], 2) + ",";
		featureValueStr += Util.doRound(clusterCoefficient[0], 2) + ",";
		featureValueStr += Util.doRound(clusterCoefficient[1], 2) + ",";
		featureValueStr += Util.doRound(clusterCoefficient[2], 2) + ",";
		featureValueStr += Util.doRound(topoCoefficient[0], 2) + ",";
		featureValueStr += Util.doRound(topoCoefficient[1], 2) + ",";
		featureValueStr += Util.doRound(topoCoefficient[2], 2) + ",";
		featureValueStr += Util.doRound(eigenValue[0], 2) + ",";
		featureValueStr += Util.doRound(eigenValue[1], 2) + ",";
		featureValueStr += Util.doRound(eigenValue[2], 2) + ",";
		featureValueStr += Util.doRound(aveLength, 2) + ",";
		featureValueStr += Util.doRound(maxLength, 2) + ",";
		featureValueStr += Util.doRound(aveWeight, 2) + ",";
		// The last value has no trailing comma.
		featureValueStr += Util.doRound(maxWeigth, 2);
		
		//将featrueValueStr存放在PC中featureValue变量中
		graph.setFeatureValueString(featureValueStr);
	}
	
	
	/**
	 * Either list may be null and is then skipped. ProteinComplex items go to the same static
	 * setFeature, since they are SubGraphs.
	 */
	public void setFeature(ArrayList<ProteinComplex> pcList, ArrayList<SubGraph> graphList)
	{
		//将pcList中所有的pc的属性都设置好
		if(pcList!=null)
		{
			for(int i = 0; i < pcList.size(); i++)
			{
				ProteinComplex pc = pcList.get(i);
				setFeature(pc);
			}
		}
		
		//负集则将负集中的所有图图的属性设置好
		if(graphList!=null)
		{
			for(int i = 0; i < graphList.size(); i++)
			{
				setFeature(graphList.get(i));
			}
		}
	}
	
	public static void main(String[] args)
	{
		
		// Prints the 22 feature names, one per line.
		ArrayList<String> fList = FeatureCalculate.getFeatureName();
		for (int i = 0; i < fList.size(); i++) {
			System.out.println(fList.get(i));
		}
		
		ArrayList<ProteinComplex> graphList = new ArrayList<ProteinComplex>();
		
		for(int i = 0; i < graphList.size(); i++)
		{
		}
	}
}
