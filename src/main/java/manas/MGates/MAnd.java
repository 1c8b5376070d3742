package manas.MGates;

import java.util.Vector;

/**
 * Bitwise AND gate over any number of equal-width input wires, combined left to right.
 */
public class MAnd extends MSuper{
	private MWire output,sum;
	
	public MAnd(){
		inWires=new Vector<MWire>(2);		
	}
	
	public MAnd(MWire[] inWrs){
		inWires=new Vector<MWire>();
		for (MWire wire : inWrs) {
			inWires.add(wire);
		}

	}

	@Override
	public MWire run() {
		Vector<MWire> inWires = new Vector<MWire>(this.inWires);
		sum=new MWire();
		
		// Results of child nodes are appended to this run's copy, so a second run reads them anew.
		if(downNodes.size()>0){
			for (int i = 0; i < downNodes.size(); i++) {
				inWires.add(downNodes.get(i).run());
			}
		}
		output=inWires.get(0);
		// sum starts as the first input, bit for bit, and takes each further input in turn.
		sum.addWires(output.getWires());
		for (int i = 1; i < inWires.size(); i++) {
			// Inputs of unequal width make the whole gate return null.
			if (inWires.get(i).getWires().length != output.getWires().length) {
				return null;
			}
			for (int j = 0; j < output.getWires().length; j++) {
				sum.setwire(j, output.getWire(j) & inWires.get(i).getWire(j));
				output = sum;
			}
		}
		return sum;
	}
}
