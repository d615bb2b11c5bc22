/*
 * Prints the tokens of a tab- and space-separated sample line, then writes the interactions among
 * ten proteins and rewrites them with symbol names.
 */
package temp;

import java.util.ArrayList;

public class Test {
     /**
      * test the  string split method
      */
	public static void main(String[] args) {

		String mess = "NUDT7, MTH1	-	26942	-	-	238";
		String[] arr = mess.split("\\s+");
		for(int i=0;i<arr.length;i++)
			System.out.println(arr[i].trim());
		
		TestComplexesOverlap tco = new TestComplexesOverlap();	
		String subGraph = "YNL330C YIL084C YAL013W YBR095C YPL139C YNL097C YPL181W YOL004W YMR263W YDR207C";
		ArrayList<String> complex = new ArrayList<String>();
		String[] ppiArr = subGraph.split("\\s+");
		for(int i=0;i<ppiArr.length;i++){
			complex.add(ppiArr[i].trim());
		}
		tco.extractInteraction(complex, "experiment/krogan2006extended/krogan2006extended.txt");
		// Must follow extractInteraction, since it reads the file that call writes.
		tco.renameInteraction();
	}

}
