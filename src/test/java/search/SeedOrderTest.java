package search;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import common.Parameters;
import common.TestFiles;

public class SeedOrderTest {
	@Test
	public void seedsFollowDegreeOrderAndSkipAbsorbedVertices() throws Exception {
		// degrees: E 4, D 3, C 2, B 2, A 1; ids follow the names, so ranks and ids differ
		TestFiles.write("seed.txt", "E A\nE B\nE C\nE D\nD B\nD C\n");
		Parameters.setPpiFile("seed.txt");
		ProteinComplexSearch search = new ProteinComplexSearch();
		ArrayList<String> names = search.getProteinNameList();
		// C was absorbed into an earlier cluster
		search.getSelectedIdsArray()[names.indexOf("C")] = true;
		List<String> seeds = new ArrayList<String>();
		int id;
		while ((id = search.nextVertex()) != -1)
			seeds.add(names.get(id));
		assertEquals(Arrays.asList("E", "D", "B", "A"), seeds);
		assertEquals(4, search.getUsedProteinsNum());
	}
}
