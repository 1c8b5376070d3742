/*
 * Custom JGraph cell view whose renderer is a JLabel subclass that paints a fixed arc. getHandle
 * returns null, so the view supplies no handle.
 */
package manas.GGates;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.io.Serializable;

import javax.swing.JLabel;

import org.jgraph.JGraph;
import org.jgraph.graph.AbstractCellView;
import org.jgraph.graph.CellHandle;
import org.jgraph.graph.CellView;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphContext;
import org.jgraph.graph.VertexView;

public class MyView extends AbstractCellView {

   /**
    * All MyView objects share one renderer instance because the field is static.
    */
   protected static MyRenderer renderer = new MyRenderer();

    public MyView() {
    super();
    }

    public MyView(Object arg0) {
        super(arg0);
    }


    public CellViewRenderer getRenderer() {
    return renderer;
    }
    
    public CellHandle getHandle(GraphContext context) {
    return null;
    }

    public Point2D getPerimeterPoint(EdgeView edge, Point2D source, Point2D p) {
        // renderer is always a MyRenderer, so this branch is taken. Because this is typed as
        // MyView, the MyView overload is the one called.
        if (getRenderer() instanceof MyView.MyRenderer)
            return ((MyView.MyRenderer) getRenderer()).getPerimeterPoint(this, source, p);
        return super.getPerimeterPoint(edge, source, p);
    }

    public static class MyRenderer extends JLabel implements CellViewRenderer,
        Serializable {

            /**
             * Draws only an arc in a 30×30 box at (5,5), from 0 to 110 degrees, without calling
             * super.paint.
             */
            public void paint(Graphics g) {
            // Draw Some Custom Stuff
            g.drawArc(5, 5, 30, 30, 0, 110);
            }

    public Component getRendererComponent(JGraph graph, CellView view,
        boolean sel, boolean focus, boolean preview) {

        return null;
    }

    public Point2D getPerimeterPoint(VertexView view, Point2D source,
        Point2D p) {
        return source;
    }

    public Point2D getPerimeterPoint(MyView view, Point2D source, Point2D p) {

        return null;
    }


    }



}
