/*
 * Runs the conversion programs on tiny hand-written inputs and compares each output file line by
 * line. The programs cover semantic similarity, yeast and human protein properties, UniProt ids,
 * DIP and TAP files, and unsupervised binning. GO holds a two-line annotation file in which U1
 * maps to GENEA and U2 to GENEB. It is shared by the semantic and UniProt tests.
 */
package tcss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import common.TestFiles;
import temp.CalculateProperties;
import temp.CheckEPs;
import temp.ExtractTAP;
import temp.ExtractedDIP;
import temp.TestCritization;

public class DataConversionTest {
	private static final String GO = "!gaf\nUniProtKB\tU1\tGENEA\t-\t-\t-\t-\t-\t-\t-\tgenea|x\n"
			+ "UniProtKB\tU2\tGENEB\t-\t-\t-\t-\t-\t-\t-\tgeneb\n";

	@Test
	public void semanticScoresBecomeNamedPairsAboveTheThreshold() throws Exception {
		TestFiles.write("semantic/out.txt", "Semantic similarity between U1 and U2\nBP: 0.8\nCC: 0.3\nMF: None\n\n"
				+ "Semantic similarity between U2 and U9\nBP: 0.9\nCC: 0.9\nMF: 0.9\n"
				+ "Semantic similarity between U2 and U2\nBP: 1.0\nCC: 1.0\nMF: 1.0\n");
		TestFiles.write("semantic/gene_association.goa_human", GO);
		tcss.yeast.ShuffleSemantic.main(null);
		// Each block of the score file becomes one line with the two ids and the three scores,
		// even where no blank line separates one block from the next.
		assertEquals(Arrays.asList("U1 U2 0.8  0.3  None", "U2 U9 0.9  0.9  0.9", "U2 U2 1.0  1.0  1.0"),
				TestFiles.read("semantic/semanticNew.txt"));
		// U9 has no name
		assertEquals(Arrays.asList("GENEA GENEB 0.8 0.3 None ", "GENEB GENEB 1.0 1.0 1.0 "),
				TestFiles.read("semantic/semantic_human.txt"));
		tcss.human.ShuffleSemantic.main(null);
		// Of the two named pairs, only the pair of distinct genes is kept, together with its first
		// score.
		assertEquals(Arrays.asList("GENEA GENEB 0.8"), TestFiles.read("semantic/human_new.txt"));
	}

	@Test
	public void yeastNamesAndHumanPropertiesAndUniprotIds() throws Exception {
		TestFiles.write("semantic/protein_properties.tab", "YAL001C\tS1\nYAL002W\tS2\n");
		TestFiles.write("data/ppi/dip.txt", "yal001c YAL002W\nYAL001C YZZ999\n");
		tcss.yeast.ExtracionSemantic.main(null);
		assertEquals(Arrays.asList("yal001c\tS1", "yal002w\tS2"), TestFiles.read("semantic/sgd.txt"));
		// Names are matched regardless of case, and the pair with YZZ999, which has no properties
		// line, is dropped.
		assertEquals(Arrays.asList("S1,S2"), TestFiles.read("semantic/dip.txt"));

		// consecutive lines of one gene give one entry with the first weight, rounded
		TestFiles.write("human/SEQUENCE_INFORMATION.txt", "x\tx\tGENEA\tx\tx\tx\tx\t100\t1234.5\n"
				+ "x\tx\tGENEA\tx\tx\tx\tx\t90\t999\nx\tx\t-\tx\tx\tx\tx\t1\t1\nx\tx\tGENEB\tx\tx\tx\tx\t50\t60.2\n");
		tcss.human.ExtractHumanProteinProperties.main(null);
		// The line whose gene is - is left out, 1234.5 becomes 1235 and 60.2 becomes 60, and the
		// 90 and 999 on GENEA's second line are ignored.
		assertEquals(Arrays.asList("GENEA\t-\t1235\t-\t-\t100", "GENEB\t-\t60\t-\t-\t50"),
				TestFiles.read("human/human_protein_properties.tab"));

		TestFiles.write("human/gene_association.goa_human", GO);
		TestFiles.write("human/uniprot-all.tab", "Entry\t-\t-\t-\tGenes\nU1\t-\t-\t-\tgenea A1\nU2\t-\t-\t-\tGENEB\n");
		TestFiles.write("human/human_PPI.txt", "GENEA GENEB\nA1 GENEB\nGENEA NONE\n");
		tcss.human.UniprotUtil.main(null);
		assertEquals(Arrays.asList("U1  GENEA", "U2  GENEB"), TestFiles.read("human/uniprot_genes.txt"));
		// A1, the second gene name of U1, also maps to U1, and the pair with NONE, which no entry
		// names, is dropped.
		assertEquals(Arrays.asList("U1,U2", "U1,U2"), TestFiles.read("human/humanUniprot_PPI.txt"));
	}

	@Test
	public void dipTapAndComplexFiles() throws Exception {
		TestFiles.write("dip/dipOriginal.txt", "header\nDIP-1N|uniprotkb:P1\tDIP-2N|uniprotkb:P2\nDIP-3N|uniprotkb:P3\tuniprotkb:P1\n");
		TestFiles.write("dip/uniprot-all.tab", "P1\t-\t-\t-\tCUL4A X\nP2\t-\t-\t-\tDDB1\n");
		TestFiles.write("preprocess/proteinNameSybol.txt", "CUL4A_LONG CUL4A\n");
		ExtractedDIP.main(null);
		// The header line is skipped and the id after uniprotkb: is kept. Only P1 and P2 have gene
		// names, so a single gene pair is written, and in that pair CUL4A is then renamed through
		// the symbol file.
		assertEquals(Arrays.asList("P1  P2", "P3  P1"), TestFiles.read("dip/dipNew.txt"));
		assertEquals(Arrays.asList("CUL4A DDB1"), TestFiles.read("dip/dipGenes.txt"));
		assertEquals(Arrays.asList("CUL4A_LONG\tDDB1"), TestFiles.read("dip/dip.txt"));

		TestFiles.write("complexOriginal.txt", "A B C\nD E\nF\n");
		assertEquals("[D, E][F]", TestFiles.printedBy(() -> ExtractTAP.main(null)));

		TestFiles.write("data/complex/TAP-MS.txt", "A B C\nC D E F G\nH I\n");
		String printed = TestFiles.printedBy(() -> CalculateProperties.main(null));
		// The three complexes hold nine distinct proteins, A to I. Only the first two complexes
		// share a protein, C, and the largest complex has five.
		assertTrue(printed, printed.contains("total number of complexes: 3.0\n"));
		assertTrue(printed, printed.contains("Number of proteins： 9\n"));
		assertTrue(printed, printed.contains("Overlapping complex pairs： 1 "));
		assertTrue(printed, printed.contains("the max size: 5"));

		// a file with patterns passes the check
		TestFiles.write("gui/ep/epsNeg.txt", "a_1 0 5\n");
		// The test passes as long as CheckEPs runs without throwing.
		CheckEPs.main(null);
	}

	@Test
	public void unsupervisedCutPointsOfTheInstances() throws Exception {
		StringBuilder csv = new StringBuilder("x,class\n");
		// The values 1 to 10 alternate between the classes, and equal-width bins over them have
		// width (10 - 1) / 5 = 1.8, so the first cut point is 1 + 1.8 = 2.8.
		for (int i = 1; i <= 10; i++)
			csv.append(i).append(i % 2 == 0 ? ",Yes\n" : ",No\n");
		TestFiles.write("preprocess/krogan2006core/instance.csv", csv.toString());
		new File("temp").mkdirs();
		String printed = TestFiles.printedBy(() -> TestCritization.main(null));
		// five equal-width bins over 1..10
		assertTrue(printed, printed.contains("cutPoints=[2.8, 4.6, 6.4, 8.2], items=[x_1, x_2, x_3, x_4, x_5]"));
		assertTrue(printed, printed.contains("items=[No, Yes]") || printed.contains("items=[Yes, No]"));
	}
}
