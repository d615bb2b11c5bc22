/*
 * Generates random protein subgraphs over a PPI network, keeping every accepted index array in the
 * public graph_ids_list so later candidates can be rejected as duplicates. Candidates come from
 * randomGenerateNumbers, are sorted, then must pass isGenerated, isProteinComplex and
 * checkProteinsProperty in that order before being stored. The extract methods then turn all
 * stored arrays into SubGraph objects with names and induced submatrix. The positional compare
 * helpers give set equality only because compared arrays are sorted first, and the list grows
 * across calls on one object until replaced through setGraph_ids_list.
 */
package subgraph;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import proteins.PPI;
import proteins.ProteinComplex;
import proteins.ProteinComplexExtract;
import proteins.ProteinInforExtract;
import proteins.Statistics;

import weka.core.matrix.Matrix;

public class SubGraphUtil {
    /**
     * Growing store of accepted sorted index arrays; read by isGenerated and converted wholesale
     * by every extract method.
     */
    public ArrayList<int[]> graph_ids_list = new ArrayList<>();
    protected PPI ppi;

    public SubGraphUtil() {
        // Builds its own PPI instead of sharing a caller's.
        ppi = new PPI();
    }

    public SubGraphUtil(PPI ppi) {
        this.ppi = ppi;
    }

    /**
     * True only when graph_ids equals, as a set, some complex in either list; a null list is
     * skipped, and both lists null or a null graph_ids give false. Sorts graph_ids in place, and
     * compare also sorts each complex's array returned by getProteinsIDArr.
     */
    protected boolean isProteinComplex(int[] graph_ids, ArrayList<ProteinComplex> trainedComplexes, ArrayList<ProteinComplex> evalComplexes) {
        if ((graph_ids == null) || ((trainedComplexes == null) && (evalComplexes == null))) {
            return false;
        }
        Arrays.sort(graph_ids);

        if (trainedComplexes != null) {
            for (int i = 0; i < trainedComplexes.size(); i++) {
                ProteinComplex onePC = trainedComplexes.get(i);
                boolean b = compare(graph_ids, onePC);
                if (b) {
                    return true;
                }
            }
        }
        if (evalComplexes != null) {
            for (int j = 0; j < evalComplexes.size(); j++) {
                ProteinComplex onePC = evalComplexes.get(j);
                boolean b = compare(graph_ids, onePC);
                if (b) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact-match test against every stored array; graph_ids must already be sorted, as stored
     * arrays are, because compare is positional. Cost grows linearly with the number of stored
     * arrays.
     */
    public boolean isGenerated(int[] graph_ids) {
        int size = graph_ids_list.size();
        for (int i = 0; i < size; i++) {
            int[] one_ids = graph_ids_list.get(i);
            boolean b = compare(graph_ids, one_ids);
            if (b) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects a candidate as soon as one protein name at its indices is absent from
     * ProteinInforExtract's name list; an empty graph_ids passes. The list is fetched and searched
     * with indexOf on every call.
     */
    public boolean checkProteinsProperty(ArrayList<String> proteinsInPPI, int[] graph_ids) {
        ArrayList<String> proteinsList = ProteinInforExtract.getProteinNameList();
        for (int i = 0; i < graph_ids.length; i++) {
            String proteinName = proteinsInPPI.get(graph_ids[i]);
            int index = proteinsList.indexOf(proteinName);
            if (index == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws one random subgraph per complex in pcList, each with the same protein count as that
     * complex, rejecting duplicates and exact matches with pcList.
     */
    public ArrayList<SubGraph> extractSubGraph(ArrayList<ProteinComplex> pcList) {
        ArrayList<String> proteinNameList = ppi.getProteinNameList();
        Matrix matrix = ppi.getMatrix();

        int proteinsNumber = proteinNameList.size();
        int pcNumber = pcList.size();
        for (int i = 0; i < pcNumber; i++) {
            ProteinComplex onePC = pcList.get(i);
            int n = onePC.getProteinsIDArr().length;
            boolean isEffecitive = true;
            // isEffecitive stays true until a candidate is stored, so each complex is redrawn
            // without any limit.
            while (isEffecitive) {
                int[] graph_ids = randomGenerateNumbers(n, proteinsNumber);
                Arrays.sort(graph_ids);
                boolean exist = isGenerated(graph_ids);
                if (!exist) {
                    boolean isPC = isProteinComplex(graph_ids,null, pcList);
                    if (!isPC) {
                        boolean success = checkProteinsProperty(proteinNameList, graph_ids);
                        if (success) {
                            graph_ids_list.add(graph_ids);
                            isEffecitive = false;
                        }
                    }
                }
            }
        }

        // Converts every stored array, including ones from earlier calls, into a SubGraph with its
        // induced submatrix and names.
        ArrayList<SubGraph> subGraph_list = new ArrayList<>();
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

    public ArrayList<SubGraph> extractSubGraph(ArrayList<ProteinComplex> trainedComplexes,ArrayList<ProteinComplex> evalComplexes,int scale) {
        ArrayList<String> proteinNameList = ppi.getProteinNameList();
        int proteinsNumber = proteinNameList.size();

        // Each map key is used as a subgraph size and its value times scale as how many to
        // produce. Example: a map {3=10, 5=4} with scale 2 yields 20 subgraphs of size 3 and 8 of
        // size 5.
        Map<Integer, Integer> map = Statistics.computePCTimes(trainedComplexes);
        Statistics.print(map);
        Set<Integer> key_set = map.keySet();
        Iterator<Integer> it = key_set.iterator();

        while (it.hasNext()) {
            Integer key_size = it.next();
            Integer value_times = map.get(key_size);

            int time = 0;
            // time advances only on acceptance, so rejected candidates don't count toward the
            // quota.
            while (time < value_times * scale) {
                int[] graph_ids = randomGenerateNumbers(key_size, proteinsNumber);
                Arrays.sort(graph_ids);
                boolean exist = isGenerated(graph_ids);
                if (!exist) {
                    boolean isPC = isProteinComplex(graph_ids,trainedComplexes, evalComplexes);
                    if (!isPC) {
                        boolean success = checkProteinsProperty(proteinNameList, graph_ids);
                        if (success) {
                            graph_ids_list.add(graph_ids);
                            time++;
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


    /**
     * Picks n distinct integers from 0..upper-1: each draw takes a random slot of the unused
     * prefix, overwrites it with the last unused value and shrinks the prefix. Example: upper 5,
     * r=1 returns 1 and leaves 0,4,2,3; then r=3 returns 3. Output is in draw order, so callers
     * sort it. n must not exceed upper, since an empty pool makes o_arr[upper - 1] index -1 and
     * throw ArrayIndexOutOfBoundsException.
     */
    public int[] randomGenerateNumbers(int n, int upper) {
        int[] result_arr = new int[n];
        int[] o_arr = new int[upper];
        for (int i = 0; i < upper; i++) {
            o_arr[i] = i;
        }
        for (int j = 0; j < n; j++) {
            int r = (int) (Math.random() * (upper));
            result_arr[j] = o_arr[r];

            o_arr[r] = o_arr[upper - 1];
            upper--;
        }
        return result_arr;
    }

    /**
     * Returns the live list, so changes through it affect duplicate checks; replacing it through
     * the setter changes what isGenerated and the extract methods see.
     */
    public ArrayList<int[]> getGraph_ids_list() {
        return graph_ids_list;
    }

    public void setGraph_ids_list(ArrayList<int[]> graph_ids_list) {
        this.graph_ids_list = graph_ids_list;
    }

    /**
     * Generates one random subgraph per complex from getProteinComplexObj(true) and writes each
     * one's space-separated protein names as a line of out/subGraph.txt; an IOException is only
     * printed.
     */
    public static void main(String[] args) {
        PPI ppi = new PPI();
        ProteinComplexExtract pComplexExtr = new ProteinComplexExtract(ppi);
        ArrayList<ProteinComplex> pcList = pComplexExtr.getProteinComplexObj(true);
        SubGraphUtil sgu = new SubGraphUtil(ppi);
        ArrayList<SubGraph> subGraphList = sgu.extractSubGraph(pcList);

        try {
            //BufferedWriter定义向外写入字符文件
            BufferedWriter writer = new BufferedWriter(new FileWriter("out/subGraph.txt"));
            for (int i = 0; i < subGraphList.size(); i++) {
                writer.write(subGraphList.get(i).toString());
                writer.newLine();
            }
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sorts both id arrays in place before the positional comparison, so it tests set equality of
     * protein indices; a null graph or complex gives false.
     */
    public boolean compare(SubGraph graph, ProteinComplex pc) {
        if ((graph == null) || (pc == null)) {
            return false;
        }

        int[] g_id = graph.getProteinsIDArr();
        int[] pc_id = pc.getProteinsIDArr();
        Arrays.sort(g_id);
        Arrays.sort(pc_id);
        return compare(g_id, pc_id);
    }

    /**
     * Assumes graph_ids is already sorted, since only the complex's array is sorted here; an empty
     * graph_ids never matches.
     */
    private boolean compare(int[] graph_ids, ProteinComplex pc) {
        if ((graph_ids == null) || (pc == null) || (graph_ids.length == 0)) {
            return false;
        }
        int[] pc_id = pc.getProteinsIDArr();
        Arrays.sort(pc_id);
        return compare(graph_ids, pc_id);
    }

    /**
     * Equal length plus equal values at each position, which amounts to set equality only for
     * sorted arrays without duplicates.
     */
    private boolean compare(int[] graph1_ids, int[] graph2_ids) {
        int len1 = graph1_ids.length;
        int len2 = graph2_ids.length;
        if (len1 != len2)
            return false;
        for (int i = 0; i < len1; i++) {
            if (graph1_ids[i] != graph2_ids[i])
                return false;
        }
        return true;
    }

    public PPI getPpi() {
        return ppi;
    }

    public void setPpi(PPI ppi) {
        this.ppi = ppi;
    }
}
