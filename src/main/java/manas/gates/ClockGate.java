/*
 * Gate cell holding a Swing Timer, a plain output wire and an inverse output wire, plus a boolean
 * state that starts false.
 */
package manas.gates;

import javax.swing.Timer;

public class ClockGate extends Gate{

	private Timer timer;
	private GWire output;
	private GWire inverseOutput;
	/**
	 * Only the accessors change this flag; nothing here ties it to the timer or the wires.
	 */
	private boolean state;
	
	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public GWire getOutput() {
		return output;
	}

	public void setOutput(GWire output) {
		this.output = output;
	}

	public GWire getInverseOutput() {
		return inverseOutput;
	}

	public void setInverseOutput(GWire inverseOutput) {
		this.inverseOutput = inverseOutput;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
