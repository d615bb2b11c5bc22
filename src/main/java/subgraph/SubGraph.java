/*
 * Holds one protein subgraph as a list of protein names, optionally with its index array into the
 * interaction matrix, its induced adjacency submatrix and a feature string, all set through plain
 * setters. Size and both intersection operations read only the name list, so size throws
 * NullPointerException until that list is set; the other fields are just carried for callers.
 */
package subgraph;

import common.StringUtils;

import java.util.ArrayList;

import merge.Intersectable;
import merge.Sized;

import weka.core.matrix.Matrix;

public class SubGraph implements Intersectable<SubGraph>,Sized{
    protected ArrayList<String> proteinsList;
    protected int [] proteinsIDArr;
    protected String featureValueString;
    protected Matrix matrix;

    public SubGraph() {
    }

    public SubGraph(ArrayList<String> proteinsList) {
        this.proteinsList = proteinsList;
    }

    public ArrayList<String> getProteinsList() {
        return proteinsList;
    }

    public void setProteinsList(ArrayList<String> proteinsList) {
        this.proteinsList = proteinsList;
    }

    public int[] getProteinsIDArr() {
        return proteinsIDArr;
    }

    public void setProteinsIDArr(int[] proteinsIDArr) {
        this.proteinsIDArr = proteinsIDArr;
    }

    public String getFeatureValueString() {
        return featureValueString;
    }

    public void setFeatureValueString(String featureValueString) {
        this.featureValueString = featureValueString;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String toString(){
        return toString(" ");
    }

    public String toString(String separator){
        // A subgraph with no name list prints as an empty string instead of failing.
        if(proteinsList==null){
            return "";
        }
        return StringUtils.join(proteinsList,separator);
    }

    @Override
    public int size() {
        return proteinsList.size();
    }

    @Override
    public int getIntersectionSizeWith(SubGraph other) {
        int isectSize = 0;
        ArrayList<String> smaller = null;
        ArrayList<String> larger = null;

        // The shorter list is scanned and looked up in the longer one; on equal sizes the other
        // graph's list is scanned. Each scanned name is trimmed before lookup but entries of the
        // longer list are not, and a name repeated in the scanned list is counted once per repeat.
        if(size() < other.size()){
            smaller = proteinsList;
            larger= other.proteinsList;
        } else{
            smaller = other.proteinsList;
            larger = proteinsList;
        }

        for (String member : smaller) {
            if (larger.contains(member.trim())) isectSize++;
        }
        return isectSize;
    }

    @Override
    public SubGraph getIntersectionWith(SubGraph other) {
        ArrayList<String> smaller = null;
        ArrayList<String> larger = null;
        ArrayList<String> intersection = new ArrayList<>();

        if(size() < other.size()){
            smaller = proteinsList;
            larger= other.proteinsList;
        } else{
            smaller = other.proteinsList;
            larger = proteinsList;
        }

        // Keeps the untrimmed name from the scanned list, so the result follows that list's order;
        // on equal sizes that is the other graph's order.
        for (String member : smaller)
            if (larger.contains(member.trim())) intersection.add(member);
        return new SubGraph(intersection);
    }
}
