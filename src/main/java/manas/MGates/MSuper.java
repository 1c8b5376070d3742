/*
 * Base of a gate tree: each node holds input wires plus child gates, and subclasses take the
 * outputs of those children's run calls as further inputs.
 */
package manas.MGates;

import java.util.Vector;

public abstract class MSuper {

	protected Vector<MSuper> upNodes = new Vector<MSuper>();
	protected Vector<MSuper> downNodes = new Vector<MSuper>();
	/**
	 * Null until a subclass constructor sets it, so addWire and removeWire need one to have run.
	 */
	protected Vector<MWire> inWires;

	public MSuper() {

	}

	public void add(MSuper node) {
		downNodes.add(node);
	}

	public MSuper remove(int index) {
		return downNodes.remove(index);
	}

	public void addWire(MWire wire) {
		inWires.add(wire);
	}

	public void removeWire(int index) {
		inWires.remove(index);
	}

	public abstract MWire run();

}
