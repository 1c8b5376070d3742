package manas.event;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.AbstractAction;

import manas.GGates.GNot;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;

/**
 * Menu action that places a new NOT gate cell into the graph.
 */
public class AddNotAction extends AbstractAction {

	JGraph graph;

	public AddNotAction(JGraph graph) {
		this.graph = graph;
	}

	public void actionPerformed(ActionEvent ae) {
		// The point argument is ignored by insert, so every new cell uses its own default
		// position.
		insert(new Point(30, 30));
	}

	public void insert(Point2D point) {

		DefaultGraphCell vertex = createDefaultGraphCell();
		graph.getGraphLayoutCache().insert(vertex);
	}

	/**
	 * Always returns an empty map.
	 */
	public Map createCellAttributes(Point2D point) {

		Map map = new Hashtable();

		// The snapped point is only kept in a local variable and does not end up in the map.
		point = graph.snap((Point2D) point.clone());

		return map;
	}

	/**
	 * Gets the value of the property <tt>graph</tt>.
	 * 
	 * @return Returns the graph.
	 */
	public JGraph getGraph() {
		return graph;
	}

	/**
	 * Sets the value of the property <tt>graph</tt>.
	 * 
	 * @param graph
	 *            The graph to set.
	 */
	public void setGraph(JGraph graph) {
		this.graph = graph;
	}

	protected DefaultGraphCell createDefaultGraphCell() {

		GNot cell = new GNot(graph);
		return cell;
	}

}
