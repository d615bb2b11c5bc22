package belvazo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import proteins.PPI;

/**
 * Input and output helpers for affinity propagation clustering.
 */
public class APCluster {

	public PPI ppi;

	public APCluster(PPI ppi) {
		this.ppi = ppi;
	}

	public APCluster() {

	}

	/**
	 * Get the distinct number of proteins of the network.
	 * 
	 * @param ppiFile
	 *            The PPI file path.
	 * @return The distinct number of proteins.
	 */
	public int getProteinsNumber(String ppiFile) {

		HashSet<String> set = new HashSet<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(ppiFile));

			String line = "";
			while ((line = reader.readLine()) != null) {
				String[] arr = line.split("\\s+");

				// The last token of every line is not counted, so for "A B 0.5" only A and B join
				// the set.
				for (int i = 0; i < arr.length - 1; i++) {
					set.add(arr[i].trim());
				}
			}

			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// If the file cannot be read, this is the count gathered so far, which is 0 when opening
		// fails.
		return set.size();

	}

	/**
	 * Generate 'Preferences.txt' file with the given preference on each line.
	 */
	public void writerPreferences(int numbers, double preference) {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("out/Preferences.txt"));
			for (int i = 0; i < numbers; i++) {
				// The value is written with Double.toString, so a preference of -2 appears as
				// "-2.0".
				writer.write(preference + "");
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Generate 'Similarities.txt' file depends on the interaction data.
	 */
	public void writerSimilarities() {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("out/Similarities.txt"));

			ppi.getProteinNameList();

			ArrayList<String> allInteractions = ppi.readPPiData();

			for (int i = 0; i < allInteractions.size(); i++) {
				String oneInteraction = allInteractions.get(i);
				String[] InteractionArr = oneInteraction.split("\\s+");
				// "source target similarity", as affinity.* write it; an unweighted
				// interaction has similarity 1.
				String similarity = InteractionArr.length > 2 ? InteractionArr[2] : "1";
				writer.write(InteractionArr[0].trim() + " " + InteractionArr[1].trim() + " " + similarity);
				writer.newLine();
			}

			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Groups the proteins of 'cluster.txt' by cluster id and writes the
	 * clusters with at least three members to 'result.txt'.
	 */
	public void outAllClusters() {
		try {
			ArrayList<Cluster> clusters = new ArrayList<Cluster>();

			BufferedReader reader = new BufferedReader(new FileReader("cluster.txt"));
			String line = "";
			
			while ((line = reader.readLine()) != null) {
				String[] arr = line.split("\\s+");
				// Every line needs a protein name and then an integer cluster id. A shorter or
				// non-numeric line throws, and then result.txt is never written.
				int clusterID = Integer.parseInt(arr[1].trim());
				String protein = arr[0].trim();
				
				boolean find = false;
				// A linear search, so clusters keep the order in which their ids first appear.
				for (int i = 0; i < clusters.size(); i++) {
					Cluster oneCluster = clusters.get(i);
					if (clusterID == oneCluster.getCluster_id()) {
						oneCluster.getCluster().add(protein);
						find = true;
						break;
					}
				}
				
				if (!find) {
					Cluster newCluster = new Cluster(clusterID);
					newCluster.getCluster().add(protein);
					clusters.add(newCluster);
				}
			}

			reader.close();
			
			// The output is opened only after all of the input has been grouped.
			BufferedWriter writer = new BufferedWriter(new FileWriter("result.txt"));
			
			for (int i = 0; i < clusters.size(); i++) {
				Cluster oneCluster = clusters.get(i);
				ArrayList<String> members = oneCluster.getCluster();
				// Clusters with fewer than three members are left out of the result.
				if (members.size() >= 3) {
					for (int j = 0; j < members.size(); j++) {
						writer.write(members.get(j));
						if (j != members.size() - 1) {
							writer.write(" ");
						}
					}
					writer.newLine();
				}
			}
			
			writer.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PPI getPpi() {
		return ppi;
	}

	public void setPpi(PPI ppi) {
		this.ppi = ppi;
	}

	public static void main(String args[]) {
		// The PPI stays null here, which works because outAllClusters never reads it.
		APCluster apc = new APCluster();
		apc.outAllClusters();
	}
}
