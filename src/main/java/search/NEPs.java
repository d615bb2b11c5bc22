/*
 * Holds one pattern: its items, its supports in the positive and negative training rows, and the
 * class of the list it was read into; Classifier and Prediction add a pattern's supports to a
 * row's score when the row contains all its items.
 */
package search;

import java.util.ArrayList;

public class NEPs {
	
	public ArrayList<String> eps;
	public int supp_pos;
	public int supp_neg;
	public boolean isPositive;

	public NEPs(){
		
	}
	
	
	/**
	 * Keeps the given item list itself rather than a copy, so later changes to that list show
	 * through getEps.
	 */
	public NEPs(ArrayList<String> eps,int supp_pos,int supp_neg, boolean isPositive){
		this.eps = eps;
		this.supp_pos = supp_pos;
		this.supp_neg = supp_neg;
		this.isPositive = isPositive;
	}
	
	public ArrayList<String> getEps() {
		return eps;
	}
	public void setEps(ArrayList<String> eps) {
		this.eps = eps;
	}
	public int getSupp_pos() {
		return supp_pos;
	}
	public void setSupp_pos(int supp_pos) {
		this.supp_pos = supp_pos;
	}
	public int getSupp_neg() {
		return supp_neg;
	}
	public void setSupp_neg(int supp_neg) {
		this.supp_neg = supp_neg;
	}
	public boolean isPositive() {
		return isPositive;
	}
	public void setPositive(boolean isPositive) {
		this.isPositive = isPositive;
	}
	@Override
	public String toString() {
		return "NEPs [eps=" + eps + ", supp_pos=" + supp_pos + ", supp_neg="
				+ supp_neg + ", isPositive=" + isPositive + "]";
	}
	
	

}
