package manas.gui;

import javax.swing.JDesktopPane;

/**
 * The DesignDesktopPane class is the desktop pane for this software.
 *
 */
public class DesignDesktopPane extends JDesktopPane
{
} // DesignDesktopPane
