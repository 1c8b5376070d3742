/*
 * Asks for a target with a save dialog that lists folders and JPEG names, then renders the graph
 * to an image and writes it there as JPEG. Any exception along the way is printed and shown in an
 * error dialog instead of reaching the menu.
 */
package manas.event;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.jgraph.JGraph;

/**
 * The PrintJPEGDrawAction works as a wrapper for the menu
 * 
 */

public class PrintJPEGDrawAction extends AbstractAction{
private JGraph graph;    
public PrintJPEGDrawAction(JGraph graph){    
this.graph = graph;
    }
/**
 * Writes the graph as a JPEG.
 */
public void actionPerformed(ActionEvent e){       
    try{
    JFileChooser chooser = new JFileChooser();
    // The filter only narrows what the dialog lists. A name typed with another extension is still
    // accepted, and ".jpeg" is appended below, so "a.png" becomes "a.png.jpeg".
    FileFilter filter = new FileFilter(){
 
   public boolean accept(File f){
   return f.isDirectory() || f.getName().toLowerCase().endsWith(".jpeg") || f.getName().toLowerCase().endsWith(".jpg");
   } 
 
   public String getDescription(){ 
   return "JPEG file";
   } };
    
    chooser.setFileFilter(filter);
     
    // With a null parent the dialog has no owner frame. Cancel or closing returns something other
    // than APPROVE_OPTION, and nothing is written.
    int returnVal=chooser.showSaveDialog(null);
       if(returnVal == JFileChooser.APPROVE_OPTION){
            String path = chooser.getSelectedFile().getAbsolutePath();
            // .jpeg is added only when the chosen name has no JPEG extension.
            if(!path.toLowerCase().endsWith(".jpeg") && !path.toLowerCase().endsWith(".jpg")) path = path + ".jpeg";
            // The stream is closed however the writing ends.
            try (FileOutputStream fos =  new FileOutputStream(path)) {
            Color bg = graph.getBackground();
            BufferedImage img = graph.getImage(bg,40);
            ImageIO.write(img,"jpeg",fos);
            fos.close();
            }
        }
         }
    catch(Exception nex){
        nex.printStackTrace();
        // The exception's toString puts its class and message in the dialog, for example a
        // FileNotFoundException for a folder that cannot be written.
        JOptionPane.showMessageDialog(null, "No JPEG was written: " + nex, "Print as JPEG", JOptionPane.ERROR_MESSAGE);
        }
    }
}
