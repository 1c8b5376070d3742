/*
 * Many-input gate that passes its input array straight to the parent class.
 */
package manas.gates;

public class ManyInputORGate extends ManyInputGate{

	public ManyInputORGate(GWire[] inputs){
		super(inputs);
	}

}
