package manas.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

import manas.GGates.GClock;
import manas.GGates.GEdge;
import manas.GGates.GSwitch;

import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.PortView;

/**
 * The DesignInternalFrame class is the internal frame that holds the drawing canvas.
 *
 */
public class DesignInternalFrame extends JInternalFrame {

  private DesignPanel designPanel = new DesignPanel(new DefaultGraphModel());

  public DesignInternalFrame() {
    // The frame is titled Design and is resizable.
    super("Design", true);
    // The layout cache makes the cell views, so DesignPanel's edge view is handed on through it.
    designPanel.getGraphLayoutCache().setFactory(new DefaultCellViewFactory() {
      protected EdgeView createEdgeView(Object cell) {
        return designPanel.createEdgeView(cell);
      }
    });
    // The simulation changes icons in place and repaints, which an offscreen buffer would not show.
    designPanel.setDoubleBuffered(false);
    // This handler lets a press on a port start a wire instead of selecting or moving the cell
    // that owns the port.
    designPanel.setMarqueeHandler(new WireMarqueeHandler());
    // double click on a switch toggles it, on a clock starts or stops it
    designPanel.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
          // This is null on empty canvas, and then neither branch runs.
          Object cell = designPanel.getFirstCellForLocation(e.getX(), e.getY());
          if (cell instanceof GSwitch)
            ((GSwitch) cell).changeState();
          else if (cell instanceof GClock)
            ((GClock) cell).setActive(!((GClock) cell).isActive());
        }
      }
    });
    getContentPane().add(new JScrollPane(designPanel));
    // Beside the symbol table, which sits at 3,42 and is 170 wide.
    setBounds(176, 42, 600, 550);
    setVisible(true);
  } // constructor

  public DesignPanel getDesignPanel() {
    return designPanel;
  }

  /**
   * Draws a wire from the port where the mouse is pressed to the port where it is released;
   * anywhere else the mouse selects and moves as before.
   */
  class WireMarqueeHandler extends BasicMarqueeHandler {

    /**
     * Set on a press over a port and cleared on release. While it is null, the base handler keeps
     * the usual select and move behaviour.
     */
    private PortView startPort;

    public boolean isForceMarqueeEvent(MouseEvent e) {
      // A press over a port has to reach this handler even when it lies on a cell the graph would
      // otherwise select and drag.
      return getPortAt(e) != null || super.isForceMarqueeEvent(e);
    }

    public void mousePressed(MouseEvent e) {
      startPort = getPortAt(e);
      if (startPort == null)
        super.mousePressed(e);
    }

    public void mouseDragged(MouseEvent e) {
      // While a wire is being drawn, drags are swallowed so the gate under the start port stays
      // put.
      if (startPort == null)
        super.mouseDragged(e);
    }

    public void mouseReleased(MouseEvent e) {
      if (startPort == null) {
        super.mouseReleased(e);
        return;
      }
      PortView endPort = getPortAt(e);
      // Releasing away from any port, or on the port the drag started from, adds nothing.
      if (endPort != null && endPort != startPort) {
        // The line style of the wires that OpenDrawAction loads, without their router: a router
        // would lay the wire anew and drop the bend points that MyEdgeHandle adds.
        GEdge edge = new GEdge();
        GraphConstants.setLineStyle(edge.getAttributes(), GraphConstants.STYLE_ORTHOGONAL);
        // The wire joins the port cells themselves, not the gates that own them.
        edge.setSource(startPort.getCell());
        edge.setTarget(endPort.getCell());
        designPanel.getGraphLayoutCache().insert(edge);
      }
      // This is cleared whatever the outcome, so the next press starts fresh.
      startPort = null;
    }

    /** The port under the mouse; the graph's own lookup would jump to a cell's default port. */
    private PortView getPortAt(MouseEvent e) {
      // The box is square with side 2 × tolerance around the mouse. For example, a tolerance of 4
      // at (100, 50) gives an 8 × 8 box from (96, 46).
      int tolerance = designPanel.getTolerance();
      Rectangle2D area = new Rectangle2D.Double(e.getX() - tolerance, e.getY() - tolerance,
          2 * tolerance, 2 * tolerance);
      PortView[] ports = designPanel.getGraphLayoutCache().getPorts();
      // The first port in layout-cache order that touches the box wins. A null array means there
      // is no port.
      for (int i = 0; ports != null && i < ports.length; i++)
        if (ports[i].intersects(designPanel, area))
          return ports[i];
      return null;
    }
  }
} // DesignInternalFrame
