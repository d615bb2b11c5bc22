/*
 * Feeds small score files to the Collins and Gavin converters and checks the similarity lines they
 * write to out/Similarities.txt. The Collins case expects descending order with the 0.3 score
 * written as 0; the Gavin case expects the 2.0 pair left out.
 */
package affinity;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import common.TestFiles;

public class SimilarityScoreTest {
	@Test
	public void collinsScoresAreSortedHighestFirstAndLowOnesZeroed() throws Exception {
		new File("out").mkdirs();
		TestFiles.write("data/similarScore/collinsScores.txt", "A\tx\tB\tx\t0.3\t1\nA\tx\tC\tx\t0.9\t1\nB\tx\tC\tx\t10.5\t1\n");
		CollinsSimilarScore.main(null);
		assertEquals(Arrays.asList("B C 10.5", "A C 0.9", "A B 0"), TestFiles.read("out/Similarities.txt"));
	}

	@Test
	public void gavinPairsBelowFiveAreDropped() throws Exception {
		new File("out").mkdirs();
		TestFiles.write("data/similarScore/gavinSimilarScore.txt", "1 A 2 B 3 6.5\n1 A 2 C 3 2.0\n1 B 2 C 3 4.99\n");
		GavinSimilarScore.main(null);
		assertEquals(Arrays.asList("A B 6.5", "B C 4.99"), TestFiles.read("out/Similarities.txt"));
	}
}
