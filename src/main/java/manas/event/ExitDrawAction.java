/*
 * Ends the program: firing this action calls System.exit with status zero, which stops the whole
 * JVM at once.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ExitDrawAction extends AbstractAction {

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0) {
		System.exit(0);
		

	}

}
