/*
 * Computes degree-correlation features of a subgraph. For each node it averages the degrees of its
 * partners, as MatrixUtil.getPartnerDegree reports them. It then summarizes those averages over
 * the nodes that have partners as a mean, a population standard deviation and a maximum. The main
 * method cuts a five-protein complex out of the global PPI matrix by name lookup and prints the
 * three results.
 */
package feature;

import common.MatrixUtil;

import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class DegreeCorrelationCalculate {

	/**
	 * Returns {mean, standard deviation, maximum}. If no node has partners, count is 0 and all
	 * three values come out 0, because the tiny constant keeps the divisions finite.
	 */
	public static double[] getDegreeCorr(SubGraph graph)
	{
		Matrix matrix = graph.getMatrix();
		double[] degrees = new double[matrix.getRowDimension()];
		
		for (int i = 0; i < matrix.getRowDimension(); i++) {
			int[] partnerID = MatrixUtil.getPartner(i, matrix); //节点的partner的id
			if(partnerID.length>0)
			{
				int[] partnerDegree = MatrixUtil.getPartnerDegree(partnerID, matrix);
				double degreeSum = 0; //Kj*(T(Pi))^-1
				for(int j = 0; j < partnerDegree.length; j++)
				{
					degreeSum += partnerDegree[j];
				}
				// Example: partners with degrees 2 and 4 give 3.0.
				degrees[i] = degreeSum/ partnerDegree.length;
			}
			else {
				// -1 marks a node without partners so that the mean, deviation and maximum below skip
				// it.
				degrees[i] = -1;
			}
		}
		
		//计算所有点的平均degree correlation,最大degree correlation
        double dCorrSum = 0.00d;
		double maxDegreeCorrelate = 0.00d;
		int count = 0;
		for(int i = 0; i < degrees.length; i++){
			double dCorr = degrees[i];
			if(dCorr != -1)
			{
				count++;
				dCorrSum += dCorr;
				if(dCorr > maxDegreeCorrelate)
				{
					maxDegreeCorrelate = dCorr;
				}
			}
		}
		
		// Adding 1.0E-35 only matters when count is 0. For count 3 and sum 9 the mean is still
		// exactly 3.0 in double precision.
		double averageDegreeCorrelate = dCorrSum / (count+1.0E-35);
		
		//计算degree correlation标准偏差
		// Over the same nodes as the mean: those marked -1 are left out.
	    double temp = 0.00d;
	    for (int i = 0; i < degrees.length; i++) {
	        if (degrees[i] != -1) {
	            temp += Math.pow(degrees[i] - averageDegreeCorrelate, 2);
	        }
	    }
	      
	    double stdDegreeCorrelate = Math.sqrt(temp/(count+1.0E-35));

		//放入一个数组中
		double[] dCorrAttributSet = new double[3];
		dCorrAttributSet[0] = averageDegreeCorrelate;
		dCorrAttributSet[1] = stdDegreeCorrelate;
		dCorrAttributSet[2] = maxDegreeCorrelate;
		
		return dCorrAttributSet;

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
			// The row and column order of the submatrix follows this ID array, so it must stay
			// aligned with pComplexList.
			int index = proteinNameList.indexOf(oneP);
			pComplexIDList[i] = index;
		}
		pc.setProteinsIDArr(pComplexIDList);
		
		//获得至pc邻接矩阵
		Matrix globalMatrix = ppi.getMatrix();
		Matrix subMatrix = globalMatrix.getMatrix(pComplexIDList, pComplexIDList);
		pc.setMatrix(subMatrix);
		
		
		//获得pc邻接矩阵属性值
		double[] d = DegreeCorrelationCalculate.getDegreeCorr(pc);
		
		System.out.println("@@@@@@@@@@@@@");
		for(int i = 0; i < d.length; i++)
		{
			System.out.println(d[i]);			
		}
	}

}
