package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.TransferHandler;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphModel;

/**
 * Cut action that forwards to the Swing cut action through an EventRedirector bound to the graph.
 */
public class CutDrawAction extends AbstractAction {
	Action act;
	private JGraph graph;
	EventRedirector redirector;
	/**
	 * With this constructor redirector stays null, so actionPerformed throws.
	 */
	public CutDrawAction(){
	
	}
	public CutDrawAction(JGraph graph){
		act = TransferHandler.getCutAction();
		this.graph=graph;
		redirector=new EventRedirector(act, graph);
	}
	
	public void actionPerformed(ActionEvent e) {
		// A new event is built from the same source, id, command and modifiers before it is passed
		// to the redirector.
		e=new ActionEvent(e.getSource(), e.getID(), e.getActionCommand(), e.getModifiers());
		// The wires of the cut cells go with them, so that none is left with a loose end.
		graph.addSelectionCells(DefaultGraphModel.getEdges(graph.getModel(), graph.getSelectionCells()).toArray());
		redirector.actionPerformed(e);

	}


}
