package manas.event;

import java.awt.event.MouseEvent;

import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphContext;

/**
 *
 * The MyEdgeHandle class is a modified model of the EdgeHandle class to
 * handle events on an EdgeView.
 */


public class MyEdgeHandle extends EdgeView.EdgeHandle {
    public MyEdgeHandle(EdgeView edge, GraphContext ctx) {
        super(edge, ctx);}

    @Override
       public boolean isAddPointEvent(MouseEvent event) {
         return (event.isShiftDown());
       }

    @Override
       public boolean isRemovePointEvent(MouseEvent event) {
         return (event.isShiftDown());
       }
}
