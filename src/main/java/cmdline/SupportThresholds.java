/*
 * Plain mutable holder for four float thresholds and one double accuracy value, each read and
 * written through its own getter and setter, with no checks and no defaults beyond Java's zero
 * initialisation.
 */
package cmdline;

public class SupportThresholds {
	protected float suppPos_complex;
	protected float suppNeg_complex;
	protected float suppPos_noncomplex;
	protected float suppNeg_noncomplex;

	/**
	 * Unlike the four float thresholds this is a double, so a double passed to a threshold setter
	 * needs a cast.
	 */
	protected double accuracy;

	public float getSuppPos_complex() {
		return suppPos_complex;
	}

	public void setSuppPos_complex(float suppPos_complex) {
		this.suppPos_complex = suppPos_complex;
	}

	public float getSuppNeg_complex() {
		return suppNeg_complex;
	}

	public void setSuppNeg_complex(float suppNeg_complex) {
		this.suppNeg_complex = suppNeg_complex;
	}

	public float getSuppPos_noncomplex() {
		return suppPos_noncomplex;
	}

	public void setSuppPos_noncomplex(float suppPos_noncomplex) {
		this.suppPos_noncomplex = suppPos_noncomplex;
	}

	public float getSuppNeg_noncomplex() {
		return suppNeg_noncomplex;
	}

	public void setSuppNeg_noncomplex(float suppNeg_noncomplex) {
		this.suppNeg_noncomplex = suppNeg_noncomplex;
	}

	public double getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}
}
