/*
 * Graphical two-input XOR gate for a JGraph circuit. It is a 20×20 icon with InPorts a quarter and
 * three quarters down its left side and an OutPort at the middle of its right side. Evaluation is
 * pull-based: simulate asks the model for this cell's ports, follows the first edge of each
 * connected InPort back to the driving cell, and simulates that cell first. The two bits gathered
 * are copied into the wires given to the MXor built in init, and MXor.run() supplies the output.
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

import manas.MGates.MWire;
import manas.MGates.MXor;
import manas.gui.DesignFrame;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

//Xor gate icin grafik bilesen
public class GXor extends DefaultGraphCell implements Simulation {


    private boolean isVisited;
    /**
     * Guards against cycles: while it is true, a recursive call arriving here returns outWire at
     * once.
     */
    private boolean isSimulate;
    private MXor simulatorXor;
    private MWire inWire1;
    private MWire inWire2;
    /**
     * Zeroed in init, then replaced by each MXor.run() result.
     */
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
     * Only the JGraph constructor sets this, and simulate depends on it to list ports and edges.
     */
    GraphModel model;

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon CreateImageIcon(String path) {
        // The path is looked up relative to DesignFrame's package. If the image is absent, an
        // error line is printed and null is returned.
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

    public GXor(JGraph graph) {
        super();
        this.graph = graph;
        this.model = graph.getModel();
        init();
    }

    public GXor(Object userObject) {
        super(userObject);
        init();
    }

    public GXor(Object userObject, AttributeMap storageMap) {
        super(userObject, storageMap);
        init();
    }

    public GXor(Object userObject, AttributeMap storageMap,
                MutableTreeNode[] children) {
        super(userObject, storageMap, children);
        init();
    }


    private void init() {
        getAttributes().applyMap(createCellAttributes(new Point(10,10),"images/xorgate.gif"));

        //add ports
        InPort ip1=new InPort();
        InPort ip2=new InPort();
        OutPort op=new OutPort();

        //setting  port
        GraphConstants.setOffset(ip1.getAttributes(),new Point(0,250));
        GraphConstants.setOffset(ip2.getAttributes(),new Point(0,750));
        // Offsets count in permille of the bounds, so PERMILLE as x puts the output on the right
        // edge at half height.
        GraphConstants.setOffset(op.getAttributes(),new Point(GraphConstants.PERMILLE,500));
        add(ip1);
        add(ip2);
        add(op);

        isVisited = false;
        inWire1 = new MWire();
        inWire2 = new MWire();
        outWire = new MWire();
        inWire1.addWire(0);
        inWire2.addWire(0);
        outWire.addWire(0);
        // simulate never replaces inWire1 or inWire2, only their values, so this one MXor serves
        // every pass.
        simulatorXor = new MXor(new MWire[]{inWire1, inWire2});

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

        // Each slot starts as this gate's own input wire. An open port zeroes it there, and a
        // connected port swaps in the upstream cell's output wire.
        MWire teller[]=new MWire[2];
        teller[0]=inWire1;
        teller[1]=inWire2;


        for (int i = 0,numChildren=model.getChildCount(this); i <numChildren; i++)
            {
                // Get Child (Port) and Edges
                Object port=model.getChild(this,i);

                if (port instanceof InPort ) {
                    Iterator iter = model.edges(port);
                    // Only the port's first edge is consulted.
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

        // Example: both inputs driven by switches in state 1 copy 1 and 1 into the MXor's wires,
        // while two open inputs give 0 and 0.
        inWire1.setwire(0, teller[0].getWire(0));
        inWire2.setwire(0,teller[1].getWire(0));
        outWire = simulatorXor.run();
        // Reset so later top-level calls evaluate afresh instead of hitting the feedback shortcut.
        isSimulate = false;

       	//topolojiyi ilk kez gezinirken bu show edila
        if(!isVisited) {
            System.out.println("GXor a girdi");
            isVisited = true;
        }
		return outWire;

}

  /**
   * If the edge's source port is an OutPort, its cell drives this input. Otherwise the edge was
   * drawn input-first, so the target end's cell is taken.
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
