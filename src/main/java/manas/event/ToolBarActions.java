/*
 * Swing action built with a design frame and a button, which it stores in package-private fields.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

import manas.gui.DesignInternalFrame;

@SuppressWarnings("serial")
public class ToolBarActions extends AbstractAction{
	
	JButton button;
	DesignInternalFrame designInternalFrame;
	
	public ToolBarActions(DesignInternalFrame designInternalFrame,JButton button){
		this.button = button;
		this.designInternalFrame = designInternalFrame;
	}
	

	public void actionPerformed(ActionEvent e) {
		// Ends the whole JVM with exit status 1, whichever button fired the action.
		System.exit(1);
		
	}

}
