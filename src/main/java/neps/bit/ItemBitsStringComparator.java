/*
 * Orders ItemBitsString objects by ascending support in the non-target class, breaking ties by
 * ascending support in the target class; isPositive picks which class is the target.
 */
package neps.bit;

import java.util.Comparator;

public class ItemBitsStringComparator implements Comparator {

    /* Not used now.. */
    public int posInsNum;
    public int negInsNum;

    /**
     * Defaults to the positive class as target; set it before sorting.
     */
    public boolean isPositive = true;

    public ItemBitsStringComparator() {
    }

    public int compare(Object arg0, Object arg1) {
        ItemBitsString firstBits, secondBits;
        firstBits = (ItemBitsString) arg0;
        secondBits = (ItemBitsString) arg1;
        int result = 0;
        int firstPosSupport, firstNegSupport, secondPosSupport, secondNegSupport;
        firstPosSupport = firstBits.getSupportPos();
        firstNegSupport = firstBits.getSupportNeg();
        secondPosSupport = secondBits.getSupportPos();
        secondNegSupport = secondBits.getSupportNeg();

        // Example with isPositive true: negative counts 1 and 3 give -2, so the first item comes
        // first. Equal negative counts 2 and 2 fall back to positive counts 9 and 7, giving 2.
        // Counts are non-negative ints, so these differences cannot overflow.
        if (isPositive == true) {
            /* Should mine eps in positive dataset.. */
            result = firstNegSupport - secondNegSupport;
            if (result == 0) {
                result = firstPosSupport - secondPosSupport;
            }
        } else {
            result = firstPosSupport - secondPosSupport;
            if (result == 0) {
                result = firstNegSupport - secondNegSupport;
            }
        }
        return result;
    }

    public int getPosInsNum() {
        return posInsNum;
    }

    public void setPosInsNum(int posInsNum) {
        this.posInsNum = posInsNum;
    }

    public int getNegInsNum() {
        return negInsNum;
    }

    public void setNegInsNum(int negInsNum) {
        this.negInsNum = negInsNum;
    }

    /**
     * @return the isPositive
     */
    public boolean isPositive() {
        return isPositive;
    }

    /**
     * @param isPositive the isPositive to set
     */
    public void setPositive(boolean isPositive) {
        this.isPositive = isPositive;
    }

}
