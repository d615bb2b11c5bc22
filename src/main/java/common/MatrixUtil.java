package common;

import java.util.ArrayList;

import weka.core.matrix.Matrix;

/**
 * 矩阵的操作类
 * 
 */
public class MatrixUtil {

	/**
	 * Returns every column whose entry in row pID is nonzero, in ascending column order. Only
	 * nonzero matters, not the weight; pID must be a valid row index.
	 */
	public static int[] getPartner(int pID, Matrix matrixGraph) {
		double[][] A = matrixGraph.getArray();
		ArrayList<Integer> partIDList = new ArrayList<Integer>();  // partner list
		
		for (int col=0; col<A[pID].length; col++) {
			if (A[pID][col] != 0) {
				partIDList.add(col); // partner id store in partIDList
			}
		}
		
		int[] partIDArr = new int[partIDList.size()]; // turn partIDList to partIDArr
		for (int i=0; i<partIDList.size(); i++) {
			partIDArr[i] = partIDList.get(i);
		}
		return partIDArr;
	}	

	/**
	 * get onePair's Partner in cols.
	 * @param pID onePair
	 * @param cols candidate columns
	 * @param matrixGraph network
	 * @return all onePair's partner, if none, return an empty array
	 */
	public static int[] getPartner(int pID, int[] cols, Matrix matrixGraph) {
		// Non-partners are marked -1 in a slot parallel to cols and then skipped, so the output
		// keeps the order of cols. For example, cols {4,2,7} with only 4 and 7 linked gives {4,7}.
		int[] shadowArray = new int[cols.length];
		int count = 0;
		for (int i=0; i<cols.length; i++) {
			int col = cols[i];
			if (matrixGraph.get(pID, col) != 0) {
				shadowArray[i] = col;
				count ++;
			} else {
				shadowArray[i] = -1;
			}
		}
		
		int index = 0;
		int[] newIntArr = new int[count];
		for (int i=0; i<shadowArray.length; i++) {
			if (shadowArray[i] != -1) {
			newIntArr[index] = shadowArray[i];
				index ++;
			}
		}
		return newIntArr;
	}
	
	/**
	 * 计算每个partner的度
	 * @param partner
	 * @param matrixGraph
	 * @return
	 */
	public static int[] getPartnerDegree(int[] partner, Matrix matrixGraph) {
		int[] degrees = new int[partner.length];
		
		for (int i=0; i<partner.length; i++) {
			int d = 0; // degree
			int onePartner = partner[i];
			for (int j=0; j<matrixGraph.getColumnDimension(); j++) {
				if (matrixGraph.get(onePartner, j) != 0) {
					d ++;
				}
			}
			degrees[i] = d;
		}
		
		return degrees;
	}

	/**
	 * Counts nonzero entries in row vID, so a nonzero diagonal cell adds one to the degree.
	 */
	public static int getVertexDegree(int vID, Matrix matrixGraph) {
		int degree = 0;
		for (int col=0; col<matrixGraph.getColumnDimension(); col++) {
			if (matrixGraph.get(vID, col) != 0) {
				degree ++; // degree
			}
		}
		return degree;
	}
	
	/**
	 * 计算矩阵中 matrix[i][j] != 0 的个数（求加权图中有边的个数2倍）
	 * @param matrix
	 * @return
	 */
	public static int getLengthNumber (Matrix matrix) {
		int sum = 0;
		for (int i=0; i<matrix.getRowDimension(); i++) {
			for (int j=0; j<matrix.getColumnDimension(); j++) {
				if (matrix.get(i, j) != 0) {
					sum +=1;
				}
			}
		}
		return sum;
	}

	public static void main(String[] args) {
	}

}
