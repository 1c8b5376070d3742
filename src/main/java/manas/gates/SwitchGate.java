/*
 * Gate cell holding a boolean switch state, given at construction and changeable through its
 * setter, and an output wire.
 */
package manas.gates;

public class SwitchGate extends Gate{

	private boolean switchState;
	/**
	 * Stays null until setOutput is called, because the constructor sets only the state.
	 */
	private GWire output;
	
	public SwitchGate(boolean switchState) {
		this.switchState = switchState;
	}
	
	public boolean isSwitchState() {
		return switchState;
	}
	
	public void setSwitchState(boolean switchState) {
		this.switchState = switchState;
	}
	
	public GWire getOutput() {
		return output;
	}
	
	public void setOutput(GWire output) {
		this.output = output;
	}
}
