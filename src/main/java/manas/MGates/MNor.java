package manas.MGates;

import java.util.Vector;

/**
 * NOR gate that ORs every input wire together and then inverts the result.
 */
public class MNor extends MSuper{
	private MWire output,sum;

	public MNor(){
		inWires=new Vector<MWire>(2);
	}
	public MNor(MWire[] inWrs){
		inWires=new Vector<MWire>();
		for (MWire wire : inWrs) {
			inWires.add(wire);
		}

	}

	@Override
	public MWire run() {
		// The children's outputs are inputs of this run only, so they go into a copy of inWires.
		Vector<MWire> inWires = new Vector<MWire>(this.inWires);
		sum=new MWire();
		
		if(downNodes.size()>0){
			for (int i = 0; i < downNodes.size(); i++) {
				inWires.add(downNodes.get(i).run());
			}
		}
		output=inWires.get(0);
		// sum starts as the first input, bit for bit, and takes each further input in turn.
		sum.addWires(output.getWires());
		for (int i = 1; i < inWires.size(); i++) {
			// A width mismatch between any two inputs returns null.
			if (inWires.get(i).getWires().length != output.getWires().length) {
				return null;
			}
			for (int j = 0; j < output.getWires().length; j++) {
				sum.setwire(j, output.getWire(j) | inWires.get(i).getWire(j));
				output = sum;
			}
		}
		  // The OR result is inverted bit by bit, so with inputs 0 and 0 the output is 1.
		  for (int j = 0; j < output.getWires().length; j++) {
	        	sum.setwire(j, output.getWire(j) ^ 1);
	        	output=sum;
	        }

		return sum;
	}

	

}
