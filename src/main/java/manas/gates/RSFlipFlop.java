/*
 * Flip-flop that adds R and S input wires to the clock, Q and Qp wires kept by its parent class.
 */
package manas.gates;

public class RSFlipFlop extends FlipFlop{

	private GWire R;
	private GWire S;
	
	public RSFlipFlop(){
		
	}
	
	public RSFlipFlop( GWire clockGate,GWire Q,GWire Qp, GWire R, GWire S){
		super(clockGate,Q,Qp);
		this.R = R;
		this.S = S;
		
	}

	public GWire getR() {
		return R;
	}

	public void setR(GWire r) {
		R = r;
	}

	public GWire getS() {
		return S;
	}

	public void setS(GWire s) {
		S = s;
	}
}
