/*
 * Derives degree statistics of a subgraph by counting the nonzero entries in each adjacency-matrix
 * row. getDegreeList returns those counts sorted ascending. statisticsDegree relies on that order
 * to read the maximum from the end and the median from the middle, then stores mean, variance,
 * median and maximum in fields that the getters expose. The getters return 0 until
 * statisticsDegree has run.
 */
package feature;

import java.util.ArrayList;
import java.util.Arrays;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class DegreeStatistics {

	protected double meanDegree;
	protected double varianceDegree;
	protected double medianDegree;
	protected int maximumDegree;
	
	/**
	 * Every nonzero entry counts as one whatever its value, including an entry on the diagonal.
	 * Because of the sort, positions in the returned array no longer match node indices.
	 */
	public int[] getDegreeList(SubGraph graph)
	{
		Matrix matrix = graph.getMatrix();
		int[] degreeArr = new int[matrix.getRowDimension()]; //度数数组
		for(int i = 0; i < matrix.getRowDimension(); i++)
		{
			int count = 0; //每一行非零元素的度个数
			for(int j = 0; j < matrix.getColumnDimension(); j++)
			{
				if( matrix.get(i, j) != 0)
				{
					count++;
				}
			}
			degreeArr[i] = count;	
		}
		
		Arrays.sort(degreeArr);
		
		return degreeArr;
		
	}
	
	/**
	 * Needs at least one row, since the maximum is read from the last element of the sorted array.
	 */
	public void statisticsDegree(SubGraph graph)
	{
		int[] degreeArr = getDegreeList(graph);
		int len = degreeArr.length; //获取节点个数
		this.maximumDegree = degreeArr[len-1];
		
		if(len%2!=0) //中位数
		{
			this.medianDegree = degreeArr[len/2];
		}
		else {
			// For an even length both indices point at the middle pair. With len 4 they are 2 and
			// 1, so degrees {1,2,3,3} give (3+2)/2 = 2.5.
			this.medianDegree = (degreeArr[len/2] + degreeArr[(len-1)/2]) / 2.0;
		}
		
		double sum = 0.00d;
        for (int i = 0; i < len; i++) {
          sum += degreeArr[i];
        }
        this.meanDegree = sum/len; //平均数 
		
        double temp = 0.00d;
        for (int i = 0; i < len; i++) {
          temp += Math.pow((degreeArr[i] - this.meanDegree), 2);
        }
        // Divides by len, so this is the population variance. Degrees {1,2,3,3} have mean 2.25 and
        // variance 2.75/4 = 0.6875.
        this.varianceDegree = temp/len; //方差
        
	}

	
	public double getMeanDegree() {
		return meanDegree;
	}

	public void setMeanDegree(double meanDegree) {
		this.meanDegree = meanDegree;
	}

	public double getVarianceDegree() {
		return varianceDegree;
	}

	public void setVarianceDegree(double varianceDegree) {
		this.varianceDegree = varianceDegree;
	}

	public double getMedianDegree() {
		return medianDegree;
	}

	public void setMedianDegree(double medianDegree) {
		this.medianDegree = medianDegree;
	}

	public int getMaximumDegree() {
		return maximumDegree;
	}

	public void setMaximumDegree(int maximumDegree) {
		this.maximumDegree = maximumDegree;
	}

	@Override
	public String toString() {
		return "DegreeStatistics [meanDegree=" + meanDegree + ", varianceDegree=" + varianceDegree
				+ ", medianDegree=" + medianDegree + ", maximumDegree=" + maximumDegree + "]";
	}


	public static void main(String[] args) {
		//加载pc
		ProteinComplex pc = new ProteinComplex();
		ArrayList<String> pComplexList = new ArrayList<String>();
		String pcString = "YLR263W YNL088W YGL249W YDR285W YIL072W";
		String[] group = pcString.split("\\s+");
		for (int i = 0; i < group.length; i++) {
			pComplexList.add(group[i].trim());
		}
		pc.setProteinsList(pComplexList);
		
		//加载PPI
		PPI ppi = new PPI();
		ArrayList<String> proteinNameList= ppi.getProteinNameList();
		int[] pComplexIDList = new int[pComplexList.size()];
		for (int i = 0; i < pComplexList.size(); i++) {
			String oneP = pComplexList.get(i);
			int index = proteinNameList.indexOf(oneP);
			pComplexIDList[i] = index;
		}
		pc.setProteinsIDArr(pComplexIDList);
		
		//获得至pc邻接矩阵
		Matrix globalMatrix = ppi.getMatrix();
		Matrix subMatrix = globalMatrix.getMatrix(pComplexIDList, pComplexIDList);
		pc.setMatrix(subMatrix);
		
		//获得度分布
		DegreeStatistics ds = new DegreeStatistics();
		// Prints the sorted degrees; statisticsDegree then counts them again for the summary.
		int[] degree = ds.getDegreeList(pc);
		System.out.println("\n#####################");
		for(int i = 0; i < degree.length; i++)
		{
			System.out.print(degree[i] + " ");
		}
		System.out.println("\n#####################\n");
		
		//测试对Pc的图统计
		ds.statisticsDegree(pc);
		System.out.println(ds.toString());
	}

}
