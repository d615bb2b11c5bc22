/*
 * Holds only an empty entry point, so running it does nothing.
 */
package temp;

public class ShuffArff {

	public static void main(String[] args) {
	}
}
