/*
 * Builds eight protein sets, wraps each as a SubGraph, passes the list to a single-pass overlap
 * merger with the configured threshold, and prints the protein lists that result.
 */
package temp;

import common.Parameters;

import java.util.ArrayList;

import merge.MatchingScore;
import merge.SinglePassNodeSetMerger;
import merge.SubGraphList;

import subgraph.SubGraph;

public class TestOverlapMerge {
	public static void main(String[] args) {
		SubGraphList subGraphlist= new SubGraphList();
		// The sets are built to overlap. Set 1's nine proteins all appear in sets 2 and 3. Sets 4
		// and 5 share 38 of their 40 proteins. Sets 6 and 7 differ only in their first protein.
		// Set 8 contains two of their proteins, YDL215C and YLR347C.
		String nodeset1 = "YCR024C, YDR054C, YAL060W, YOR279C, YCR026C, YDR139C, YFL029C, YGL008C, YGL167C";
		String nodeset2 = "YOR330C,YDR054C,YAL060W,YOR279C,YCR026C,YDR139C,YCR024C,YFL029C,YGL008C,YGL167C";
		String nodeset3 = "YBR280C,YDR054C,YAL060W,YOR279C,YCR026C,YDR139C,YCR024C,YFL029C,YGL008C,YGL167C";
		String nodeset4 = "YJL217W,YPR118W,YGL234W,YGR071C,YAL061W,YHR108W,YNL216W,YHR184W,YPR028W,YGL090W,YGR087C,YDR335W,YHR121W,YEL055C,YDL053C,YEL037C,YIL103W,YIL148W,YAL021C,YBL003C,YDR174W,YCR043C,YLR429W,YBR159W,YHR118C,YDL014W,YPR161C, YJL033W, YDR388W, YCR009C, YGL106W, YAL027W, YPL004C, YDR381W, YGR086C, YDR440W, YOR294W, YMR229C, YGL252C, YEL026W";
		String nodeset5 = "YEL069C, YGL234W, YGR071C, YAL061W, YHR108W, YNL216W, YHR184W, YPR028W, YGL090W, YGR087C, YDR335W, YHR121W, YEL055C, YDL053C, YEL037C, YIL103W, YIL148W, YAL021C, YBL003C, YDR174W, YCR043C, YLR429W, YBR159W, YHR118C, YDL014W, YPR161C, YJL033W, YDR388W, YCR009C, YGL106W, YAL027W, YPL004C, YDR381W, YGR086C, YDR440W, YOR294W, YMR229C, YGL252C, YEL026W, YCR008W";
		String nodeset6 = "YBR128C, YGL105W, YPL240C, YHL009W-B, YMR186W, YGL245W, YOR057W, YBL032W, YGR264C, YBR251W, YIL035C, YGL137W, YDL215C, YLR347C, YDR172W, YBL074C, YLR082C, YER086W";
		String nodeset7 = "YNL119W, YGL105W, YPL240C, YHL009W-B, YMR186W, YGL245W, YOR057W, YBL032W, YGR264C, YBR251W, YIL035C, YGL137W, YDL215C, YLR347C, YDR172W, YBL074C, YLR082C, YER086W";
		String nodeset8 = "YBR281C, YIL173W, YOR157C, YLR258W, YJL137C, YFR015C, YDL215C, YLR347C, YPR103W, YML092C, YGR135W, YGL011C, YJL001W, YOL038W, YBL041W, YER012W, YGR253C, YOR362C, YFR050C, YMR314W, YBR173C, YER094C, YKL206C";
		String[] nodesetArr = {nodeset1,nodeset2,nodeset3,nodeset4,nodeset5,nodeset6,nodeset7,nodeset8};
		
		for(int i=0;i<nodesetArr.length;i++){
			ArrayList<String> list = new ArrayList<String>();
			// Splitting on commas and then trimming accepts both comma-space and bare-comma
			// separators, which the sets mix.
			String[] strArr = nodesetArr[i].split(",");
			for(int j=0;j<strArr.length;j++){
				list.add(strArr[j].trim());
			}
			SubGraph oneSubGraph = new SubGraph(list);
			subGraphlist.add(oneSubGraph);
		}
		MatchingScore<SubGraph> ms = new MatchingScore<SubGraph>();
		SinglePassNodeSetMerger merger = new SinglePassNodeSetMerger();
		// The returned list replaces the input; which sets end up merged depends on MatchingScore
		// and on the threshold read from Parameters.
		subGraphlist = merger.mergeOverlapping(subGraphlist, ms, Parameters.getOverlapThreshold());
		for(int i=0;i<subGraphlist.size();i++)
			System.out.println(subGraphlist.get(i).getProteinsList().toString());
	}

}
