/*
 * Drives the Swing window that collects a network file, thresholds and supports: a full run on the
 * sample network, the warnings that refuse bad input, and the supports chosen by file name. Run is
 * called directly, and each warning is read from the dialog it opens.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import common.TestFiles;

public class InputFrameTest {
	/** Presses Run on another thread and returns the warning it shows, closing it. */
	private static String warningOfRun(InputFrame frame) throws Exception {
		// Run blocks while its modal dialog is open, so it goes on its own thread while this one
		// polls every 50 ms, for about 10 seconds, for a showing dialog.
		Thread run = new Thread(frame::run);
		run.start();
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// The dialog's first content component is taken as the option pane carrying
					// the message.
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					w.dispose();
					// Disposing the dialog lets run return; join waits up to 5 seconds for it.
					run.join(5000);
					return pane.getMessage().toString();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no warning shown");
	}

	@Test
	public void runOnSamplePpiWritesClustersOfPlantedGroups() throws Exception {
		TestFiles.copySampleData();
		InputFrame.main(new String[0]);
		InputFrame frame = null;
		// The window may appear after main returns, so this polls until one is showing, with no
		// limit.
		while (frame == null) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof InputFrame && w.isShowing())
					frame = (InputFrame) w;
		}
		int clusters = runAndCountClusters(frame, "data/ppi/sample.txt");
		int matches = TestFiles.plantedGroupsIn("result.txt");
		assertTrue("clusters equal to planted groups: " + matches, matches >= 1);

		// the overlap threshold typed in the window reaches the merge; a network whose name lacks
		// .txt, with a blank line and a line of one name, is read as well
		TestFiles.write("data/ppi/sample.ppi", String.join("\n", TestFiles.read("data/ppi/sample.txt")) + "\n\nP001\n");
		frame = new InputFrame();
		frame.getTextField_6().setText("0.1");
		// The 0.1 overlap threshold must merge more clusters than the default did.
		assertTrue(runAndCountClusters(frame, "data/ppi/sample.ppi") < clusters);
		// A converted copy of the network is written under the input path plus New.txt.
		assertTrue(new File("data/ppi/sample.ppiNew.txt").length() > 0);
	}

	private static int runAndCountClusters(InputFrame frame, String ppi) throws Exception {
		File result = new File("result.txt");
		result.delete();
		frame.getFilePath().setText(ppi);
		// run returns once invoked on the event thread, but result.txt can be written later, so
		// its length is polled every 100 ms for up to two minutes.
		SwingUtilities.invokeAndWait(frame::run);
		for (int i = 0; i < 1200 && result.length() == 0; i++)
			Thread.sleep(100);
		// A further second lets writing finish after the first bytes appear.
		Thread.sleep(1000);
		return TestFiles.read("result.txt").size();
	}

	@Test
	public void runRefusesBadInputWithItsWarning() throws Exception {
		InputFrame frame = new InputFrame();
		assertEquals("Please select a PPI file !", warningOfRun(frame));
		frame.getFilePath().setText("nullnull");
		// A path of nullnull is refused like an empty one.
		assertEquals("Please select a PPI file !", warningOfRun(frame));
		frame.getFilePath().setText("ppi.txt");
		frame.setSupportsByFileName("ppi.txt");

		frame.getTextField_6().setText("1");
		assertEquals("The range of the maximum overlap threshold is between 0 and 1", warningOfRun(frame));
		frame.getTextField_6().setText("0.5");
		frame.getTextField_7().setText("10.5");
		assertEquals("The format of the cluster size is error, it is integer", warningOfRun(frame));
		frame.getTextField_7().setText("");
		assertEquals("The maximum size of the cluster is not null", warningOfRun(frame));
		frame.getTextField_7().setText("20");
		// A comma as decimal separator fails the number format check.
		frame.getTextField_6().setText("0,5");
		assertTrue(warningOfRun(frame).startsWith("The format of the maximum overlap"));
	}

	@Test
	public void supportsAreCheckedForFormatAndRange() throws Exception {
		InputFrame frame = new InputFrame();
		frame.getFilePath().setText("ppi.txt");
		frame.getTextField_6().setText("1");
		String[][] cases = { { "", "Please input support threshold for minning NEPs" },
				{ "-0.1", "Please check the format of support threshold you input" },
				{ "1.5", "The range of all support thresholds is between zero and one" } };
		// the non-complex negative support has no getter
		Field field = InputFrame.class.getDeclaredField("tf_suppNeg_noncomplex");
		field.setAccessible(true);
		// Each text goes into the non-complex negative support field; -0.1 is refused by format,
		// not by range.
		for (String[] c : cases) {
			((JTextField) field.get(frame)).setText(c[0]);
			assertEquals(c[1], warningOfRun(frame));
		}
	}

	@Test
	public void collinFileNameSwitchesTheSupports() throws Exception {
		InputFrame frame = new InputFrame();
		frame.getFilePath().setText("data/ppi/collins2007.txt");
		frame.setSupportsByFileName("collins2007.txt");
		// the overlap check fails after the supports are stored
		frame.getTextField_6().setText("1");
		warningOfRun(frame);
		SupportParameters sp = frame.getSuppParameters();
		// A collins2007 file name selects these four supports.
		assertEquals(0.6f, sp.getSupp_pos_complex(), 0);
		assertEquals(0.04f, sp.getSupp_neg_complex(), 0);
		assertEquals(0.03f, sp.getSupp_pos_nonComplex(), 0);
		assertEquals(0.3f, sp.getSupp_neg_nonConplex(), 0);

		frame.setSupportsByFileName("krogan.txt");
		warningOfRun(frame);
		// The object fetched earlier now holds the krogan values, so the frame updates it in
		// place.
		assertEquals(0.4f, sp.getSupp_pos_complex(), 0);
		assertEquals(0.4f, sp.getSupp_neg_nonConplex(), 0);
	}
}
