/*
 * Provides a clock source cell with one output port, whose value flips between 0 and 1. setActive
 * starts a thread that runs run; after each one-second sleep, run hands changeState to the Swing
 * thread. changeState flips state, swaps the icon and repaints the graph. simulate, called by
 * downstream cells, copies the current state into slot 0 of outWire. Only the JGraph constructor
 * sets graph, which changeState uses.
 */
package manas.GGates;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

import manas.MGates.MWire;
import manas.gui.DesignFrame;

import org.jgraph.JGraph;
import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

public class GClock extends DefaultGraphCell implements Runnable, Simulation
{
	JGraph graph ;
	GraphModel model ;
	private MWire outWire;
	/**
	 * It is written on the Swing thread by changeState and read by simulate, so volatile makes
	 * each flip visible to whichever thread calls simulate.
	 */
	private volatile int state = 0;
	private Thread t;
	/**
	 * This is the thread allowed to keep ticking; run compares itself against it after every
	 * sleep.
	 */
	private volatile Thread blinker;

	public boolean isActive() {
		return isActive;
	}

	/**
	 * Each true call starts a new thread, which takes blinker from an earlier one; false takes it
	 * from the running one. A thread that no longer holds blinker ends after its sleep.
	 */
	public void setActive(boolean active) {
		this.isActive = active;
		if(isActive)
		{
			t = new Thread(this);
			blinker = t;
			t.start();
		}
		else
		{
			blinker = null;
		}
		
	}

	private boolean isActive = false;
	
	public GClock(JGraph graph)
	{
		this.graph = graph;
		model = graph.getModel();
		init();
	}
	

	public GClock(Object userObject) {
		super(userObject);
		init();
	}

	public GClock(Object userObject, AttributeMap storageMap) {
		super(userObject, storageMap);
		init();
	}

	public GClock(Object userObject, AttributeMap storageMap,
			MutableTreeNode[] children) {
		super(userObject, storageMap, children);
		init();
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
		GraphConstants.setBounds(map, new Rectangle2D.Double(point.getX(), point.getY(), 20, 20));
		GraphConstants.setResize(map, true);
		GraphConstants.setSizeable(map, false);
		GraphConstants.setSelectable(map, true);
		GraphConstants.setEditable(map, false);
		GraphConstants.setIcon(map, icon);
		return map;
	}
	
	private void init()
	{
		getAttributes().applyMap(createCellAttributes(new Point(10, 10), "images/clock1.gif"));
		
		OutPort op = new OutPort();
		GraphConstants.setOffset(op.getAttributes(), new Point(GraphConstants.PERMILLE, 500));
		add(op);		
		this.outWire = new MWire();
		// The field initializer has already set state to 0 here, so the clock starts low with the
		// clock1 icon.
		this.outWire.addWire(state);
	}

	public int changeState()
	{
		ImageIcon icon = null;
		// Math.abs(state - 1) maps 0 to 1 and 1 to 0.
		int ret = Math.abs(state-1);
		state = ret;
		System.out.println(ret);
		if(ret == 0)
			icon = CreateImageIcon("images/clock1.gif");
		else
			icon = CreateImageIcon("images/clock2.gif");
		
		GraphConstants.setIcon(this.getAttributes(), icon);
		
		
		// Runs on the Swing event thread and repaints directly through the UI delegate.
		CellView cell = graph.getGraphLayoutCache().getMapping(this, true);
        Rectangle2D bounds = GraphConstants.getBounds( getAttributes() );
        graph.getUI().paintCell(graph.getGraphics(), cell, bounds, true);
        graph.getGraphLayoutCache().refresh(graph.getGraphLayoutCache().getCellViews(), true);
        graph.repaint();
        
        System.out.println("Clock = " + ret);
        return ret;
	}

	public void run() 
	{
        System.out.println("Clock thread calisti ----");

        // The loop ends once setActive has taken blinker from this thread.
        while (true)
        {
            try 
            {
            	Thread.sleep(1000);
            }
            catch (InterruptedException e) { }
            // A stop is seen only after a sleep, so a thread can tick on for up to a second after
            // setActive(false).
            if (blinker != Thread.currentThread())
                return;
            // The state and the icon change on the Swing thread, which paints the graph.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    changeState();
                }
            });
            
        }
	}

	
	public MWire simulate() 
	{
		// The clock has no inputs, so every read between two ticks returns the same latest state.
		this.outWire.setwire(0, this.state);
		return this.outWire;
	}

	public void setInWire1(MWire inWire1) {
		
	}

	public void setInWire2(MWire inWire2) {
		
	}

	/**
	 * Returns null; the clock's value is reached only through simulate.
	 */
	public MWire getOutWire() {
		return null;
	}

	public boolean isVisited() {
		return false;
	}

	public void setVisited(boolean visited) {
		
	}

	public void push(int index, MWire deger) {
		
	}

	public MWire pop(int index) {
		return null;
	}
	
	

}
