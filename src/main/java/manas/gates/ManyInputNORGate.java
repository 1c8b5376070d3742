/*
 * Many-input gate that passes its input array straight to the parent class.
 */
package manas.gates;

public class ManyInputNORGate extends ManyInputGate{

	public ManyInputNORGate(GWire[] inputs){
		super(inputs);
	}
}
