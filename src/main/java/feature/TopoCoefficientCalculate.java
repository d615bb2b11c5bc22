/*
 * Summarises a subgraph's adjacency matrix as three numbers: the mean, population standard
 * deviation and maximum of a per-vertex topological coefficient. A vertex i counts only if its
 * degree is above 1. Each other vertex j whose MatrixUtil.getPartner(j, partnerI, matrix) result
 * is nonempty adds that result's length, plus one when i and j are adjacent. The total is divided
 * by the degree times the number of such j. Vertices of degree 0 or 1 keep a coefficient of 0 but
 * still count in the mean and deviation.
 */
package feature;

import common.MatrixUtil;

import java.util.ArrayList;

import proteins.PPI;
import proteins.ProteinComplex;

import subgraph.SubGraph;

import weka.core.matrix.Matrix;

public class TopoCoefficientCalculate {

	public static double[] getTopoCoefficient(SubGraph graph){
		
		Matrix matrix = graph.getMatrix();
		int proteinNum = matrix.getRowDimension();
		double[][] topoCoeff = new double[proteinNum][2];

		for (int i=0; i<proteinNum; i++) {
			int d = MatrixUtil.getVertexDegree(i, matrix);
			if(d>1){

				int[] partnerI = MatrixUtil.getPartner(i, matrix);
	
				//以i的邻居中为桥梁，找出到i节点的距离为2节点（j'）
				double[][] topoCoeffIJ = new double[proteinNum][2];
				for(int j=0; j<proteinNum; j++){
					if(i==j)
						continue;
					int[] partnerIJ = MatrixUtil.getPartner(j, partnerI, matrix);
					if(partnerIJ.length>0){
						//如果两个节点存在连接
						if(matrix.get(i, j)!=0){
							topoCoeffIJ[j][0] = partnerIJ.length + 1;
						}else{
							topoCoeffIJ[j][0] = partnerIJ.length;
						}
						topoCoeffIJ[j][1] = 1;
					}		
				}
				
				double commPartner=0, vexNum=0;
				for(int t=0; t<topoCoeffIJ.length; t++){
					commPartner += topoCoeffIJ[t][0];
					vexNum += topoCoeffIJ[t][1];
				}
				topoCoeff[i][0] = d;
				// The tiny 1e-24 keeps the result at 0 rather than NaN when no j qualified.
				// Example: degree 2 and two qualifying j with one entry each, one of them adjacent
				// to i, gives (2+1)/(2*2) = 0.75.
				topoCoeff[i][1] = commPartner/(d*vexNum + 1e-24);
	
			}
		}

		
		//最大拓扑系数，平均拓扑系数， 
		double maxTopologicc=0, sumTopologicc=0;
		for(int i=0; i<topoCoeff.length; i++){
			double coeff = topoCoeff[i][1];
			sumTopologicc += coeff;
			if(coeff>maxTopologicc)
				maxTopologicc = coeff;
		}
		
		// For an empty matrix this is 0/0, giving NaN.
		double aveTopologicc = sumTopologicc/proteinNum;
		
		double temp = 0;
		for(int i=0; i<topoCoeff.length; i++){
			temp += Math.pow(topoCoeff[i][1]-aveTopologicc, 2);
		}
		
		// Divides by n rather than n-1, so this is the population deviation.
		double stdTopologicc = Math.sqrt(temp/topoCoeff.length);
		double[] topCoeffAttributSet = new double[3];
		
		topCoeffAttributSet[0] = aveTopologicc;
		topCoeffAttributSet[1] = stdTopologicc;
		topCoeffAttributSet[2] = maxTopologicc;		
	
		return topCoeffAttributSet;
	}

	
	/**
	 * Demo that maps five names to their row indexes in the PPI network, cuts out the submatrix
	 * for those rows and columns, and prints the three values.
	 */
	public static void main(String[] args) {
		ProteinComplex pc = new ProteinComplex();
		
		ArrayList<String> pComplexList = new ArrayList<String>();
		
		String pcString = "YLR263W YNL088W YGL249W YDR285W YIL072W";
		
		String[] group = pcString.split("\\s+");
		
		for(int i=0; i<group.length; i++){
				pComplexList.add(group[i].trim());
		}
		
		pc.setProteinsList(pComplexList);
		
		PPI ppi = new PPI();
		ArrayList<String> proteinNameList = ppi.getProteinNameList();
		int[] pComplexIDList = new int[pComplexList.size()];
		
		for(int i=0; i<pComplexList.size(); i++){
			String oneP = pComplexList.get(i);
			int index = proteinNameList.indexOf(oneP);
			pComplexIDList[i] = index;
		}
	
		pc.setProteinsIDArr(pComplexIDList);
		
		Matrix globalMatrix = ppi.getMatrix();
		// Rows and columns are taken in the order given, so row k of the submatrix is the k-th
		// listed protein.
		Matrix subMatrix = globalMatrix.getMatrix(pComplexIDList, pComplexIDList);
		pc.setMatrix(subMatrix);
		double[] d = TopoCoefficientCalculate.getTopoCoefficient(pc);
		System.out.println("@@@@@@@@@@@@@@@@@@@");
		for(int i=0; i<d.length; i++){
			System.out.println(d[i]);
		}
	}

	
}
