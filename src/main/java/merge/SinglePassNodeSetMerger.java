package merge;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import subgraph.SubGraph;

/**
 * Merges overlapping clusters in one pass: every pair is scored once, and clusters linked by a
 * score at or above the threshold, directly or through others, become one cluster holding the
 * union of their protein names. The others are kept as they are.
 */
public class SinglePassNodeSetMerger {
	public SubGraphList mergeOverlapping(SubGraphList list, MatchingScore<SubGraph> score, double threshold) {
		int n = list.size();
		// group[i] is the first cluster of the group that cluster i belongs to
		int[] group = new int[n];
		for (int i = 0; i < n; i++)
			group[i] = i;
		for (int i = 0; i < n; i++) {
			for (int j = i + 1; j < n; j++) {
				if (score.score(list.get(i), list.get(j)) >= threshold) {
					int from = Math.max(group[i], group[j]);
					int to = Math.min(group[i], group[j]);
					for (int k = 0; k < n; k++)
						if (group[k] == from)
							group[k] = to;
				}
			}
		}
		SubGraphList merged = new SubGraphList();
		for (int i = 0; i < n; i++) {
			if (group[i] != i)
				continue;
			boolean alone = true;
			LinkedHashSet<String> names = new LinkedHashSet<String>();
			for (int k = i; k < n; k++) {
				if (group[k] == i) {
					names.addAll(list.get(k).getProteinsList());
					alone = alone && k == i;
				}
			}
			merged.add(alone ? list.get(i) : new SubGraph(new ArrayList<String>(names)));
		}
		return merged;
	}
}
