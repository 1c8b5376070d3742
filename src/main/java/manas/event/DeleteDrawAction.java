package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.jgraph.JGraph;

/**
 * Removes the selected cells with their ports and the wires attached to them.
 */
public class DeleteDrawAction extends AbstractAction {
	private JGraph graph;

	public DeleteDrawAction() {

	}

	public DeleteDrawAction(JGraph graph) {
		this.graph = graph;
	}

	public void actionPerformed(ActionEvent e) {
		// Both flags are true, so the cells' children (their ports) and every wire attached to
		// them are removed along with the selection.
		graph.getGraphLayoutCache().remove(graph.getSelectionCells(), true, true);
	}

}
