/*
 * Builds a NOR gate cell with two input ports and one output port, evaluated by recursion through
 * the graph. simulate takes the InPorts in child order, simulates the cell across each port's
 * first edge, and zeroes any port that has no edge. The two values are copied into inWire1 and
 * inWire2 and fed to simulatorNor, whose result becomes outWire. init runs from every constructor;
 * only the JGraph constructor sets graph and model, and simulate needs model.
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

import manas.MGates.MNor;
import manas.MGates.MWire;
import manas.gui.DesignFrame;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

public class GNor extends DefaultGraphCell implements Simulation
{
	private boolean isVisited;
	private MNor simulatorNor ;
	/**
	 * True only during this gate's own simulate, so that a loop through the graph ends here with
	 * the previous outWire.
	 */
	private boolean isSimulate;
	private MWire inWire1;
	private MWire inWire2;
	private MWire outWire;
	
	JGraph graph ;
   	GraphModel model ;

	public boolean isVisited() {
		return this.isVisited;
	}

	public void setVisited(boolean visited) {
		this.isVisited = visited;
	}

	public void push(int index, MWire deger) {
		
	}

	public MWire pop(int index) {
		return null;
	}

	
	protected static ImageIcon CreateImageIcon(String path) {
        URL imgURL = DesignFrame.class.getResource(path);
        if (imgURL != null)
            return new ImageIcon(imgURL);
        else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	public Map createCellAttributes(Point2D point, String path)
	{
		Map map = new Hashtable();
		ImageIcon icon=null;
		icon = CreateImageIcon(path);
		// The cell is a fixed 20 by 20 box at point, and setSizeable(false) stops the user from
		// resizing it.
		GraphConstants.setBounds(map, new Rectangle2D.Double(point.getX(), point.getY(), 20, 20));
		GraphConstants.setResize(map, true);
		GraphConstants.setSizeable(map, false);
		GraphConstants.setSelectable(map, true);
		GraphConstants.setEditable(map, false);
		GraphConstants.setIcon(map, icon);
		return map;
	}
	
	public GNor(JGraph graph)
	{
		super();
		this.graph = graph;
		model = graph.getModel();
		init();
	}


	public GNor(Object userObject)
	{
		super(userObject);
		init();
	}

	public GNor(Object userObject, AttributeMap storageMap)
	{
		super(userObject, storageMap);
		init();
	}
	
	public GNor(Object userObject, AttributeMap storageMap, MutableTreeNode[] children)
	{
		super(userObject, storageMap, children);
		init();
	}
	
	
	
	
	private void init()
	{
		getAttributes().applyMap(createCellAttributes(new Point(10, 10),"images/norgate.gif"));
		
		InPort ip1 = new InPort();
		InPort ip2 = new InPort();
		OutPort op = new OutPort();

		GraphConstants.setOffset(ip1.getAttributes(), new Point(0, 250));
		GraphConstants.setOffset(ip2.getAttributes(), new Point(0, 750));
		GraphConstants.setOffset(op.getAttributes(), new Point(GraphConstants.PERMILLE, 500));

		add(ip1);
		add(ip2);
		add(op);		
		
		this.isVisited = false;
		this.inWire1= new MWire();
		this.inWire2= new MWire();
		this.outWire = new MWire();
		this.inWire1.addWire(0);
		this.inWire2.addWire(0);
		this.outWire.addWire(0);
		
		this.simulatorNor = new MNor(new MWire[]{inWire1, inWire2});
	}
		
	/**
	 * Upstream gates are evaluated recursively; a gate met again on its own input path closes a
	 * cycle and gives its output from the last pass.
	 */
	public MWire simulate() {
		if(isSimulate)
			return this.outWire;
		isSimulate = true;
		// Each slot starts as this gate's own input wire, so an unconnected port has a wire to set
		// to 0.
		MWire[] teller = new MWire[2];
		int s = 0;
		Simulation vertex;
		teller[0] = this.inWire1;
		teller[1] = this.inWire2;
			
		// Girisleri teller[] dizisinde tut
		int numChildren = model.getChildCount(this);
		
		for(int i = 0; i < numChildren; i++)
		{
			Object port = model.getChild(this, i);
			// Ports come in the order init added them: the first InPort maps to slot 0 and the
			// second to slot 1.
			if( port instanceof InPort)
			{	
				Iterator iter = model.edges(port);
				if(iter.hasNext())
				{	
					Object edge = iter.next();
					vertex = (Simulation) getSourceVertex(edge);
					teller[s++] =  vertex.simulate();
				}
				else
				{
					// A loose input zeroes the gate's own wire in place.
					teller[s++].setwire(0, 0);
				}
			}
		}
		
		// simulatorNor was given inWire1 and inWire2 in init, so this copy is what feeds it; for
		// example, inputs 0 and 0 yield 1.
		inWire1.setwire(0, teller[0].getWire(0));
		inWire2.setwire(0, teller[1].getWire(0));	
		// outWire is swapped for the wire that run() returns.
		outWire = simulatorNor.run();
		isSimulate = false;
		if(!isVisited)
		{
			System.out.println("GNor a girdi");
			isVisited = true;
		}
		
		return this.outWire;
	}
	private Object getSourceVertex(Object edge)
	{
		Object vertex = null;
		// An edge may be drawn from either end: an OutPort source means its parent drives this
		// input, and otherwise the target's parent is taken.
		if(model.getSource(edge) instanceof OutPort)
		{
			vertex = (model.getParent(model.getSource(edge)));
		}
		else
		{
			vertex = model.getParent(model.getTarget(edge));
		}
		return vertex;

	}
	
	/**
	 * simulate then writes through the new wire, while simulatorNor keeps the wires it was built
	 * with in init.
	 */
	public void setInWire1(MWire inWire1)
	{
		this.inWire1 = inWire1;
	}

	public void setInWire2(MWire inWire2)
	{
		this.inWire2 = inWire2;
	}
	
	public MWire getOutWire() {
		return this.outWire;
	}


}
