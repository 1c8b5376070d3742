package manas.event;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;

import org.jgraph.JGraph;

/**
 * The PrintDrawAction works as a wrapper for the menu
 * 
 */

public class PrintDrawAction extends AbstractAction{
private JGraph graph;
public PrintDrawAction(JGraph graph){
this.graph = graph;
    }
/**
 * Prints the graph's image on one page, after the printer dialog.
 */
public void actionPerformed(ActionEvent e){
    try{
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(new Printable(){

   public int print(Graphics g, PageFormat pf, int page){
   // Only page 0 exists, so the whole drawing goes on a single page.
   if(page > 0) return NO_SUCH_PAGE;
   // The image has an inset of 40 around the cells. It is drawn unscaled at the page's imageable
   // origin.
   g.drawImage(graph.getImage(graph.getBackground(),40),
           (int) pf.getImageableX(), (int) pf.getImageableY(), null);
   return PAGE_EXISTS;
   } });

    // Nothing is printed if the dialog is cancelled.
    if(job.printDialog()) job.print();
         }
    catch(Exception nex){
        nex.printStackTrace();
        }
    }
}
