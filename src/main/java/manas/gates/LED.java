/*
 * Gate cell with a single input wire, set by the constructor or its setter.
 */
package manas.gates;

public class LED extends Gate{

	private GWire input;
	
	public LED(GWire input){
		this.input = input;
	}
	
	public GWire getInput() {
		return input;
	}
	
	public void setInput(GWire input) {
		this.input = input;
	}
	
}
