package neps.tree;

import java.util.ArrayList;

import neps.bit.ItemBitsString;

/**
 * A node of a CP-Tree (Compact Presentation Tree).
 */
public class CPTreeNode {
	
	/**
	 * All the child nodes of the current node.
	 */
	private ArrayList<CPTreeNode> childNodeList;
	
	/**
	 * The content of the node.
	 */
	private ItemBitsString itemBits;

	public CPTreeNode(ItemBitsString item) {
		this.itemBits = item;
		// The capacity of 25 only sizes the first backing array; the list still grows past 25
		// children.
		childNodeList = new ArrayList<CPTreeNode>(25);
	}

	public CPTreeNode() {
		this.itemBits = new ItemBitsString();
		childNodeList = new ArrayList<CPTreeNode>(25);
	}

	public ArrayList<CPTreeNode> getChildNodeList() {
		return childNodeList;
	}

	/**
	 * The list is kept as given, not copied, so later changes by the caller show up in this node.
	 */
	public void setChildNodeList(ArrayList<CPTreeNode> childNodeList) {
		this.childNodeList = childNodeList;
	}

	public ItemBitsString getItemBits() {
		return itemBits;
	}

	public void setItemBits(ItemBitsString itemBitsString) {
		itemBits = itemBitsString;
	}
	
	/**
	 * Creates a new node holding only the item name of this node, without children.
	 * @return the new node
	 */
	public CPTreeNode cloneChildNode() {
		// The new node gets its own ItemBitsString built from the name alone, so nothing but the
		// name carries over.
		ItemBitsString newBitString = new ItemBitsString(itemBits.getItemNameString());
		return new CPTreeNode(newBitString);
	}
}
