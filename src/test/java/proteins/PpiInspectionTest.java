/*
 * Runs the PPI conversion and complex extraction programs on the sample data, under the file names
 * they read, then checks what they write. The first test derives the expected protein names from
 * the tab-separated interactions and checks the adjacency matrix against one interaction. The
 * second test appends complexes that must be filtered out.
 */
package proteins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import common.TestFiles;

public class PpiInspectionTest {
	@Test
	public void matrixAndNamesOfThePpi() throws Exception {
		TestFiles.copySampleData();
		List<String> interactions = TestFiles.read("data/ppi/sample.txt");
		TestFiles.write("data/ppi/collins2007.txt", String.join("\n", interactions));
		new File("out/matrix").mkdirs();
		PPI.main(null);
		HashSet<String> proteins = new HashSet<String>();
		for (String line : interactions)
			proteins.addAll(java.util.Arrays.asList(line.split("\t")));
		List<String> names = TestFiles.read("out/proteinsName.txt");
		assertEquals(proteins, new HashSet<String>(names));
		List<String> matrix = TestFiles.read("out/matrix/matrix.csv");
		// The matrix has one row more than there are proteins because of a header row, and each
		// row also begins with a label, hence the + 1 on both indices below.
		assertEquals(names.size() + 1, matrix.size());
		// the first interaction is set in both rows
		String[] pair = interactions.get(0).split("\t");
		int a = names.indexOf(pair[0]);
		int b = names.indexOf(pair[1]);
		assertEquals("1.0", matrix.get(a + 1).split(",")[b + 1]);
		assertEquals("1.0", matrix.get(b + 1).split(",")[a + 1]);
		// A diagonal cell stays 0.0.
		assertEquals("0.0", matrix.get(a + 1).split(",")[a + 1]);
	}

	@Test
	public void complexesNeedAllProteinsInThePpiAndThePropertiesFile() throws Exception {
		TestFiles.copySampleData();
		TestFiles.write("data/ppi/krogan2006core.txt", String.join("\n", TestFiles.read("data/ppi/sample.txt")) + "\nP001 QQQ\n");
		String trained = String.join("\n", TestFiles.read("data/complex/trainedComplexes.txt"));
		// ZZZ appears in no interaction and QQQ only in the line appended to the PPI file, and
		// neither added complex may reach the output.
		TestFiles.write("data/complex/trainedComplexes.txt", trained + "\nP001 P002 ZZZ\nP001 P002 QQQ\n");
		new File("out").mkdirs();
		ProteinComplexExtract.main(null);
		List<String> complexes = TestFiles.read("out/proteinComplex.txt");
		assertEquals(10, complexes.size());
		assertEquals("[P001, P002, P003]", complexes.get(0));
		assertTrue(!String.join("", complexes).contains("Q") && !String.join("", complexes).contains("Z"));
	}
}
