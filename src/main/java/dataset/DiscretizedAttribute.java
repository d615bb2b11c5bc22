package dataset;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A discretized attribute: its index and name, its cut points (null when it has none), the item
 * name of each interval, and the item last chosen for a value.
 */
public class DiscretizedAttribute {
	private int attributeIndex;
	private String name;
	private double[] cutPoints;
	private ArrayList<String> items;
	private String attributeValue;

	public DiscretizedAttribute(int attributeIndex, String name, double[] cutPoints) {
		this.attributeIndex = attributeIndex;
		this.name = name;
		this.cutPoints = cutPoints;
	}

	public int getAttributeIndex() {
		return attributeIndex;
	}

	public double[] getCutPoints() {
		return cutPoints;
	}

	public ArrayList<String> getItems() {
		return items;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	@Override
	public String toString() {
		return "DiscretizedAttribute [attributeIndex=" + attributeIndex + ", name=" + name
				+ ", cutPoints=" + Arrays.toString(cutPoints) + ", items=" + items + "]";
	}
}
