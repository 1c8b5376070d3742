/*
 * Shows the value that drives an LED cell with a single input port. simulate collects the edges on
 * that port and evaluates the cell across the first edge. It copies slot 0 of that result into
 * inWire1 and picks the lit or unlit icon from the value. The views are refreshed on the Swing
 * thread. The LED has no output port, and it returns its own input wire.
 */
package manas.GGates;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

import manas.MGates.MWire;
import manas.gui.DesignFrame;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

public class GLed extends DefaultGraphCell implements Simulation
{
	/**
	 * This holds the value last read: 0 shows led.gif and any other value shows led1.gif.
	 */
	private int state = 0;
	private boolean isVisited;
	private MWire inWire1;
	private JGraph graph;
	private GraphModel model;
	ImageIcon icon = null;

	protected static ImageIcon CreateImageIcon(String path) {
		URL imgURL = DesignFrame.class.getResource(path);
		if (imgURL != null)
			return new ImageIcon(imgURL);
		else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	public Map createCellAttributes(Point2D point, String path) {
		Map map = new Hashtable();
		ImageIcon icon = null;
		icon = CreateImageIcon(path);
		GraphConstants.setBounds(map, new Rectangle2D.Double(point.getX(),
				point.getY(), 20, 20));
		GraphConstants.setResize(map, true);
		GraphConstants.setSizeable(map, false);
		GraphConstants.setSelectable(map, true);
		GraphConstants.setEditable(map, false);
		GraphConstants.setIcon(map, icon);
		return map;
	}

	public GLed(JGraph jg) {
		graph = jg;
		model = graph.getModel();
		init();

	}

	public GLed(Object userObject) {
		super(userObject);
		init();
	}

	public GLed(Object userObject, AttributeMap storageMap) {
		super(userObject, storageMap);
		init();
	}

	public GLed(Object userObject, AttributeMap storageMap,
			MutableTreeNode[] children) {
		super(userObject, storageMap, children);
		init();
	}

	private void init() {
		getAttributes().applyMap(
				createCellAttributes(new Point(10, 10), "images/led.gif"));

		InPort ip = new InPort();

		// In thousandths of the cell size, this places the input at mid height, a little in from
		// the left edge.
		GraphConstants.setOffset(ip.getAttributes(), new Point(150, 500));

		add(ip);
		this.inWire1 = new MWire();
		// The wire has one slot, starting at 0, which simulate reads and writes.
		this.inWire1.addWire(0);
		this.isVisited = false;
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
		return null;
	}

	public MWire simulate() {

		Simulation vertex;
		// Edges from every InPort child are gathered, but only the first one collected is used
		// below.
		List listEdges = new ArrayList();

		// Giris portuna bagli kenarlari topla
		int numChildren = model.getChildCount(this);

		for (int i = 0; i < numChildren; i++) {
			Object port = model.getChild(this, i);
			if (port instanceof InPort) {
				Iterator iter = model.edges(port);

				while (iter.hasNext()) {
					listEdges.add(iter.next());
				}
			}

		}

		// With no edge the LED reads 0, as an unconnected gate input does.
		if (listEdges.size() == 0)
			inWire1.setwire(0, 0);
		else
		{
			// The cell at the other end is cast to Simulation, so it has to implement that
			// interface.
			vertex = (Simulation) getSourceVertex(listEdges.get(0));
			// The value is copied into the LED's own wire; the upstream gate's wire is not shared.
			inWire1.setwire(0, vertex.simulate().getWire(0));
		}
		// For example, an upstream output of 1 gives state 1 and the led1 icon, and 0 gives
		// led.gif.
		state = inWire1.getWire(0);
		if(this.state == 0)
		{
			icon = CreateImageIcon("images/led.gif");
			
		}
		else
		{
			icon = CreateImageIcon("images/led1.gif");
			
		}
		
		// The icon goes into the cell's own attribute map; the refresh below makes the views show
		// it.
		GraphConstants.setIcon(this.getAttributes(), icon);
		// Refreshes every cell view so the new icon shows, on the Swing thread that paints them.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				graph.getGraphLayoutCache().refresh(graph.getGraphLayoutCache().getCellViews(), true);
			}
		});

		if (!isVisited) {
			System.out.println("GLed e girdi");
			isVisited = true;
		}

		return this.inWire1;
	}

	

	public void setInWire1(MWire inWire1) {
	}

	
	public void setInWire2(MWire inWire2) {
		
	}
	
	
	public MWire getOutWire() {
		return null;
	}
	
	private Object getSourceVertex(Object edge) {
		Object vertex = null;
		// If the edge starts at an OutPort, the upstream cell is that port's parent; otherwise the
		// edge was drawn the other way and the target's parent is taken.
		if (model.getSource(edge) instanceof OutPort) {
			vertex = (model.getParent(model.getSource(edge)));
		} else {
			vertex = model.getParent(model.getTarget(edge));
		}
		return vertex;

	}

}
