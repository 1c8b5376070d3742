/*
 * Gate cell that holds two input wires and one output wire, each null until its setter is called
 * by other code.
 */
package manas.gates;

public class XORGate extends Gate{

	private GWire input1;
	private GWire input2;
	private GWire output;
	
	public GWire getInput1() {
		return input1;
	}
	
	public void setInput1(GWire input1) {
		this.input1 = input1;
	}
	
	public GWire getInput2() {
		return input2;
	}
	
	public void setInput2(GWire input2) {
		this.input2 = input2;
	}
	
	public GWire getOutput() {
		return output;
	}
	
	public void setOutput(GWire output) {
		this.output = output;
	}
}
