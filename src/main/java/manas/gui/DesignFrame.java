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
    // The desktop pane replaces the content pane, so the add calls below go onto it.
    setContentPane(designDesktopPane);
    setJMenuBar(designMenuBar);
    designDesktopPane.add(designInternalFrame); 
    designDesktopPane.add(designSymbolList);
    // The layout is set after the internal frames are added, and the tool bar then goes into the
    // NORTH region of the same pane.
    this.setLayout(new BorderLayout());
    this.add(designToolBar, BorderLayout.NORTH);
    // One thread simulates this frame's graph, so LEDs follow their inputs as they change.
    new Thread(new Simulate(designInternalFrame.getDesignPanel(), null)).start();
  } // constructor
} // DesignFrame
