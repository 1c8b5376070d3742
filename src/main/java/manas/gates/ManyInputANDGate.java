/*
 * Many-input gate that passes its input array straight to the parent class.
 */
package manas.gates;

public class ManyInputANDGate extends ManyInputGate{

	public ManyInputANDGate(GWire[] inputs){
		super(inputs);
	}

}
