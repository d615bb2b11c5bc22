/*
 * A subgraph whose text form is its protein names, each trimmed and followed by a space.
 */
package proteins;

import subgraph.SubGraph;

public class ProteinComplex extends SubGraph{
	

	@Override
	public String toString() {
		String pName = "";
		for(int i = 0; i < proteinsList.size(); i++)
			pName += proteinsList.get(i).trim()+" ";
		return pName;
	}
	
	
}
