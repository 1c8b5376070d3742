/*
 * Defines a popup menu that creates eight menu items for cut, copy, paste, delete, zoom and
 * stacking order. Each item wraps a new action built with no arguments, so none is tied to a
 * particular graph. The items are created as field initializers each time a popup is constructed,
 * with one action object per item.
 */
package manas.gui;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import manas.event.CopyDrawAction;
import manas.event.CutDrawAction;
import manas.event.DeleteDrawAction;
import manas.event.PasteDrawAction;
import manas.event.ToBackDrawAction;
import manas.event.ToFrontDrawAction;
import manas.event.ZoomInDrawAction;
import manas.event.ZoomOutDrawAction;

/**
 * The DesignPopupMenu class is the popup menu for this software.
 *
 */
public class DesignPopupMenu extends JPopupMenu {
  
  private JMenuItem cutDrawMenuItem       = new JMenuItem(new CutDrawAction());
  private JMenuItem copyDrawMenuItem      = new JMenuItem(new CopyDrawAction());
  private JMenuItem pasteDrawMenuItem     = new JMenuItem(new PasteDrawAction());
  private JMenuItem deleteDrawMenuItem    = new JMenuItem(new DeleteDrawAction());
  private JMenuItem zoomInDrawMenuItem    = new JMenuItem(new ZoomInDrawAction());
  private JMenuItem zoomOutDrawMenuItem   = new JMenuItem(new ZoomOutDrawAction());
  private JMenuItem toFrontDrawMenuItem   = new JMenuItem(new ToFrontDrawAction());
  private JMenuItem toBackDrawMenuItem    = new JMenuItem(new ToBackDrawAction());

  private void initGUI(){
  }
}
