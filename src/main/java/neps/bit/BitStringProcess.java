/*
 * ANDs two equal-length strings of '0'/'1' characters position by position and counts the '1's,
 * leaving the count of the latest AND in a static field that callers read right after each call.
 */
package neps.bit;

public class BitStringProcess {
    /**
     * Shared by every caller and overwritten by each successful andingOneByOneBit call, so read it
     * before the next AND.
     */
    public static int supportCount;

    /**
     * @return the supportCount
     */
    public static int getSupportCount() {
        return supportCount;
    }

    /**
     * Both inputs are trimmed first; a length mismatch returns null and leaves supportCount as it
     * was. Example: "1101" AND "1011" gives "1001" and supportCount 2.
     */
    public static String andingOneByOneBit(String bitsStr1, String bitsStr2) {
        int bit1Count = 0;
        bitsStr1 = bitsStr1.trim();
        bitsStr2 = bitsStr2.trim();
        char[] bit1Arr = bitsStr1.toCharArray();
        char[] bit2Arr = bitsStr2.toCharArray();
        int len1 = bit1Arr.length;
        int len2 = bit2Arr.length;
        if (len1 != len2) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len1; i++) {
            if (bit1Arr[i] == '1' && bit2Arr[i] == '1') {
                sb.append('1');
                bit1Count++;
            } else {
                sb.append('0');
            }
        }
        supportCount = bit1Count;
        return sb.toString();
    }

    public static int supportCount(String str) {
        str = str.trim();
        int count = 0;
        char[] bitStrArr = str.toCharArray();
        int len = bitStrArr.length;
        for (int i = 0; i < len; i++) {
            if (bitStrArr[i] == '1') {
                count++;
            }
        }
        return count;
    }

}
