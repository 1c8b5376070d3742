package manas.MGates;

import java.util.Vector;

/**
 * NOT gate that inverts each bit of its first input wire by XOR with 1.
 */
public class MNot extends MSuper{
	private MWire output,sum;
	public MNot(){
		inWires=new Vector<MWire>(2);
	}
	public MNot(MWire[] inWrs){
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
		// Only the first input is read and any further inputs are ignored.
		output=inWires.get(0);
		// sum is as wide as the input, one bit for each of its bits.
		sum.addWires(output.getWires());
	    for (int j = 0; j < output.getWires().length; j++) {
	        	sum.setwire(j, output.getWire(j) ^ 1);

	        }
		return sum;
	}

	
}
