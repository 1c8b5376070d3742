/*
 * Builds the Symbol Table internal frame, stacking a list of six gate names, a picture of the
 * chosen gate and an HTML description in three rows. A mouse listener on the list ties them
 * together. A single click shows the clicked gate's icon and text. A double click builds the
 * matching add action with the stored graph and runs it at once.
 */
package manas.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

import manas.event.AddAndAction;
import manas.event.AddNandAction;
import manas.event.AddNorAction;
import manas.event.AddNotAction;
import manas.event.AddOrAction;
import manas.event.AddXorAction;
import manas.event.DockSymbolTable;
import manas.event.ListGates;
import manas.event.SearchGate;

import org.jgraph.JGraph;

public class DesignSymbolList extends JInternalFrame {
  
 JGraph graph;

	/**
	 * Resolves the path relative to DesignFrame's package through Class.getResource, so
	 * "images/andgate.gif" is looked up under manas/gui/images. A missing resource is reported on
	 * standard error and yields null rather than an exception.
	 */
	protected static ImageIcon CreateImageIcon(String path) {
     URL imgURL = DesignFrame.class.getResource(path);
     if (imgURL != null) {
         return new ImageIcon(imgURL);
     } else {
         System.err.println("Couldn't find file: " + path);
         return null;
     }
 }

  public DesignSymbolList(JGraph graph) {
     
	  // The four false flags make the frame not resizable, closable, maximizable or iconifiable;
	  // resizing is switched back on at the end of the constructor.
	  super("Symbol Table", false, false, false,false);
	  
  	 this.graph = graph;
  	 
  	 ImageIcon images[]= new ImageIcon[10];
   	 
  	 // Slots 0 to 5 hold the gate icons in the same order as the names in the list, so a list
  	 // index doubles as an icon index; a slot is null if its image was not found.
  	 images[0] = CreateImageIcon("images/andgate.gif");
   	 images[1] = CreateImageIcon("images/orgate.gif");
   	 images[2] = CreateImageIcon("images/notgate.gif");
   	 images[3] = CreateImageIcon("images/nandgate.gif");
     images[4] = CreateImageIcon("images/norgate.gif");
   	 images[5] = CreateImageIcon("images/xorgate.gif");
   	 images[6] = CreateImageIcon("images/wire.gif");
   	 images[7] = CreateImageIcon("images/led.gif");
   	 images[8] = CreateImageIcon("images/switch.gif");

   	 // Three rows, filled in add order below: the scrolling list, the picture, then the
   	 // description.
   	 this.setLayout(new GridLayout(3,1));
   	 
   	 JMenuBar mybar= new JMenuBar();
   	 
   	 JMenu jMenuSymbols  = new JMenu("Symbols");
   	 JMenu jMenuOptions = new JMenu("Options");
   	 		
   	 JMenuItem search           = new JMenuItem(new SearchGate());
   	 JMenuItem list      = new JMenuItem(new ListGates());
   	 JMenuItem dock             = new JMenuItem(new DockSymbolTable());
  
 			search.setText("Search");
 			list.setText("List");
 			dock.setText("Dock");
    
  // The listener branches on each name's index, so reordering this array changes which gate a
  // click shows and adds.
  String[] objeler = {"AND", "OR", "NOT", "NAND", "NOR", "XOR" };
  JList symList = new JList(objeler);
  
  // Held in a one-element array, as is the picture label below, so the listener can replace the
  // element while the captured local reference itself stays unchanged, as Java requires for locals
  // used in an inner class.
  String[] description = {"<html><left><u>AND</u><br>The  AND"+
    " gate is a logic gate that gives an output"+
    " of '1' only when all of its inputs are '1'. "+ 
    " Thus, its output is '0' whenever at least one of"+ 
    " its inputs is '0'."};
 
  JLabel lblDescription = new JLabel(description[0]);
  lblDescription.setVisible(true);
  JLabel pictGate[] = new JLabel[]{
		  new JLabel(images[0])};
  pictGate[0].setVisible(true);
  JLabel fit = new JLabel();
  fit.setVisible(true);
  
  JScrollPane scrollPane = new JScrollPane(symList);
  // A component has only one parent, so adding the scroll pane to the frame further down moves it
  // out of the Symbols menu.
  jMenuSymbols.add(scrollPane);
  jMenuSymbols.add(search);
  jMenuOptions.add(dock);
  mybar.add(jMenuSymbols);
  mybar.add(jMenuOptions);
  mybar.setBounds(1, 1 , 40, 20);
  this.setJMenuBar(mybar);
  this.add(scrollPane); 
  this.add(pictGate[0]);
  this.add(lblDescription);
  
  MouseListener mouseListener = new MouseAdapter() {

	  // A double click also delivers an earlier event with click count 1, so the picture and
	  // description are updated before the gate is added.
	  public void mouseClicked(MouseEvent e) {
      // double click adds the selected gate to the graph
      if (e.getClickCount() == 2){
    	    // locationToIndex maps the click point to a list row; any index other than 0 to 5
    	    // falls through to the OR action.
    	    int index = symList.locationToIndex(e.getPoint());
			// The action is run directly instead of through a button, so an ActionEvent is built
			// from the mouse event's source and id.
			ActionEvent evt = new ActionEvent(e.getSource(), e.getID(), "ActionCommandKey");
			Action act;
			
			if (index == 0)
			{
				act = new AddAndAction(graph);
			}
			else if (index == 1)
	   	    {
	   		  act = new AddOrAction(graph);
	   	    }	
			 else if (index == 2)
	   	    {
	   		  act = new AddNotAction(graph);
	   	    }
			 else if (index == 3)
	   	    {
	   		  act = new AddNandAction(graph);
	   	    }
			 else if (index == 4)
	   	    {
	   		  act = new AddNorAction(graph);
	   	    }
			 else if (index == 5)
	   	    {
	   		  act = new AddXorAction(graph);
	   	    }
			 else
	   	    {
	   		  act = new AddOrAction(graph);
	   	    }
			act.actionPerformed(evt);
      }
	    
      // single click shows the picture and description of the gate
      if(e.getClickCount() == 1)
      {
    	  // An index outside 0 to 5 matches no branch and leaves the picture and text as they
    	  // were.
    	  int index = symList.locationToIndex(e.getPoint());
    	  ActionEvent evt = new ActionEvent(e.getSource(), e.getID(), "ActionCommandKey");
    	  if (index == 0)
    	  {
    		  pictGate[0].setIcon( images[0] );
    	  	  description[0] = "<html><left><u>AND</u><br>The  AND"+
    		    " gate is a logic gate that gives an output"+
    		    " of '1' only when all of its inputs are '1'. "+ 
    		    " Thus, its output is '0' whenever at least one of"+ 
    		    " its inputs is '0'.";
    	  
    		  lblDescription.setText(description[0]);
    	  }
    	  else if(index == 1)
    	  {
    		  pictGate[0].setIcon( images[1] );
    		  description[0] = "<html><left><u>OR</u><br>The  OR"+
    		    " gate is a logic gate that gives an output"+
    		    " of '0' only when all of its inputs are '0'."+ 
    		    " Thus, its output is '1' whenever at least one of"+ 
    		    " its inputs is '1'.";
    		  lblDescription.setText(description[0]);
    	  }
    	  else if(index == 2)
    	  {
    		  pictGate[0].setIcon( images[2] );
    		  description[0] = "<html><left><u>NOT</u><br>The  NOT"+
    		    " gate is a logic gate that gives an output"+
    		    " that is opposite the state of its input.";
    		  lblDescription.setText(description[0]);
    	  }
    	  else if(index == 3)
    	  {
    		  pictGate[0].setIcon( images[3] );
    		  description[0] = "<html><left><u>NAND</u><br>The  NAND"+
    		    " gate is an AND gate with a NOT gate"+
    		    " at its end."+ 
    		    " Thus, for the same combination of inputs,"+ 
    		    " the output of a NAND gate will be opposite that"+
    		  	" of an AND gate.";
    		  lblDescription.setText(description[0]);
    	  }
    	  else if(index == 4)
    	  {
    		  pictGate[0].setIcon( images[4] );
    		  description[0] = "<html><left><u>NOR</u><br>The  NOR"+
    		    " gate is     an OR gate with a NOT gate"+
    		    " at its end."+ 
    		    " Thus, for the same combination of inputs,"+ 
    		    " the output of a NOR gate will be opposite that"+
    		  	" of an OR gate.";
    		  lblDescription.setText(description[0]);
    	  }
    	  else if(index == 5)
    	  {
    		  pictGate[0].setIcon( images[5] );
    		  description[0] ="<html><left><u>XOR</u><br>The  EXOR"+
    		    " gate  (for 'EXclusive OR' gate) is a logic gate "+"" +
    		    "that gives an output of '1' when only one of its inputs is '1'."; 
    		  lblDescription.setText(description[0]);
    	  }
      }

	    }
	  };

	  symList.addMouseListener(mouseListener); 
  // Places the frame near the desktop's top-left corner at 170 by 550 pixels and makes it
  // resizable, overriding the constructor flag.
  this.setLocation(3,42);
  this.setResizable(true);
  this.setSize(170,550);
  this.setVisible(true);
 
   } // constructor
  
    
} // DesignSymbolList
