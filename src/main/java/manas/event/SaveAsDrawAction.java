/*
 * Swing action that keeps the JGraph passed to its constructor; its handler body is empty.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.jgraph.JGraph;

@SuppressWarnings("serial")
public class SaveAsDrawAction extends AbstractAction{
	
	private JGraph graph;
	
	public SaveAsDrawAction(JGraph graph){
		this.graph = graph;
	}

	public void actionPerformed(ActionEvent e) {
		
	}

}
