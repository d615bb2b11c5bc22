package proteins;

import common.Parameters;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the protein properties file (Parameters.getProteinInforFile()): one protein a line,
 * tab-separated, name in column 0, molecular weight in column 2 and length in column 5. The name
 * list and the protein list are index-parallel and in file order.
 */
public class ProteinInforExtract {
	private static ArrayList<String> proteinNameList = null;
	private static ArrayList<Protein> proteinsList = null;

	/** 重新读取蛋白质属性文件，之前读取的内容被清空 */
	public static void extractProteinInfo() {
		proteinNameList = new ArrayList<String>();
		proteinsList = new ArrayList<Protein>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(Parameters.getProteinInforFile()));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] arr = line.split("\t");
				String name = arr[0].trim();
				long weight = Long.parseLong(arr[2].trim());
				long length = Long.parseLong(arr[5].trim());
				proteinsList.add(new Protein(proteinsList.size(), name, length, weight));
				proteinNameList.add(name);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<String> getProteinNameList() {
		if (proteinNameList == null)
			extractProteinInfo();
		return proteinNameList;
	}

	public static ArrayList<Protein> getProteinsList() {
		if (proteinsList == null)
			extractProteinInfo();
		return proteinsList;
	}
}
