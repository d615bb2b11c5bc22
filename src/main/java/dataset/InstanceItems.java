package dataset;

import java.util.ArrayList;

/** One instance as the list of its discretized items, and its class. */
public class InstanceItems {
	private ArrayList<String> items = new ArrayList<String>();
	private boolean isPositive;

	public ArrayList<String> getItems() {
		return items;
	}

	public void setPositive(boolean isPositive) {
		this.isPositive = isPositive;
	}
}
