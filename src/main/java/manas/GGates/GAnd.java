/*
 * Builds an AND gate as a jgraph cell with two input ports and one output port, and computes its
 * value by pulling values backward through the graph. simulate walks the cell's InPort children,
 * finds the cell across each port's edge with getSourceVertex, and simulates that cell
 * recursively. It then copies slot 0 of each result into inWire1 and inWire2 and runs simulatorAnd
 * over them. init, called by every constructor, builds the ports and wires; only the JGraph
 * constructor sets the model that simulate reads.
 */
package manas.GGates;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;

import manas.MGates.MAnd;
import manas.MGates.MWire;
import manas.gui.DesignFrame;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

public class GAnd extends DefaultGraphCell implements Simulation
{
	
	
	Map stack;
	private boolean isVisited;
	private MAnd simulatorAnd;
	/**
	 * True while this gate's simulate is running, so that a re-entrant call from a loop returns
	 * outWire at once.
	 */
	private boolean isSimulate;
	private MWire inWire1;
	private MWire inWire2;
	private MWire outWire;
	JGraph graph ;
	GraphModel model ;
	
	
	
	public void setSimulate(boolean simulate)
	{
		this.isSimulate = simulate;
	}
	
	public GAnd(JGraph graph)
	{
		this.graph = graph;
		model = graph.getModel();
		init();
	}
	
	protected static ImageIcon CreateImageIcon(String path) {
        // Class.getResource resolves a relative path against DesignFrame's package; when the file
        // is not found the result is null and the cell has no icon.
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
		GraphConstants.setBounds(map, new Rectangle2D.Double(point.getX(), point.getY(), 20, 20));
		GraphConstants.setResize(map, true);
		GraphConstants.setSizeable(map, false);
		GraphConstants.setSelectable(map, true);
		GraphConstants.setEditable(map, false);
		GraphConstants.setIcon(map, icon);
		return map;
	}
	
	
	
	public GAnd(Object userObject) {
		super(userObject);
		init();
	}

	public GAnd(Object userObject, AttributeMap storageMap) {
		super(userObject, storageMap);
		init();
	}

	public GAnd(Object userObject, AttributeMap storageMap,
			MutableTreeNode[] children) {
		super(userObject, storageMap, children);
		init();
	}
	
	
	
	public boolean isVisited() {
		return this.isVisited;
	}

	public void setVisited(boolean visited) {
		this.isVisited = visited;
	}

	public void push(int index, MWire deger) {
		
	}

	public MWire pop(int index) {
		return (MWire) stack.get(index);
	}

	public MWire getOutWire() {
		return this.outWire;
	}

	/**
	 * Evaluates recursively by calling simulate() on each upstream gate; a gate met again on its
	 * own input path closes a feedback loop and gives its output from the last pass.
	 */
	public MWire simulate()
	{
		if(isSimulate)
			return this.outWire;
		isSimulate = true;
		// Both slots start as this gate's own input wires, so an unconnected port still has a wire
		// to zero.
		MWire[] teller = new MWire[2];
		int s = 0;
		teller[0] = this.inWire1;
		teller[1] = this.inWire2;
			
		// Girisleri teller[] dizisinde tut
		int numChildren = model.getChildCount(this);
		
		for(int i = 0; i < numChildren; i++)
		{
			Object port = model.getChild(this, i);
			// Ports come in the order init added them, so the first InPort fills teller[0] and the
			// second fills teller[1]; the OutPort is skipped.
			if( port instanceof InPort)
			{	
				Iterator iter = model.edges(port);
				// Only the first edge on a port is read.
				if(iter.hasNext())
				{	
					Object edge = iter.next();
					Simulation vertex = (Simulation) getSourceVertex(edge);
					teller[s++] =  vertex.simulate();
				}
				else
				{
					// With no edge, this gate's own input wire is set to 0 in place, so a loose
					// input reads as 0.
					teller[s++].setwire(0, 0);
				}
			}
		}
		
		// simulatorAnd was built over inWire1 and inWire2 in init, so writing their slot 0 is how
		// the fetched values reach run(); for example, upstream values 1 and 1 are copied in here
		// before the AND is taken.
		inWire1.setwire(0, teller[0].getWire(0));
		inWire2.setwire(0, teller[1].getWire(0));	
		// outWire becomes the wire that run() returns, and later re-entrant calls return that
		// object.
		outWire = simulatorAnd.run();
		isSimulate = false;
		if(!isVisited)
		{
			System.out.println("GAnd e girdi");
			isVisited = true;
		}
		
		return this.outWire;
	}
	
	/**
	 * simulate then writes through the new wire, while simulatorAnd keeps the array it was given
	 * in init.
	 */
	public void setInWire1(MWire inWire1)
	{
		this.inWire1 = inWire1;
	}

	public void setInWire2(MWire inWire2)
	{
		this.inWire2 = inWire2;
	}
	
	


	private void init()
	{
		isVisited = false;
		stack = new HashMap();
		getAttributes().applyMap(createCellAttributes(new Point(10, 10),"images/andgate.gif"));

		InPort ip1 = new InPort();
		InPort ip2 = new InPort();
		OutPort op = new OutPort();

		// Offsets are in thousandths of the cell size: the inputs sit on the left edge, a quarter
		// and three quarters of the way down, and the output sits on the right edge at mid height.
		GraphConstants.setOffset(ip1.getAttributes(), new Point(0, 250));
		GraphConstants.setOffset(ip2.getAttributes(), new Point(0, 750));
		GraphConstants.setOffset(op.getAttributes(), new Point(GraphConstants.PERMILLE, 500));

		add(ip1);
		add(ip2);
		add(op);		
		
		isVisited = false;
		this.inWire1 = new MWire();
		this.inWire2 = new MWire();
		this.outWire = new MWire();
		this.inWire1.addWire(0);
		this.inWire2.addWire(0);
		this.outWire.addWire(0);
		
		this.simulatorAnd = new MAnd(new MWire[]{inWire1, inWire2});
	}
	
	

//	 ilgili source verteksi buluyor
	private Object getSourceVertex(Object edge)
	{
		Object vertex = null;
		// An edge can be drawn either way. If its source is an OutPort, the upstream gate is that
		// port's parent; otherwise the target's parent is taken.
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
	
	

}
