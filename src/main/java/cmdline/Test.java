/*
 * Reads two complex lists from files in the working directory through ComplexesUtil.readComplex,
 * then has findFullMatchComplexes write their matches to a new file; an IOException is printed and
 * the program ends.
 */
package cmdline;

import complex.ComplexesUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Test {

	public static void main(String[] args) {
		ComplexesUtil util = new ComplexesUtil();
		ArrayList<ArrayList<String>> subgraphs = util.readComplex("result_biogrid.txt");
		ArrayList<ArrayList<String>> cluster_clusterEPs = util.readComplex("result_temp.txt");
		try {
			// FileWriter truncates any existing file of this name.
			FileWriter writer = new FileWriter("matchedSubgraph(bio&kroganextended).txt");
			util.findFullMatchComplexes(subgraphs, cluster_clusterEPs, writer);
			// Closing flushes buffered output; without it the file may be left incomplete.
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
