/*
 * Plain holder with public fields plus getters and setters, so values can be set either way.
 * RunFrame reads InputFrame's instance, passes the overlap, density and size limits to Parameters,
 * and passes the four supports to the two miners. The setters store values as given, with no range
 * checks.
 */
package gui;

/**
 * User-entered thresholds: the four supports, and the overlap, maximum size and density limits
 * that RunFrame hands on to Parameters. overlapThreshold defaults to 0.3 and the other fields to 0.
 */
public class SupportParameters {
	 
	
	public float supp_pos_complex;
	
	
	public float supp_neg_complex;

	public float supp_pos_nonComplex;
	
	/**
	 * RunFrame.mineEPs uses this as the positive-side support of the non-complex miner, and
	 * supp_pos_nonComplex as its negative-side support.
	 */
	public float supp_neg_nonConplex;
	
	public float densityThreshold;
	
	public float overlapThreshold=(float) 0.3;
	
	public int clusterMaxSize;

	public SupportParameters() {
		super();
	}

	public float getSupp_pos_complex() {
		return supp_pos_complex;
	}

	public void setSupp_pos_complex(float supp_pos_complex) {
		this.supp_pos_complex = supp_pos_complex;
	}

	public float getSupp_neg_complex() {
		return supp_neg_complex;
	}

	public void setSupp_neg_complex(float supp_neg_complex) {
		this.supp_neg_complex = supp_neg_complex;
	}

	public float getSupp_pos_nonComplex() {
		return supp_pos_nonComplex;
	}

	public void setSupp_pos_nonComplex(float supp_pos_nonComplex) {
		this.supp_pos_nonComplex = supp_pos_nonComplex;
	}

	public float getSupp_neg_nonConplex() {
		return supp_neg_nonConplex;
	}

	public void setSupp_neg_nonConplex(float supp_neg_nonConplex) {
		this.supp_neg_nonConplex = supp_neg_nonConplex;
	}

    public float getDensityThreshold() {
		return densityThreshold;
	}

	public void setDensityThreshold(float densityThreshold) {
		this.densityThreshold = densityThreshold;
	}
	

	public float getOverlapThreshold() {
		return overlapThreshold;
	}

	public void setOverlapThreshold(float overlapThreshold) {
		this.overlapThreshold = overlapThreshold;
	}

	public int getClusterMaxSize() {
		return clusterMaxSize;
	}

	public void setClusterMaxSize(int clusterMaxSize) {
		this.clusterMaxSize = clusterMaxSize;
	}

	@Override
	public String toString() {
		// Lists only the four supports; density, overlap and maximum size are left out.
		return "SupportParameters [supp_pos_complex=" + supp_pos_complex
				+ ", supp_neg_complex=" + supp_neg_complex
				+ ", supp_pos_nonComplex=" + supp_pos_nonComplex
				+ ", supp_neg_nonConplex=" + supp_neg_nonConplex + "]";
	}

	

}
