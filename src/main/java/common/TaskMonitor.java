package common;

import java.util.Date;

/**
 * 记录程序的运行时间
 * 
 */
public class TaskMonitor {
	private static long oldTime; // update it after each time
	/**
	 * Starts at 22880 and changes only through setTotalTime; nothing in this class adds to it.
	 */
	private static long totalTime = 22880; // sum of all tasks, variable should be different in different procedures.
	
	
	public static long getTotalTime() {
		return totalTime;
	}

	public static void setTotalTime(long totalTime) {
		TaskMonitor.totalTime = totalTime;
	}

	public static long getOldTime() {
		return oldTime;
	}

	/**
	 * Stores a start mark. Elapsed time is getCurrentTime() minus getOldTime(), so a one-second
	 * sleep in main prints about 1000.
	 */
	public static void updataOldTime(long time) {
		oldTime = time;
	}

	/**
	 * Wall-clock milliseconds since the epoch, so a difference can jump if the system clock is
	 * changed.
	 */
	public static long getCurrentTime() {
		return new Date().getTime(); //得到毫秒数
	}

	public static void main(String[] args) {
		long oldtime = getCurrentTime();
		updataOldTime(oldtime);
		// 1s
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		long newtime = getCurrentTime();
		long diff = newtime - getOldTime();
		System.out.println("run time : " + diff);
		
		
		
	}

}
