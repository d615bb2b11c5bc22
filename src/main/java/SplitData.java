/*
 * Reads the weather ARFF data, shuffles it with a fixed seed, and writes the first 66 percent of
 * rows to out/train.arff and the rest to out/test.arff. Any failure is printed and swallowed.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Random;

import weka.core.Instances;
import weka.core.converters.ConverterUtils;

public class SplitData {
	public void split() {
		//split data into two independent parts: one for training, the other for test
		try {
			Instances data = ConverterUtils.DataSource.read("data/weather.nominal.arff");
        	Instances dataset = new Instances(data);
        	dataset.setClassIndex(dataset.numAttributes() - 1);
        
        	// A fixed seed makes the shuffle, and so the split, the same on every run.
        	int seed = 1;
        	Random rand = new Random(seed);   // create seeded number generator
        	dataset.randomize(rand);         // randomize data with number generator
        
        	// The integer product is divided before Math.round, so the fraction is already cut
        	// off: 14 rows give 924 / 100 = 9 training rows and 5 test rows.
        	int trainSize = Math.round(dataset.numInstances() * 66 / 100);
        	int testSize = dataset.numInstances() - trainSize;
        	Instances train = new Instances(dataset, 0, trainSize);
        	Instances test = new Instances(dataset, trainSize, testSize);
        
        	BufferedWriter wTrain = new BufferedWriter(new FileWriter("out/train.arff"));
        	BufferedWriter wTest = new BufferedWriter(new FileWriter("out/test.arff"));
        
        	wTrain.write(train.toString());
        	wTest.write(test.toString());
        
        	wTrain.close();
        	wTest.close();
		}	catch(Exception e1)	{
				e1.printStackTrace();
		}
	}
	public static void main(String[] args) {
		SplitData split = new SplitData();
		split.split();
	}

}
