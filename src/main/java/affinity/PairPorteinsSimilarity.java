/*
 * Holds one scored protein pair as three strings and orders pairs by score: compareTo parses both
 * similarity texts as doubles, so sorting puts the highest score first.
 */
package affinity;

/**
 * The similarity score of two proteins. Sorting puts the highest similarity first.
 */
public class PairPorteinsSimilarity implements Comparable<PairPorteinsSimilarity> {
	private String source;
	private String target;
	private String similarity;

	public PairPorteinsSimilarity(String source, String target, String similarity) {
		this.source = source;
		this.target = target;
		this.similarity = similarity;
	}

	public String getSource() {
		return source;
	}

	public String getTarget() {
		return target;
	}

	public String getSimilarity() {
		return similarity;
	}

	@Override
	public int compareTo(PairPorteinsSimilarity other) {
		// Comparing other against this reverses the natural order, so 0.9 comes before 0.3; text
		// that does not parse throws NumberFormatException.
		return Double.compare(Double.parseDouble(other.similarity.trim()), Double.parseDouble(similarity.trim()));
	}
}
