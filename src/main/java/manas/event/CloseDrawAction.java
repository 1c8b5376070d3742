/*
 * A Swing action with no fields; firing it runs a handler that does nothing at all.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CloseDrawAction extends AbstractAction {

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0) {

	}

}
