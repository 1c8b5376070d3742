/*
 * A Swing action whose handler changes nothing when it is fired.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class AboutDrawAction extends AbstractAction {

	public void actionPerformed(ActionEvent e) {

	}

}
