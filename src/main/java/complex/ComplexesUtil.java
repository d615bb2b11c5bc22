/*
 * Compares protein lists, such as predicted clusters or query graphs, against reference complexes
 * read one per line from text files, and reports overlaps and matches on standard output or a
 * supplied writer. Similarity is scored as the squared common-protein count divided by the product
 * of the two list sizes, using getIntersectionSizeWith for the count. A second path extracts the
 * interactions among a chosen complex's proteins from PPI data into out/protein2protein.txt, and
 * renameInteraction then reads that file back to rewrite the names. The two methods must therefore
 * run in that order, as main does.
 */
package complex;

import common.Parameters;
import common.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;

import proteins.PPI;

public class ComplexesUtil {

	/***
	 * collect the proteins of all reference complexes (such as mips-complex)
	 * that overlap the new graph (ppi list)
	 * 
	 * @param newGraph
	 * @param complexes
	 */
	public ArrayList<String> findOverLapComplex(ArrayList<String> newGraph,
			ArrayList<ArrayList<String>> complexes) {
		// The set merges proteins shared by several overlapping complexes, so each appears once;
		// the returned list's order is unspecified. Proteins of newGraph appear only if some
		// overlapping complex contains them.
		HashSet<String> set = new HashSet<String>();

		System.out.println("overlap complex of " + newGraph
				+ " is as following:\n\n");

		for (int i = 0; i < complexes.size(); i++) {

			ArrayList<String> complex = complexes.get(i);

			int commonNum = Util.interSectionSize(newGraph, complex);

			if (commonNum > 0) {
				set.addAll(complex);

				System.out.println(complex.toString() + " " + complex.size()
						+ " the number of common proteins: " + commonNum);
				System.out
						.println("###############################################################");

			}
		}

		ArrayList<String> list = new ArrayList<String>();
		list.addAll(set);

		return list;
	}

	/***
	 * 两种map，其中一种为长复合物，一种为短复合物的情况，是否相匹配
	 * if both the length of one resource is large, and the another source is short
	 * 
	 * @param oneGraph
	 * @param anotherGraph
	 */
	public static boolean isMatch2(ArrayList<String> oneGraph,
			ArrayList<String> anotherGraph) {

		// Score is common squared over oneGraph's size squared, so anotherGraph's size does not
		// matter. With oneGraph of 4 and 4 in common, 16/4/4 = 1 and this matches. With 3 in
		// common, 9/16 = 0.5625 and it does not.
		double commSize = getIntersectionSizeWith(oneGraph, anotherGraph);
		double matchRate = (commSize * commSize) / oneGraph.size()
				/ oneGraph.size();

		if (matchRate >= 1) {
			return true;
		} else {
			return false;
		}
	}

	/***
	 * 全匹配，oneGraph在某个大的复合物complexes中，是个子集
	 * 
	 * @param oneGraph
	 * @param complexes
	 */
	public static boolean isMatch(ArrayList<String> oneGraph,
			ArrayList<ArrayList<String>> complexes) {

		// Returns on the first complex that isMatch2 accepts, so later complexes are not checked.
		for (int i = 0; i < complexes.size(); i++) {
			ArrayList<String> anotherGraph = complexes.get(i);
			boolean isMatch = isMatch2(oneGraph, anotherGraph);

			if (isMatch) {
				return true;
			}
		}
		return false;
	}

	/***
	 * we compare the newGraph with all the complexes, in order to find max-match
	 * complex
	 * 
	 * @param newGraph
	 * @param complexes
	 */
	public String findMaxSimilityComplex(ArrayList<String> newGraph,
			ArrayList<ArrayList<String>> complexes) {
		// Stays empty, and is returned empty, when no complex scores above zero.
		String machStr = "";
		double maxMatchRate = 0, commSize = 0, matchRate = 0;
		double interSize = 0;
		boolean isEqual = false;
		for (int i = 0; i < complexes.size(); i++) {
			ArrayList<String> list = complexes.get(i);

			commSize = getIntersectionSizeWith(list, newGraph);

			// Both sizes are in the denominator, so a larger complex scores lower for the same
			// overlap. With 5 common, list size 6 and newGraph size 5, the score is 25/30 ≈ 0.833.
			// With distinct entries, exactly 1 requires the lists to hold the same proteins.
			matchRate = (commSize * commSize) / list.size() / newGraph.size();
			if (matchRate == 1) { // full match
				System.out.println("commSize " + commSize + "  list.size = "
						+ list.size() + " newGraph.size=" + newGraph.size()
						+ " matchRate = " + matchRate);
				System.out.println("the same complex is：  "
						+ Util.list2String(list, " "));
				System.out.println("the same subgrap is: "
						+ Util.list2String(newGraph, " "));
				System.out
						.println("###############################################################################");
				isEqual = true;
				machStr = Util.list2String(list, " ");
				break;
			}

			// Strict greater-than keeps the earliest complex among those with equal scores.
			if (matchRate > maxMatchRate) {
				maxMatchRate = matchRate;
				machStr = Util.list2String(list, " ");
				interSize = commSize;
			}
		}
		if (!isEqual) {
			System.out.println("max match complex is: " + machStr);
			System.out.println("max match rate: " + maxMatchRate);
			System.out.println("common protein: " + interSize);
		}
		return machStr;
	}

	public static int getIntersectionSizeWith(ArrayList<String> oneGraph,
			ArrayList<String> newGraph) {
		// Iterates the smaller list and calls contains on the larger, costing about the product of
		// the sizes. A value repeated in the smaller list is counted once per occurrence.
		int isectSize = 0;
		ArrayList<String> smaller = null;
		ArrayList<String> larger = null;

		if (newGraph.size() < oneGraph.size()) {
			smaller = newGraph;
			larger = oneGraph;
		} else {
			smaller = oneGraph;
			larger = newGraph;
		}

		for (String member : smaller) {
			if (larger.contains(member))
				isectSize++;
		}

		return isectSize;
	}

	public ArrayList<ArrayList<String>> readComplex(String fileName) {
		ArrayList<ArrayList<String>> all = new ArrayList<ArrayList<String>>();

		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new FileReader(fileName));

			String line;
			ArrayList<String> list;
			int i;

			// Each line becomes one complex. Tokens are split on whitespace, so a line with
			// leading whitespace gives an empty first token.
			while ((line = reader.readLine()) != null) {
				list = new ArrayList<String>();
				String[] arr = line.split("\\s+");
				for (i = 0; i < arr.length; i++) {
					list.add(arr[i].trim());
				}
				all.add(list);
			}

			reader.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return all;
	}

	public void findMatchComplexes(ArrayList<ArrayList<String>> clusters,
			ArrayList<ArrayList<String>> complexes) {
		for (int i = 0; i < clusters.size(); i++) {
			ArrayList<String> cluster = clusters.get(i);
			for (int j = 0; j < complexes.size(); j++) {
				ArrayList<String> complex = complexes.get(j);
				double commSize = getIntersectionSizeWith(cluster, complex);

				double matchRate = (commSize * commSize) / (cluster.size())
						/ complex.size();// matched complex

				// Exact equality holds only when the cluster and the complex share all their
				// members. The break stops at the first such complex, so each cluster is reported
				// at most once.
				if (matchRate == 1) {

					System.out.println("commSize " + commSize
							+ "  cluster.size = " + cluster.size()
							+ " complex.size=" + complex.size() + " matchRate = "
							+ matchRate);
					System.out.println("the similarity complex is：  "
							+ complex);
					System.out.println("the predicted cluster is: "
							+ cluster.toString());
					System.out
							.println("###############################################################################");
					break;
				}
			}
		}
	}

	public void findFullMatchComplexes(ArrayList<ArrayList<String>> clusters,
			ArrayList<ArrayList<String>> complexes, Writer writer) {
		// The writer is neither flushed nor closed here; the caller owns it.
		String str;

		for (int i = 0; i < clusters.size(); i++) {
			ArrayList<String> cluster = clusters.get(i);
			for (int j = 0; j < complexes.size(); j++) {
				ArrayList<String> complex = complexes.get(j);
				double commSize = getIntersectionSizeWith(cluster, complex);

				double matchRate = (commSize * commSize) / (cluster.size())
						/ complex.size();// matched complex

				if (matchRate == 1) {
					str = "";
					str += "commSize " + commSize + "  cluster.size = "
							+ cluster.size() + " complex.size=" + complex.size()
							+ " matchRate = " + matchRate + "\n";
					str += "the same complex is：  " + complex + "\n";
					str += "the same cluster is: " + cluster.toString() + "\n";
					str += "###############################################################################\n";

					try {
						writer.write(str);
					} catch (IOException e) {
						e.printStackTrace();
					}

					break;
				}
			}
		}
	}

	/***
	 * extract the interactions between proteins of the complex from the ppi data
	 * 
	 * @param complex
	 */
	public void extractInteraction(ArrayList<String> complex) {
		try {
			// This overwrites out/protein2protein.txt, which renameInteraction later reads.
			BufferedWriter writer = new BufferedWriter(new FileWriter(
					"out/protein2protein.txt"));

			// The PPI file is set before the PPI object is created and read, so readPPiData works
			// on this dataset.
			Parameters.setPpiFile("data/ppi/krogan2006extended.txt");
			PPI p = new PPI();
			ArrayList<String> ppi = p.readPPiData();
			p.getProteinNameList();

			for (int i = 0; i < ppi.size(); i++) {
				ArrayList<String> list = new ArrayList<String>();
				String oneInteraction = ppi.get(i);

				// Only the first two whitespace-separated tokens are used as the protein pair; any
				// further columns are carried along in the written line.
				String[] InteractionArr = oneInteraction.split("\\s+");
				String proteinOne = InteractionArr[0].trim();
				String proteinTwo = InteractionArr[1].trim();
				list.add(proteinOne);
				list.add(proteinTwo);

				// An interaction is kept only when both of its proteins belong to the complex, so
				// edges leaving the complex are dropped.
				if (complex.containsAll(list)) {
					writer.write(oneInteraction);
					writer.newLine();
				}
			}

			writer.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/***
	 * protein names convert to Symbol
	 */
	public void renameInteraction() {
		try {
			BufferedReader readerSybol = new BufferedReader(new FileReader(
					"preprocess/proteinNameSybol.txt"));
			// These are parallel lists, so index k in protiens corresponds to index k in gproduct.
			ArrayList<String> protiens = new ArrayList<String>();
			ArrayList<String> gproduct = new ArrayList<String>();
			
			String line;
			while ((line = readerSybol.readLine()) != null) {

				String[] arr = line.split("\\s+");

				protiens.add(arr[0].trim());
				gproduct.add(arr[1].trim());
			}
			readerSybol.close();

			BufferedWriter writer = new BufferedWriter(new FileWriter(
					"preprocess/p2p.txt"));

			BufferedReader readerInteraction = new BufferedReader(
					new FileReader("out/protein2protein.txt"));
			int i1, i2;
			while ((line = readerInteraction.readLine()) != null) {
				String[] arr = line.split("\\s+");

				String p1 = arr[0].trim();
				String p2 = arr[1].trim();
				
				// A protein missing from the name table gives index -1. The resulting exception is
				// caught by the general handler below, which prints it and stops the conversion.
				i1 = protiens.indexOf(p1);
				i2 = protiens.indexOf(p2);
				
				// Each input line needs at least three columns; the third one is copied through
				// unchanged.
				writer.write(gproduct.get(i1) + "\t" + gproduct.get(i2) + "\t"
						+ arr[2]);
				writer.newLine();
			}
			readerInteraction.close();
			writer.close();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		
		ComplexesUtil util = new ComplexesUtil();
		ArrayList<ArrayList<String>> cluster = util
				.readComplex("data/complex/humanComplexes.txt");
		util.readComplex("data/complex/mips.txt");
		String newGraph = "CUL4A, CUL4B, DDB1, DDB2, RBX1";

		// Commas are turned into spaces so that the whitespace split below yields bare names.
		newGraph = newGraph.replaceAll(",", " ");
		System.out.println("newGraph = " + newGraph);
		ArrayList<String> newList = new ArrayList<String>();
		String[] arr = newGraph.split("\\s+");
		for (int i = 0; i < arr.length; i++) {
			newList.add(arr[i].trim());
		}

		util.findOverLapComplex(newList, cluster);

		System.out.println("\n\n");
		// findOverLapComplex only prints here; its returned list is not used.
		String bestComplex = util.findMaxSimilityComplex(newList, cluster);

		bestComplex = bestComplex.replaceAll(",", " ");
		System.out.println("\n\n bestComplex =  " + bestComplex);

		ArrayList<String> bestList = new ArrayList<String>();
		String[] bestArr = bestComplex.split("\\s+");
		for (int i = 0; i < bestArr.length; i++) {
			bestList.add(bestArr[i].trim());
		}

		// Removing and then re-adding newList forms the union of the best complex and the query,
		// with each query protein appearing once.
		bestList.removeAll(newList);
		bestList.addAll(newList);

		util.extractInteraction(bestList);
		util.renameInteraction();

	}
}
