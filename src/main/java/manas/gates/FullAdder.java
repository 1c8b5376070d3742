/*
 * Adder cell whose five wires are set only by the constructor and read through getters.
 */
package manas.gates;

public class FullAdder extends Gate{

	/**
	 * Package-private with no setters, so only code in this package can replace a wire after
	 * construction.
	 */
	GWire input1;
	GWire input2;
	GWire cin;
	GWire sum;
	GWire cout;
	
	public FullAdder(GWire input1,GWire input2,GWire cin,GWire sum,GWire cout){
		this.input1 = input1;
		this.input2 = input2;
		this.cin = cin;
		this.sum = sum;
		this.cout = cout;
	}
	
	public GWire getInput1() {
		return input1;
	}

	public GWire getInput2() {
		return input2;
	}

	public GWire getCin() {
		return cin;
	}

	public GWire getSum() {
		return sum;
	}

	public GWire getCout() {
		return cout;
	}

}
