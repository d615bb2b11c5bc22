/*
 * Collects a PPI network file path and the numeric thresholds for pattern mining and complex
 * search, checks them, and passes them on to a RunFrame. main builds the frame on the Swing event
 * thread, adds a Help menu and creates the instances, ep and temp folders in the working
 * directory. The Browse, Run and Cancel buttons all go through actionPerformed. Browse fills the
 * path field and resets the four support fields from the file name. Run validates every field,
 * writes the values into the shared SupportParameters, then opens RunFrame with this frame and
 * disposes it.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

public class InputFrame extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField filePath;
	private JButton browse;
	private JButton run;
	private JButton cancel;
	/**
	 * The four support fields get defaults in the constructor, are overwritten by
	 * setSupportsByFileName after a file is chosen, and are read and validated by run.
	 */
	private JTextField tf_suppPos_complex;
	private JTextField tf_suppNeg_complex;
	private JTextField tf_suppPos_noncomplex;
	private JTextField tf_suppNeg_noncomplex;
	/**
	 * Holds the maximum overlap threshold, default 0.9; checkOtherParameters accepts it only below
	 * 1.
	 */
	private JTextField textField_6;
	/**
	 * Holds the maximum cluster size, default 100; checkOtherParameters accepts only plain digits,
	 * at most nine of them.
	 */
	private JTextField textField_7;
	private String inputFile;	//输入文件的路径
	private SupportParameters suppParameters = new SupportParameters(); //挖掘NEPs需要的阈值

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Frame construction and menu setup run on the event dispatch thread, where Swing
		// components are meant to be created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					InputFrame frame = new InputFrame();
					frame.setVisible(true);
					frame.setTitle("ClusterEPs");
					
					JMenuBar menubar = new JMenuBar();
					frame.setJMenuBar(menubar);
					JMenu menuHelp = new JMenu("Help");
					menubar.add(menuHelp);
					JMenuItem itemAbout = new JMenuItem("About");
					menuHelp.add(itemAbout);
					// The About window only disposes itself on close, so this frame and the
					// application keep running.
					itemAbout.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e) {
							About frame = new About();
							frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
							frame.setVisible(true);
						}
						
					});
					
					
					//在当前工作目录下建立3个文件夹，instances,ep,temp
					File ins = new File("instances");
					// Folders are created relative to the process working directory; existing
					// folders are left untouched, and mkdirs also creates any missing parents.
					if(!ins.exists())
						ins.mkdirs();
					File ep = new File("ep");
					if(!ep.exists())
						ep.mkdirs();
					File temp = new File("temp");
					if(!temp.exists())
						temp.mkdirs();
					
					
					
				} catch (Exception e) {
					// Any failure in frame creation or folder setup is only printed to standard
					// error; the user sees no message.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public InputFrame() {
		//设置这个gui的风格为当前操作系统兼容的风格
		try {
			// Set before any component is created so every widget below picks up the platform
			// look; on failure the stack trace is printed and the default look stays in use.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (UnsupportedLookAndFeelException e1) {
			e1.printStackTrace();
		}
		
		Toolkit tool = Toolkit.getDefaultToolkit();
		Dimension d = tool.getScreenSize();
		
		// Centres the window, e.g. on a 1920x1080 screen x = (1920-651)/2 = 634 and y =
		// (1080-450)/2 = 315.
		int h = (int)d.getHeight();
		int w = (int)d.getWidth();
		setBounds((w-651)/2, (h-450)/2, 651, 400);
		// Closing the window ends the whole JVM, the same as pressing Cancel.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// NORTH holds the title and file row, CENTER the two parameter groups and SOUTH the Run
		// and Cancel buttons; 10 is the vertical gap between them.
		contentPane.setLayout(new BorderLayout(0, 10));
		
		JPanel panel_16 = new JPanel();
		contentPane.add(panel_16, BorderLayout.NORTH);
		panel_16.setLayout(new BoxLayout(panel_16,BoxLayout.Y_AXIS));
		
		JPanel panel_6 = new JPanel();
		panel_16.add(panel_6);
		
		JLabel lblEmergingPatternsClustering = new JLabel("Identification of unknown protein complexes based on contrast patterns");
		panel_6.add(lblEmergingPatternsClustering);
		lblEmergingPatternsClustering.setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel panel_1 = new JPanel();
		panel_1.setAlignmentY(0.0f);
		panel_16.add(panel_1);
		panel_1.setBorder(BorderFactory.createTitledBorder("Input PPI dataset"));
		panel_1.setLayout(new BoxLayout(panel_1, BoxLayout.X_AXIS));
		
		JLabel lblPpiFilename = new JLabel("PPI dataset File: ");
		panel_1.add(lblPpiFilename);
		
		filePath = new JTextField();
		filePath.setColumns(10);
		panel_1.add(filePath);
		
		browse = new JButton("Browse...");
		// Browse, Run and Cancel share this frame as their listener; actionPerformed tells them
		// apart by event source.
		browse.addActionListener(this);
		panel_1.add(browse);
		
		JPanel panel = new JPanel();
		contentPane.add(panel);
		// Two equal rows: the mining thresholds on top and the search parameters below.
		panel.setLayout(new GridLayout(2, 1, 0, 0));
		
		JPanel panel_2 = new JPanel();
		panel.add(panel_2);
		panel_2.setBorder(BorderFactory.createTitledBorder("Parameters for mining NEPs"));
		panel_2.setLayout(new BoxLayout(panel_2, BoxLayout.Y_AXIS));
		
		JPanel panel_4 = new JPanel();
		panel_2.add(panel_4);
		panel_4.setLayout(new GridLayout(1, 2, 0, 0));
		
		JLabel label_5 = new JLabel("NEPs of Complexes");
		label_5.setHorizontalAlignment(SwingConstants.CENTER);
		panel_4.add(label_5);
		
		JLabel label_6 = new JLabel("NEPs of non-complexes");
		label_6.setHorizontalAlignment(SwingConstants.CENTER);
		panel_4.add(label_6);
		
		JPanel panel_5 = new JPanel();
		panel_2.add(panel_5);
		// Zero rows lets the grid grow as needed over two columns, 8 pixels apart: complex
		// thresholds on the left, non-complex ones on the right.
		panel_5.setLayout(new GridLayout(0, 2, 8, 0));
		
		
		JPanel panel_10 = new JPanel();
		panel_10.setBorder(BorderFactory.createTitledBorder(""));
		panel_5.add(panel_10);
		panel_10.setLayout(new GridLayout(2, 1, 0, 10));
		
		final JPanel panel_12 = new JPanel();
		panel_10.add(panel_12);
		panel_12.setLayout(new BoxLayout(panel_12, BoxLayout.X_AXIS));
		
		JLabel lblMinimumSupportThreshold = new JLabel("minimum support threshold ");
		panel_12.add(lblMinimumSupportThreshold);
		
		tf_suppPos_complex = new JTextField();
		panel_12.add(tf_suppPos_complex);
		tf_suppPos_complex.setColumns(10);
		// These defaults equal the fallback values in setSupportsByFileName, so choosing a file
		// without the keyword restores exactly these texts.
		tf_suppPos_complex.setText("0.4");
		JLabel lblInComplexes = new JLabel(" in complexes");
		panel_12.add(lblInComplexes);
		
		JPanel panel_13 = new JPanel();
		panel_10.add(panel_13);
		panel_13.setLayout(new BoxLayout(panel_13, BoxLayout.X_AXIS));
		
		JLabel lblMaximumSupportThreshold = new JLabel("maximum support threshold ");
		panel_13.add(lblMaximumSupportThreshold);
		
		tf_suppNeg_complex = new JTextField();
		panel_13.add(tf_suppNeg_complex);
		tf_suppNeg_complex.setColumns(10);
		tf_suppNeg_complex.setText("0.05");
		JLabel lblInNoncomplexes = new JLabel(" in non-complexes");
		panel_13.add(lblInNoncomplexes);
		
		
		JPanel panel_11 = new JPanel();
		panel_11.setBorder(BorderFactory.createTitledBorder(""));
		panel_5.add(panel_11);
		panel_11.setLayout(new GridLayout(2, 1, 0, 10));
		
		JPanel panel_14 = new JPanel();
		panel_11.add(panel_14);
		panel_14.setLayout(new BoxLayout(panel_14, BoxLayout.X_AXIS));
		
		JLabel lblMinimumSupportThreshold_1 = new JLabel("maximum support threshold ");
		panel_14.add(lblMinimumSupportThreshold_1);
		
		tf_suppPos_noncomplex = new JTextField();
		panel_14.add(tf_suppPos_noncomplex);
		tf_suppPos_noncomplex.setColumns(10);
		tf_suppPos_noncomplex.setText("0.05");
		JLabel lblInComplexes_1 = new JLabel(" in complexes");
		panel_14.add(lblInComplexes_1);
		
		JPanel panel_15 = new JPanel();
		panel_11.add(panel_15);
		panel_15.setLayout(new BoxLayout(panel_15, BoxLayout.X_AXIS));
		
		JLabel lblMaximumSupportThreshold_1 = new JLabel("minimum support threshold ");
		panel_15.add(lblMaximumSupportThreshold_1);
		
		tf_suppNeg_noncomplex = new JTextField();
		panel_15.add(tf_suppNeg_noncomplex);
		tf_suppNeg_noncomplex.setColumns(10);
		tf_suppNeg_noncomplex.setText("0.4");
		JLabel lblInNoncomplexes_1 = new JLabel(" in non-complexes");
		panel_15.add(lblInNoncomplexes_1);
		
		JPanel panel_3 = new JPanel();
		panel.add(panel_3);
		panel_3.setBorder(BorderFactory.createTitledBorder("Parameters for searching new complexes"));
		panel_3.setLayout(new BoxLayout(panel_3, BoxLayout.Y_AXIS));
		
		JPanel panel_7 = new JPanel();
		panel_3.add(panel_7);
		panel_7.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		JPanel panel_8 = new JPanel();
		FlowLayout flowLayout = (FlowLayout) panel_8.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		panel_3.add(panel_8);
		
		JLabel lblMaximumOverlapThreshold = new JLabel("Maximum overlap threshold for pair of clusters");
		lblMaximumOverlapThreshold.setHorizontalAlignment(SwingConstants.LEFT);
		panel_8.add(lblMaximumOverlapThreshold);
		
		textField_6 = new JTextField("0.9");
		textField_6.setColumns(10);
		panel_8.add(textField_6);
		
		JPanel panel_9 = new JPanel();
		FlowLayout flowLayout_1 = (FlowLayout) panel_9.getLayout();
		flowLayout_1.setAlignment(FlowLayout.LEFT);
		panel_3.add(panel_9);
		
		JLabel lblMaximumSizeOf = new JLabel("Maximum size of the clusters");
		lblMaximumSizeOf.setHorizontalAlignment(SwingConstants.LEFT);
		panel_9.add(lblMaximumSizeOf);
		
		textField_7 = new JTextField("100");
		textField_7.setColumns(10);
		panel_9.add(textField_7);
		
		JPanel panel_17 = new JPanel();
		FlowLayout flowLayout_2 = (FlowLayout) panel_17.getLayout();
		flowLayout_2.setVgap(10);
		flowLayout_2.setHgap(20);
		contentPane.add(panel_17, BorderLayout.SOUTH);
		
		run = new JButton("    Run   ");
		run.addActionListener(this);
		panel_17.add(run);
		
		cancel = new JButton("  Cancel  ");
		cancel.addActionListener(this);
		panel_17.add(cancel);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Three independent checks compare the source by reference to the button objects; any
		// other source is ignored.
		if (e.getSource() == browse)
			browse();
		if (e.getSource() == run)
			run();
		if (e.getSource() == cancel)
			System.exit(0);
	}

	public void browse(){
    	//打开文件
    	Frame owner = new Frame();
    	// The dialog is modal, so setVisible blocks until the user picks a file or cancels; a
    	// throwaway Frame serves as its owner.
    	FileDialog filedialog = new FileDialog(owner,"打开文件对话框",FileDialog.LOAD);
    	filedialog.setVisible(true);
    	
    	String fileName = filedialog.getFile();
    	// On cancel getFile returns null and string concatenation puts the text "null" into the
    	// field; run treats text starting with "null" as no file chosen.
    	filePath.setText(filedialog.getDirectory() + fileName);
    	// Disposing the hidden owner frees it and the dialog it owns.
    	owner.dispose();
    	
    	
    	//判断选择的文件，automatically设置好挖掘NEPs需要的阈值
    	if(fileName != null)
    		setSupportsByFileName(fileName);

	}
		
	/**
	 * 根据选择的PPI网络名字自动设置左右挖掘NEPs的支持度阈值
	 * @param fileName
	 */
	public void setSupportsByFileName(String fileName){
		/**********************************************************
		 * 对于collin数据集，文件名中含有关键字‘collin’，
		 * 挖掘NEPs的支持度阈值为: 
		 * complex集合中分别是 0.6，0.04
		 * 非complex集合中分别是 0.03，0.3
		 * 若用户更换文件名字，则可能会影响结果
		 ***********************************************************************/
		String suppPos_complex = "0.4"; 
		String suppNeg_complex = "0.05";
		String suppPos_noncomplex = "0.05";
		String suppNeg_noncomplex = "0.4";
		
		// A case-sensitive substring search anywhere in the name: "collin_ppi.txt" matches, but
		// "Collin.txt" keeps the defaults.
		if(fileName.indexOf("collin") != -1){
			suppPos_complex = "0.6"; 
			suppNeg_complex = "0.04";
			suppPos_noncomplex = "0.03";
			suppNeg_noncomplex = "0.3";
		}
		
		// All four fields are rewritten on every call, so thresholds typed by hand before browsing
		// are replaced.
		tf_suppPos_complex.setText(suppPos_complex);
		tf_suppNeg_complex.setText(suppNeg_complex);
		tf_suppPos_noncomplex.setText(suppPos_noncomplex);
		tf_suppNeg_noncomplex.setText(suppNeg_noncomplex);
	}

	public void run(){
		//从InputFrame中获得相关参数
		String path = getFilePath().getText();
		// Empty text means no file was typed or chosen, and a leading "null" comes from a
		// cancelled browse; the file itself is not checked for existence here.
		if(path.equals("") || path.startsWith("null")){
			JOptionPane.showMessageDialog(null, "Please select a PPI file !", "Message",JOptionPane.WARNING_MESSAGE);
			return;
		}
		setInputFile(path);
		String supp_pos_complex = tf_suppPos_complex.getText().trim();
		String supp_neg_complex = tf_suppNeg_complex.getText().trim();
		String supp_pos_noncomplex = tf_suppPos_noncomplex.getText().trim();
		String supp_neg_noncomplex = tf_suppNeg_noncomplex.getText().trim();
		// A field holding only spaces trims to "" and is refused here.
		if(supp_pos_complex==null || supp_pos_complex.equals("") 
				|| supp_neg_complex==null || supp_neg_complex.equals("")
				|| supp_pos_noncomplex==null || supp_pos_noncomplex.equals("")
				|| supp_neg_noncomplex==null || supp_neg_noncomplex.equals("")){
			JOptionPane.showMessageDialog(null, "Please input support threshold for minning NEPs", "Message", JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		//如果用户输入的阈值格式不对，弹出对话框
		if(!isAccurateFormat(supp_pos_complex) 
				|| !isAccurateFormat(supp_neg_complex)
				|| !isAccurateFormat(supp_pos_noncomplex)
				|| !isAccurateFormat(supp_neg_noncomplex)){
			JOptionPane.showMessageDialog(null, "Please check the format of support threshold you input", "Message", JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		// isAccurateFormat has already allowed only digits and at most one dot, so parseFloat gets
		// a parsable string and the value is never negative; only the upper bound is left to
		// check, and 1 itself passes.
		float suppPos_complex = Float.parseFloat(supp_pos_complex);
		float suppNeg_complex = Float.parseFloat(supp_neg_complex);
		if(suppPos_complex > 1 || suppNeg_complex > 1){
			JOptionPane.showMessageDialog(null, "The range of all support thresholds is between zero and one", 
					"support threshold is out of range [0, 1]", JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The complex pair is stored before the non-complex pair is checked, so a later rejection
		// still leaves these two updated in suppParameters.
		suppParameters.setSupp_pos_complex(suppPos_complex);
		suppParameters.setSupp_neg_complex(suppNeg_complex);
		
		
		float suppPos_nonComplex = Float.parseFloat(supp_pos_noncomplex);
		float suppNeg_nonComplex = Float.parseFloat(supp_neg_noncomplex);
		if(suppPos_nonComplex > 1 || suppNeg_nonComplex > 1){
			JOptionPane.showMessageDialog(null, "The range of all support thresholds is between zero and one", 
					"support threshold is out of range [0, 1]", JOptionPane.WARNING_MESSAGE);
			return;
		}
		suppParameters.setSupp_pos_nonComplex(suppPos_nonComplex);
		suppParameters.setSupp_neg_nonConplex(suppNeg_nonComplex);
		
		//检测其他参数
		if(!checkOtherParameters())
			return;
			
		//打开运行窗口
		RunFrame runFrame = new RunFrame(this);
		// RunFrame receives this frame. dispose only releases the window, so its fields and
		// suppParameters stay readable through the getters.
		runFrame.setVisible(true);
		dispose();
	}
	
	/**
	 * Checks the overlap and size fields. Only when both pass does it write them, with a fixed
	 * density threshold, into suppParameters; any failure shows a warning and returns false with
	 * nothing stored.
	 */
	public boolean checkOtherParameters(){
		String overLapThreshold = textField_6.getText().trim();
		String maxSize = textField_7.getText().trim();
		
		if(overLapThreshold == null || overLapThreshold.equals("")){
			JOptionPane.showMessageDialog(null, "The maximum overlap threshold is not null", "message", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		if(maxSize == null || maxSize.equals("")){
			JOptionPane.showMessageDialog(null, "The maximum size of the cluster is not null", "message", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		
		if(!isAccurateFormat(overLapThreshold)){
			JOptionPane.showMessageDialog(null, "The format of the maximum overlap density threshold is error, it is nummeric", "message", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		float overlap = Float.parseFloat(overLapThreshold);
		// The overlap must be strictly below 1: 0.9 passes, while 1 or 1.0 fail. 0 is allowed, and
		// negatives never get past isAccurateFormat.
		if(overlap >= 1f){
			JOptionPane.showMessageDialog(null, "The range of the maximum overlap threshold is between 0 and 1", "message", JOptionPane.WARNING_MESSAGE);
			return false;
		}

		// Only digits are allowed, so "-5", "10.5" and "1e3" are rejected, and at most nine, which
		// always fit an int. An empty value was already caught above.
		char[] sizeArr = maxSize.toCharArray();
		for(int i=0; i<sizeArr.length; i++){
			if(!Character.isDigit(sizeArr[i]) || sizeArr.length > 9){
				JOptionPane.showMessageDialog(null, "The format of the cluster size is error, it is integer", "message", JOptionPane.WARNING_MESSAGE);
				return false;
			}
		}
		
		// The density threshold is not read from the form; it is always 0.3 here.
		suppParameters.setDensityThreshold(0.3f);
		suppParameters.setOverlapThreshold(overlap);
		// Leading zeros parse normally, so "007" becomes 7, and "0" is accepted.
		suppParameters.setClusterMaxSize(Integer.parseInt(maxSize));
		return true;
	}
	
	//判断输入阈值的格式是否正确，正确为true,错误为false
	public boolean isAccurateFormat(String support){
		//如果传递过来的参数为null或空,则输出false
		if(support == null || support.length() == 0)
			return false;
		
		// Accepts forms such as "0.4", ".5" and "5.", which Float.parseFloat reads as 0.4, 0.5 and
		// 5.0; a sign, exponent or space makes it return false.
		char[] suppArr = support.toCharArray();
		//循环判断用户输入的阈值是否只包含数字和小数点
		for(int i=0; i<suppArr.length; i++){
			if(suppArr[i] != '.' && !Character.isDigit(suppArr[i])){
				return false;
			}
		}
		// Float.parseFloat takes one dot at most and needs a digit, so "." and "1.2.3" are refused.
		if(support.indexOf('.') != support.lastIndexOf('.') || support.equals("."))
			return false;
		
		return true;
	}
	
	
	public JTextField getFilePath() {
		return filePath;
	}

	public JTextField getTextField_6() {
		return textField_6;
	}

	public JTextField getTextField_7() {
		return textField_7;
	}

	public String getInputFile() {
		return inputFile;
	}

	public void setInputFile(String inputFile) {
		this.inputFile = inputFile;
	}

	/**
	 * Returns the field itself, so a caller sees the values written by the most recent successful
	 * steps of run.
	 */
	public SupportParameters getSuppParameters() {
		return suppParameters;
	}

	/**
	 * After a replacement, later calls to run write into the new instance.
	 */
	public void setSuppParameters(SupportParameters suppParameters) {
		this.suppParameters = suppParameters;
	}
	
}
