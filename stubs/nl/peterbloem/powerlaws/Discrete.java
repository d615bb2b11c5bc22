package nl.peterbloem.powerlaws;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the discrete power-law class of the "powerlaws" library, which no Maven registry
 * serves. It holds only what subgraph.SubGraphExtract and cyratix.PowerLawGenerator call: the
 * exponent is fitted by maximum likelihood (the smallest value is taken as xMin), and sizes are
 * drawn from p(k) ~ k^-exponent on [minValue, maxValue].
 */
public class Discrete {
	private double exponent;
	private int xMin;
	private int minValue;
	private int maxValue;
	private Random random = new Random();

	public Discrete(double exponent, int xMin, int maxValue) {
		this.exponent = exponent;
		this.xMin = xMin;
		this.minValue = xMin;
		this.maxValue = maxValue;
	}

	public static Fit fit(List<Integer> data) {
		return new Fit(data);
	}

	/** The fitting step: fit() returns the fitted distribution. */
	public static class Fit {
		private List<Integer> data;

		public Fit(List<Integer> data) {
			this.data = data;
		}

		public Discrete fit() {
			int min = Integer.MAX_VALUE;
			int max = Integer.MIN_VALUE;
			for (int x : data) {
				min = Math.min(min, x);
				max = Math.max(max, x);
			}
			// Discrete maximum likelihood estimate, alpha = 1 + n / sum(ln(x / (xMin - 0.5))).
			double sum = 0;
			for (int x : data)
				sum += Math.log(x / (min - 0.5));
			return new Discrete(1 + data.size() / sum, min, max);
		}
	}

	public double exponent() {
		return exponent;
	}

	public int xMin() {
		return xMin;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public List<Integer> generate(int n) {
		double[] cumulative = new double[maxValue - minValue + 1];
		double total = 0;
		for (int k = minValue; k <= maxValue; k++) {
			total += Math.pow(k, -exponent);
			cumulative[k - minValue] = total;
		}
		List<Integer> generated = new ArrayList<Integer>();
		for (int i = 0; i < n; i++) {
			double r = random.nextDouble() * total;
			int k = 0;
			while (k < cumulative.length - 1 && cumulative[k] < r)
				k++;
			generated.add(minValue + k);
		}
		return generated;
	}
}
