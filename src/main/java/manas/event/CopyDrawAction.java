/*
 * Copies the graph's selection: the one-argument constructor wraps the copy action from Swing's
 * TransferHandler in an EventRedirector built with the graph, and actionPerformed passes the
 * redirector a new event with the same source, id, command and modifiers.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.TransferHandler;

import org.jgraph.JGraph;

public class CopyDrawAction extends AbstractAction {

	Action act;
	private JGraph graph;
	EventRedirector redirector;
	/**
	 * With this constructor redirector stays null, so actionPerformed throws.
	 */
	public CopyDrawAction(){
		
	}
	public CopyDrawAction(JGraph graph){
		act = TransferHandler.getCopyAction();
		this.graph=graph;
		redirector=new EventRedirector(act, graph);
	}
	
	public void actionPerformed(ActionEvent e) {
		e=new ActionEvent(e.getSource(), e.getID(), e.getActionCommand(), e.getModifiers());
		redirector.actionPerformed(e);
	}

}
