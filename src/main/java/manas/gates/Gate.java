/*
 * Abstract base for every gate, a JGraph DefaultGraphCell with no members of its own.
 */
package manas.gates;

import org.jgraph.graph.DefaultGraphCell;

abstract public class Gate extends DefaultGraphCell{

	
}
