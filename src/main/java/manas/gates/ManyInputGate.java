/*
 * Abstract gate holding an array of input wires and a single output wire.
 */
package manas.gates;

public abstract class ManyInputGate extends Gate{

	private GWire[] inputs;
	private GWire output;
	
	/**
	 * Stores the array reference it is given; the output stays null until setOutput is called.
	 */
	public ManyInputGate(GWire[] inputs){
		this.inputs = inputs;
	}
	
	public GWire[] getInputs() {
		return inputs;
	}
	
	public void setInputs(GWire[] inputs) {
		this.inputs = inputs;
	}
	
	public GWire getOutput() {
		return output;
	}
	
	public void setOutput(GWire output) {
		this.output = output;
	}

}
