package belvazo;

import java.util.ArrayList;

/** The proteins that a clusterer put under one cluster id. */
public class Cluster {
	private int cluster_id;
	private ArrayList<String> cluster = new ArrayList<String>();

	public Cluster(int cluster_id) {
		this.cluster_id = cluster_id;
	}

	public int getCluster_id() {
		return cluster_id;
	}

	public ArrayList<String> getCluster() {
		return cluster;
	}
}
