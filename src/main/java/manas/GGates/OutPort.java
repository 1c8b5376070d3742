/*
 * Marker port type: getSourceVertex in the gates checks instanceof OutPort to decide which end of
 * an edge is the driving cell.
 */
package manas.GGates;

import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Port;

//OutPort bilesenleri
//Simulation gerceklemez
public class OutPort extends DefaultPort {
    
    public OutPort() {
        super();
    }

    public OutPort(Object userObject) {
        super(userObject);
    }

    public OutPort(Object userObject, Port anchor) {
        super(userObject, anchor);
    }


}
