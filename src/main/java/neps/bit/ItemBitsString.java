/*
 * Holds one item (an attribute value plus its attribute index) with a '0'/'1' string over the
 * positive instances, another over the negative instances, and the number of '1's in each. Miner
 * fills the strings and counts when loading data and overwrites them on cloned nodes during
 * mining. compareTo orders items by how lopsided their two counts are.
 */
package neps.bit;

public class ItemBitsString implements Comparable {
    private String itemNameString;
    private int itemIndex;
    /**
     * Both strings start empty, so an item built without data has zero-length strings rather than
     * null.
     */
    private String bitsStringPos = "";
    private String bitsStringNeg = "";
    private int supportPos;
    private int supportNeg;

    public int getSupportPos() {
        return supportPos;
    }

    public void setSupportPos(int supportPos) {
        this.supportPos = supportPos;
    }

    public int getSupportNeg() {
        return supportNeg;
    }

    public void setSupportNeg(int supportNeg) {
        this.supportNeg = supportNeg;
    }

    public ItemBitsString() {
    }

    public ItemBitsString(String item) {
        this.itemNameString = item;
    }

    public ItemBitsString(String item, int index) {
        this.itemNameString = item;
        this.itemIndex = index;
    }

    public ItemBitsString(String item, int index, String postiveString, String negtiveString) {
        this(item, index);
        this.bitsStringPos = postiveString;
        this.bitsStringNeg = negtiveString;
    }

    public String getBitsStringPos() {
        return bitsStringPos;
    }

    public void setBitsStringPos(String bitsString) {
        this.bitsStringPos = bitsString;
    }

    public String getBitsStringNeg() {
        return bitsStringNeg;
    }

    public void setBitsStringNeg(String bitsString) {
        this.bitsStringNeg = bitsString;
    }

    public String getItemNameString() {
        return itemNameString;
    }

    public void setItemNameString(String itemNameString) {
        this.itemNameString = itemNameString;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * The ratio is the larger count over the smaller, and items with the higher ratio sort first.
     * Example: pos 8 and neg 2 give 4.0, while pos 3 and neg 6 give 2.0, so the first item comes
     * before the second. A zero smaller count yields infinity. Both counts zero yields NaN, which
     * fails both tests below, so 0 is returned.
     */
    public int compareTo(Object o) {
        double supportRate1, supportRate2;

        /**
         * descending order of support rate
         */

        supportRate1 = (double) Math.max(this.supportPos, this.supportNeg)
                / (double) Math.min(this.supportPos, this.supportNeg);

        ItemBitsString oneItem;
        oneItem = (ItemBitsString) o;

        supportRate2 = (double) Math.max(oneItem.supportPos, oneItem.supportNeg)
                / (double) Math.min(oneItem.supportPos, oneItem.supportNeg);


        if ((supportRate2 - supportRate1) > 0) {

            return 1;
        } else if ((supportRate2 - supportRate1) < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
