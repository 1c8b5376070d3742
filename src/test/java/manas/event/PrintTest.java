/*
 * Checks the three print outputs on a small drawing of an AND gate and an LED. Printing through
 * the system dialog must produce a one page PDF in the user's PDF folder. Print as PDF must write
 * exactly the chosen file. Print as JPEG must add .jpeg to a bare name.
 */
package manas.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import manas.Gui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrintTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Gui drawing() throws Exception {
		Gui gui = new Gui();
		gui.add(AddAndAction.class, 60, 60);
		gui.add(AddLedAction.class, 160, 60);
		return gui;
	}

	static String read(File file) {
		try {
			// ISO-8859-1 maps each byte to one char, so binary PDF content can be searched as
			// text. An unreadable file gives the empty string, which fails every check made on it.
			return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
		} catch (Exception e) {
			return "";
		}
	}

	static boolean isPdf(File file) {
		return read(file).startsWith("%PDF");
	}

	/** The CUPS queue PDF stands in for a printer: its printouts land in ~/PDF. */
	@Test
	public void printSendsOnePageToThePrinter() throws Exception {
		Gui gui = drawing();
		File out = new File(System.getProperty("user.home"), "PDF");
		long start = System.currentTimeMillis();
		// invokeLater is used because the print dialog is modal and would block a call on the
		// event thread.
		SwingUtilities.invokeLater(gui.toolButton(PrintDrawAction.class)::doClick);
		AbstractButton[] print = { null };
		Gui.waitFor("the print dialog", () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w != gui.frame && Gui.find(w, JButton.class, "Print") != null)
					print[0] = Gui.find(w, JButton.class, "Print");
			return print[0] != null;
		}, 10000);
		gui.click(print[0]);
		Gui.waitFor("a printout of one page in " + out, () -> {
			// Files modified before the start, less a second of slack, are ignored, and a file is
			// judged only once its %%EOF trailer is written. /Count 1 is the page count in the
			// PDF's page tree.
			for (File f : out.exists() ? out.listFiles() : new File[0])
				if (f.lastModified() >= start - 1000 && isPdf(f) && read(f).contains("%%EOF"))
					return read(f).contains("/Count 1");
			return false;
		}, 60000);
	}

	@Test
	public void printAsPdfWritesTheChosenName() throws Exception {
		Gui gui = drawing();
		Gui.chooseFile(gui.menuItem("File", "Print as PDF"), new File(folder.getRoot(), "a.pdf"));
		assertTrue(isPdf(new File(folder.getRoot(), "a.pdf")));
		// The folder holds only a.pdf: no extension was added and no other file was written.
		assertEquals(1, folder.getRoot().list().length);
	}

	@Test
	public void printAsJpegWritesTheDrawing() throws Exception {
		Gui gui = drawing();
		Gui.chooseFile(gui.menuItem("File", "Print as JPEG"), new File(folder.getRoot(), "b"));
		assertTrue(ImageIO.read(new File(folder.getRoot(), "b.jpeg")).getWidth() > 100);
		// The bare name b was never created, because the action appended .jpeg to it.
		assertFalse(new File(folder.getRoot(), "b").exists());
	}
}
