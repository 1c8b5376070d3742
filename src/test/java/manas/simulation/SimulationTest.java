/*
 * Runs circuits on the canvas and watches LEDs. It wires by dragging from port to port and bends a
 * wire with shift clicks. It drives each two-input gate and NOT through its truth table, checks
 * that a NAND latch holds its state, and checks that a clock blinks an LED until a double click
 * stops it. Inputs are toggled by double clicks and outputs read from the LED's icon, polled
 * because the simulation updates them over time.
 */
package manas.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import manas.Gui;
import manas.GGates.GClock;
import manas.GGates.GEdge;
import manas.GGates.GLed;
import manas.event.AddAndAction;
import manas.event.AddClockAction;
import manas.event.AddLedAction;
import manas.event.AddNandAction;
import manas.event.AddNorAction;
import manas.event.AddNotAction;
import manas.event.AddOrAction;
import manas.event.AddSwitchAction;
import manas.event.AddXorAction;

import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.PortView;
import org.junit.Test;

public class SimulationTest {

	Point portPoint(Gui gui, Object port) {
		// Uses the centre of the port view's bounds, a point inside the tolerance area that the
		// canvas uses to find a port under the mouse.
		PortView view = (PortView) gui.graph.getGraphLayoutCache().getMapping(port, false);
		return new Point((int) view.getBounds().getCenterX(), (int) view.getBounds().getCenterY());
	}

	void shiftClick(Gui gui, Point p) throws Exception {
		// Shift held with button 1, pressed and released at the same point with no drag in
		// between.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
			Gui.run(() -> gui.graph.dispatchEvent(new MouseEvent(gui.graph, id, System.currentTimeMillis(),
					MouseEvent.SHIFT_DOWN_MASK | MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1)));
	}

	int points(GEdge edge) {
		// The edge's points include both ends, so 2 means a straight wire and 3 one bend.
		return GraphConstants.getPoints(edge.getAttributes()).size();
	}

	@Test
	public void draggingFromPortToPortWiresThemAndShiftClickBendsTheWire() throws Exception {
		Gui gui = new Gui();
		Object sw = gui.add(AddSwitchAction.class, 50, 50);
		Object led = gui.add(AddLedAction.class, 200, 100);
		Point from = portPoint(gui, gui.port(sw, 0)), to = portPoint(gui, gui.port(led, 0));
		gui.mouse(MouseEvent.MOUSE_PRESSED, from, 1);
		// The drags pass through an intermediate point and then the target. While wiring, the
		// handler ignores drags and uses only the ports under press and release.
		gui.mouse(MouseEvent.MOUSE_DRAGGED, new Point(120, 80), 1);
		gui.mouse(MouseEvent.MOUSE_DRAGGED, to, 1);
		gui.mouse(MouseEvent.MOUSE_RELEASED, to, 1);
		assertEquals(3, gui.graph.getModel().getRootCount());
		// Index 2 is the new wire, after the switch and the LED.
		GEdge edge = (GEdge) gui.graph.getModel().getRootAt(2);
		assertSame(gui.port(sw, 0), gui.graph.getModel().getSource(edge));
		assertSame(gui.port(led, 0), gui.graph.getModel().getTarget(edge));
		Gui.run(() -> gui.graph.setSelectionCell(edge));
		// A shift click at the wire's midpoint adds a bend point, giving 3 points. A shift click
		// on that added point removes it again, giving 2.
		Point bend = new Point((from.x + to.x) / 2, (from.y + to.y) / 2);
		shiftClick(gui, bend);
		assertEquals(3, points(edge));
		Point2D added = (Point2D) GraphConstants.getPoints(edge.getAttributes()).get(1);
		shiftClick(gui, new Point((int) added.getX(), (int) added.getY()));
		assertEquals(2, points(edge));
	}

	/** Waits for the LED to show the value, then sees it hold for several simulation passes. */
	void expect(String what, Gui gui, GLed led, boolean on) throws Exception {
		Gui.waitFor(what + (on ? " on" : " off"), () -> Gui.isOn(led) == on, 3000);
		// Five checks 100 ms apart, so a value that flips back within half a second fails.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			assertEquals(what + " holds", on, Gui.isOn(led));
		}
		// Also checks the painted canvas: red just inside the LED's corner means on, and any other
		// colour means off.
		assertEquals(what + " shown", on, gui.shown(led).equals(Color.RED));
	}

	@Test
	public void switchesDriveEachGateKindToAnLed() throws Exception {
		Class<?>[] gates = { AddAndAction.class, AddOrAction.class, AddNandAction.class, AddNorAction.class,
				AddXorAction.class };
		// Each string gives the gate's output for inputs ab = 00, 01, 10 and 11, read left to
		// right; XOR is "0110".
		String[] tables = { "0001", "0111", "1110", "1000", "0110" };
		for (int g = 0; g < gates.length; g++) {
			Gui gui = new Gui();
			int y = 40;
			// The 00 expectation checked first assumes that both switches start at 0.
			Object a = gui.add(AddSwitchAction.class, 20, y), b = gui.add(AddSwitchAction.class, 20, y + 40);
			Object gate = gui.add(gates[g], 120, y + 20);
			GLed led = (GLed) gui.add(AddLedAction.class, 220, y + 20);
			gui.wire(gui.port(a, 0), gui.port(gate, 0));
			gui.wire(gui.port(b, 0), gui.port(gate, 1));
			gui.wire(gui.port(gate, 2), gui.port(led, 0));
			// inputs 00, 01, 10, 11: toggle b, then a and b, then b
			expect(gates[g].getSimpleName() + " 00", gui, led, tables[g].charAt(0) == '1');
			gui.doubleClick(b);
			expect(gates[g].getSimpleName() + " 01", gui, led, tables[g].charAt(1) == '1');
			gui.doubleClick(a);
			gui.doubleClick(b);
			expect(gates[g].getSimpleName() + " 10", gui, led, tables[g].charAt(2) == '1');
			gui.doubleClick(b);
			expect(gates[g].getSimpleName() + " 11", gui, led, tables[g].charAt(3) == '1');
		}
		Gui gui = new Gui();
		Object in = gui.add(AddSwitchAction.class, 20, 40);
		Object not = gui.add(AddNotAction.class, 120, 40);
		GLed led = (GLed) gui.add(AddLedAction.class, 220, 40);
		gui.wire(gui.port(in, 0), gui.port(not, 0));
		gui.wire(gui.port(not, 1), gui.port(led, 0));
		// NOT of the switch's starting 0 lights the LED.
		expect("NOT 0", gui, led, true);
		gui.doubleClick(in);
		expect("NOT 1", gui, led, false);
	}

	@Test
	public void aLatchOfTwoCrossWiredNandsHoldsItsState() throws Exception {
		Gui gui = new Gui();
		Object set = gui.add(AddSwitchAction.class, 20, 40), reset = gui.add(AddSwitchAction.class, 20, 120);
		Object top = gui.add(AddNandAction.class, 120, 40), bottom = gui.add(AddNandAction.class, 120, 120);
		GLed q = (GLed) gui.add(AddLedAction.class, 220, 40);
		gui.wire(gui.port(set, 0), gui.port(top, 0));
		// Cross wiring: the bottom output feeds the top's second input, and the top output feeds
		// the bottom's first input and the LED.
		gui.wire(gui.port(bottom, 2), gui.port(top, 1));
		gui.wire(gui.port(top, 2), gui.port(bottom, 0));
		gui.wire(gui.port(reset, 0), gui.port(bottom, 1));
		gui.wire(gui.port(top, 2), gui.port(q, 0));
		// set and reset are active low: at 1 both, the latch holds
		gui.doubleClick(set);
		// With set at 1 and reset still at 0, the bottom NAND gives 1, so Q = NAND(1,1) = 0.
		expect("latch reset", gui, q, false);
		gui.doubleClick(reset);
		expect("latch holds 0", gui, q, false);
		gui.doubleClick(set);
		// Set back at 0 forces the top NAND's output to 1, whatever its other input.
		expect("latch set", gui, q, true);
		gui.doubleClick(set);
		expect("latch holds 1", gui, q, true);
	}

	@Test
	public void aClockBlinksAnLedUntilStopped() throws Exception {
		Gui gui = new Gui();
		Object clock = gui.add(AddClockAction.class, 40, 40);
		GLed led = (GLed) gui.add(AddLedAction.class, 160, 40);
		gui.wire(gui.port(clock, 0), gui.port(led, 0));
		// The clock is stopped first so the LED starts from a known off state before a double
		// click starts it.
		Gui.run(() -> ((GClock) clock).setActive(false));
		expect("idle clock", gui, led, false);
		gui.doubleClick(clock);
		// Three changes in a row, each within 2.5 s, show that the LED is blinking.
		Gui.waitFor("LED on", () -> Gui.isOn(led), 2500);
		Gui.waitFor("LED off", () -> !Gui.isOn(led), 2500);
		Gui.waitFor("LED on", () -> Gui.isOn(led), 2500);
		gui.doubleClick(clock);
		// The pause lets a pass already under way finish before the value is sampled. The LED must
		// then keep that value for 2.5 s.
		Thread.sleep(300);
		boolean stopped = Gui.isOn(led);
		Thread.sleep(2500);
		assertEquals(stopped, Gui.isOn(led));
	}
}
