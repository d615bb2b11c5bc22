package common;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * some commonly used functions
 * 
 */
public class Util {
	
	/**
	 * Rounds to bit decimal places, with ties going away from zero. For example, doRound(2.5, 0)
	 * is 3.0, doRound(-2.5, 0) is -3.0 and doRound(1.005, 2) is 1.01: the value is rounded as it
	 * prints, not as its binary expansion just below the tie.
	 */
	public static double doRound(double oldValue, int bit){
		BigDecimal bg = BigDecimal.valueOf(oldValue);
		return bg.setScale(bit, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * Splits on every punctuation character, including dots and slashes, and drops the last two
	 * pieces. For example, "f1/f2/f3/abc.txt" gives "f1/f2/f3/", and fewer than three pieces gives
	 * "".
	 */
	public static String getParentPath(String fullPath) {
		String parentPath = "";
		
		String[] path = fullPath.split("\\p{Punct}");
		
		for (int i=0; i<path.length-2; i++) {
			parentPath = parentPath + path[i] + "/";
		}
		
		return parentPath;
	}
	
	/**
	 * Inserts "Copy" before the first dot, so "f1/f2/f3/abc.txt" gives "f1/f2/f3/abcCopy.txt".
	 * Text after a second dot is dropped, and a name with no dot throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getFileCopy(String fullPath) {
		String[] path = fullPath.split("[.]");
		return path[0] + "Copy" + "." + path[1];
	}
	
	/**
	 * judge two ArrayList are same or not
	 * @param list1
	 * @param list2
	 * @return
	 */
	public static boolean isEqual(ArrayList<Integer> list1, ArrayList<Integer> list2) {
		// Compares sizes plus membership only and ignores order. Duplicates are not matched one to
		// one, so [1,1,2] and [1,2,2] compare equal.
		int size1 = list1.size();
		int size2 = list2.size();
		
		if (size1 != size2) {
			return false;
		}
		
		for (int i=0; i<size1; i++) {
			Integer obj = list1.get(i);
			boolean contain = list2.contains(obj);
			if (contain == false) {
				return false; // two arrayList are not same
			}
		}
		return true;
	}

	public static void printArray(int[] a) {
		for (int i=0;i<a.length; i++) {
			System.out.print(a[i]+"\t");
			// Breaks the line after every tenth value.
			if ((i+1)%10 == 0)
				System.out.println();
		}
	}
	
	public static void printCurrentTime() {
		SimpleDateFormat   df   =   new   SimpleDateFormat( "yyyy-MM-dd HH:mm:ss:SSS");
		System.out.print(df.format(new Date()));
		System.out.print("\t\t");
		Date d =new Date(); 
		long longtime = d.getTime(); //得到毫秒数 
		System.out.println("the millisecond is: " + longtime);
	}
		
	/**
	 * 将两个复合物及其重叠分数追加写入 out/overscore.txt
	 */
	public static void writerOverlapScore(ArrayList<String> list1, ArrayList<String> list2, double OverlapScore) {
		BufferedWriter writer;
		try {
			// Opens in append mode, so lines from earlier runs are kept. If the out directory is
			// missing, the IOException is printed and nothing is written.
			writer = new BufferedWriter(new FileWriter("out/overscore.txt", true));
			writer.write(list1.toString() + " " + list2.toString() + " " + OverlapScore);
			writer.newLine();
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * return the number of common proteins
	 * @param complex
	 * @param cluster
	 * @return
	 */
	public static int numOfCommonProteins (ArrayList<String> complex, ArrayList<String> cluster) {
		// Null or empty input prints a notice and returns 0. Names are trimmed before comparing,
		// and each complex entry counts at most once, so complex [A, A] against cluster [A] gives
		// 2.
		if (complex == null || cluster == null
				|| complex.size()==0 || cluster.size()==0) {
			System.out.println("the size of complex is 0 or the size of cluster is 0 ");
			return 0;
		}
		
		int count = 0;
		
		int cxSize = complex.size();
		int csSize = cluster.size();
		for (int i=0; i<cxSize; i++) {
			String cxProtein = complex.get(i).trim();
			for (int j=0; j<csSize; j++) {
				String csProtein = cluster.get(j).trim();
				if (cxProtein.equals(csProtein)) {
					count++;
					break;
				}
			}
		}
		
		return count;
	}
	/**
	 * finds intersection size of two ArrayList
	 * 
	 */
	public static int interSectionSize(ArrayList<String> complex, ArrayList<String> cluster){
		ArrayList<String> smaller = null;
		ArrayList<String> larger = null;
		ArrayList<String> intersection = new ArrayList<String>();
		
		// On equal sizes cluster is scanned. Matching is exact with no trimming, and duplicates in
		// the scanned list each count.
		if(complex.size()<cluster.size()){
			smaller = complex;
			larger = cluster;
		}
		else{
			smaller = cluster;
			larger = complex;
		}
		    
		    for(String member:smaller){
		        if(larger.contains(member))
		            intersection.add(member);
		    }
		    return intersection.size();
		}
		
	/**
	 * print proteinNameList
	 * 
	 * @param proteinNameList
	 */
	public static void printProteinNames(ArrayList<String> proteinNameList) {
		for (int i=0; i<proteinNameList.size(); i++) {
			String oneProtein = proteinNameList.get(i);
			System.out.println(i + " " + oneProtein);
		}
	}
	
	/**
	 * list to string
	 * @param list
	 * @param separate
	 * @return
	 */
	public static String list2String(ArrayList<String> list, String separate) {
		// Each item is trimmed and followed by separate, the last one included. For example, [a,
		// b] with "," gives "a,b,", and an empty list gives "".
		String str = "";
		for (int i=0; i<list.size(); i++) {
			str = str + list.get(i).trim() + separate;
		}
		return str;
	}

	public static void main(String[] args) {
		System.out.println(getFileCopy("f1/f2/f3/abc.txt"));
	}

}
