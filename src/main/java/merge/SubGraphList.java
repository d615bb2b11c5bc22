package merge;

import java.util.ArrayList;

import subgraph.SubGraph;

/** The clusters of a search, in the order they were found. */
public class SubGraphList extends ArrayList<SubGraph> {
	private static final long serialVersionUID = 1L;
}
