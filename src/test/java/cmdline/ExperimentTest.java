/*
 * Runs Experiment.main on a collins2007 folder holding the sample network plus a trailing blank
 * line, with the properties file copied into gui/protein_properties. The final result must contain
 * a planted group, and the temporary result must have at least as many lines.
 */
package cmdline;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import common.TestFiles;

public class ExperimentTest {
	@Test
	public void experimentWritesResultForItsFolder() throws Exception {
		TestFiles.copySampleData();
		new File("experiment/collins2007").mkdirs();
		new File("gui/protein_properties").mkdirs();
		// a blank line holds no interaction
		TestFiles.write("experiment/collins2007/collins2007.txt", String.join("\n", TestFiles.read("data/ppi/sample.txt")) + "\n\n");
		Files.copy(Paths.get("data/protein_properties.tab"), Paths.get("gui/protein_properties/protein_properties.tab"), StandardCopyOption.REPLACE_EXISTING);

		Experiment.main(new String[0]);

		assertTrue(TestFiles.plantedGroupsIn("experiment/collins2007/result.txt") >= 1);
		assertTrue(TestFiles.read("experiment/collins2007/result_temp.txt").size()
				>= TestFiles.read("experiment/collins2007/result.txt").size());
	}
}
