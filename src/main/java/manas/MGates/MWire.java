/*
 * A bus of int bits kept in a growable vector; getWires copies them into a new array, and addWire
 * or addWires must widen the bus before setwire can write that index.
 */
package manas.MGates;

import java.util.Vector;

public class MWire {
	protected Vector<Integer> wires;

	public MWire() {
		wires = new Vector<Integer>();
	}

	public int[] getWires() {
		int[] result = new int[wires.size()];
		for (int i = 0; i < wires.size(); i++) {
			result[i] = wires.get(i);
		}
		return result;
	}

	public void addWires(int[] wrs) {
		for (int wire : wrs) {
			wires.add(wire);
		}
	}

	public int getWire(int index) {
		return wires.get(index).intValue();
	}

	public void setwire(int index, int wr) {
		wires.set(index, wr);
	}

	public void addWire(int pin) {
		wires.add(pin);
	}
}
