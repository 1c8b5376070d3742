/*
 * Does nothing when invoked; it holds no state and changes nothing.
 */
package manas.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NewDrawAction extends AbstractAction{
public void actionPerformed(ActionEvent e){ 

                    
    }
}
