/*
 * Holds one gene symbol with parallel lists of protein length and weight strings; the i-th entries
 * of both lists come from the same input row. The getters return the live lists, so callers append
 * to them directly. The no-argument constructor leaves the symbol null.
 */
package tcss.human;

import java.util.ArrayList;

//this contains geneSymbol, protein_length, protein_weight
public class HumanProteinProperties 
{
	public String geneSymbol;
    public ArrayList<String> protein_length_list;
    public ArrayList<String> protein_weight_list;
    
    public HumanProteinProperties()
    {
    	this.protein_length_list = new ArrayList<String>();
    	this.protein_weight_list = new ArrayList<String>();
    }
    
    public HumanProteinProperties(String geneSym)
    {
    	this.geneSymbol = geneSym;
    	this.protein_length_list = new ArrayList<String>();
    	this.protein_weight_list = new ArrayList<String>();
    }

	public String getGeneSymbol() {
		return geneSymbol;
	}

	public ArrayList<String> getProtein_length_list() {
		return protein_length_list;
	}

	public ArrayList<String> getProtein_weight_list() {
		return protein_weight_list;
	}

	public void setGeneSymbol(String geneSymbol) {
		this.geneSymbol = geneSymbol;
	}
    
    
}
