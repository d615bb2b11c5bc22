package neps.comm;

/**
 * Stores the mining parameters.
 */
public class Params {
    private String dataset = "data/krogan2006core/train0.arff";

    /**
     * These are fractions of a class's instance count. supp_pos is the minimum support in the
     * target class and supp_neg the maximum in the other class. With isPostive false, the target
     * is the negative class. Example: 50 target instances need at least 40.0, and 100 other
     * instances allow at most 2.0.
     */
    private double supp_pos = 0.8;
    private double supp_neg = 0.02;
    private boolean isPostive = true;
    private String eps2File = "ep.txt";

    public String getDataset() {
        return dataset;
    }

    /**
     * @param dataset the dataset to set
     */
    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    /**
     * @return the supp_pos
     */
    public double getSupp_pos() {
        return supp_pos;
    }

    /**
     * @param supp_pos the supp_pos to set
     */
    public void setSupp_pos(double supp_pos) {
        this.supp_pos = supp_pos;
    }

    /**
     * @return the supp_neg
     */
    public double getSupp_neg() {
        return supp_neg;
    }

    /**
     * @param supp_neg the supp_neg to set
     */
    public void setSupp_neg(double supp_neg) {
        this.supp_neg = supp_neg;
    }

    /**
     * @return the isPostive
     */
    public boolean isPostive() {
        return isPostive;
    }

    /**
     * @param isPostive the isPostive to set
     */
    public void setPostive(boolean isPostive) {
        this.isPostive = isPostive;
    }

    /**
     * @return the eps2File
     */
    public String getEps2File() {
        return eps2File;
    }

    /**
     * @param eps2File the eps2File to set
     */
    public void setEps2File(String eps2File) {
        this.eps2File = eps2File;
    }

    @Override
    public String toString() {
        return "Parameters [dataset=" + dataset + ", supp_pos=" + supp_pos
                + ", supp_neg=" + supp_neg + ", isPostive=" + isPostive + "]";
    }

}
