/*
 * Checks the main window as a user meets it: the menu titles, a tool bar of icon buttons, and the
 * symbol table beside the canvas with frames kept below the tool bar. It also checks that each
 * tool bar button adds one cell of the right class with its ports. The symbol list must preview a
 * gate on one click and add it on two, and Exit must end the program with status 0.
 */
package manas.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import manas.Gui;
import manas.GGates.GAnd;
import manas.GGates.GClock;
import manas.GGates.GLed;
import manas.GGates.GNand;
import manas.GGates.GNor;
import manas.GGates.GNot;
import manas.GGates.GOr;
import manas.GGates.GSwitch;
import manas.GGates.GXor;
import manas.event.AddAndAction;
import manas.event.AddClockAction;
import manas.event.AddLedAction;
import manas.event.AddNandAction;
import manas.event.AddNorAction;
import manas.event.AddNotAction;
import manas.event.AddOrAction;
import manas.event.AddSwitchAction;
import manas.event.AddXorAction;

import org.junit.Test;

public class DesignFrameTest {

	@Test
	public void opensWithMenusToolBarSymbolTableAndCanvas() throws Exception {
		Gui gui = new Gui();
		String[] menus = new String[gui.frame.getJMenuBar().getMenuCount()];
		for (int i = 0; i < menus.length; i++)
			menus[i] = gui.frame.getJMenuBar().getMenu(i).getText();
		assertEquals(Arrays.asList("File", "Edit", "View", "Tools", "Help"), Arrays.asList(menus));
		JToolBar toolBar = Gui.find(gui.frame.getContentPane(), JToolBar.class, "");
		// Every tool bar component is cast to JButton below, so any component of another kind
		// among the 22 fails the test.
		assertEquals(22, toolBar.getComponentCount());
		for (Component button : toolBar.getComponents())
			assertNotNull(((JButton) button).getIcon());
		JInternalFrame symbols = Gui.find(gui.frame.getContentPane(), DesignSymbolList.class, "");
		assertTrue(symbols.isShowing());
		assertTrue(gui.graph.isShowing());
		JInternalFrame design = Gui.find(gui.frame.getContentPane(), DesignInternalFrame.class, "");
		// The canvas frame starts at or to the right of the symbol table's right edge.
		assertTrue(design.getX() >= symbols.getX() + symbols.getWidth());
		// an internal frame moved to the top of the desktop stays below the tool bar
		Gui.run(() -> design.setLocation(design.getX(), 0));
		// Both rectangles are converted to frame coordinates, since the tool bar and the internal
		// frame have different parents.
		assertFalse(SwingUtilities.convertRectangle(toolBar.getParent(), toolBar.getBounds(), gui.frame)
				.intersects(SwingUtilities.convertRectangle(design.getParent(), design.getBounds(), gui.frame)));
	}

	@Test
	public void toolBarPlacesEachComponentWithItsPorts() throws Exception {
		Gui gui = new Gui();
		Class<?>[][] kinds = { { AddAndAction.class, GAnd.class }, { AddOrAction.class, GOr.class },
				{ AddNotAction.class, GNot.class }, { AddNandAction.class, GNand.class },
				{ AddNorAction.class, GNor.class }, { AddXorAction.class, GXor.class },
				{ AddLedAction.class, GLed.class }, { AddSwitchAction.class, GSwitch.class },
				{ AddClockAction.class, GClock.class } };
		// Port counts in the same order as kinds: two inputs and an output for each two-input
		// gate, one in and one out for NOT, and a single port for the LED, switch and clock.
		int[] ports = { 3, 3, 2, 3, 3, 3, 1, 1, 1 };
		for (int i = 0; i < kinds.length; i++) {
			gui.click(gui.toolButton(kinds[i][0]));
			// Each click must add exactly one root, at the end.
			assertEquals(i + 1, gui.graph.getModel().getRootCount());
			Object cell = gui.graph.getModel().getRootAt(i);
			assertEquals(kinds[i][1], cell.getClass());
			assertEquals(ports[i], gui.graph.getModel().getChildCount(cell));
			// A view exists, so the cell went in through the layout cache and is drawn.
			assertNotNull(gui.graph.getGraphLayoutCache().getMapping(cell, false));
		}
	}

	@Test
	public void symbolTableShowsAGateOnOneClickAndAddsItOnTwo() throws Exception {
		Gui gui = new Gui();
		DesignSymbolList symbols = Gui.find(gui.frame.getContentPane(), DesignSymbolList.class, "");
		JList list = Gui.find(symbols, JList.class, "");
		// Row 3 of the list is taken as the NAND entry; the clicks land 5 pixels inside its
		// bounds.
		Rectangle nand = list.getCellBounds(3, 3);
		for (int clicks = 1; clicks <= 2; clicks++) {
			// The loop counter is copied into an effectively final local so the lambda can use it.
			int count = clicks;
			// The first event has click count 1 and the second count 2, as a real double click
			// sends. This runs both the single click preview and the double click insertion.
			Gui.run(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, nand.x + 5, nand.y + 5, count, false, MouseEvent.BUTTON1)));
		}
		List<Component> labels = Arrays.asList(symbols.getContentPane().getComponents());
		// Label 1 shows the gate's icon and label 2 its text with the name underlined.
		assertEquals("nandgate.gif", Gui.iconName(((JLabel) labels.get(1)).getIcon()));
		assertTrue(((JLabel) labels.get(2)).getText().contains("<u>NAND</u>"));
		// Only the double click added a cell, so there is exactly one root.
		assertEquals(1, gui.graph.getModel().getRootCount());
		assertTrue(gui.graph.getModel().getRootAt(0) instanceof GNand);
	}

	@Test
	public void exitEndsTheProgramFromTheFileMenu() throws Exception {
		Gui gui = new Gui();
		AbstractButton exit = gui.menuItem("File", "Exit");
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK),
				((javax.swing.JMenuItem) exit).getAccelerator());
		int[] status = { -1 };
		// The security manager allows everything except exit. On exit it records the status and
		// throws, so System.exit does not end the test JVM. The exception surfaces through click
		// and is caught, and the manager is removed in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			gui.click(exit);
		} catch (Exception expected) {
		} finally {
			System.setSecurityManager(null);
		}
		// The status stays -1 if exit was never called.
		assertEquals(0, status[0]);
	}
}
