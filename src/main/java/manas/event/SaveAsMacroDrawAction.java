/*
 * Swing action with a default constructor and an empty handler body.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public class SaveAsMacroDrawAction extends AbstractAction{

	public void actionPerformed(ActionEvent e) {
		
	}

}
