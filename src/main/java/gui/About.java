/*
 * Shows a fixed-size information dialog describing the program. Labels are placed at absolute
 * coordinates on a panel that has no layout manager, and an OK button along the bottom closes the
 * dialog. The constructor only builds and positions it, so the caller must make it visible.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class About extends JDialog {
	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();

	
	public About() {
		setTitle("Information");
		Toolkit tool = Toolkit.getDefaultToolkit();

		Dimension d = tool.getScreenSize();

		int h = (int) d.getHeight();

		int w = (int) d.getWidth();
		// The left edge centres the 450-pixel width on the screen. The vertical offset is computed
		// from 300, while the height passed is 240.
		setBounds((w - 450) / 2, (h - 300) / 2, 450, 240);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// With no layout manager, each component appears only where its setBounds puts it, and a
		// component without bounds would have zero size.
		contentPanel.setLayout(null);
		 
		JLabel clusterEPs = new JLabel("ClusterEPs");
		clusterEPs.setFont(new Font("", Font.BOLD, 17));
		clusterEPs.setBounds(10, 35, 112, 26);
		contentPanel.add(clusterEPs);
		
		JLabel third = new JLabel();
		third.setBounds(10, 135, 128, 26);
		contentPanel.add(third);
		third.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				
			}
		});
		
		
		JLabel first = new JLabel("The Program is used to discover overlapping protein complexes from");
		// The 1024-pixel width is wider than the dialog, so the text is not shortened with an
		// ellipsis; the dialog edge clips whatever does not fit.
		first.setBounds(10, 80, 1024, 15);
		contentPanel.add(first);
		
		JLabel second = new JLabel("a PPI network. The ClusterEPs algorithm is proposed and implemented");
		second.setBounds(10, 100, 1024, 15);
		contentPanel.add(second);
		
		JLabel three = new JLabel("by Alex Morgan from Sample Institute in China. If you find ");
		three.setBounds(10, 120, 1024, 15);
		contentPanel.add(three);
		
		JLabel four = new JLabel("any bug in this software, please contact Alex Morgan.");
		four.setBounds(10, 140, 1024, 15);
		contentPanel.add(four);
		
		JPanel buttonPane = new JPanel();
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		buttonPane.setLayout(new BorderLayout(0, 0));
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// About.this is needed because a plain this here would refer to the listener.
				// dispose closes the dialog and releases its native resources.
				About.this.dispose();
			}
		});
		buttonPane.add(ok);


	}

}
