/*
 * Graphical input switch for a JGraph circuit: a 20×20 icon cell with a single OutPort and a 0/1
 * state. changeState flips the state and swaps the icon. simulate writes the state into outWire,
 * and since the switch has no inputs it ends the recursion that gates start from their InPorts.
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

import manas.MGates.MWire;
import manas.gui.DesignFrame;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

//Switch icin grafik bilesen
public class GSwitch extends DefaultGraphCell implements Simulation {

    //default state is zero
    private int state = 0;
    private boolean isVisited;
    /**
     * One-value wire created in init. simulate overwrites index 0 with state, and the same object
     * is returned every time.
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



    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon CreateImageIcon(String path) {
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

    public GSwitch() {
        super();
        init();
    }

    public GSwitch(Object userObject) {
        super(userObject);
        init();
    }

    public GSwitch(Object userObject, AttributeMap storageMap) {
        super(userObject, storageMap);
        init();
    }

    public GSwitch(Object userObject, AttributeMap storageMap,
                MutableTreeNode[] children) {
        super(userObject, storageMap, children);
        init();
    }
    
    private void init() {

        getAttributes().applyMap(createCellAttributes(new Point(10,10),"images/switch.gif"));

        // The output port is offset (900,500) in permille of the bounds, which puts it near the
        // right edge at half height.
        OutPort op=new OutPort();

        //setting  port
        GraphConstants.setOffset(op.getAttributes(),new Point(900,500));
        add(op);


        isVisited = false;
        outWire = new MWire();
        // Seeded with the current state, which is 0 here since every constructor runs init on a
        // fresh cell.
        outWire.addWire(state);

    }


    /**
     * Returns the new state. It also prints that state and sets the icon attribute to switch.gif
     * for 0 or switch1.gif for 1.
     */
    public int changeState(){
        //toggle current state between 0 and 1
        ImageIcon icon = null;
        int ret ;

        ret=state-1;
        // Taking the absolute value of state minus 1 maps 0 to 1 and 1 to 0, which keeps state
        // within 0 and 1.
        ret=Math.abs(ret);

        state=ret;
        System.out.println(ret);

        if(ret == 0)
        {
        //set the icon
        icon = CreateImageIcon("images/switch.gif");
        }
        else{
        //set the icon
        icon = CreateImageIcon("images/switch1.gif");
        }

        // The icon goes straight into this cell's own attribute map, not through the graph model.
        GraphConstants.setIcon(getAttributes(),icon);
        return ret;
    }

    public void setInWire1(MWire inWire1) {

    }

    public void setInWire2(MWire inWire2) {

    }

    public MWire getOutWire() {
        return outWire;
    }

 
    /**
     * This is a leaf of the evaluation: no ports are read and no guard is needed, so each call
     * just reports the current state.
     */
    public MWire simulate(){  

        outWire.setwire(0,state);

        if(!isVisited) {
            System.out.println("GSitch e girdi");
            isVisited = true;
        }
		return outWire;

}

}
