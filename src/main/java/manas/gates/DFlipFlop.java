/*
 * Flip-flop that adds a D input wire to the clock, Q and Qp wires kept by its parent class.
 */
package manas.gates;

public class DFlipFlop extends FlipFlop{

	private GWire D;
	
	public DFlipFlop(){
		
	}
	
	public DFlipFlop(GWire clockGate,GWire Q,GWire Qp,GWire D){
		super(clockGate,Q,Qp);
		this.D = D;
	}

	public GWire getD() {
		return D;
	}

	public void setD(GWire d) {
		D = d;
	}
	
	
}
