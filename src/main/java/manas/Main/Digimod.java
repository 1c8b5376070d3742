/*
 * Starts the program by opening a DesignFrame titled Digimod, maximised to the screen, where
 * closing the window ends the process.
 */
package manas.Main;

import javax.swing.JFrame;

import manas.gui.DesignFrame;

public class Digimod{
	
	public static void main(String[] args){
		
		new Digimod();
		
	}
	
	public Digimod(){
		DesignFrame mainFrame = new DesignFrame("Digimod");
		mainFrame.setSize(800,600);
		mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setVisible(true);	
	}

}
