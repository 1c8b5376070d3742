/*
 * Loads a saved circuit into the given graph, adding to any cells it already holds, since nothing
 * is cleared first. After the user picks a file, the last letter of its path picks the reader: 'l'
 * (such as .xml) parses VERTEX and EDGE elements with a DOM parser, 'f' (.lgf) reads a line-based
 * gate list, and any other ending reads nothing. Both readers first create and insert every gate
 * cell, then insert edges between child ports of those cells, which are looked up by child index.
 * Any exception stops loading and is printed, and cells inserted before it stay in the graph.
 */
package manas.event;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import manas.GGates.GAnd;
import manas.GGates.GClock;
import manas.GGates.GLed;
import manas.GGates.GNand;
import manas.GGates.GNor;
import manas.GGates.GNot;
import manas.GGates.GOr;
import manas.GGates.GSwitch;
import manas.GGates.GXor;
import manas.GGates.InPort;
import manas.GGates.OutPort;

import org.apache.xerces.parsers.DOMParser;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The OpenDrawAction works as a wrapper for Open menu 
 */

public class OpenDrawAction extends AbstractAction{
    /**
     * Graph that receives every loaded cell and edge; set once by the constructor.
     */
    private JGraph graph;

/**
 * Only keeps the graph; no file is touched until actionPerformed runs.
 */
public OpenDrawAction(JGraph graph){
this.graph = graph;    
}
public void actionPerformed(ActionEvent e){
    try{        
    JFileChooser chooser = new JFileChooser();
    FileFilter filter = new FileFilter(){
 
   // Shows directories and names ending in .xml or .lgf in any letter case; the branch below tests
   // only the path's last character, not this filter.
   public boolean accept(File f){
   return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml")|| f.getName().toLowerCase().endsWith(".lgf");
   } 
 
   // Label shown for this filter in the chooser's file type list.
   public String getDescription(){ 
   return "XML or LGF file";
   } };
   
   
chooser.setFileFilter(filter);
    
    // Any result other than APPROVE_OPTION, such as cancel, loads nothing.
    int returnVal=chooser.showOpenDialog(null);
        if(returnVal == JFileChooser.APPROVE_OPTION){
            String path = chooser.getSelectedFile().getAbsolutePath();
            // The stream is closed however the reading below ends.
            try (FileInputStream fis =  new FileInputStream(path)) {
            // i is the loop counter for the loops of both branches.
            int i;
            
           // ".xml" ends in 'l' and ".lgf" in 'f'; a name such as "c.XML" ends in 'L' and matches
           // neither branch, so nothing is loaded.
           if(path.charAt(path.length()-1)=='l'){
               
               
            DOMParser parser = new DOMParser();
            // do not resolve external entities or DTDs
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The parser reads the file by path rather than through fis, which the resource try
            // still opens and closes.
            parser.parse(path);
            Document doc = parser.getDocument();
            // Matches VERTEX elements anywhere in the tree, in document order; that order is the
            // index i used in every array below.
            NodeList nodeListVertex = doc.getElementsByTagName("VERTEX");
            int vertexCount = nodeListVertex.getLength();
            
            // Parallel arrays: entry i of each describes the i-th VERTEX element.
            int[] ID = new int[vertexCount];
            String[] TYPE = new String[vertexCount];
            double[] X = new double[vertexCount]; 
            double[] Y = new double[vertexCount];
            int[] PORT = new int[vertexCount]; 
            
            for(i=0;i<vertexCount;i++){
                   Node nod = nodeListVertex.item(i);
                   NamedNodeMap map = nod.getAttributes();
                   Node attrNode = map.getNamedItem("ID");
                   // A missing attribute makes getNamedItem return null and the next call throw,
                   // and a non-numeric value throws NumberFormatException; either ends the load in
                   // the catch before any cell is inserted, since all parsing precedes cell
                   // creation.
                   ID[i] = Integer.valueOf(attrNode.getNodeValue());
                   attrNode = map.getNamedItem("TYPE");
                   TYPE[i] = attrNode.getNodeValue();
                   attrNode = map.getNamedItem("X");
                   // X and Y are used unchanged as graph coordinates, unlike the LGF reader, which
                   // shifts and scales them.
                   X[i] = Double.valueOf(attrNode.getNodeValue());
                   attrNode = map.getNamedItem("Y");
                   Y[i] = Double.valueOf(attrNode.getNodeValue());
                   attrNode = map.getNamedItem("PORT");
                   PORT[i] = Integer.valueOf(attrNode.getNodeValue());
                 }
            
             // Edges are parsed fully too, so a bad EDGE attribute stops the load before any cell
             // exists.
             NodeList nodeListEdge = doc.getElementsByTagName("EDGE");
             int edgeCount = nodeListEdge.getLength();
             
             int[] IDe = new int[edgeCount];
             int[] IDs = new int[edgeCount];
             int[] IDt = new int[edgeCount];
             int[] Ps = new int[edgeCount];
             int[] Pt = new int[edgeCount];
             
             for(i=0;i<edgeCount;i++){
                Node nod = nodeListEdge.item(i);
                NamedNodeMap map = nod.getAttributes();
                Node attrNode = map.getNamedItem("ID");
                IDe[i] = Integer.valueOf(attrNode.getNodeValue());
                attrNode = map.getNamedItem("SOURCE_VERTEX_ID");
                IDs[i] = Integer.valueOf(attrNode.getNodeValue());
                attrNode = map.getNamedItem("TARGET_VERTEX_ID");
                IDt[i] = Integer.valueOf(attrNode.getNodeValue());
                // Port numbers are child indices of the gate cell, resolved with getChildAt when
                // the edge is made.
                attrNode = map.getNamedItem("SOURCE_PORT_NUMBER");
                Ps[i] = Integer.valueOf(attrNode.getNodeValue());
                attrNode = map.getNamedItem("TARGET_PORT_NUMBER");
                Pt[i] = Integer.valueOf(attrNode.getNodeValue());
                
            }
             
             // Vertices[i] holds the cell for the i-th VERTEX, so edges can find it by that
             // position.
             DefaultEdge[] edges = new DefaultEdge[edgeCount];
             DefaultGraphCell[] Vertices = new DefaultGraphCell[vertexCount];

            // Each recognised TYPE creates a cell of that gate class, gives it 40 by 20 bounds at
            // (X, Y), and inserts it at once; X=120, Y=80 gives the rectangle (120, 80, 40, 20).
            // An unrecognised TYPE leaves Vertices[i] null.
            for(i=0;i<vertexCount;i++){
                if(TYPE[i].equals("GAnd")){
                    GAnd cell = new GAnd(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GOr")){
                    GOr cell = new GOr(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GNand")){
                    GNand cell = new GNand(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GNor")){
                    GNor cell = new GNor(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GXor")){
                    GXor cell = new GXor(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GNot")){
                    GNot cell = new GNot(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GSwitch")){
                    // GSwitch is the only gate here built without the graph argument.
                    GSwitch cell = new GSwitch();
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GLed")){                   
                    GLed cell = new GLed(graph);
                    Vertices[i] = cell;
                    GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE[i].equals("GClock")){
                    GClock cell = new GClock(graph);
                    Vertices[i] = cell;
                    GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double(X[i],Y[i],40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                 }
             
             // Edges are made only after every cell exists, because each end is a child port of a
             // cell in Vertices.
             for(i=0;i<edgeCount;i++){
            edges[i] = new DefaultEdge();
            // Simple routing with orthogonal line style draws each wire in right-angled segments.
            GraphConstants.setRouting(edges[i].getAttributes(),GraphConstants.ROUTING_SIMPLE);
            // The LGF branch below gives its wires the same line style.
            GraphConstants.setLineStyle(edges[i].getAttributes(),GraphConstants.STYLE_ORTHOGONAL);
            // SOURCE_VERTEX_ID is used directly as an index into Vertices, meaning a VERTEX
            // position in document order: SOURCE_VERTEX_ID 2 with SOURCE_PORT_NUMBER 1 attaches to
            // the second child of the third VERTEX. An index out of range or a null cell throws
            // and stops the remaining edges.
            edges[i].setSource(Vertices[IDs[i]].getChildAt(Ps[i]));
            edges[i].setTarget(Vertices[IDt[i]].getChildAt(Pt[i]));
            // Each edge is inserted on its own, after both ends are set.
            graph.getGraphLayoutCache().insert(edges[i]);
             }
        }
            else if(path.charAt(path.length()-1)=='f'){               
               
               // TYPE and PORT grow per gate, but X and Y have room for 200 gates; a 201st gate
               // throws ArrayIndexOutOfBoundsException, ending the load in the catch before any
               // cell is created.
               List<String> TYPE = new ArrayList<>();
               int[] X = new int[200];
               int[] Y = new int[200];
               // Each PORT entry holds the port count first, then one net number per port in the
               // gate's child order.
               List<int[]> PORT = new ArrayList<>();
          
               // The line reader wraps the already open fis, so reading starts at the beginning of
               // the file.
               DataInputStream in =  new DataInputStream(fis);
               int index=0;
               // Loops while the stream reports unread bytes; a record cut short makes readLine
               // return null and the next charAt throw, which stops the load.
               while(in.available()!=0){
               String line = in.readLine();
               // Skips lines shorter than two characters or not starting with an upper-case
               // letter, so blank and lower-case lines between records are ignored.
               if(line.length()<2 || !Character.isUpperCase(line.charAt(0)))
                   continue;
               else{                   
                   // The first letters of a header pick the gate: AND, INV, OR, NAN, NOR, SWI, LED
                   // and XOR; only OR is matched on two letters.
                   if(line.charAt(0)=='A' && line.charAt(1)=='N' && line.charAt(2)=='D'){
                       TYPE.add("GAnd");
                       line=in.readLine();
                       // The coordinate line holds two four-digit fields at characters 0-3 and
                       // 5-8, and character 4 is not read; subtracting 48, the code of '0', turns
                       // each character into its digit value, so "3300 3310" gives X=3300 and
                       // Y=3310.
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       // The net line lists single-digit net numbers at characters 0, 2 and 4, and
                       // ports[0]=3 records how many follow: "1 2 3" becomes {3, 1, 2, 3}.
                       int[] ports = new int[4];
                       ports[0]=3;
                       ports[1]=line.charAt(0)-48;
                       ports[2]=line.charAt(2)-48;
                       ports[3]=line.charAt(4)-48;
                       PORT.add(ports);                       
                   }
                   else if(line.charAt(0)=='I' && line.charAt(1)=='N' && line.charAt(2)=='V'){
                       TYPE.add("GNot");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       // An inverter has two ports, so only characters 0 and 2 of its net line are
                       // read.
                       int[] ports = new int[3];
                       ports[0]=2;
                       ports[1]=line.charAt(0)-48;
                       ports[2]=line.charAt(2)-48;                       
                       PORT.add(ports);
                   }
                   else if(line.charAt(0)=='O' && line.charAt(1)=='R'){
                       TYPE.add("GOr");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       int[] ports = new int[4];
                       ports[0]=3;
                       ports[1]=line.charAt(0)-48;
                       ports[2]=line.charAt(2)-48;
                       ports[3]=line.charAt(4)-48;
                       PORT.add(ports);
                   }
                   else if(line.charAt(0)=='N' && line.charAt(1)=='A' && line.charAt(2)=='N'){
                       TYPE.add("GNand");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       int[] ports = new int[4];
                       ports[0]=3;
                       ports[1]=line.charAt(0)-48;
                       ports[2]=line.charAt(2)-48;
                       ports[3]=line.charAt(4)-48;
                       PORT.add(ports);
                   }
                   else if(line.charAt(0)=='N' && line.charAt(1)=='O' && line.charAt(2)=='R'){
                       TYPE.add("GNor");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       int[] ports = new int[4];
                       ports[0]=3;
                       ports[1]=line.charAt(0)-48;
                       ports[2]=line.charAt(2)-48;
                       ports[3]=line.charAt(4)-48;
                       PORT.add(ports);
                   }
                   else if(line.charAt(0)=='S' && line.charAt(1)=='W' && line.charAt(2)=='I'){
                       TYPE.add("GSwitch");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       // A switch has one port, so its net line needs only one digit at character
                       // 0.
                       int[] ports = new int[2];
                       ports[0]=1;
                       ports[1]=line.charAt(0)-48;
                       PORT.add(ports);
                   }
                   else if(line.charAt(0)=='L' && line.charAt(1)=='E' && line.charAt(2)=='D'){
                       TYPE.add("GLed");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       int[] ports = new int[2];
                       ports[0]=1;
                       ports[1]=line.charAt(0)-48;
                       PORT.add(ports);
                   }
                   else if(line.charAt(0)=='X' && line.charAt(1)=='O' && line.charAt(2)=='R'){
                       TYPE.add("GXor");
                       line=in.readLine();
                       X[index]=(line.charAt(0)-48)*1000+(line.charAt(1)-48)*100+(line.charAt(2)-48)*10+(line.charAt(3)-48);
                       Y[index]=(line.charAt(5)-48)*1000+(line.charAt(6)-48)*100+(line.charAt(7)-48)*10+(line.charAt(8)-48);
                       line=in.readLine();
                       int[] ports = new int[4];
                       ports[0]=3;
                       ports[1]=line.charAt(0)-48;
                       ports[2]=line.charAt(2)-48;
                       ports[3]=line.charAt(4)-48;
                       PORT.add(ports);
                   }
                   // index follows TYPE, so an upper case line that is no gate header, such as a
                   // title, keeps X and Y in step with TYPE and PORT.
                   index=TYPE.size();                   
                }
            }
            
            // One cell per recognised header, in the order the headers appear in the file.
            int vertexCount = TYPE.size();
             DefaultGraphCell[] Vertices = new DefaultGraphCell[vertexCount];

            // This loop has no GClock case, as no LGF header produces one; every TYPE entry is a
            // type it handles, so no Vertices entry stays null here.
            for(i=0;i<vertexCount;i++){
                if(TYPE.get(i).equals("GAnd")){
                    GAnd cell = new GAnd(graph);
                    Vertices[i] = cell;
    	            // Shifts each coordinate by 3275 and scales by 8: X=3300 and Y=3310 place the
    	            // 40 by 20 cell at (200, 280); a coordinate below 3275 gives a negative
    	            // position.
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GOr")){
                    GOr cell = new GOr(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GNand")){
                    GNand cell = new GNand(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GNor")){
                    GNor cell = new GNor(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GXor")){
                    GXor cell = new GXor(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GNot")){
                    GNot cell = new GNot(graph);
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GSwitch")){
                    GSwitch cell = new GSwitch();
                    Vertices[i] = cell;
    	            GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                else if(TYPE.get(i).equals("GLed")){
                    GLed cell = new GLed(graph);
                    Vertices[i] = cell;
                    GraphConstants.setBounds(cell.getAttributes(),new Rectangle2D.Double((X[i]-3275)*8,(Y[i]-3275)*8,40,20));
                    graph.getGraphLayoutCache().insert(cell);}
                 }
            
             // Ports sharing the same number are joined: each output port once to every input
             // port with its number, so no wire runs from an input to an input.
             for(i=0;i<vertexCount;i++){
                 // j walks gate i's ports in child order, so PORT.get(i)[j+1] is the net of child
                 // j; the file's net order must follow the order of the gate's child ports.
                 for(int j=0;j<PORT.get(i)[0];j++){
                     int control = PORT.get(i)[j+1];
                     // Every port of every gate, gate i included, is compared, so the work grows
                     // with the square of the total port count.
                     for(int m=0;m<vertexCount;m++){
                         for(int n=0;n<PORT.get(m)[0];n++){
                             if(control==PORT.get(m)[n+1]){
                                 // This test joins a pair from its output end only, which
                                 // also stops a port from being joined to itself.
                                 if(Vertices[i].getChildAt(j) instanceof OutPort && Vertices[m].getChildAt(n) instanceof InPort){
                                 // One edge is made for each matching output and input pair; an
                                 // output sharing its net with three inputs gets three edges.
                                 DefaultEdge edge = new DefaultEdge();
                                 GraphConstants.setRouting(edge.getAttributes(),GraphConstants.ROUTING_SIMPLE);
                                 GraphConstants.setLineStyle(edge.getAttributes(),GraphConstants.STYLE_ORTHOGONAL);
                                 // Source is the output port and target the input port, matching
                                 // the direction chosen by the test above.
                                 edge.setSource(Vertices[i].getChildAt(j));
                                 edge.setTarget(Vertices[m].getChildAt(n));
                                 graph.getGraphLayoutCache().insert(edge);
                                 
                             }
                         }
                     }
                 }
            }
             }
             // in wraps fis, so closing it also closes fis before fis.close() runs again.
             in.close();
        }         
            fis.close();
            }
        }
    }
    catch(Exception ex){
                // The failure is only printed, with no message to the user, and any cells and
                // edges already inserted stay in the graph.
                ex.printStackTrace();
                }}
    }
