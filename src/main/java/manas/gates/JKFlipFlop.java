/*
 * Flip-flop that adds J and K input wires to the clock, Q and Qp wires kept by its parent class.
 */
package manas.gates;

public class JKFlipFlop extends FlipFlop{

	private GWire J;
	private GWire K;
	
	public JKFlipFlop(){
		
	}
	
	public JKFlipFlop( GWire clockGate,GWire Q,GWire Qp, GWire J, GWire K){
		super(clockGate,Q,Qp);
		this.J = J;
		this.K = K;
	}

	public GWire getJ() {
		return J;
	}

	public void setJ(GWire j) {
		J = j;
	}

	public GWire getK() {
		return K;
	}

	public void setK(GWire k) {
		K = k;
	}
}
