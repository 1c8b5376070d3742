package manas.gates;

import org.jgraph.graph.DefaultEdge;

/**
 * A graph edge with a logic state, and it starts as NC until something sets it.
 */
public class GWire extends DefaultEdge{

	/**
	 * @uml.property  name="wireState"
	 * @uml.associationEnd  
	 */
	private WireState wireState = WireState.NC;
	
	/**
	 * Getter of the property <tt>wireState</tt>
	 * @return  Returns the wireState.
	 * @uml.property  name="wireState"
	 */
	public WireState getWireState() {
		return wireState;
	}
	
	/**
	 * Setter of the property <tt>wireState</tt>
	 * @param wireState  The wireState to set.
	 * @uml.property  name="wireState"
	 */
	public void setWireState(WireState wireState) {
		this.wireState = wireState;
	}
}
