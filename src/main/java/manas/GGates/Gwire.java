/*
 * Graphical wire cell for a JGraph circuit: a 20×20 icon with one plain port and a visited flag.
 * It shares the icon and attribute setup of the gate cells but does not implement Simulation.
 */
package manas.GGates;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;

import manas.gui.DesignFrame;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

public class Gwire extends DefaultGraphCell{

    /**
     * Defaults to false, and only the accessor pair below changes it.
     */
    private boolean isVisited;

    public boolean isVisited() {
        return isVisited;
    }

    public void setVisited(boolean visited) {
        this.isVisited = visited;
    }

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon CreateImageIcon(String path) {
        // Relative paths resolve against DesignFrame's package. A missing image prints a message
        // and returns null.
        URL imgURL = DesignFrame.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    /**
     * The size is fixed at 20×20 whatever the image; only the position comes from point.
     */
    public Map createCellAttributes(Point2D point,String path) {
        Map map = new Hashtable();

        ImageIcon icon = null;
        icon = CreateImageIcon(path);

        // Add a Bounds Attribute to the Map
        GraphConstants.setBounds(map, new Rectangle2D.Double(
                point.getX(),
                point.getY(),
                20,
               20));


        //make vertex resizible
        GraphConstants.setResize(map,true);

        //not sizeable
        GraphConstants.setSizeable(map,false);

        //vertex selectable
        GraphConstants.setSelectable(map,true);

        //Vertex not editable
        GraphConstants.setEditable(map,false);


        //set the icon
        GraphConstants.setIcon(map,icon);

        return map;
    }

//constructors

    public Gwire() {
        super();
        init();
    }

    public Gwire(Object userObject) {
        super(userObject);
        init();
    }

    public Gwire(Object userObject, AttributeMap storageMap) {
        super(userObject, storageMap);
        init();
    }

    public Gwire(Object userObject, AttributeMap storageMap,
                MutableTreeNode[] children) {
        super(userObject, storageMap, children);
        init();
    }
    


    private void init() {
      // Every constructor calls init, so each wire starts at (10,10) showing wire.gif.
      getAttributes().applyMap(createCellAttributes(new Point(10,10),"images/wire.gif"));  
      // This adds a plain port rather than an InPort or OutPort, so a gate's getSourceVertex does
      // not treat this end as an output and takes the edge's other end.
      addPort(new Point2D.Double(20,20));



    }



}
