/*
 * Computes three clustering-coefficient features of a subgraph's adjacency matrix. For each node
 * it divides the count from MatrixUtil.getLengthNumber, taken on the submatrix of that node's
 * partners, by partnerNumber*(partnerNumber-1). It then reduces the per-node values to their mean,
 * population standard deviation and maximum. The main method builds a four-protein complex from
 * the global PPI matrix and prints the three values.
 */
package feature;

import common.MatrixUtil;

import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class ClusteringCoefCalculate {
	
	/**
	 * Returns {mean, standard deviation, maximum}. Every node counts toward the mean and the
	 * deviation, including nodes left at 0 by the degree check. An empty matrix gives NaN for the
	 * mean and the deviation, and 0 for the maximum.
	 */
	public static double[] getClusteringCoeff(SubGraph graph)
	{
		Matrix matrix = graph.getMatrix();
		double[] cCoeff = new double[matrix.getRowDimension()];
		for (int i = 0; i < matrix.getRowDimension(); i++) {
			int degree = MatrixUtil.getVertexDegree(i, matrix); //当前节点相连个数
			if (degree > 1) //节点度大于1,才有可能有边
			{
				int[] partner = MatrixUtil.getPartner(i, matrix); //节点的partner的id
				int partnerNumber = partner.length; //二元结构的个数
				Matrix subMatrix = matrix.getMatrix(partner, partner); //构建当前节点二元结构子图
				int lenNumber = MatrixUtil.getLengthNumber(subMatrix); //统计二元结构个数值(即邻接链接数)
				// Example: three partners with a count of 2 give 2/(3*2) = 0.333.
				cCoeff[i] = (double)lenNumber/(partnerNumber*(partnerNumber-1)); //聚类系数计算
			}
		}
		
		//计算所有点的平均聚类系数，最大聚类系数
        double cCoeffSum = 0.00d;
		double maxClusterc = 0.00d;
		for(int i = 0; i < cCoeff.length; i++){
			double ccp = cCoeff[i];
			cCoeffSum += ccp;
			if (ccp > maxClusterc) {
				maxClusterc = ccp;
			}
		}
		
		double aveClusterc = cCoeffSum / cCoeff.length;
		
		//计算聚类系数标准偏差
		double temp = 0.00d;
	    for (int i = 0; i < cCoeff.length; i++) {
	        temp += Math.pow(cCoeff[i] - aveClusterc, 2);
	    }
	      
	    // Divides by n, not n-1, so this is the population deviation.
	    double stdClusterc = Math.sqrt(temp/cCoeff.length);

		//放入一个数组中
		double[] cCoeffAttributSet = new double[3];
		cCoeffAttributSet[0] = aveClusterc;
		cCoeffAttributSet[1] = stdClusterc;
		cCoeffAttributSet[2] = maxClusterc;
		
		return cCoeffAttributSet;
		
	}

	public static void main(String[] args) {
		
		//加载PPI
		PPI ppi = new PPI();
		ArrayList<String> pNameList = ppi.getProteinNameList();
		
		//构建ProteinComplex
		ProteinComplex pc = new ProteinComplex();
		
		ArrayList<String> pComplexList = new ArrayList<String>();
		
		pComplexList.add("A");
		pComplexList.add("B");
		pComplexList.add("C");
		pComplexList.add("D");
		
		pc.setProteinsList(pComplexList);

		int[] pComplexIDArr = new int[pComplexList.size()];
		for (int i = 0; i < pComplexIDArr.length; i++) {
			pComplexIDArr[i] = pNameList.indexOf(pComplexList.get(i));
		}
		pc.setProteinsIDArr(pComplexIDArr);
		
		//获得至pc邻接矩阵
		Matrix globalMatrix = ppi.getMatrix();
		Matrix subMatrix = globalMatrix.getMatrix(pComplexIDArr, pComplexIDArr);
		pc.setMatrix(subMatrix);
		
		//计算聚类系数属性
		double[] d = getClusteringCoeff(pc);
		
		//打印
		System.out.println("@@@@@@@@@@@@@@@@@@@");
		for (int i = 0; i < d.length; i++) {
			System.out.println(d[i]);
		}
		
	}

}
