/*
 * Marker port type: gates find their inputs by testing each child port with instanceof InPort
 * during simulate.
 */
package manas.GGates;

import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Port;

//InPort bilesenleri.
public class InPort extends DefaultPort {

    public InPort() {
        super();
    }

    public InPort(Object userObject) {
        super(userObject);
    }

    public InPort(Object userObject, Port anchor) {
        super(userObject, anchor);
    }

   
}
