/*
 * Pastes into the graph by handing a copy of each menu event to an EventRedirector built from
 * Swing's TransferHandler paste action and the graph.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.TransferHandler;

import org.jgraph.JGraph;

public class PasteDrawAction extends AbstractAction{
    Action act;
    private JGraph graph;    
    EventRedirector redirector;
    
    /**
     * Leaves act, graph and redirector unset; only the other constructor prepares actionPerformed.
     */
    public PasteDrawAction(){        
        
    }
    
public PasteDrawAction(JGraph graph){
    act = TransferHandler.getPasteAction();
    this.graph = graph;
    redirector = new EventRedirector(act,graph);
} 

public void actionPerformed(ActionEvent e){ 
       // Builds a fresh event carrying the source, id, command and modifiers.
       e = new ActionEvent(e.getSource(),e.getID(),e.getActionCommand(),e.getModifiers());
       redirector.actionPerformed(e);
    }
}
