/*
 * Graphical NOT gate for a JGraph circuit. It is a 20×20 icon cell with one InPort on its left
 * edge and one OutPort on its right. simulate pulls values backward through the graph model by
 * calling simulate on whichever cell feeds the input port, so asking the last gate evaluates
 * everything upstream depth-first. The incoming bit is written into inWire1, the wire given to the
 * MNot built in init, and MNot.run() yields the new output.
 */
package manas.GGates;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;

import manas.MGates.MNot;
import manas.MGates.MWire;
import manas.gui.DesignFrame;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

//Not gate icin grafik bilesen

public class GNot extends DefaultGraphCell implements Simulation{

    private boolean isVisited;
    /**
     * Set at the start of simulate and cleared once MNot has run, so it is true only while this
     * cell's own evaluation is in progress.
     */
    private boolean isSimulate;
    private MNot simulatorNot;
    private MWire inWire1;
    private MWire inWire2;
    private MWire outWire;


    public boolean isVisited() {
        return isVisited;
    }

    public void setVisited(boolean visited) {
        this.isVisited = visited;
    }

    public void push(int index, MWire deger){}

    public MWire pop(int index){
        return null;
    }



    JGraph graph;
    /**
     * Used by simulate to read ports and edges. Only the JGraph constructor assigns it, so
     * simulate needs a cell built that way.
     */
    GraphModel model;

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon CreateImageIcon(String path) {
        // Class.getResource resolves a relative path against DesignFrame's package. A missing
        // image gives null and a console message, not an exception.
        URL imgURL = DesignFrame.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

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

    public GNot(JGraph graph) {
        super();
        this.graph = graph;
        this.model = graph.getModel();
        init();
    }

    public GNot(Object userObject) {
        super(userObject);
        init();
    }

    public GNot(Object userObject, AttributeMap storageMap) {
        super(userObject, storageMap);
        init();
    }

    public GNot(Object userObject, AttributeMap storageMap,
                MutableTreeNode[] children) {
        super(userObject, storageMap, children);
        init();
    }   


    private void init() {
        getAttributes().applyMap(createCellAttributes(new Point(10,10),"images/notgate.gif"));

        //add ports
        InPort ip=new InPort();
        OutPort op=new OutPort();

        //setting  port
        GraphConstants.setOffset(ip.getAttributes(),new Point(0,500));
        // Offsets are in permille of the cell's bounds: (0,500) is the middle of the left edge and
        // (PERMILLE,500) the middle of the right edge.
        GraphConstants.setOffset(op.getAttributes(),new Point(GraphConstants.PERMILLE,500));
        add(ip);
        add(op);

        isVisited = false;
        inWire1 = new MWire();
        inWire2 = new MWire();
        outWire = new MWire();
        // Each wire holds one value at index 0, the only index simulate reads or writes.
        inWire1.addWire(0);
        inWire2.addWire(0);
        outWire.addWire(0);
        // simulate later writes into this same inWire1 object before every run instead of building
        // a new MNot.
        simulatorNot = new MNot(new MWire[]{inWire1});
    }



    public void setInWire1(MWire inWire1) {

    }

    public void setInWire2(MWire inWire2) {
    
    }

    public MWire getOutWire() {
        return null;
    }

public MWire simulate(){
        //simulate etsin    
        // Met again on its own input path: a feedback loop, which gets the output of the last pass.
        if(isSimulate)
            return outWire;
        isSimulate = true;

        int s=0;

        // teller starts with this gate's own input wires. An unconnected port zeroes its wire in
        // place, while a connected port replaces its slot with the upstream output wire.
        MWire teller[]=new MWire[2];
        teller[0]=inWire1;
        teller[1]=inWire2;


        for (int i = 0,numChildren=model.getChildCount(this); i <numChildren; i++)
            {
                // Get Child (Port) and Edges
                Object port=model.getChild(this,i);

                if (port instanceof InPort ) {
                    Iterator iter = model.edges(port);
                    // Only the first edge at the port is followed, and the cast below requires the
                    // cell at its other end to implement Simulation.
                    if (iter.hasNext()) {

                        //  Get Edge
                        Object edge = iter.next();

                        // Source Port to Source Cell
                        Simulation vertex = (Simulation)getSourceVertex(edge);

                        // Recurse
                        teller[s++]=vertex.simulate();
                    }
		    else{

                        //boş uca 0 ata
                        teller[s++].setwire(0, 0);

		    }
                }
	    }

        // Example: an open input leaves teller[0] as inWire1 set to 0. With a switch in state 1
        // upstream, its wire sits in teller[0] and 1 is copied across.
        inWire1.setwire(0, teller[0].getWire(0));
        outWire = simulatorNot.run();
        // Clearing the guard lets the next top-level call recompute instead of returning the
        // stored outWire.
        isSimulate = false;

        //topolojiyi ilk kez gezinirken bu show edila
        if(!isVisited) {
            System.out.println("GNot a girdi");
            isVisited = true;
        }

		return outWire;

}

  /**
   * Edges may run either way. A source that is an OutPort marks the driving cell; otherwise the
   * edge was drawn from an input, so the target end's cell is taken.
   */
  private Object getSourceVertex(Object edge) {
        Object vertex = null;

        if (model.getSource(edge) instanceof OutPort)
            {
                vertex = model.getParent(model.getSource(edge));
            }
        else {
            vertex = model.getParent(model.getTarget(edge));
        }
        return vertex;
    }

}
