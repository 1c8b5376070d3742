/*
 * Exercises the Edit menu and tool bar through the Gui helper. It copies, cuts and pastes a gate,
 * and cuts a wired gate while a separate switch and LED keep simulating. It also deletes a switch
 * along with its port and wire, after which the LED falls back to off.
 */
package manas.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import manas.Gui;
import manas.GGates.GAnd;
import manas.GGates.GLed;

import org.jgraph.graph.DefaultGraphModel;
import org.junit.Test;

public class EditTest {

	/**
	 * Counts only top level GAnd cells. Ports are children, not roots, so they never add to the
	 * count.
	 */
	int gates(Gui gui) {
		int count = 0;
		for (Object cell : DefaultGraphModel.getRoots(gui.graph.getModel()))
			if (cell instanceof GAnd)
				count++;
		return count;
	}

	@Test
	public void cutCopyAndPasteTheSelectionFromMenuAndToolBar() throws Exception {
		Gui gui = new Gui();
		Object and = gui.add(AddAndAction.class, 100, 100);
		Gui.run(() -> gui.graph.setSelectionCell(and));
		gui.click(gui.menuItem("Edit", "Copy"));
		gui.click(gui.menuItem("Edit", "Paste"));
		assertEquals(2, gates(gui));
		Gui.run(() -> gui.graph.setSelectionCell(and));
		gui.click(gui.menuItem("Edit", "Cut"));
		assertEquals(1, gates(gui));
		// The cut gate object itself is gone from the model; the later paste adds a copy, not this
		// object.
		assertFalse(gui.graph.getModel().contains(and));
		gui.click(gui.toolButton(PasteDrawAction.class));
		assertEquals(2, gates(gui));
		// After the cut and the paste, the first root is whichever AND remains first, and copying
		// it works the same either way.
		Gui.run(() -> gui.graph.setSelectionCell(gui.graph.getModel().getRootAt(0)));
		gui.click(gui.toolButton(CopyDrawAction.class));
		gui.click(gui.toolButton(PasteDrawAction.class));
		assertEquals(3, gates(gui));
		// The test sets no selection before this cut, so the drop from 3 to 2 relies on the paste
		// having left its copy selected.
		gui.click(gui.toolButton(CutDrawAction.class));
		assertEquals(2, gates(gui));
	}

	@Test
	public void cutTakesTheWiresOfAWiredGateAndTheSimulationGoesOn() throws Exception {
		Gui gui = new Gui();
		Object a = gui.add(AddSwitchAction.class, 50, 50);
		GLed led = (GLed) gui.add(AddLedAction.class, 200, 50);
		gui.wire(gui.port(a, 0), gui.port(led, 0));
		Object b = gui.add(AddSwitchAction.class, 50, 200);
		Object and = gui.add(AddAndAction.class, 150, 200);
		Object out = gui.add(AddLedAction.class, 300, 200);
		gui.wire(gui.port(b, 0), gui.port(and, 0));
		gui.wire(gui.port(and, 2), gui.port(out, 0));
		Gui.run(() -> gui.graph.setSelectionCell(and));
		gui.click(gui.menuItem("Edit", "Cut"));
		// Before the cut there are eight roots: two switches, the gate, two LEDs and three wires.
		// Cutting the gate also takes its two wires, leaving 5.
		assertEquals(5, gui.graph.getModel().getRootCount());
		gui.doubleClick(a);
		Gui.waitFor("LED on after the cut", () -> Gui.isOn(led), 3000);
		gui.click(gui.menuItem("Edit", "Paste"));
		// The paste restores the gate together with both wires, giving 8 roots again.
		assertEquals(8, gui.graph.getModel().getRootCount());
		gui.doubleClick(a);
		// Toggling the first switch again shows that the simulation still runs after the paste.
		Gui.waitFor("LED off after the paste", () -> !Gui.isOn(led), 3000);
	}

	@Test
	public void deleteRemovesTheSelectionWithItsPortsAndWires() throws Exception {
		Gui gui = new Gui();
		Object sw = gui.add(AddSwitchAction.class, 50, 50);
		GLed led = (GLed) gui.add(AddLedAction.class, 150, 50);
		Object wire = gui.wire(gui.port(sw, 0), gui.port(led, 0));
		Object port = gui.port(sw, 0);
		gui.doubleClick(sw);
		Gui.waitFor("LED on", () -> Gui.isOn(led), 3000);
		JMenuItem delete = (JMenuItem) gui.menuItem("Edit", "Delete");
		// The Delete key with no modifiers is the menu item's accelerator.
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), delete.getAccelerator());
		Gui.run(() -> gui.graph.setSelectionCell(sw));
		gui.click(delete);
		assertFalse(gui.graph.getModel().contains(sw));
		assertFalse(gui.graph.getModel().contains(port));
		assertFalse(gui.graph.getModel().contains(wire));
		assertTrue(gui.graph.getModel().contains(led));
		// Deleting the switch also removes its port and the wire from it, so the LED is the only
		// root left.
		assertEquals(1, gui.graph.getModel().getRootCount());
		// with its driver gone, the LED reads 0
		Gui.waitFor("LED off", () -> !Gui.isOn(led), 3000);
	}
}
