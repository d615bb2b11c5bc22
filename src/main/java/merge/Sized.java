/*
 * A count of elements, used as MatchingScore's denominator.
 */
package merge;

public interface Sized {
	int size();
}
