/*
 * Gate cell that holds one input wire and one output wire, each null until its setter is called.
 */
package manas.gates;

public class NOTGate extends Gate{

	private GWire input;
	private GWire output;
	
	public GWire getInput() {
		return input;
	}
	
	public void setInput(GWire input) {
		this.input = input;
	}
	
	public GWire getOutput() {
		return output;
	}
	
	public void setOutput(GWire output) {
		this.output = output;
	}
}
