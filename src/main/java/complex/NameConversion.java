/*
 * Converts protein names between two naming forms using a table of pairs loaded from
 * preprocess/proteinNameSybol.txt when the object is constructed. Each table line gives one
 * ProteinsNames pair, first column as the original name and second as the short name. The string
 * converters map each whitespace-separated token in a complex by scanning the table. The file
 * converters apply them line by line, writing complexShort.txt or complexOriginal.txt.
 */
package complex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class NameConversion {
	/**
	 * pairsNamesList keep the pairs of original-Complex name and Short name，
	 * e.g. CUL3 - Cul3
	 */
	public ArrayList<ProteinsNames> pairsNamesList = null;

	public NameConversion() {
		// The field starts as null, so each new instance builds its list and loads the table once.
		if (pairsNamesList == null){
			pairsNamesList = new ArrayList<ProteinsNames>();
			loadProteinsNames();
		}
	}
	
	public void loadProteinsNames() {
		try {
			BufferedReader readerSybol = new BufferedReader(new FileReader(
					"preprocess/proteinNameSybol.txt"));

			String line;
			while ((line = readerSybol.readLine()) != null) {
				String[] arr = line.split("\\s+");

				// Each line needs at least two whitespace-separated columns.
				ProteinsNames names = new ProteinsNames(arr[0].trim(), arr[1]
						.trim());
				pairsNamesList.add(names);
			}
			readerSybol.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * convert the short name to original name, input is a short names complex,
	 * output is a original names complex
	 */
	public String getOriginalNames(String oneComplex) {
		String shortName;
		ProteinsNames pn;

		String str = "";

		String[] arr = oneComplex.split("\\s+");
		for (int i = 0; i < arr.length; i++) {
			shortName = arr[i].trim();

			for (int j = 0; j < pairsNamesList.size(); j++) {
				pn = pairsNamesList.get(j);

				// Matching ignores case and accepts either form, so "cul3" and "CUL3" both map to
				// the original name. Tokens matching no pair are dropped, and the result ends with
				// a trailing space.
				if (shortName.equalsIgnoreCase(pn.getShortName())) {
					str += pn.getOriginalName() + " ";
					break;
				} else if (shortName.equalsIgnoreCase(pn.getOriginalName())) {
					str += pn.getOriginalName() + " ";
					break;
				}
			}
		}
		return str;
	}
	
	/**
	 * 
	 * convert the long name to short name
	 */
	public String getShortNames(String oneComplex) {
		String originalName;
		ProteinsNames pn;

		String str = "";

		String[] arr = oneComplex.split("\\s+");
		for (int i = 0; i < arr.length; i++) {
			originalName = arr[i].trim();

			for (int j = 0; j < pairsNamesList.size(); j++) {
				pn = pairsNamesList.get(j);

				// Unlike getOriginalNames, this match is case-sensitive and looks only at the
				// original name. A blank input line yields an empty output line.
				if (originalName.equals(pn.getOriginalName())) {
					str += pn.getShortName() + " ";
					break;
				}
			}
		}
		return str;
	}
	
	/** from long name to short name*/
	public void convert2Short(String complexesFile) {
		try {
			// The output file is relative to the working directory and is overwritten on each
			// call.
			BufferedWriter writer = new BufferedWriter(new FileWriter(
					"complexShort.txt"));
			BufferedReader reader = new BufferedReader(new FileReader(
					complexesFile));
			String line;

			while ((line = reader.readLine()) != null) {
				String complex = getShortNames(line.trim());

				writer.write(complex);
				writer.newLine();
			}

			writer.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/***
	 * convert from short name to long name
	 * 
	 * @param complexesFile
	 */
	public void convert2Orginal(String complexesFile) {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(
					"complexOriginal.txt"));
			BufferedReader reader = new BufferedReader(new FileReader(
					complexesFile));
			String line;

			while ((line = reader.readLine()) != null) {
				String complex = getOriginalNames(line.trim());

				writer.write(complex);
				writer.newLine();
			}

			writer.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}
	
	/***
	 * print the pairs names
	 */
	public void printPairsNamesList() {
		// After construction the list is not null, so this reload only applies if the field was
		// set to null from outside.
		if (pairsNamesList == null)
			loadProteinsNames();
		for (int i = 0; i < pairsNamesList.size(); i++) {
			System.out.println(pairsNamesList.get(i));
		}
	}
	
	public static void main(String[] args) {
		NameConversion nc=new NameConversion();

		nc.convert2Orginal("tapNew.txt");
	}

}
