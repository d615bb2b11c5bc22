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
		// degrees: A 4, B 3, C 2, D 2, E 1
		TestFiles.write("seed.txt", "A B\nA C\nA D\nA E\nB C\nB D\n");
		Parameters.setPpiFile("seed.txt");
		ProteinComplexSearch search = new ProteinComplexSearch();
		ArrayList<String> names = search.getProteinNameList();
		// C was absorbed into an earlier cluster
		search.getSelectedIdsArray()[names.indexOf("C")] = true;
		List<String> seeds = new ArrayList<String>();
		int id;
		while ((id = search.nextVertex()) != -1)
			seeds.add(names.get(id));
		assertEquals(Arrays.asList("A", "B", "D", "E"), seeds);
		assertEquals(4, search.getUsedProteinsNum());
	}
}
