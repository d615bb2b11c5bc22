/*
 * Grows one candidate protein complex from a single seed node using the search steps inherited
 * from ProteinComplexSearch. The result is kept only if it is dense enough, its score ratio is
 * above one half and it is not already recorded. Accepted subgraphs go into the inherited
 * subGraphList and are also returned, so a caller can update its display seed by seed.
 */
package gui;

import common.Parameters;

import java.util.ArrayList;
import java.util.Arrays;

import search.ProteinComplexSearch;

import subgraph.SubGraph;

public class MonitorSearch extends ProteinComplexSearch{

	/**
	 * 根据所给的seedNodeId，为其搜索一个protein complex
	 * @param seedNodeId
	 * 当一个cluster是complex时，将该复合体对象加入到动态数组subGraphList,为了便于界面更新，
	 * 将返回到这个对象，如果返回为null，则表明，该cluster扩展完成，但是不是complex或已经存在
	 */
	public SubGraph searchOneComplex(int seedNodeId){
		//种子节点封装到list
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(seedNodeId);

		//第二步：创建一个程序需要的SubGraph，与其他的子图不同之处在于，新建的这个与全局图的结构相同
		SubGraph oneGraph = createSubGraph(list);
		
		//第三步：扩展子图,该函数里包含，对这个图的维护，如游离的边补充等
		SubGraph expandGraph = expandSubGraph(list, oneGraph);
		
		double scoreRatio = getScoreRatio(expandGraph);
		double density = getGraphDensity(expandGraph);
		
		//第四步：如果该子图符合条件，则将其加入到子图集合中
		if(density>=Parameters.getDensityThreshold() && scoreRatio>0.5){
				
			int[] proteinsIDArrNew = expandGraph.getProteinsIDArr();
			//以顺序查找的方式，遍历所有已经存在的complex，标识该子图是否已经存在
			Arrays.sort(proteinsIDArrNew);
			boolean isExist = false;
			for(int i=0; i<subGraphList.size(); i++){
				int[] proteinsIDArr = subGraphList.get(i).getProteinsIDArr();
				Arrays.sort(proteinsIDArr);
				isExist = Arrays.equals(proteinsIDArr, proteinsIDArrNew);
				if(isExist)
					break;
			}
			
			//如果本次挖到的子图不在总池内，则加入池内
			if(!isExist){
				subGraphList.add(expandGraph);
				return expandGraph;
			}
		}
		
		
		
		// null covers both a subgraph that failed the thresholds and a duplicate of one already
		// stored.
		return null;
	}
	
	public static void main(String[] args) {
		new MonitorSearch();
	}

}
