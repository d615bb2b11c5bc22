/*
 * Two ways to pick a representative value from an array of long scores.
 */
package search;

import java.util.Arrays;

public class ScoreMedian {
	/**
	 * 取最接近平均值的数作为中位数
	 */
	public static long getScoreMedian1(long[] array) {
		long n = 0;

		for (int i = 0; i < array.length; i++) {
			n = n + array[i];
		}
		double avg = (double) n / array.length;

		double k = 0;
		double temp = Math.abs(avg - array[0]);
		long pivot = array[0];
		for (int i = 0; i < array.length; i++) {

			k = Math.abs(avg - array[i]);
			if (k == 0) {
				pivot = array[i];
				break;
			} else if (k < temp) {
				pivot = array[i];
				temp = k;
			}
		}
		return pivot;
	}

	/**
	 * 先将数组进行排序，然后直接读取中间的数（如果个数为偶数，取中间两个数的平均值）
	 */
	public static double getScoreMedian2(long[] array) {
		Arrays.sort(array);
		int len = array.length;
		double medianScore;
		// len % 2 != 0 时 len 为奇数
		if (len % 2 != 0) {
			medianScore = array[len / 2];
		} else {
			medianScore = (array[len / 2] + array[(len - 1) / 2]) / 2.0;
		}
		return medianScore;
	}

}
