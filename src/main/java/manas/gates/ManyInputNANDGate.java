/*
 * Many-input gate that passes its input array straight to the parent class.
 */
package manas.gates;

public class ManyInputNANDGate extends ManyInputGate{

	public ManyInputNANDGate(GWire[] inputs){
		super(inputs);
	}
}
