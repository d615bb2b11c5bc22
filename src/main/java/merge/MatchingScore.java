package merge;

/**
 * Overlap of two sets, |A∩B|^2 / (|A|*|B|): 1 for equal sets, 0 for disjoint ones.
 */
public class MatchingScore<T extends Intersectable<T> & Sized> {
	public double score(T a, T b) {
		double common = a.getIntersectionSizeWith(b);
		return common * common / ((double) a.size() * b.size());
	}
}
