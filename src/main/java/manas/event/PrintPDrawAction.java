/*
 * Does nothing when invoked: actionPerformed has an empty body.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class PrintPDrawAction extends AbstractAction{
public void actionPerformed(ActionEvent e){ 
       
                    
    }
}
