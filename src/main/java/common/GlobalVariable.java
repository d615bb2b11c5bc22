/*
 * Static, mutable flags shared across the process; all start false and any code may change them.
 */
package common;

/**
 * 全局变量
 * 
 */
public class GlobalVariable {
	
	/**
	 * 数据集是否为2个物种
	 */
	public static boolean isDifferentSpecies = false;
	
	/**
	 * 是否需要对PPI进行筛选
	 */
	public static boolean isReducePPI = false;
	
	public static boolean isHuman = false;

}
