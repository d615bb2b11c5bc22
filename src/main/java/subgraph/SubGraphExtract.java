/*
 * Generates random protein subgraphs from a protein interaction network and offers neighbourhood
 * and overlap helpers over the same adjacency matrix. Each extract method picks a size per sample,
 * either between 3 and the largest trained complex or from a discrete power law fitted to complex
 * sizes. It then draws distinct random protein indices until a set passes the inherited checks:
 * not already generated, not identical to a known complex, and every protein found in
 * ProteinInforExtract's name list. Accepted arrays accumulate in the inherited graph_ids_list, and
 * every accumulated array becomes a SubGraph with names and induced submatrix.
 */
package subgraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.peterbloem.powerlaws.Discrete;

import proteins.PPI;
import proteins.ProteinComplex;
import proteins.Statistics;

import weka.core.matrix.Matrix;

public class SubGraphExtract extends SubGraphUtil{

    public SubGraphExtract(PPI ppi) {
        super(ppi);
    }

    /**
     * Lists, in ascending column order, every vertex outside idArr with a nonzero matrix entry in
     * this row, i.e. the row vertex's neighbours outside the set; each column costs a linear scan
     * of idArr.
     */
    public ArrayList<Integer> getExternalVertexs(int row,int [] idArr) {
        ArrayList<Integer> idList= new ArrayList<Integer>();
        int colsNum=ppi.getMatrix().getColumnDimension();
        for(int j = 0; j < colsNum; j++){
           boolean contain= isContain(j,idArr);
            if(!contain){
                double value = ppi.getMatrix().get(row, j);
                if(value!=0){
                    idList.add(j);
                }
            }
        }
        return idList;
    }
    /**
     * Linear membership test, so idArr need not be sorted.
     */
    public boolean isContain(int id,int []idArr){
        for(int i=0;i<idArr.length;i++){
            if(id==idArr[i]){
                return true;
            }
        }
        return false;
    }

    /**
     * Counts, for each outside neighbour of the set, how many set members link to it, then returns
     * those neighbours ordered by that count, highest first.
     */
    public ArrayList<Integer> getSortedExternalVertexs(int [] idArr){
        Map<Integer,Integer> numMap= new LinkedHashMap<Integer,Integer>();
        for(int i=0;i<idArr.length;i++){
            int row=idArr[i];
            ArrayList<Integer> idListI=getExternalVertexs(row,idArr);
            for(int j=0;j<idListI.size();j++){
                Integer oneID=idListI.get(j);
                if(numMap.get(oneID)==null){
                    numMap.put(oneID,1);
                }else{
                    numMap.put(oneID,numMap.get(oneID)+1);
                }
            }
        }
        Set<Integer> set=numMap.keySet();
        Iterator<Integer> it=set.iterator();
        ArrayList<Integer> sortList=new ArrayList<Integer>();
        // Insertion sort: each vertex goes before the first listed vertex with a strictly smaller
        // count, otherwise at the end, so equal counts keep first-seen order. Example: counts
        // 5->2, 9->3, 7->2 seen in that order give [5], then [9,5], then [9,5,7].
        while(it.hasNext()){
            int size=sortList.size();
            int vertex=it.next();
            for(int i=0;i<size;i++){
                int sortedVertex=sortList.get(i);
                if(numMap.get(vertex)>numMap.get(sortedVertex)){
                    sortList.add(i,vertex);
                    break;
                }
            }
            if(sortList.size()==size){
                sortList.add(vertex);
            }
        }
        return  sortList;
    }
    //返回较小度的节点id索引
    public int getMinDegreeVertexIndex(int [] idArr){
        // Degree counts only links to other members of idArr (a nonzero diagonal entry counts
        // too); the strict comparison keeps the first member on ties, and an empty idArr leaves
        // -1. The result is a position in idArr, not a protein index.
        int minDegree=Integer.MAX_VALUE;
        int bestIndex=-1;
        for(int i=0;i<idArr.length;i++){
            int oneId=idArr[i];
            int degree=0;
            for(int col=0;col<ppi.getMatrix().getColumnDimension();col++){
                boolean contain= isContain(col,idArr);
                if(contain&&ppi.getMatrix().get(oneId,col)!=0){
                    degree++;
                }
            }
            if(degree<minDegree){
               minDegree=degree;
               bestIndex=i;
            }
        }
        return bestIndex;
    }

    /**
     * Counts graph ids that also occur in the complex's ids; the break means a duplicate in the
     * complex counts once, while a duplicate in graph_ids counts again. Neither array has to be
     * sorted.
     */
    public int getIntersectionSizeWith(ProteinComplex pc,int [] graph_ids){
        int isectSize = 0;
        int [] pc_id = pc.getProteinsIDArr();
        for(int i=0;i<graph_ids.length;i++){
            int id=graph_ids[i];
           for(int j=0;j<pc_id.length;j++){
               if(id==pc_id[j]){
                   isectSize++;
                   break;
               }
           }
        }
        return isectSize;
    }

    public boolean isMatchedKnownComplexes(ArrayList<ProteinComplex> pcList, int [] graph_ids, double matchRate){
        for (int i = 0; i < pcList.size(); i++){
            ProteinComplex onePC=pcList.get(i);
           int interSize= getIntersectionSizeWith(onePC,graph_ids);
           double pcSize=onePC.getProteinsIDArr().length;
           // Overlap is the intersection squared over the product of both sizes. Example: 2 shared
           // proteins, a complex of 4 and a subgraph of 3 give 4/12 ≈ 0.333, a match for matchRate
           // 0.3. If either size is 0 the intersection is 0 too, giving 0/0 = NaN, which fails the
           // comparison.
           double overLap=(double)interSize*interSize/(pcSize*graph_ids.length);
           // Returns on the first complex reaching matchRate; an empty pcList gives false.
           if(overLap>=matchRate){
               return true;
           }
        }
        return false;
    }

    @Override
    public ArrayList<SubGraph> extractSubGraph(ArrayList<ProteinComplex> trainedComplexes, ArrayList<ProteinComplex> evalComplexes,int scale){
        ArrayList<String> proteinNameList= ppi.getProteinNameList();
        int proteinsNumber=proteinNameList.size();
        int maxSize=Statistics.getMaxSize(trainedComplexes);

        // New samples number the trained complex count times scale; zero or less skips generation,
        // but arrays accumulated earlier are still converted below.
        int subGraphNum = trainedComplexes.size()*scale;
        while(subGraphNum>0){
            boolean isOk = false;
            // The retry loop ends only when a candidate passes all checks; duplicates, exact known
            // complexes and sets with a protein missing from ProteinInforExtract's list are
            // discarded and redrawn.
            while(!isOk){
                // Math.random() lies in [0,1), so the size falls in 3..maxSize; with maxSize 10 it
                // is 3 plus a value in [0,8), truncated to 3..10.
                int subGrapSize=(int)(3+Math.random()*(maxSize-2));
                int [] graph_ids = randomGenerateNumbers(subGrapSize,proteinsNumber);
                // Sorting is needed because isGenerated and isProteinComplex compare arrays
                // position by position.
                Arrays.sort(graph_ids);
                boolean exist = isGenerated(graph_ids);
                if(!exist) {
                    boolean isPC = isProteinComplex(graph_ids,trainedComplexes, evalComplexes);
                    if (!isPC) {
                        boolean success = checkProteinsProperty(proteinNameList, graph_ids);
                        if (success) {
                            graph_ids_list.add(graph_ids);
                            isOk = true;
                        }
                    }
                }
            }
            subGraphNum--;
        }
        ArrayList<SubGraph> subGraph_list = new ArrayList<>();
        Matrix matrix = ppi.getMatrix();
        // Builds a SubGraph for every array in graph_ids_list, including arrays accumulated by
        // earlier calls on this object, not only this call's samples.
        for (int j = 0; j < graph_ids_list.size(); j++) {
            int[] oneGraph_ids = graph_ids_list.get(j);
            // Weka's Matrix.getMatrix with two index arrays returns the rows and columns at those
            // indices, giving the adjacency submatrix induced by the chosen proteins in sorted-id
            // order.
            Matrix subMatrix = matrix.getMatrix(oneGraph_ids, oneGraph_ids);
            ArrayList<String> proteinsList = new ArrayList<>();
            //eg:proteinsList=[MCM3,SEC27,...]
            for (int k = 0; k < oneGraph_ids.length; k++) {
                // Each id indexes both the matrix and proteinNameList, so the names follow the
                // same order as the submatrix rows.
                proteinsList.add(proteinNameList.get(oneGraph_ids[k]));
            }

            SubGraph oneSubGraph = new SubGraph();
            oneSubGraph.setMatrix(subMatrix);
            oneSubGraph.setProteinsIDArr(oneGraph_ids);
            oneSubGraph.setProteinsList(proteinsList);

            subGraph_list.add(oneSubGraph);
        }
        return subGraph_list;
    }

    // mirrors each value within [min, max]: v -> max - v + min
    public void inverList(List<Integer> generated) {
        // An empty list leaves the bounds untouched and nothing changes. Example: [2,5,9] has min
        // 2 and max 9 and becomes [9,6,2], so min and max swap while the spacing is kept.
        int maxValue=Integer.MIN_VALUE;
        int minValue=Integer.MAX_VALUE;
        for (int l: generated) {
          if(l>maxValue){
                maxValue=l;
            }
            if(l<minValue){
                minValue=l;
            }
        }
        for(int i=0;i<generated.size();i++){
            generated.set(i,maxValue-generated.get(i)+minValue);
        }
    }

    /**
     * Sizes are drawn from a discrete power law fitted to the sizes of pcList, with the observed
     * minimum and maximum set on it before generating pcList.size()*scale values.
     */
    public ArrayList<SubGraph> extractSubGraphBySizePowerLaw(ArrayList<ProteinComplex> pcList,int scale){
        List<Integer> data = new ArrayList<>();
        for(ProteinComplex pc:pcList){
            data.add(pc.getProteinsList().size());
        }
        int maxSize=Statistics.getMaxSize(pcList);
        int minSize=Statistics.getMinSize(pcList);
        System.out.println("maxSize = "+maxSize+" minSize = "+minSize);
        Discrete d = Discrete.fit(data).fit();
        d.setMaxValue(maxSize);
        d.setMinValue(minSize);
        List<Integer> generated = d.generate(data.size()*scale);

        ArrayList<String> proteinNameList= ppi.getProteinNameList();
        int proteinsNumber=proteinNameList.size();
        for (int subGrapSize : generated) {
            boolean isOk = false;
            while(!isOk){
                int [] graph_ids = randomGenerateNumbers(subGrapSize,proteinsNumber);
                Arrays.sort(graph_ids);
                boolean exist = isGenerated(graph_ids);
                if(!exist) {
                    // Only pcList is checked for exact matches; passing null as the trained list
                    // skips that half of isProteinComplex.
                    boolean isPC = isProteinComplex(graph_ids,null, pcList);
                    if (!isPC) {
                        boolean success = checkProteinsProperty(proteinNameList, graph_ids);
                        if (success) {
                            graph_ids_list.add(graph_ids);
                            isOk = true;
                        }
                    }
                }
            }
        }
        // As in the other extract methods, every accumulated array is converted, not only those
        // generated in this call.
        ArrayList<SubGraph> subGraph_list = new ArrayList<>();
        Matrix matrix = ppi.getMatrix();
        for (int j = 0; j < graph_ids_list.size(); j++) {
            int[] oneGraph_ids = graph_ids_list.get(j);
            Matrix subMatrix = matrix.getMatrix(oneGraph_ids, oneGraph_ids);
            ArrayList<String> proteinsList = new ArrayList<>();
            //eg:proteinsList=[MCM3,SEC27,...]
            for (int k = 0; k < oneGraph_ids.length; k++) {
                proteinsList.add(proteinNameList.get(oneGraph_ids[k]));
            }

            SubGraph oneSubGraph = new SubGraph();
            oneSubGraph.setMatrix(subMatrix);
            oneSubGraph.setProteinsIDArr(oneGraph_ids);
            oneSubGraph.setProteinsList(proteinsList);

            subGraph_list.add(oneSubGraph);
        }
        return subGraph_list;
    }
    /**
     * Same as the single-list version, except the power law is fitted to trainComplexes only,
     * while candidates are rejected if they equal a complex in either trainComplexes or
     * evalComplexes.
     */
    public ArrayList<SubGraph> extractSubGraphBySizePowerLaw(ArrayList<ProteinComplex> trainComplexes,ArrayList<ProteinComplex> evalComplexes,int scale) {
        List<Integer> data = new ArrayList<>();
        for (ProteinComplex pc : trainComplexes) {
            data.add(pc.getProteinsList().size());
        }
        int maxSize = Statistics.getMaxSize(trainComplexes);
        int minSize = Statistics.getMinSize(trainComplexes);
        System.out.println("maxSize = " + maxSize + " minSize = " + minSize);
        Discrete d = Discrete.fit(data).fit();
        d.setMaxValue(maxSize);
        d.setMinValue(minSize);
        List<Integer> generated = d.generate(data.size() * scale);                          //module generate

        ArrayList<String> proteinNameList = ppi.getProteinNameList();
        int proteinsNumber = proteinNameList.size();
        for (int subGrapSize : generated) {
            boolean isOk = false;
            while (!isOk) {
                int[] graph_ids = randomGenerateNumbers(subGrapSize, proteinsNumber);
                Arrays.sort(graph_ids);
                boolean exist = isGenerated(graph_ids);
                if (!exist) {
                    boolean isPC = isProteinComplex(graph_ids, trainComplexes, evalComplexes);
                    if (!isPC) {
                        boolean success = checkProteinsProperty(proteinNameList, graph_ids);
                        if (success) {
                            graph_ids_list.add(graph_ids);
                            isOk = true;
                        }
                    }
                }
            }
        }
        ArrayList<SubGraph> subGraph_list = new ArrayList<>();
        Matrix matrix = ppi.getMatrix();
        for (int j = 0; j < graph_ids_list.size(); j++) {
            int[] oneGraph_ids = graph_ids_list.get(j);
            Matrix subMatrix = matrix.getMatrix(oneGraph_ids, oneGraph_ids);
            ArrayList<String> proteinsList = new ArrayList<>();
            //eg:proteinsList=[MCM3,SEC27,...]
            for (int k = 0; k < oneGraph_ids.length; k++) {
                proteinsList.add(proteinNameList.get(oneGraph_ids[k]));
            }

            SubGraph oneSubGraph = new SubGraph();
            oneSubGraph.setMatrix(subMatrix);
            oneSubGraph.setProteinsIDArr(oneGraph_ids);
            oneSubGraph.setProteinsList(proteinsList);

            subGraph_list.add(oneSubGraph);
        }
        return subGraph_list;
    }

    public static void main(String[] args) {

    }

}
