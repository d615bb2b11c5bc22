/*
 * Mines contrast patterns from an ARFF dataset. Rows are split into two classes, each attribute
 * value becomes an item with one '0'/'1' string per class marking the rows that hold it, and
 * patterns are grown by ANDing these strings. Items are filtered and sorted, then placed as
 * children of one root node, and mineNEPByBitString extends each item by its later siblings,
 * depth-first. Every accepted pattern is appended to epsList as space-separated item names
 * followed by its positive and negative counts. outEPs2file then drops earlier patterns that
 * contain a later one and writes the rest to two files.
 */
package neps.miner;

import common.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import neps.bit.BitStringProcess;
import neps.bit.ItemBitsString;
import neps.bit.ItemBitsStringComparator;
import neps.comm.Params;
import neps.tree.CPTreeNode;

import weka.core.Instances;
import weka.core.converters.ArffLoader;

public class Miner {

    protected Params parameters = null;
    /**
     * One entry per attribute value after loading; sortItemByOneClassSupport filters and sorts it
     * in place, and its order fixes the sibling order in the tree.
     */
    private ArrayList<ItemBitsString> itemBitStrList = null;
    /**
     * Each entry is the pattern's item names separated by spaces, then its positive count and its
     * negative count, e.g. "a b 16 0"; the output methods rely on the last two tokens being the
     * counts.
     */
    private ArrayList<String> epsList = new ArrayList<String>();

    /**
     * Rows of the training set split by class value; both keep the full header, so attribute
     * indexes match the training set.
     */
    private Instances posInstances = null;
    private Instances negInstances = null;

    /**
     * @return the parameters
     */
    public Params getParameters() {
        return parameters;
    }

    /**
     * @param parameters the parameters to set
     */
    public void setParameters(Params parameters) {
        this.parameters = parameters;
    }

    public Miner() {
        this(null);
    }

    /**
     * @param params the parameters to use, or null for the defaults
     */
    public Miner(Params params) {
        // A null argument falls back to a default Params.
        if (params == null) {
            this.setParameters(new Params());
        } else {
            this.setParameters(params);
        }
    }

    /**
     * The order matters. Loading fills the instance sets and the item list that every later step
     * reads, sorting fixes sibling order before the tree is built, mining appends to epsList, and
     * output reads it.
     */
    public void run() {
        loadDataSet();
        sortItemByOneClassSupport(posInstances.numInstances(), negInstances.numInstances());
        CPTreeNode root = buildNEPTree();
        mineNEPByBitString(root, "", posInstances.numInstances(), negInstances.numInstances());
        outEPs2file();
    }

    /**
     * build up nep tree
     * @return the root node of the tree
     */
    public CPTreeNode buildNEPTree() {

        int posInsNum, negInsNum;
        posInsNum = posInstances.numInstances();
        negInsNum = negInstances.numInstances();
        // The root carries a null item name; only its children are read by mining.
        ItemBitsString itemBits = new ItemBitsString(null);
        CPTreeNode root = new CPTreeNode(itemBits);

        for (int i = 0; i < itemBitStrList.size(); i++) {
            ItemBitsString oneItemBits = itemBitStrList.get(i);
            String itemName = oneItemBits.getItemNameString();
            int suppCountPos = oneItemBits.getSupportPos();
            int suppCountNeg = oneItemBits.getSupportNeg();

            boolean isPostive = this.parameters.isPostive();
            // Single items that already meet both thresholds are recorded directly and are not
            // extended. Example with isPostive true, 20 positives, 10 negatives, supp_pos 0.8 and
            // supp_neg 0.02: an item with pos count 16 and neg count 0 passes, since 16 >= 16 and
            // 0 <= 0.2.
            if ((isPostive == false && suppCountPos <= posInsNum * this.parameters.getSupp_neg() && suppCountNeg >= negInsNum * this.parameters.getSupp_pos())
                    || (isPostive == true && suppCountNeg <= negInsNum * this.parameters.getSupp_neg() && suppCountPos >= posInsNum * this.parameters.getSupp_pos())) {
                epsList.add(itemName + " " + suppCountPos + " " + suppCountNeg);
            } else {
                CPTreeNode oneChild = new CPTreeNode(oneItemBits);
                root.getChildNodeList().add(oneChild);
            }
        }

        return root;
    }

    /**
     * Each child of root is combined with every later sibling by ANDing bit strings. Pairs that
     * meet the thresholds become entries in epsList, and the rest become children of the current
     * node, which the recursive call extends further. Pairing only with later siblings tries each
     * combination once, in the sorted order. epPrefix holds the item names on the path from the
     * top, each followed by a space.
     */
    public void mineNEPByBitString(CPTreeNode root, String epPrefix, int posInsNum, int negInsNum) {
        int size = root.getChildNodeList().size();

        for (int i = 0; i < size; i++) {
            CPTreeNode oneChildNode = root.getChildNodeList().get(i);
            ItemBitsString itemBits = oneChildNode.getItemBits();
            String bitStringPos = itemBits.getBitsStringPos();
            String bitStringNeg = itemBits.getBitsStringNeg();
            int countPos1 = itemBits.getSupportPos();
            int countNeg1 = itemBits.getSupportNeg();
            String itemName = itemBits.getItemNameString();
            String prefixN = epPrefix + itemName;

            if (this.parameters.isPostive() == true) {
                // mine eps in Poisitive Dataset
                if (countPos1 >= this.parameters.getSupp_pos() * posInsNum) {

                    for (int j = i + 1; j < size; j++) {
                        CPTreeNode siblingNode = root.getChildNodeList().get(j);
                        ItemBitsString siblingItemBits = siblingNode.getItemBits();
                        String sibItemName = siblingItemBits.getItemNameString();
                        int countNeg2 = siblingItemBits.getSupportNeg();
                        String sibBitStringNeg = siblingItemBits.getBitsStringNeg();
                        String sibBitStringPos = siblingItemBits.getBitsStringPos();

                        // Each AND must be followed at once by getSupportCount, because the next
                        // AND overwrites the shared count.
                        String andBitStringPos = BitStringProcess.andingOneByOneBit(bitStringPos, sibBitStringPos);
                        int andSupportCountPos = BitStringProcess.getSupportCount();
                        String andBitStringNeg = BitStringProcess.andingOneByOneBit(bitStringNeg, sibBitStringNeg);
                        int andSupportCountNeg = BitStringProcess.getSupportCount();

                        // Example: with 20 positives and supp_pos 0.8 the pair needs at least 16
                        // shared rows, so a pair with 15 is skipped.
                        if (andSupportCountPos < this.parameters.getSupp_pos() * posInsNum) {
                            continue;
                        }
                        // A pair is kept only if its negative count is strictly below both
                        // parents' negative counts, so every extension must narrow the negative
                        // matches.
                        if ((andSupportCountNeg >= countNeg1) || (andSupportCountNeg >= countNeg2)) {
                            continue;
                        }

                        // A pair with a negative count low enough is recorded as a finished
                        // pattern. Otherwise a clone of the sibling, given the combined strings
                        // and counts, becomes a child of the current node for deeper extension.
                        if (andSupportCountNeg <= this.parameters.getSupp_neg() * negInsNum) {
                            epsList.add(prefixN + " " + sibItemName + " " + andSupportCountPos + " " + andSupportCountNeg);
                        } else {
                            CPTreeNode shadowNode = siblingNode.cloneChildNode();
                            shadowNode.getItemBits().setBitsStringPos(andBitStringPos);
                            shadowNode.getItemBits().setBitsStringNeg(andBitStringNeg);
                            shadowNode.getItemBits().setSupportPos(andSupportCountPos);
                            shadowNode.getItemBits().setSupportNeg(andSupportCountNeg);
                            oneChildNode.getChildNodeList().add(shadowNode);
                        }
                    }
                    // The new children get prefixN plus a space as their prefix, so recorded names
                    // read as space-separated items.
                    mineNEPByBitString(oneChildNode, prefixN + " ", posInsNum, negInsNum);
                }
                // Clearing the slot drops the reference to the processed subtree. Later iterations
                // only read slots after i, so this loop never reads a cleared slot.
                root.getChildNodeList().set(i, null);
            } else {
                // mine eps in Negative Dataset
                if (countNeg1 >= this.parameters.getSupp_pos() * negInsNum) {

                    for (int j = i + 1; j < size; j++) {
                        CPTreeNode siblingNode = root.getChildNodeList().get(j);
                        ItemBitsString siblingItemBits = siblingNode.getItemBits();
                        String sibItemName = siblingItemBits.getItemNameString();
                        int countPos2 = siblingItemBits.getSupportPos();
                        String sibBitStringNeg = siblingItemBits.getBitsStringNeg();
                        String sibBitStringPos = siblingItemBits.getBitsStringPos();

                        String andBitStringPos = BitStringProcess.andingOneByOneBit(bitStringPos, sibBitStringPos);
                        int andSupportCountPos = BitStringProcess.getSupportCount();
                        String andBitStringNeg = BitStringProcess.andingOneByOneBit(bitStringNeg, sibBitStringNeg);
                        int andSupportCountNeg = BitStringProcess.getSupportCount();

                        if (andSupportCountNeg < this.parameters.getSupp_pos() * negInsNum) {
                            continue;
                        }
                        if ((andSupportCountPos >= countPos1) || (andSupportCountPos >= countPos2)) {
                            continue;
                        }

                        if (andSupportCountPos <= this.parameters.getSupp_neg() * posInsNum) {
                            epsList.add(prefixN + " " + sibItemName + " " + andSupportCountPos + " " + andSupportCountNeg);
                        } else {
                            CPTreeNode shadowNode = siblingNode.cloneChildNode();
                            shadowNode.getItemBits().setBitsStringPos(andBitStringPos);
                            shadowNode.getItemBits().setBitsStringNeg(andBitStringNeg);
                            shadowNode.getItemBits().setSupportPos(andSupportCountPos);
                            shadowNode.getItemBits().setSupportNeg(andSupportCountNeg);
                            oneChildNode.getChildNodeList().add(shadowNode);
                        }
                    }
                    mineNEPByBitString(oneChildNode, prefixN + " ", posInsNum, negInsNum);
                }
                root.getChildNodeList().set(i, null);
            }
        }

        root = null;
    }

    /**
     * Writes each surviving pattern's item names followed by its two counts as percentages of the
     * class sizes. Position j in JEPs indexes epsList, so the two lists must line up entry for
     * entry. Example: 16 of 20 positives gives 100 * 16 / 20 = 80.0 before Util.doRound is applied
     * with 1.
     */
    public void outEPsCopyFile(ArrayList<ArrayList<String>> JEPs) {
        try {
            FileWriter fwFinal = new FileWriter(Util.getFileCopy(this.parameters.getEps2File()));
            BufferedWriter bwFinal = new BufferedWriter(fwFinal);

            int supp_pos, supp_neg;
            double suppRate_pos, suppRate_neg;
            String oneEP;
            String[] epArr;

            for (int j = 0; j < JEPs.size(); j++) {
                if (JEPs.get(j) != null) {
                    oneEP = epsList.get(j);

                    // The counts are the last two whitespace-separated tokens; a non-numeric token
                    // there throws NumberFormatException, which this method does not catch.
                    epArr = oneEP.split("\\s+");
                    supp_pos = Integer.parseInt(epArr[epArr.length - 2].trim());
                    supp_neg = Integer.parseInt(epArr[epArr.length - 1].trim());

                    suppRate_pos = Util.doRound(100 * (double) supp_pos / (double) this.posInstances.numInstances(), 1);
                    suppRate_neg = Util.doRound(100 * (double) supp_neg / (double) this.negInstances.numInstances(), 1);

                    for (int k = 0; k < epArr.length - 2; k++) {
                        bwFinal.write(epArr[k] + " ");
                    }
                    bwFinal.write(suppRate_pos + " " + suppRate_neg);
                    bwFinal.newLine();
                    bwFinal.flush();
                }
            }

            bwFinal.close();

        } catch (IOException e) {
            // An IOException stops the writing, and its stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Turns each epsList entry into its list of item names and removes earlier patterns that
     * contain every item of a later one. It writes the remaining original strings to the eps2File
     * path, then passes the same list to outEPsCopyFile.
     */
    public void outEPs2file() {
        ArrayList<ArrayList<String>> JEPs = new ArrayList<ArrayList<String>>();
        String EP;
        ArrayList<String> oneEP;
        oneEP = null;

        for (int i = 0; i < epsList.size(); i++) {
            EP = epsList.get(i).trim();
            if (EP.equals("")) {
                continue;
            }

            // Dropping the last two tokens (the counts) leaves only item names. Example: "a b 16
            // 0" becomes [a, b].
            String[] epArr = EP.trim().split(" ");
            oneEP = new ArrayList<String>();
            for (int j = 0; j < epArr.length - 2; j++) {
                oneEP.add(epArr[j].trim());
            }
            JEPs.add(oneEP);
        }

        try {

            FileWriter fwFinal = new FileWriter(this.parameters.getEps2File());
            BufferedWriter bwFinal = new BufferedWriter(fwFinal);

            boolean contain = false;
            oneEP = null;

            // drop earlier patterns that contain all items of a later one
            for (int i = JEPs.size() - 1; i > 0; i--) {
                oneEP = JEPs.get(i);
                if (oneEP == null) {
                    continue;
                }
                for (int k = 0; k < i; k++) {
                    ArrayList<String> anotherEP = JEPs.get(k);
                    if (anotherEP == null) {
                        continue;
                    }
                    // containsAll ignores order, so [a, b, c] at k is cleared when [b, a] sits at
                    // a later index i.
                    contain = anotherEP.containsAll(oneEP);
                    if (contain == true) {
                        JEPs.set(k, null);
                    }
                }
            }

            for (int j = 0; j < JEPs.size(); j++) {
                if (JEPs.get(j) != null) {
                    // The original string, counts included, is looked up by the same index.
                    bwFinal.write(epsList.get(j));
                    bwFinal.newLine();
                    bwFinal.flush();
                }

            }

            bwFinal.close();

            outEPsCopyFile(JEPs);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The class attribute is taken to be the last one. A row is positive when its class value
     * equals the first declared class value, and every other row is negative. Any exception is
     * printed, and the fields keep whatever was assigned so far.
     */
    public void loadDataSet() {
        try {
            ArffLoader atf = new ArffLoader();
            atf.setFile(new File(this.parameters.getDataset()));
            Instances instancesTrain = atf.getDataSet();
            int maxRow = instancesTrain.numInstances();
            int maxCol = instancesTrain.numAttributes();

            // The empty copies keep the full header, so attribute indexes match the training set.
            posInstances = new Instances(instancesTrain, 0);
            negInstances = new Instances(instancesTrain, 0);

            for (int j = 0; j < maxRow; j++) {
                if ((instancesTrain.instance(j).toString(maxCol - 1)).equals(
                        instancesTrain.attribute(maxCol - 1).value(0))) {
                    posInstances.add(instancesTrain.instance(j));
                } else {
                    negInstances.add(instancesTrain.instance(j));
                }
            }
            // Initial all the top level items..
            itemBitStrList = new ArrayList<ItemBitsString>();

            // Builds one item per declared value of every attribute except the class, tagged with
            // its attribute index so that equal value names from different attributes stay
            // separate.
            for (int i = 0; i < maxCol - 1; i++) {
                int temSize = instancesTrain.attribute(i).numValues();
                for (int j = 0; j < temSize; j++) {
                    itemBitStrList.add(new ItemBitsString(instancesTrain.attribute(i).value(j), i));
                }
            }

            // Collect all one items' bitstrings in postive class
            int supp_count;
            String listItemValue, temValue, itemStringPos;
            int itemIndex;

            maxRow = posInstances.numInstances();
            for (int k = 0; k < itemBitStrList.size(); k++) {
                listItemValue = itemBitStrList.get(k).getItemNameString();
                itemIndex = itemBitStrList.get(k).getItemIndex();
                supp_count = 0;
                itemStringPos = "";

                // Character i is '1' when positive row i holds this item's value at its attribute.
                // Example: values x, y, x over three rows give "101" for x, with count 2.
                for (int i = 0; i < maxRow; i++) {
                    temValue = posInstances.instance(i).toString(itemIndex);
                    if (temValue.equals(listItemValue)) {
                        itemStringPos = itemStringPos + "1";
                        supp_count++;
                    } else {
                        itemStringPos = itemStringPos + "0";
                    }
                }

                itemBitStrList.get(k).setBitsStringPos(itemStringPos);
                itemBitStrList.get(k).setSupportPos(supp_count);
            }

            // Collect all one items' bitstrings in negative class
            maxRow = negInstances.numInstances();
            for (int k = 0; k < itemBitStrList.size(); k++) {
                listItemValue = itemBitStrList.get(k).getItemNameString();
                itemIndex = itemBitStrList.get(k).getItemIndex();
                supp_count = 0;
                String itemStringNeg = "";

                // Builds the negative string the same way over the negative rows, so its length
                // equals the number of negative instances.
                for (int i = 0; i < maxRow; i++) {
                    temValue = negInstances.instance(i).toString(itemIndex);
                    if (temValue.equals(listItemValue)) {
                        itemStringNeg = itemStringNeg + "1";
                        supp_count++;
                    } else {
                        itemStringNeg = itemStringNeg + "0";
                    }
                }

                itemBitStrList.get(k).setBitsStringNeg(itemStringNeg);
                itemBitStrList.get(k).setSupportNeg(supp_count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after loadDataSet; otherwise it prints a message and leaves the list untouched.
     */
    public void sortItemByOneClassSupport(int posInsNum, int negInsNum) {
        if (this.itemBitStrList == null) {
            System.out.println("Please first load dataset before sort items");
            return;
        }

        // remove the items whose support count in the target class is less than the minimum support,
        // or that occur in every instance of the other class
        int supportPos, supportNeg;
        double posSupportThreshold = posInsNum * this.parameters.getSupp_pos();
        double negSupportThreshold = negInsNum * this.parameters.getSupp_pos();
        ItemBitsString itemBitsStr;

        int i = 0;
        // After remove(i) the next item slides into position i, so the index advances only when an
        // item is kept.
        while (i < this.itemBitStrList.size()) {
            itemBitsStr = this.itemBitStrList.get(i);
            supportPos = itemBitsStr.getSupportPos();
            supportNeg = itemBitsStr.getSupportNeg();
            if (this.parameters.isPostive() == true) {
                // Example with 20 positives and supp_pos 0.8: an item found in 15 positive rows is
                // removed, as is any item found in every negative row.
                if (supportPos < posSupportThreshold || supportNeg == negInsNum) {
                    this.itemBitStrList.remove(i);
                    continue;
                }
            } else {
                if (supportNeg < negSupportThreshold || supportPos == posInsNum) {
                    this.itemBitStrList.remove(i);
                    continue;
                }
            }

            i++;
        }

        // sort them by ascending support in the other class, then in the target class
        ItemBitsStringComparator com = new ItemBitsStringComparator();
        // The comparator's isPositive decides which class count leads the ordering, matching the
        // mining direction.
        com.setPositive(this.parameters.isPostive());
        com.setPosInsNum(posInsNum);
        com.setNegInsNum(negInsNum);
        Collections.sort(this.itemBitStrList, com);
    }
}
