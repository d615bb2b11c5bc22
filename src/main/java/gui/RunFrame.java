/*
 * Shows a fixed-size progress window and, on a background thread started by the constructor, runs
 * the complex-finding pipeline once from start to end. The steps share state through the static
 * Parameters settings and through files at fixed relative paths. The PPI file is filtered to a
 * reduced copy, instances are extracted and discretized into instances/instance.arff, two miners
 * write pattern files under ep/, and a search writes result.txt. Each step fills its progress bar
 * when done, and Open Results is enabled only after result.txt is written. The Stop button or an
 * empty pattern file ends the whole process.
 */
package gui;

import common.Parameters;

import dataset.DataSetUtil;
import dataset.Preprocess;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

import neps.comm.Params;
import neps.miner.Miner;

import subgraph.SubGraph;

public class RunFrame extends JFrame implements ActionListener {

	private JPanel contentPane;
	private JLabel filePath;
	private JButton stop;
	private JButton openResults;
	
	private JPanel panel_1;
	
	private JPanel panel_3;
	private JLabel lbl1;
	private JProgressBar progressBar_1;
	
	private JPanel panel_4;
	private JLabel lbl2;
	private JProgressBar progressBar_2;
	
	private JPanel panel_6;
	private JLabel lbl4;
	private JProgressBar progressBar_4;
	
	/**
	 * Source of the PPI file path and of every threshold read by setParameters and mineEPs.
	 */
	private InputFrame inputFrame;

	/**
	 * Create the frame.
	 */
	public RunFrame( InputFrame frame) {
        this.inputFrame =frame;
		setTitle("Identification of new protein complexes");
		setResizable(false);
		// A failure here is only printed, and the frame is built with the default look and feel.
		try {
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		Toolkit tool = Toolkit.getDefaultToolkit();
		Dimension d = tool.getScreenSize();
		int h = (int) d.getHeight();
		int w = (int) d.getWidth();
		// Centres the window on screen; for a 1920x1080 screen the origin is ((1920-590)/2,
		// (1080-410)/2) = (665, 335).
		setBounds((w - 590) / 2, (h - 410) / 2, 590, 400);
		// Closing the window ends the JVM, which also stops the pipeline thread.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 10));

		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("Parameters"));
		contentPane.add(panel, BorderLayout.NORTH);
		panel.setLayout(new GridLayout(2, 1, 0, 5));

		JLabel lblNewLabel = new JLabel(
				"Running the ClusterEPs algorithm on PPI network:");
		panel.add(lblNewLabel);


		// The path text is copied once, so later edits in InputFrame do not change this label.
		this.filePath = new JLabel(frame.getFilePath().getText());
		panel.add(filePath);

		this.panel_1 = new JPanel();
		panel_1.setBorder(BorderFactory.createTitledBorder("Progress"));
		contentPane.add(panel_1, BorderLayout.CENTER);
		panel_1.setLayout(new BoxLayout(panel_1, BoxLayout.Y_AXIS));
		/**
		 * first row
		 */
		this.panel_3 = new JPanel();
		FlowLayout flowLayout_1 = (FlowLayout) panel_3.getLayout();
		flowLayout_1.setHgap(10);
		flowLayout_1.setAlignment(FlowLayout.LEFT);
		panel_1.add(panel_3);

		this.lbl1 = new JLabel();
		this.lbl1.setText("Extracting Positive and Negative Instances from PPI network...");
		panel_3.add(lbl1);

		this.progressBar_1 = new JProgressBar();
		panel_3.add(progressBar_1);
		/**
		 * second row
		 */
		this.panel_4 = new JPanel();
		FlowLayout flowLayout_2 = (FlowLayout) this.panel_4.getLayout();
		flowLayout_2.setHgap(10);
		flowLayout_2.setAlignment(FlowLayout.LEFT);
		panel_1.add(panel_4);

		this.lbl2 = new JLabel("Mining NEPs from extracted dataset...");
		this.panel_4.add(lbl2);

		this.progressBar_2 = new JProgressBar();
		this.panel_4.add(progressBar_2);
		
		/**
		 * third row
		 */
		this.panel_6 = new JPanel();
		FlowLayout flowLayout_4 = (FlowLayout) this.panel_6.getLayout();
		flowLayout_4.setHgap(10);
		flowLayout_4.setAlignment(FlowLayout.LEFT);
		panel_1.add(panel_6); 

		this.lbl4 = new JLabel("Searching new complexes");
		this.panel_6.add(lbl4);

		this.progressBar_4 = new JProgressBar();
		this.panel_6.add(progressBar_4);

		

		JPanel panel_2 = new JPanel();
		FlowLayout flowLayout = (FlowLayout) panel_2.getLayout();
		flowLayout.setVgap(30);
		flowLayout.setAlignment(FlowLayout.RIGHT);
		flowLayout.setHgap(10);
		contentPane.add(panel_2, BorderLayout.SOUTH);

		this.stop = new JButton("    Stop    ");
		stop.addActionListener(this);
		panel_2.add(stop);
		
		this.openResults = new JButton("Open Results");
		// Stays disabled until startSearchComplexes has written result.txt.
		openResults.setEnabled(false);
		this.openResults.addActionListener(this);
		panel_2.add(openResults);
		
		
		/**
		 * run the whole pipeline in a background thread
		 */
		new Thread(new Runnable() {
			@Override
			public void run() {
				// setParameters must run first, because reducePPI reads the PPI path from
				// Parameters and replaces it with the reduced file, so each later step that reads
				// Parameters.getPpiFile sees the reduced network.
				setParameters();
				reducePPI();
				startExtractDataset();
				// Produces instances/instance.arff, the dataset both miners in mineEPs read.
				discritizedDataset();
				mineEPs();
				// Either empty pattern file exits the program here, so the search runs only when
				// both miners wrote patterns.
				checkEPs("ep/epsPos.txt");
				checkEPs("ep/epsNeg.txt");
				try {
					// An interrupt during the one-second pause is only printed, and the search
					// still starts.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				startSearchComplexes();
			}
		}).start();

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event source can match at most one of the two buttons.
		if (e.getSource() == this.stop)
			this.stop();
		if (e.getSource() == this.openResults)
			this.openResults();
	}
    /**
     * stop the process
     */
	public void stop() {
		// The dialog has no parent; only YES exits, while NO or closing the dialog leaves the
		// pipeline running.
		int n = JOptionPane.showConfirmDialog(null, "你确认要退出吗？","中止",
                JOptionPane.YES_NO_OPTION);
		if(n==JOptionPane.YES_OPTION)
		     System.exit(0);
	};
    /**
     * open results file
     */
	public void openResults() {
		Desktop d =Desktop.getDesktop();
		try {
			// Relative path, resolved against the working directory, the same file
			// startSearchComplexes writes; an open failure is only printed.
			d.open(new File("result.txt"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	};
    /**
     * set parameters as static variables in Parameters class
     */
	public void setParameters(){
		// Size, overlap and density limits are the ones InputFrame stored in SupportParameters.
		SupportParameters sp = inputFrame.getSuppParameters();
		// Only the PPI file and the limits come from the user; all other paths are fixed relative
		// paths.
		Parameters.setPpiFile(inputFrame.getInputFile());
		Parameters.setProteinInforFile("data/protein_properties.tab");
		Parameters.setTrainedComplexes("data/complex/trainedComplexes.txt");
		Parameters.setEvaluatedComplexes("data/complex/evaluatedComplexes.txt");
		Parameters.setInstancesCSV("instances/instance.csv");
		Parameters.setTrainFile("instances/instance.arff");
		Parameters.setNeps_pos("ep/epsPos.txt");
		Parameters.setNeps_neg("ep/epsNeg.txt");
		Parameters.setMaxSize(sp.getClusterMaxSize());
		Parameters.setOverlapThreshold(sp.getOverlapThreshold());
		Parameters.setDensityThreshold(sp.getDensityThreshold());
	}
    /**
     * discritize contiguous attributes
     */
	public void discritizedDataset(){
		// temp holds the intermediate ARFF converted from the CSV.
		File temp = new File("temp");
		if(!temp.exists())
			temp.mkdir();
		Preprocess pc = new Preprocess();
		try {
			// The three steps chain: CSV to ARFF, unsupervised discretization, then renaming
			// attribute values into instances/instance.arff; an exception skips the remaining
			// steps, is printed, and the pipeline goes on.
			pc.csv2Arff("instances/instance.csv", "temp/instance.arff");
			pc.unSupervisorDiscretizedAttributes("temp/instance.arff", "instances/discritizedIns.arff");
			pc.renameAttributeValue("instances/discritizedIns.arff", "instances/instance.arff");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * start extracting positive and negative instances from PPI network
     */
	public void startExtractDataset(){
		DataSetUtil ds = new DataSetUtil();
		ds.extraInstsBySizePowerLaw();
		// The bar jumps straight from 0 to 100 once extraction returns, with no steps in between.
		progressBar_1.setValue(100);
		this.panel_4.setBackground(this.getBackground());	
	}
	/**
	 * reduce the ppi network by network proteins coverage
	 */
	public void reducePPI(){
		try {
			String oldPPI = Parameters.getPpiFile();
			// "data/ppi.txt" becomes "data/ppiNew.txt"; a path without ".txt" gets "New.txt" appended.
			int index = oldPPI.indexOf(".txt");
			String prefix = index == -1 ? oldPPI : oldPPI.substring(0,index);
			String newPPI = prefix+"New.txt";
			BufferedWriter writer = new BufferedWriter(new FileWriter(newPPI));
			// Every whitespace-separated token from both complex files, so a protein counts if it
			// appears in any complex.
			HashSet<String> set = this.getProteinsFromComplexes();
			File f = new File(Parameters.getPpiFile());
			BufferedReader reader = new BufferedReader(new FileReader(f));
		    String line;
		    while((line=reader.readLine())!=null){
		    	 line = line.trim();
				 // A blank line or a line with one field holds no interaction and is skipped; extra
				 // columns are copied unchanged.
				 String [] arr = line.split("\\s+");
				 if(arr.length < 2)
					 continue;
				 String p1 = arr[0].trim();
		    	 String p2 = arr[1].trim();
		    	 boolean b1 = set.contains(p1);
		    	 boolean b2 = set.contains(p2);
		    	 // An interaction is kept only when both endpoints are known; for example, "A B"
		    	 // is kept if A and B both appear in a complex file and dropped if either is
		    	 // missing.
		    	 if(b1&&b2){
		    		 writer.write(line);
		    		 writer.newLine();
		    	 }	 
		    }
		    writer.close();
		    reader.close();
		    // Parameters switches to the reduced file only after the whole copy is written; on an
		    // IOException it keeps the original path.
		    Parameters.setPpiFile(newPPI);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * 
	 * @return :a hash set of proteinsFrom trainedComplexes and evaluatedComplexes
	 */
	public HashSet<String> getProteinsFromComplexes(){
		// Duplicates across lines and files collapse into one entry.
		HashSet<String> set = new HashSet<String>();
		try {
			BufferedReader trainedReader = new BufferedReader(new FileReader(Parameters.getTrainedComplexes()));
			String line;
			while((line=trainedReader.readLine())!=null){
				line = line.trim();
				String [] arr = line.split("\\s+");
				for (int i = 0; i <arr.length ; i++) {
					set.add(arr[i].trim());
				}
			}
			trainedReader.close();
			BufferedReader evalReader = new BufferedReader(new FileReader(Parameters.getEvaluatedComplexes()));
			while((line=evalReader.readLine())!=null){
				line = line.trim();
				String [] arr = line.split("\\s+");
				for (int i = 0; i <arr.length ; i++) {
					set.add(arr[i].trim());
				}
			}
			evalReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return set;
	}
	/**
	 * if file is empty,没EPs产生，程序结束
	 * @param eps
	 */
	public void checkEPs(String eps){
		try {
			FileInputStream fin = new FileInputStream(eps);
			// available() gives the byte count; the file also counts as empty when its first line
			// is blank, even if later lines hold patterns.
			int size = fin.available();
			BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
			String line = reader.readLine();
			if(size==0||line==null||line.equals("")){
				JOptionPane.showMessageDialog(null,"No NEPs are generated for given support thresholds",
						"message",JOptionPane.WARNING_MESSAGE);
				System.exit(0);
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * start mine NEPs using miner
	 */
	public void mineEPs() {
		try {
			float suppPos_complex = inputFrame.getSuppParameters().getSupp_pos_complex();
			float suppNeg_complex = inputFrame.getSuppParameters().getSupp_neg_complex();
			Params paramsPos = new Params();
			paramsPos.setDataset("instances/instance.arff");
			paramsPos.setPostive(true);
			// The float goes through its decimal string, so 0.1f becomes 0.1 rather than
			// 0.10000000149011612.
			paramsPos.setSupp_pos(Double.parseDouble(new StringBuilder().append(suppPos_complex).toString()));
			paramsPos.setSupp_neg(Double.parseDouble(new StringBuilder().append(suppNeg_complex).toString()));
			paramsPos.setEps2File("ep/epsPos.txt");
			Miner minerPos = new Miner(paramsPos);
			minerPos.run();
            
			float suppPos_noncomplex = inputFrame.getSuppParameters().getSupp_pos_nonComplex();
			float suppNeg_noncomplex = inputFrame.getSuppParameters().getSupp_neg_nonConplex();
			Params paramsNeg = new Params();
			paramsNeg.setDataset("instances/instance.arff");
			// For the negative miner the sides swap: the non-complex negative support is passed as
			// supp_pos and the non-complex positive support as supp_neg.
			paramsNeg.setPostive(false);
			paramsNeg.setSupp_pos(Double.parseDouble(new StringBuilder().append(suppNeg_noncomplex).toString()));
			paramsNeg.setSupp_neg(Double.parseDouble(new StringBuilder().append(suppPos_noncomplex).toString()));
			paramsNeg.setEps2File("ep/epsNeg.txt");
			Miner minerNeg = new Miner(paramsNeg);
			minerNeg.run();
			// Set only after both miners finish; an exception in either leaves the bar at 0.
			progressBar_2.setValue(100);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * start search new complexes
	 */
	public void startSearchComplexes() {
		MonitorSearch search = new MonitorSearch();
		// Held as a float so the percentage below uses float division.
		float totalProteins = search.getProteinNameList().size();
		int seed = -1;
		// Seeds are taken until nextVertex returns -1, and each is searched once.
		while((seed = search.nextVertex())!=-1){
		   SubGraph newCluster = search.searchOneComplex(seed);	
		   if(newCluster!=null){
			   // Updated only when a cluster is found; for example, 50 used proteins out of 200
			   // gives 25.
			   progressBar_4.setValue((int)((float)search.getUsedProteinsNum()/totalProteins*100));   
		   }
		}
		// Clusters are merged, then filtered, before they are written.
		search.mergeSubGraph();
		search.filterSubGraph();
		progressBar_4.setValue(100);
		search.writerProteinComplexes("result.txt");
		this.openResults.setEnabled(true);
	}
}
