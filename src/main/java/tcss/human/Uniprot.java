/*
 * Pairs one UniProt accession with a list of gene names. getGeneList returns the live list, so
 * callers append to it directly; setGeneList replaces the list as a whole.
 */
package tcss.human;

import java.util.ArrayList;

public class Uniprot 
{
	private String uniprot;
	private ArrayList<String> geneList;
	
	public Uniprot(){
		geneList = new ArrayList<String>();
	}
	public Uniprot(String uniprot){
		this.uniprot = uniprot;
		geneList = new ArrayList<String>();
	}

	public String getUniprot() {
		return uniprot;
	}

	public void setUniprot(String uniprot) {
		this.uniprot = uniprot;
	}

	public ArrayList<String> getGeneList() {
		return geneList;
	}

	public void setGeneList(ArrayList<String> geneList) {
		this.geneList = geneList;
	}

	@Override
	public String toString() {
		return "Uniprot [uniport=" + uniprot + ", geneList=" + geneList + "]";
	}
	
	
}
