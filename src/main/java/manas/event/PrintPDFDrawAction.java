/*
 * Saves the graph as a PDF holding one image. After the user picks a name, the graph is rendered
 * in its background colour with an inset of 40, written as a temporary JPEG beside the chosen
 * file, read back by iText into a new PDF document, and the JPEG is then deleted. Cancelling the
 * dialog does nothing; any exception is printed and reported in an error dialog.
 */
package manas.event;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;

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
 * The PrintPDFDrawAction works as a wrapper for the menu
 * 
 */

public class PrintPDFDrawAction extends AbstractAction{
/**
 * Graph that is rendered each time the action runs; set once by the constructor.
 */
private JGraph graph;    
public PrintPDFDrawAction(JGraph graph){    
this.graph = graph;
    }
public void actionPerformed(ActionEvent e){       
    try{
    JFileChooser chooser = new JFileChooser();
    FileFilter filter = new FileFilter(){
 
   public boolean accept(File f){
   // Shows directories and names ending in .pdf in any letter case.
   return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
   } 
 
   public String getDescription(){ 
   return "PDF file";
   } };
    
    chooser.setFileFilter(filter);
     
    int returnVal=chooser.showSaveDialog(null);
       if(returnVal == JFileChooser.APPROVE_OPTION){
            // The temporary JPEG takes the chosen name plus ".jpeg"; ".pdf" is added only when the
            // name lacks it, so choosing "a.pdf" writes "a.pdf".
            String path = chooser.getSelectedFile().getAbsolutePath()+".jpeg";
            String pathPDF = chooser.getSelectedFile().getAbsolutePath();
            if(!pathPDF.toLowerCase().endsWith(".pdf")) pathPDF = pathPDF + ".pdf";
            // Each stream is closed however the writing ends.
            try (FileOutputStream fos =  new FileOutputStream(path)) {
            Color bg = graph.getBackground();
            BufferedImage img = graph.getImage(bg,40);
            ImageIO.write(img,"jpeg",fos);
            fos.flush();
            fos.close();          
            }
            // The PDF document is written through its own stream, opened only after the image file
            // is finished.
            Document document = new Document();
            try (FileOutputStream pdf = new FileOutputStream(pathPDF)) {
            PdfWriter.getInstance(document, pdf);
            document.open();
            Image jpg = Image.getInstance(path);
            document.add(jpg);
            // Closing the document finishes the PDF while pdf is still open; the resource try
            // closes pdf only after this.
            document.close();
            }
           // The temporary JPEG is removed only after the PDF is complete; an exception earlier
           // skips this, leaving the JPEG on disk, and a failed delete is only logged.
           boolean success = new File(path).delete();
            if(!success){
                System.out.println("deletion failed");
            }
        }
         }
    catch(Exception nex){
        nex.printStackTrace();
        // The dialog shows the exception text, so the user learns why no PDF appeared.
        JOptionPane.showMessageDialog(null, "No PDF was written: " + nex, "Print as PDF", JOptionPane.ERROR_MESSAGE);
        }
    }
}
