/*
 * Checks that ProteinWeightLenCalculate takes weight from column 2 and length from column 5 of the
 * properties file, loads the file on first use, and picks up a reloaded file.
 */
package feature;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import common.Parameters;
import common.TestFiles;
import proteins.ProteinInforExtract;
import subgraph.SubGraph;

public class ProteinWeightLenCalculateTest {
	@Test
	public void weightAndLengthComeFromThePropertiesFile() throws Exception {
		TestFiles.write("data/protein_properties.tab", "A\t-\t100\t-\t-\t10\nB\t-\t300\t-\t-\t40\nC\t-\t50\t-\t-\t7\n");
		TestFiles.write("other.tab", "A\t-\t1000\t-\t-\t5\n");
		SubGraph graph = new SubGraph(new ArrayList<String>(Arrays.asList("A", "B", "X")));

		// no extractProteinInfo() call: the default file is loaded on first use
		ProteinWeightLenCalculate pwlc = new ProteinWeightLenCalculate();
		pwlc.Calculate(graph);
		assertEquals(300, pwlc.getMaxWeigth());
		// X has no line: it adds nothing to the sums but counts in the means, 400/3 and 50/3.
		assertEquals(400.0 / 3, pwlc.getAveWeight(), 1e-9);
		assertEquals(40, pwlc.getMaxLength());
		assertEquals(50.0 / 3, pwlc.getAveLength(), 1e-9);

		// a new extract starts from empty lists
		Parameters.setProteinInforFile("other.tab");
		ProteinInforExtract.extractProteinInfo();
		// The reload replaced the earlier three names rather than appending to them.
		assertEquals(Arrays.asList("A"), ProteinInforExtract.getProteinNameList());
		pwlc.Calculate(graph);
		assertEquals(1000, pwlc.getMaxWeigth());
		assertEquals(5, pwlc.getMaxLength());
	}
}
