/*
 * Holds one protein's name, numeric id, length and weight, plus two computed scores, ccp and
 * degreeCorr, that are set after construction.
 */
package proteins;

public class Protein {
	
	private String p_name;
	private int p_id;
	private long p_length;
	private long p_weight;
	/**
	 * ccp starts at 0 explicitly, and degreeCorr also starts at 0.0 as an unset double field.
	 */
	private double ccp = 0;
	private double degreeCorr;
	
	public Protein(){
	}
	
	public Protein(int id, String name){
		this.p_name = name;
		this.p_id = id;
	}
	
	public Protein(int id, String name,long p_length, long p_weight){
		this.p_name = name;
		this.p_id = id;
		this.p_length = p_length;
		this.p_weight = p_weight;
	}

	public String getP_name() {
		return p_name;
	}

	public void setP_name(String p_name) {
		this.p_name = p_name;
	}

	public int getP_id() {
		return p_id;
	}

	public void setP_id(int p_id) {
		this.p_id = p_id;
	}

	public long getP_length() {
		return p_length;
	}

	public void setP_length(long p_length) {
		this.p_length = p_length;
	}

	public long getP_weight() {
		return p_weight;
	}

	public void setP_weight(long p_weight) {
		this.p_weight = p_weight;
	}
	
	

	public double getCcp() {
		return ccp;
	}

	public void setCcp(double ccp) {
		this.ccp = ccp;
	}

	
	public double getDegreeCorr() {
		return degreeCorr;
	}

	public void setDegreeCorr(double degreeCorr) {
		this.degreeCorr = degreeCorr;
	}

	@Override
	public String toString() {
		return "Protein [p_name=" + p_name + ", p_id=" + p_id + ", ccp="
				+ ccp + ", degreeCorr=" + degreeCorr + "]";
	}

}
