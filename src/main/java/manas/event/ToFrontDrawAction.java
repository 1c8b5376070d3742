/*
 * Swing action whose handler has an empty body, so firing it changes nothing at all.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public class ToFrontDrawAction extends AbstractAction{

	public void actionPerformed(ActionEvent e) {
		
	}

}
