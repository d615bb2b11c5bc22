/*
 * Copies each line of 'biogrid.txt' to 'biogridNew.txt' as its first two whitespace-separated
 * tokens and a weight, all tab-separated.
 */
package belvazo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class RRW {

	/**
	 * Rewrites 'biogrid.txt' into 'biogridNew.txt' as tab-separated
	 * protein pairs with a weight of 1.0.
	 */
	public static void shuffDataSet() {

		try {

			BufferedWriter writer = new BufferedWriter(new FileWriter("biogridNew.txt"));
			BufferedReader reader = new BufferedReader(new FileReader("biogrid.txt"));
			String line = "";
			
			while ((line = reader.readLine()) != null) {
				// A line with fewer than two tokens, including an empty one, makes arr[1] throw an
				// unchecked exception that is not caught here.
				String[] arr = line.split("\\s+");
				String p1 = arr[0].trim();
				String p2 = arr[1].trim();
				// Both branches append the same tab, so tokens with and without a hyphen come out
				// alike.
				if (p1.indexOf('-') == -1) {
					p1 = p1 + "\t";
				} else {
					p1 = p1 + "\t";
				}
				if (p2.indexOf('-') == -1) {
					p2 = p2 + "\t";
				} else {
					p2 = p2 + "\t";
				}
				// Concatenating the double 1.0 writes "1.0", so "A B x" becomes "A\tB\t1.0".
				String newLine = p1 + p2 + 1.0;
				writer.write(newLine);
				writer.newLine();
			}

			reader.close();
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println("out of testReader");
	}

}
