/*
 * Turns CSV instance files into Weka ARFF files, splits them into cross-validation folds and
 * discretizes their numeric attributes. Training data goes through Weka's Discretize filter,
 * supervised or unsupervised, and the filter's cut points are kept in m_CutPoints. Test data is
 * then binned by hand against those stored cut points, written to a temporary CSV and reloaded
 * with fixed nominal labels, so that its header matches the renamed training file. Because
 * m_CutPoints is shared and overwritten, each training set must be discretized before its matching
 * test set. Most methods print exceptions and carry on, so callers get no signal when a file is
 * not written.
 */
package dataset;

import common.Parameters;
import common.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

import weka.core.Attribute;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.converters.ArffLoader;
import weka.core.converters.ArffSaver;
import weka.core.converters.CSVLoader;
import weka.core.converters.ConverterUtils;
import weka.filters.Filter;
import weka.filters.supervised.attribute.Discretize;

/**
 * Convert the original benchmark data set to 
 * the standard format we usually use. Saved by
 * .arff or .csv file. 
 */
public class Preprocess {

	/**
	 * One row per column of the last discretized training set, in the same column order. A row is
	 * null where the filter made no cut points, as for the class column. Each row holds the
	 * ascending cut points that bound the bins used for test data.
	 */
	protected double[][] m_CutPoints = null;
	
	/**
	 * Returns the stored array itself, so it reflects only the most recent training
	 * discretization.
	 */
	public double[][] getM_CutPoints(){
		return m_CutPoints;
	}
	
	/**
	 * Use the default (unsupervised) discrete strategy or the
	 * supervised discretization strategy.
	 */
	public boolean isSuperDiscretized = false;
	
	/**
	 * Weka's CSVLoader takes the header row as attribute names and infers each column's type from
	 * its values. ArffSaver then writes the whole set in one batch, and load or write failures
	 * reach the caller as IOException.
	 */
	public void csv2Arff(String csvFile, String arffFile) throws IOException{
		
		 // load CSV
        CSVLoader loader = new CSVLoader();
        loader.setSource(new File(csvFile));
        Instances data = loader.getDataSet();

        // store as ARFF
        File  outFile = new File(arffFile);
        ArffSaver saver = new ArffSaver();
        saver.setInstances(data);
        saver.setFile(outFile);
        saver.writeBatch();
        
	}
	
	/**
	 * Same conversion, but the name instance.arff is appended directly to the string
	 * Util.getParentPath returns for the CSV path, so that string decides the folder.
	 */
	public void csv2Arff(String csvFile) throws IOException{
		
		CSVLoader loader = new CSVLoader();
		loader.setSource(new File(csvFile));
		Instances data = loader.getDataSet();
		
		File outFile = new File(Util.getParentPath(csvFile) + "instance.arff");
		ArffSaver saver = new ArffSaver();
		saver.setInstances(data);
		saver.setFile(outFile);
		saver.writeBatch();
	}
	
	/**
	 * Always uses the supervised filter, whatever isSuperDiscretized says. It writes
	 * discritized_train.arff with the filter's value names and train.arff with renamed values,
	 * both beside the training file, and test.arff beside the test file, binned with the training
	 * cut points.
	 */
	public void doDiscritization(String inputTrainFile,String inputTestFile){
		try{
			ArffLoader atf = new ArffLoader();
	        File f = new File(inputTrainFile);
	        atf.setFile(f);
	        Instances m_instances = atf.getDataSet();
	        // The supervised filter chooses its cut points from the class, which is taken to be
	        // the last column.
	        m_instances.setClassIndex(m_instances.numAttributes()-1);
	        
	        Discretize discretize = new Discretize();
	      //Set up the filter on the training data
	        discretize.setInputFormat(m_instances);
	      //Apply the filter
	        Instances filInstances=Filter.useFilter(m_instances, discretize);
	        int numAttribute = filInstances.numAttributes();
	        // Cut points are read only after the filter has seen the whole training set, and the
	        // test step reads this array by column position.
	        m_CutPoints = new double[numAttribute][];
	        for(int i=0;i<numAttribute;i++){
	        	m_CutPoints[i] = discretize.getCutPoints(i);
	        }
	        writeData2File(Util.getParentPath(inputTrainFile) + "/discritized_train.arff",filInstances);
	        // Renaming gives the bins the name_1, name_2 labels that the test writer produces, so
	        // both files share the same nominal values.
	        renameAttributeValue(filInstances,Util.getParentPath(inputTrainFile),-1);
	        
	        
	        /**
	         * Discritize the test data set
	         */
	        ArffLoader atfTest = new ArffLoader();
	        File fTest = new File(inputTestFile);
	        atfTest.setFile(fTest);
	        Instances instancesTest = atfTest.getDataSet();
	        instancesTest.setClassIndex(instancesTest.numAttributes()-1);
	        // Fold -1 makes the test writer name its output test.arff instead of a numbered file.
	        discritizationTestDataSet(Util.getParentPath(inputTestFile),instancesTest,-1);
	        
		}catch(Exception e){
			e.printStackTrace();
		}
	        
	}
	
	/**
	 * Split the instance file into the given number of folds,
	 * writing one train and one test file per fold.
	 */
	public void stratify(String fileName,int fold) throws IOException{
		
		ArffLoader loader = new ArffLoader();
        loader.setFile(new File(fileName));
        Instances dataset1 = loader.getDataSet();
        dataset1.setClassIndex(dataset1.numAttributes() - 1);
        // Stratify reorders by class without shuffling first, so the same file always yields the
        // same folds.
        dataset1.stratify(fold);
        
        Instances train;
        Instances test;
        String parentPath="";
        // The folder comes from splitting on every punctuation character and dropping the last two
        // pieces, so "preprocess/collins2007/instance.arff" gives "preprocess/collins2007/". The
        // path may therefore hold no punctuation other than separators and the one dot before the
        // extension.
        String[] path = fileName.split("\\p{Punct}");
        for(int i=0;i<path.length-2;i++){
        	parentPath = parentPath + path[i] + "/";
        }
        for(int i=0;i<fold;i++){
        	// trainCV and testCV for the same fold are complementary, so each instance lands in
        	// exactly one test file across all folds.
        	train = dataset1.trainCV(fold, i);
        	test = dataset1.testCV(fold, i);
        	BufferedWriter bw1 = new BufferedWriter(new FileWriter(parentPath+"train"+i+".arff"));
        	bw1.write(train.toString());
        	bw1.flush();
        	BufferedWriter bw2 = new BufferedWriter(new FileWriter(parentPath+"test"+i+".arff"));
        	bw2.write(test.toString());
        	bw2.flush();
        	
        	bw1.close();
        	bw2.close();
        }
     
	}
	
	/**
	 * For every column before the last, renames the values to name_1..name_n in declaration order;
	 * for example, three bins of "density" become density_1, density_2 and density_3. Numeric
	 * columns, which have no values, and single-valued columns keep their values, and the last
	 * column is skipped as the class.
	 */
	public void renameAttributeValue(String originalArffFile, String newArffFile) throws Exception {
		
	      // load data
	      ConverterUtils.DataSource source = new ConverterUtils.DataSource(originalArffFile);
	      Instances data = source.getDataSet();	 	      
	      if (data.classIndex() == -1) {
	        data.setClassIndex(data.numAttributes() - 1);
	      }
	      
	      int attrNum = data.numAttributes();
	      for( int i=0; i<attrNum -1; i++){
	    	  
	    	  Attribute attrI = data.attribute(i);
	    	  int valueNum = attrI.numValues();
	    	  if(valueNum>1){
	    		  String attr_Name = attrI.name();
	    		  for (int j = 0; j < valueNum; j++) {
	    			  data.renameAttributeValue(i, j, attr_Name + "_" + (j+1));
	    		  }
	    	  }
	      }
	      
	      // PrintWriter creates or truncates the file, and Instances.toString gives the full ARFF
	      // text.
	      PrintWriter writer = new PrintWriter(newArffFile);
	      writer.write(data.toString());
	      writer.close();
	      
	}
	
	public void startOneProcess(){
		
		// Fixed paths relative to the working directory; both CSV files must exist before this
		// runs.
		String csvTrainFile = "preprocess/krogan2006extended/instanceTrain.csv";
		String arffTrainFile = "preprocess/krogan2006extended/instanceTrain.arff";
		
		String csvTestFile = "preprocess/krogan2006extended/instanceTest.csv";
		String arffTestFile = "preprocess/krogan2006extended/instanceTest.arff";
		
		try{
			csv2Arff(csvTrainFile, arffTrainFile);
			csv2Arff(csvTestFile, arffTestFile);
			// Conversion must finish first, because discretization reads the two ARFF files just
			// written.
			doDiscritization(arffTrainFile,arffTestFile);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	public void startCrossProcess(){
		
		String csvFile = "preprocess/collins2007/instance.csv";
		String arffFile = "preprocess/collins2007/instance.arff";
		
		try{
			csv2Arff(csvFile, arffFile);
			/**
			 * The train folds are discretized by the filter,
			 * the test folds by the cut points of the train folds.
			 */
			stratifyDiscreitzed(arffFile,10);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void stratifyDiscreitzed(String fileName,int folds){
	
	   try{
		   /*
			 * Load the original Arff file.
			 */ 
		  Instances data = ConverterUtils.DataSource.read(fileName);
		  
		  Instances dataset1 = new Instances(data);
		  dataset1.setClassIndex(dataset1.numAttributes()-1);
	      // The fixed seed 1 makes the shuffle, and hence the folds, the same on every run. The
	      // same Random also shuffles each training fold inside trainCV.
	      Random rand = new Random(1);
	      dataset1.randomize(rand);
	      // Stratifying by class is done only for a nominal class; a numeric class keeps the
	      // shuffled order.
	      if (dataset1.classAttribute().isNominal())
	      	 dataset1.stratify(folds);
	      
	      String parentPath="";
	      String[] path = fileName.split("\\p{Punct}");
	      for(int i=0;i<path.length-2;i++){
	      	parentPath = parentPath + path[i] + "/";
	      }
	      // parentPath already ends with a separator from the loop above, so
	      // "preprocess/collins2007/instance.arff" gives "preprocess/collins2007/cross10".
	      parentPath = parentPath + "cross10";
	      
	      // Both folders are created up front because FileWriter does not create missing
	      // directories.
	      File f1 = new File(parentPath);
	      if(!f1.exists()){
	        f1.mkdirs();
	      }
	      File f2 = new File(parentPath + "/" + "split");
	      if(!f2.exists()){
	        f2.mkdirs();
	      }
	      
	      // Each fold writes its raw splits under split/, then discretizes train before test,
	      // because the test step reads the m_CutPoints that the train step has just replaced.
	      for (int i = 0; i < folds; i++) {
	    	  Instances train = dataset1.trainCV(folds, i,rand);
	    	  Instances test = dataset1.testCV(folds, i);
	         // output split datasets
	    	  writeData2File(parentPath+"/split/"+"train"+i+".arff", train);
	    	  writeData2File(parentPath+"/split/"+"test"+i+".arff", test);
	    	  //Discretize the instances.
	    	  discritizationTrainDataSet(parentPath, train, i);
	    	  discritizationTestDataSet(parentPath,test,i);
	      }
	   }catch(IOException e){
		   e.printStackTrace();
	   }catch(Exception e){
		   e.printStackTrace();
	   }
		      
	}
	
	/**
	 * Discretize the train instances and keep the cut points for the test instances.
	 * @param parentPath
	 * @param train_i
	 * @param fold
	 */
	private void  discritizationTrainDataSet(String parentPath,Instances train_i,int fold){

		 try{
			train_i.setClassIndex(train_i.numAttributes()-1);
	        // Both filters are built, but only the one chosen by isSuperDiscretized is fitted, and
	        // the cut points below are read from that same filter.
	        Discretize superDiscretize = new Discretize();
	        weka.filters.unsupervised.attribute.Discretize unSuperDiscretize = 
	        		new weka.filters.unsupervised.attribute.Discretize();
	        /**
	         * Apply the supervised or unsupervised filter
	         */
	        Instances filInstances;
	        if(this.isSuperDiscretized){
	        	superDiscretize.setInputFormat(train_i);
	        	filInstances = Filter.useFilter(train_i, superDiscretize);
	        }else{
	        	unSuperDiscretize.setInputFormat(train_i);
	        	// The unsupervised filter bins each numeric attribute on its own, without looking
	        	// at the class, using its default settings.
	        	filInstances = Filter.useFilter(train_i, unSuperDiscretize);
	        }
	        /**
	         * Keep the cut points of every attribute
	         */
	        int numAttribute = filInstances.numAttributes();
	        // Replaces the cut points of any earlier fold.
	        m_CutPoints = new double[numAttribute][];
	        for(int i=0;i<numAttribute;i++){
	        	if(this.isSuperDiscretized){
	        		 m_CutPoints[i] = superDiscretize.getCutPoints(i);
	        	}else{
	        		 m_CutPoints[i] = unSuperDiscretize.getCutPoints(i);
	        	}
	        }
	        // For fold -1 the file name is appended directly to parentPath, so that path must end
	        // with a separator.
	        if(fold!=-1){
	            writeData2File(parentPath+"/"+"discritized_train"+fold+".arff", filInstances);
	        }else{
	            writeData2File(parentPath +"discritized_train.arff", filInstances);
	        }
	        /**
	          * Unify all the instance attributes
	          */
	    	renameAttributeValue(filInstances,parentPath,fold);
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}
	/**
	 * Do discretization to instances, but not change attributes
	 * @param parentPath
	 * @param test_i
	 * @param fold
	 */
	protected void discritizationTestDataSet(String parentPath,Instances test_i, int fold){
			
            /**
             * Discretize the test instances with the cut points
             * of the train instances, through a temporary csv file.
             */
            if (test_i.classIndex() == -1) {
            	// The class defaults to the last column, and the loop below relies on that by
            	// copying the last column's value unchanged.
            	test_i.setClassIndex(test_i.numAttributes() - 1);
            }
              
            int attrNum = test_i.numAttributes();
            int insNum = test_i.numInstances();
            try{
            	
            	// Every call overwrites the same temp/test.csv, so the temp folder must exist and
            	// two calls cannot overlap. An IOException here is printed and no test file is
            	// written.
            	BufferedWriter writer = new BufferedWriter(new FileWriter("temp/test.csv"));
            	for(int i=0;i<attrNum;i++){
            		String name = test_i.attribute(i).name();
            		writer.write(name);
            		if(i!=attrNum-1){
            			writer.write(",");
            		}
            	}
            	writer.newLine();
            	for(int i=0;i<insNum;i++){
            		Instance oneIns = test_i.instance(i);
            		for(int j=0;j<attrNum;j++){
            			// toString(j) gives the value as text: a number for numeric columns, which
            			// is parsed below, or the label for the class.
            			String strValue = oneIns.toString(j);
            			if(j==attrNum-1){
            				writer.write(strValue);
            				writer.newLine();
            				break;
            			}
            			// Read by test column index, so the test set must have the same column
            			// order as the training set. If m_CutPoints was never filled, this throws
            			// a NullPointerException that the IOException handler does not catch.
            			double[] cutPoints = m_CutPoints[j];
            			if(oneIns.isMissing(j)){
            				// A missing value stays missing, as the filter leaves it in the training set.
            				writer.write("?,");
            			}else if(cutPoints!=null){
                            int pointsNum = cutPoints.length;
                            String attrName = oneIns.attribute(j).name();
                            // Columns with cut points must be numeric in the test set; otherwise
                            // parsing throws NumberFormatException, which is also uncaught.
                            double attrValue = Double.parseDouble(strValue);
                            
                            boolean isMaxItem = true;
                            for(int p=0;p<pointsNum;p++){
                            	// The label is the first cut point at or above the value, as in
                            	// Weka's right-closed intervals. For example, with cut points 2.5
                            	// and 7.0, the value 1.0 gives name_1, 7.0 gives name_2 and 9.0
                            	// gives name_3. k cut points give k + 1 labels.
                            	if(attrValue<=cutPoints[p]){
                            		writer.write(attrName + "_" + (p+1));
                            		isMaxItem = false;
                            		break;
                            	}
                            }
                            if(isMaxItem){
                            	writer.write(attrName + "_" + (pointsNum+1));
                            }
                            writer.write(",");
            			}else{
            				// Columns without cut points get one fixed label for every row,
            				// standing for the single value the filter gives such attributes.
            				writer.write("'\\'All\\''");
            				writer.write(",");
            			}
            		}
            	}
            	
            	writer.close();
            	// The nominal values are declared in the order of the training file, not in the order
            	// the test rows bring them: name_1 to name_(k+1) for k cut points, then the class values.
            	ArrayList<String> labelSpecs = new ArrayList<String>();
            	for(int j=0;j<attrNum;j++){
            		Attribute attr = test_i.attribute(j);
            		String labels = "";
            		if(j==attrNum-1){
            			for(int v=0;v<attr.numValues();v++){
            				labels += "," + attr.value(v);
            			}
            		}else if(m_CutPoints[j]!=null){
            			for(int p=0;p<=m_CutPoints[j].length;p++){
            				labels += "," + attr.name() + "_" + (p+1);
            			}
            		}
            		if(!labels.equals("")){
            			// CSVLoader expects specs of the form "index:label1,label2" with 1-based
            			// column numbers, such as "1:density_1,density_2,density_3". Columns
            			// without a spec have their type inferred.
            			labelSpecs.add((j+1) + ":" + labels.substring(1));
            		}
            	}
            	CSVLoader loader = new CSVLoader();
            	loader.setNominalLabelSpecs(labelSpecs.toArray());
            	loader.setSource(new File("temp/test.csv"));
            	ArffSaver saver = new ArffSaver();
            	saver.setInstances(loader.getDataSet());
            	// The output lands in parentPath as test{fold}.arff, or as test.arff for fold -1,
            	// beside the train file of the same fold.
            	if(fold!=-1){
            		saver.setFile(new File(parentPath+"/"+"test" + fold + ".arff"));
            	}else{
            		saver.setFile(new File(parentPath+"/"+"test.arff"));
            	}
            	saver.writeBatch();
            	
            }catch(IOException e){
            	e.printStackTrace();
            }
 
	}
	
	/**
	 * Same renaming as the file version, but it changes the given Instances in place and then
	 * writes them as train{fold}.arff, or as train.arff for fold -1.
	 */
	protected void renameAttributeValue(Instances data,String parentPath, int fold) {  
	       
	      if (data.classIndex() == -1) {
	        data.setClassIndex(data.numAttributes() - 1);
	      }
	      
	      int attrNum = data.numAttributes();
	      for( int i=0; i<attrNum -1; i++){
	    	  
	    	  Attribute attrI = data.attribute(i);
	    	  int valueNum = attrI.numValues();
	    	  if(valueNum>1){
	    		  String attr_Name = attrI.name();
	    		  for (int j = 0; j < valueNum; j++) {
	    			  data.renameAttributeValue(i, j, attr_Name + "_" + (j+1));
	    		  }
	    	  }
	      }
	      
	      //write the data to the arff file.
	      if(fold!=-1){
	      	writeData2File(parentPath+"/"+"train" + fold + ".arff",data);
	      }else{
	      	writeData2File(parentPath+"/"+"train.arff",data);
	      }
	      
	 }
	
	protected void writeData2File(String fileName, Instances data){
		try{
			// A write failure is only printed, so callers go on as if the file exists.
			BufferedWriter bw = new BufferedWriter(new FileWriter(fileName));
			bw.write(data.toString());
            bw.flush();
            bw.close();
        }catch(IOException e){
            e.printStackTrace();
        }
	}
	
	/**
	 * Discretizes the whole collins2007 set as a single training set with fold -1, giving
	 * discritized_train.arff and train.arff, and writes no test file.
	 */
	public void startProcess(){
		
		String datasetCSV = "preprocess/collins2007/instance.csv";
		String datasetArff = "preprocess/collins2007/instance.arff";
		try{
			csv2Arff(datasetCSV, datasetArff);			
			ConverterUtils.DataSource source = new ConverterUtils.DataSource(datasetArff);
			Instances data = source.getDataSet();
			discritizationTrainDataSet(Util.getParentPath(datasetArff),data,-1);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Fits the unsupervised filter with default settings to the whole file and writes the result.
	 * Cut points are not stored and values are not renamed.
	 */
	public void unSupervisorDiscretizedAttributes(String arffFile,String discritizedArff ){
		
		try{
			ArffLoader atf = new ArffLoader();
	        File f = new File(arffFile);
	        atf.setFile(f);
	        Instances m_instances = atf.getDataSet();
	        m_instances.setClassIndex(m_instances.numAttributes()-1);
	        
	        weka.filters.unsupervised.attribute.Discretize discretize = 
	        		new weka.filters.unsupervised.attribute.Discretize();
	        // Set up the filter on the instances.
	        discretize.setInputFormat(m_instances);
	        // Apply the filter.
	        Instances filInstances = Filter.useFilter(m_instances, discretize);
	        
	        FileWriter writer = new FileWriter(discritizedArff);
	        writer.write(filInstances.toString());
	        writer.flush();
	        writer.close();
	        
		}catch(IOException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same as the unsupervised version, but with the supervised filter, which uses the last column
	 * as the class.
	 */
	public void supervisorDiscretizedAttributes(String arffFile,String discritizedArff){
		try{
			ArffLoader atf = new ArffLoader();
	        File f = new File(arffFile);
	        atf.setFile(f);
	        Instances m_instances = atf.getDataSet();
	        m_instances.setClassIndex(m_instances.numAttributes()-1);
	        
	        Discretize superDiscretize = new Discretize();
	        // Set up the filter on the instances.
	        superDiscretize.setInputFormat(m_instances);
	        // Apply the filter.
	        Instances filInstances = Filter.useFilter(m_instances, superDiscretize);
	        
	        FileWriter writer = new FileWriter(discritizedArff);
	        writer.write(filInstances.toString());
	        writer.flush();
	        writer.close();
		}catch(IOException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Runs CSV-to-ARFF conversion, unsupervised discretization and renaming in that order, through
	 * files under temp, which must exist. The final renamed set goes to the path from
	 * Parameters.getTrainFile().
	 */
	public static void main(String[] args){
		
		System.out.println("start to main");
		Preprocess pc = new Preprocess();
		try{
			pc.csv2Arff(Parameters.getInstancesCSV(), "temp/instances.arff");
			pc.unSupervisorDiscretizedAttributes("temp/instances.arff", "temp/insDiscritized.arff");
			pc.renameAttributeValue("temp/insDiscritized.arff", Parameters.getTrainFile());
		}catch(Exception e){
			e.printStackTrace();
		}
		System.out.println("end to main");
	}
	
	/**
	 * Of the discretizing methods, only discritizationTrainDataSet reads this flag.
	 */
	public boolean isSuperDiscretized() {
		return isSuperDiscretized;
	}

	public void setSuperDiscretized(boolean isSuperDiscretized) {
		this.isSuperDiscretized = isSuperDiscretized;
	}
	
}
