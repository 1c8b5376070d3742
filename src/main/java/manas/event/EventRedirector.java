package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.jgraph.JGraph;

/**
 * Performs a wrapped action as if the graph had sent it, so that a TransferHandler action
 * works on the graph's selection.
 */
public class EventRedirector extends AbstractAction {
	Action action;
	JGraph graph;

	public EventRedirector(Action action, JGraph graph) {
		this.action = action;
		this.graph = graph;
	}

	public void actionPerformed(ActionEvent e) {
		// The graph becomes the event's source because a TransferHandler action works on the
		// component that sent the event. The id, command and modifiers pass through unchanged.
		action.actionPerformed(new ActionEvent(graph, e.getID(), e.getActionCommand(), e.getModifiers()));
	}

}
