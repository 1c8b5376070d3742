package manas.MGates;

import java.util.Vector;

/**
 * XOR gate over equal-width input wires, combined left to right.
 */
public class MXor extends MSuper {
	private MWire output, sum;

	public MXor() {
		inWires = new Vector<MWire>(2);
	}

	public MXor(MWire[] inWrs) {
		inWires = new Vector<MWire>();
		for (MWire wire : inWrs) {
			inWires.add(wire);
		}

	}

	@Override
	public MWire run() {
		// The children's outputs are inputs of this run only, so they go into a copy of inWires.
		Vector<MWire> inWires = new Vector<MWire>(this.inWires);
		sum = new MWire();

		if (downNodes.size() > 0) {
			for (int i = 0; i < downNodes.size(); i++) {
				inWires.add(downNodes.get(i).run());
			}
		}
		output = inWires.get(0);
		// sum starts as the first input, bit for bit, and takes each further input in turn.
		sum.addWires(output.getWires());
		for (int i = 1; i < inWires.size(); i++) {
			if (inWires.get(i).getWires().length != output.getWires().length) {
				return null;
			}
			// XOR across more than two inputs gives the parity, for example 1 ^ 1 ^ 1 = 1.
			for (int j = 0; j < output.getWires().length; j++) {
				sum.setwire(j, output.getWire(j) ^ inWires.get(i).getWire(j));
				output = sum;
			}

			
		}

		return sum;
	}



}
