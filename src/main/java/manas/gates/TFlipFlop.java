/*
 * Flip-flop that adds a T input wire to the clock, Q and Qp wires kept by its parent class.
 */
package manas.gates;

public class TFlipFlop extends FlipFlop{

	private GWire T;
	
	public TFlipFlop(){
		
	}
	
	public TFlipFlop(GWire clockGate,GWire Q, GWire Qp,GWire T){
		super(clockGate,Q,Qp);
		this.T = T;
	}
	
	public GWire getT() {
		return T;
	}

	public void setT(GWire t) {
		T = t;
	}
}
