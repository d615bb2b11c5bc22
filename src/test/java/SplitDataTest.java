/*
 * Runs two default-package entry points on files written into the working folder. SplitData must
 * split 14 nominal instances into 9 training and 5 test rows, and Test must rebuild the 5-row test
 * file and keep two of four interactions.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import common.TestFiles;

public class SplitDataTest {
	/**
	 * Written in full because Test here names the program's class run below.
	 */
	@org.junit.Test
	public void splitsTwoThirdsForTrainingAndExtractsInteractions() throws Exception {
		StringBuilder arff = new StringBuilder("@relation w\n@attribute outlook {sunny,rainy}\n@attribute play {yes,no}\n@data\n");
		for (int i = 0; i < 14; i++)
			arff.append(i % 2 == 0 ? "sunny," : "rainy,").append(i % 3 == 0 ? "yes\n" : "no\n");
		TestFiles.write("data/weather.nominal.arff", arff.toString());
		new File("out").mkdirs();
		SplitData.main(new String[0]);
		assertEquals(9, TestFiles.arffRows("out/train.arff"));
		assertEquals(5, TestFiles.arffRows("out/test.arff"));

		TestFiles.write("data/ppi/biogrid.txt", "YER133W YKL193C\nYER133W P001\nYDR028C YMR311C\nP001 P002\n");
		new File("out/test.arff").delete();
		Test.main(new String[0]);
		assertEquals(5, TestFiles.arffRows("out/test.arff"));
		assertEquals(java.util.Arrays.asList("YER133W YKL193C", "YDR028C YMR311C"), TestFiles.read("out/protein2protein.txt"));
	}
}
