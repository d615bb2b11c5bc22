/*
 * Loads ARFF data through Weka. readNewFile dumps an ARFF file's relation name, attribute
 * declarations and instances as text lines. doUnsuperDiscritezed converts the instances CSV to
 * ARFF and runs an unsupervised five-bin Discretize filter over it. It then turns each attribute's
 * cut points into named items, stores them in DiscretizedAttribute objects and prints those
 * objects.
 */
package temp;

import common.Parameters;

import dataset.DiscretizedAttribute;
import dataset.Preprocess;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import weka.core.Instances;
import weka.core.converters.ArffLoader;
import weka.filters.Filter;
import weka.filters.unsupervised.attribute.Discretize;

public class TestCritization {

	/**
	 * read arff file and transfer to txt
	 * used to test critization arff file
	 */
	public static void readNewFile(){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter("temp/temp.txt"));
			String arffFile = "temp/newFile.arff";
			ArffLoader atf = new ArffLoader();
			File f = new File(arffFile);
			atf.setFile(f);
			Instances data = atf.getDataSet();
			// Both methods take the last attribute as the class.
			data.setClassIndex(data.numAttributes() - 1);		
			int numAtt = data.numAttributes();
			int numIns = data.numInstances();
			writer.write(data.relationName());
			writer.newLine();
			for(int i=0;i<numAtt;i++){
				writer.write(data.attribute(i).toString());		
				writer.newLine();
			}
			for(int j=0;j<numIns;j++){
				writer.write(data.instance(j).toString());		
				writer.newLine();
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
    public void doUnsuperDiscritezed(){
		ArrayList<DiscretizedAttribute> list = new ArrayList<DiscretizedAttribute>();
    	
		try{
			Preprocess p = new Preprocess();
			String arffFile = "temp/temp.arff";	
			p.csv2Arff(Parameters.getInstancesCSV(), arffFile);	

			ArffLoader atf = new ArffLoader();
			File f = new File(arffFile);
			atf.setFile(f);
			Instances m_instances = atf.getDataSet();
			m_instances.setClassIndex(m_instances.numAttributes() - 1);
			
			Discretize discretize = new Discretize();
			discretize.setBins(5);//set 5 bins
			discretize.setInputFormat(m_instances);	
			// Running the filter over the data is what fills the cut points read below.
			Filter.useFilter(m_instances, discretize);
			int attNum = m_instances.numAttributes(); //number of attributes
			
			for(int i=0;i<attNum;i++){
				double[] pointArr = discretize.getCutPoints(i);
				String attr_Name = m_instances.attribute(i).name();
				ArrayList<String> items = new ArrayList<String>();//item start with 1
				// Weka returns null cut points for attributes the filter leaves alone, such as the
				// nominal class. k cut points give k+1 items, so five bins yield up to 4 points
				// and names X_1 through X_5.
				if(pointArr!=null)//discretization attribute
				{
					for(int j=0;j<=pointArr.length;j++){
						items.add(attr_Name+"_"+(j+1));
					}
				}
				else{//class or single_value attribute
					// The class attribute needs at least two nominal values here; any other
					// attribute without cut points keeps an empty item list.
					if(i==(attNum-1)){//class attribute
						items.add(m_instances.attribute(i).value(0));
						items.add(m_instances.attribute(i).value(1));
					}

				}
				DiscretizedAttribute d_attribute = new DiscretizedAttribute(i, attr_Name, pointArr);
				d_attribute.setItems(items);
				list.add(d_attribute);
			}
			//just for test
			for(int i=0;i<list.size();i++){
				DiscretizedAttribute disAtt = list.get(i);
				System.out.println(disAtt);
				
			}
		}catch (Exception e){ 
			e.printStackTrace();
		}
    }
	
	public static void main(String[] args) {
		TestCritization tc = new TestCritization();
		tc.doUnsuperDiscritezed();
	}

}
