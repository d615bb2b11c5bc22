package merge;

/** A set that can be intersected with another of its kind. */
public interface Intersectable<T> {
	int getIntersectionSizeWith(T other);

	T getIntersectionWith(T other);
}
