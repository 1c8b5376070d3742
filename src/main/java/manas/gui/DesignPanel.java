package manas.gui;

import java.awt.event.MouseEvent;

import org.jgraph.JGraph;
import org.jgraph.graph.CellHandle;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphContext;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

/**
 * So far DesignPanel class is only the subclass of JGraph.
 * 
 *
 */
public class DesignPanel extends JGraph {
  /**
   * Constructs the graph with the given model and no layout cache.
   */
  public DesignPanel(GraphModel model) {
    this(model, null);
  }

  /**
   * Constructs the graph with visible ports and an enabled grid.
   */
  public DesignPanel(GraphModel model, GraphLayoutCache cache) {
    super(model, cache);

    // Ports are shown so that edges can attach to them, and the grid is turned on so cells snap to
    // it.
    setPortsVisible(true);
    setGridEnabled(true);
    // Grid spacing of 6 and a hit tolerance of 2 are both in the graph's coordinate units.
    setGridSize(6);
    setTolerance(2);
    // When editing stops, for example on focus loss, the edited value is committed rather than
    // cancelled.
    setInvokesStopCellEditing(true);
    setCloneable(true);
    setJumpToDefaultPort(true);
  }

  /**
   * Override to provide a EdgeView that returns a MyEdgeHandle.
   *
   * @param cell an Object the cell to be rendered
   */
  protected EdgeView createEdgeView(Object cell)
  {
    // Every edge view in this graph is this anonymous subclass, so all edges use MyEdgeHandle when
    // selected.
    return new EdgeView(cell) {

      /** Returns a MyEdgeHandle. */
      public CellHandle getHandle(GraphContext context)
      {
        return new MyEdgeHandle(this, context);
      }
    };
  }

  /**
   * MyEdgeHandle allows a user to change a point's location
   * using just the mouse. The user can:
   * <br>Move a mid-point by dragging
   * <br>Add a mid-point by shift-clicking on the edge
   * <br>Remove a mid-point by shift-clicking on it
   */
  public static class MyEdgeHandle
  extends EdgeView.EdgeHandle
  {

    /**
     * Construct a MyEdgeHandle.
     *
     * @param edge an EdgeView
     * @param ctx a GraphContext
     */
    public MyEdgeHandle(EdgeView edge, GraphContext ctx)
    {
      super(edge, ctx);
    }

    /**
     * Determines if the MouseEvent is a trigger to add a point.
     * Returns true if the shift key is down.
     *
     * @param event a MouseEvent
     */
    public boolean isAddPointEvent(MouseEvent event)
    {
      // The same Shift test is used for both add and remove. Which one happens depends on whether
      // the click lands on an existing point or on the edge.
      return event.isShiftDown();
    }

    /**
     * Determines if the MouseEvent is a trigger to remove a point.
     * Returns true if the shift key is down.
     *
     * @param event a MouseEvent
     */
    public boolean isRemovePointEvent(MouseEvent event)
    {
      return event.isShiftDown();
    }
  }
}
