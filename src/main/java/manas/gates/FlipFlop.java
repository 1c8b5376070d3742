/*
 * Abstract base for flip-flops holding the clock wire and the Q and Qp output wires.
 */
package manas.gates;

public abstract class FlipFlop extends Gate{

	private GWire clockGate;
	private GWire Q;
	private GWire Qp;

	/**
	 * Leaves all three wires null, for subclasses built without arguments.
	 */
	protected FlipFlop(){
		
	}
	
	/**
	 * Subclasses pass their clock, Q and Qp wires here, then set their own inputs.
	 */
	protected FlipFlop(GWire clockGate,GWire Q,GWire Qp){
		this.clockGate = clockGate;
		this.Q = Q;
		this.Qp = Qp;
	}
	
	public GWire getClockGate() {
		return clockGate;
	}

	public void setClockGate(GWire clockGate) {
		this.clockGate = clockGate;
	}

	public GWire getQ() {
		return Q;
	}

	public void setQ(GWire q) {
		Q = q;
	}

	public GWire getQp() {
		return Qp;
	}

	public void setQp(GWire qp) {
		Qp = qp;
	}
	
	
}
