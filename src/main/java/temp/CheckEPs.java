/*
 * Checks that a generated pattern file has content: if it has no bytes, or its first line is
 * missing or empty, a warning dialog is shown and the whole program exits with status 0.
 */
package temp;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;

/**
 * check if generate EPs or not
 *
 */
public class CheckEPs {

	public static void checkEPs(String eps){
		try {
			// A missing file only prints a stack trace and returns normally, without showing the
			// warning.
			FileInputStream fin =  new FileInputStream(eps);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
			// size is taken before reading, since the reader buffers the stream
			int size = fin.available();
			String line = reader.readLine();
			if(size==0 || line==null ||  line.equals("")) {
				JOptionPane.showMessageDialog(null, "No NEPs are generated for given support thresholds", "message", JOptionPane.WARNING_MESSAGE);
				// System.exit ends the JVM, so the caller never regains control on this path.
				System.exit(0);
			}

			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static void main(String[] args) {
		CheckEPs.checkEPs("gui/ep/epsNeg.txt");
	}

}
