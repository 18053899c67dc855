/*
 * Declares an entry point whose main does nothing when run.
 */
package clipper;

public class middleshuffle {

	public static void main(String[] args) {
	}

}
