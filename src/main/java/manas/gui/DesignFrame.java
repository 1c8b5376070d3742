package manas.gui;

import java.awt.BorderLayout;
import java.awt.HeadlessException;

import javax.swing.JFrame;

import manas.simulation.Simulate;

/**
 * The DesignFrame class is the main frame for this software.
 *
 */
public class DesignFrame extends JFrame {

	private DesignMenuBar     designMenuBar;

  private DesignPopupMenu   designPopupMenu = new DesignPopupMenu();

  private DesignDesktopPane designDesktopPane;
  
  private DesignSymbolList  designSymbolList;
  
  private DesignInternalFrame designInternalFrame = new DesignInternalFrame();
  
  private DesignToolBar	  designToolBar;

  public DesignFrame(String title) throws HeadlessException {
    super(title);
    // Every collaborator gets the same graph from the internal frame, so it must exist before this
    // constructor runs; it is created in its field initializer.
    designMenuBar = new DesignMenuBar(designInternalFrame.getDesignPanel());
    designDesktopPane = new DesignDesktopPane();
    designSymbolList = new DesignSymbolList(designInternalFrame.getDesignPanel());
    designToolBar = new DesignToolBar(designInternalFrame.getDesignPanel());
    setJMenuBar(designMenuBar);
    designDesktopPane.add(designInternalFrame); 
    designDesktopPane.add(designSymbolList);
    // The content pane holds the tool bar at NORTH and, below it, the desktop pane with the
    // internal frames, so a frame moved up cannot cover the tool bar.
    this.setLayout(new BorderLayout());
    this.add(designToolBar, BorderLayout.NORTH);
    this.add(designDesktopPane, BorderLayout.CENTER);
    // One thread simulates this frame's graph, so LEDs follow their inputs as they change.
    new Thread(new Simulate(designInternalFrame.getDesignPanel(), null)).start();
  } // constructor
} // DesignFrame
