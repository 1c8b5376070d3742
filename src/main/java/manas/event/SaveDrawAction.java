/*
 * Saves the circuit drawn in a JGraph as XML. The handler first copies each vertex into parallel
 * arrays indexed by its position in the vertex list: type name, bounds origin and child count. It
 * then describes each edge by the positions of the vertices that own its source and target ports,
 * and by each port's index among its owner's children. Only after both passes does it ask for a
 * file, then turns the arrays into a CELLS document with VERTICES and EDGES sections and
 * serializes it.
 */
package manas.event;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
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

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings("serial")
public class SaveDrawAction extends AbstractAction{
	
	/**
	 * Graph whose model and layout cache are read on each save; the constructor sets it.
	 */
	private JGraph graph;
	
	public SaveDrawAction(JGraph graph){
		this.graph = graph;
	}

	/**
	 * Writes every vertex and edge of the graph to an XML file chosen by the user; any exception is
	 * printed and shown to the user instead of passed on.
	 */
	public void actionPerformed(ActionEvent e) {
		try{
			// The getCells flags select groups, vertices, ports and edges in that order, so the
			// first call returns only vertices and the second only edges.
			GraphModel model = graph.getModel();
			//산출세포들을 불러와 배열형태로 만든후
			Object[] cells = graph.getGraphLayoutCache().getCells(false, true, false, false);
			//그림속의 모든 게이트를 기억할수 있는 크기의 배열들을 만듬
			int[] ID = new int[cells.length];
			String[] TYPE = new String[cells.length];
			double[] X = new double[cells.length];
			double[] Y = new double[cells.length];
			// All five arrays share one index: entry i describes cells[i], and i is also the ID
			// written to the file, so edges refer to vertices by this position.
			int[] PORT = new int[cells.length];
			//모든 게의트를 체크해서 게이트 종류,위치,ID,Port개수를 배열에 저장
			for(int i=0;i<cells.length;i++){
				//게이트형태별 정보를 읽어내기 위해서 종류별로 비교하여 저장
				Object cell = cells[i];
				// A cell of none of the nine types below keeps a null TYPE and an X and Y of 0.0,
				// but it still gets an ID and a port count.
				ID[i] = i;
				if(cell instanceof GAnd){
					TYPE[i] = "GAnd";
					// Only the top-left corner of the bounds is kept; width and height are not
					// saved.
					Rectangle2D bnd = GraphConstants.getBounds(((GAnd) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				} else if(cell instanceof GNand){
					ID[i] = i;
					TYPE[i] = "GNand";
					Rectangle2D bnd = GraphConstants.getBounds(((GNand) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				} else if(cell instanceof GNor){
					ID[i] = i;
					TYPE[i] = "GNor";
					Rectangle2D bnd = GraphConstants.getBounds(((GNor) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				}else if(cell instanceof GNot){
					ID[i] = i;
					TYPE[i] = "GNot";
					Rectangle2D bnd = GraphConstants.getBounds(((GNot) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				}else if(cell instanceof GOr){
					ID[i] = i;
					TYPE[i] = "GOr";
					Rectangle2D bnd = GraphConstants.getBounds(((GOr) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				} else if(cell instanceof GXor){
					ID[i] = i;
					TYPE[i] = "GXor";
					Rectangle2D bnd = GraphConstants.getBounds(((GXor) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				} else if(cell instanceof GSwitch){
					ID[i] = i;
					TYPE[i] = "GSwitch";
					Rectangle2D bnd = GraphConstants.getBounds(((GSwitch) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				}else if(cell instanceof GLed){
					ID[i] = i;
					TYPE[i] = "GLed";
					Rectangle2D bnd = GraphConstants.getBounds(((GLed) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				}else if(cell instanceof GClock){
					ID[i] = i;
					TYPE[i] = "GClock";
					Rectangle2D bnd = GraphConstants.getBounds(((GClock) cell)
							.getAttributes());
					X[i] = bnd.getX();
					Y[i] = bnd.getY();
				}
				// Counts the cell's children in the model; the edge pass numbers ports by their
				// index among these same children.
				PORT[i] = model.getChildCount(cell);
			}
			Object[] edgeCells = graph.getGraphLayoutCache().getCells(false, false, false, true);
			
			int[] IDe = new int[edgeCells.length];
			int[] IDs = new int[edgeCells.length];
			int[] IDt = new int[edgeCells.length];
			int[] Ps = new int[edgeCells.length];
			int[] Pt = new int[edgeCells.length];
			for (int i = 0; i<edgeCells.length;i++){
				Object edgeCell = edgeCells[i];
				IDe[i] = i;
				// Each cast throws ClassCastException when an end is not a DefaultPort, and the
				// outer catch then reports it.
				DefaultPort SPort = (DefaultPort) model.getSource(edgeCell);
				DefaultPort TPort = (DefaultPort) model.getTarget(edgeCell);
				// Matches each port's parent against the vertex list, so IDs and IDt get that
				// vertex's position; both stay 0 if no vertex matches.
				for(int j = 0;j < cells.length;j++){
					if(model.getParent(SPort).equals(cells[j])) IDs[i] = j;
					if(model.getParent(TPort).equals(cells[j])) IDt[i] = j;
				}
				
				// Ps is the source port's index among its vertex's children; for example, a port
				// that is the third child gives Ps = 2, and Pt is found the same way.
				for(int k = 0;k<model.getChildCount(model.getParent(SPort));k++){
					if(SPort.equals(model.getChild(model.getParent(SPort),k))) Ps[i] = k;
				}

				for(int k = 0;k<model.getChildCount(model.getParent(TPort));k++){
					if(TPort.equals(model.getChild(model.getParent(TPort),k))) Pt[i] = k;
				}
			}
			JFileChooser chooser=new JFileChooser();
			// Lists directories and names ending in .xml, compared in lower case so FILE.XML also
			// shows.
			FileFilter filter= new FileFilter(){
				public boolean accept(File f)
				{
					return(f.isDirectory()||f.getName().toLowerCase().endsWith(".xml"));
				}
				public String getDescription(){
					return("XML file");
				}
			};
			chooser.setFileFilter(filter);
			// The dialog has no parent component; cancelling or closing it writes nothing.
			int returnVal=chooser.showSaveDialog(null);
			if(returnVal==JFileChooser.APPROVE_OPTION)
			{
				String path=chooser.getSelectedFile().getAbsolutePath();
				// Adds the extension only when it is absent: circuit becomes circuit.xml, while
				// Circuit.XML is kept as is.
				if(!path.toLowerCase().endsWith(".xml")) path = path + ".xml";
				Document xmldoc = new DocumentImpl();
				// The document is CELLS holding VERTICES, then EDGES; ints and doubles become text
				// by string concatenation, so an X of 120.5 is written as 120.5 and an ID as 3.
				Element root = xmldoc.createElement("CELLS");
				Element vertices = xmldoc.createElement("VERTICES");
				Element edge = xmldoc.createElement("EDGES");
				for(int i = 0;i < cells.length;i++){
					Element elm = xmldoc.createElementNS(null, "VERTEX");
					elm.setAttributeNS(null, "ID", ""+ID[i]);
					elm.setAttributeNS(null, "TYPE", TYPE[i]);
					elm.setAttributeNS(null, "X", ""+X[i]);
					elm.setAttributeNS(null, "Y", ""+Y[i]);
					elm.setAttributeNS(null, "PORT","" + PORT[i]);
					vertices.appendChild(elm);
				}
				root.appendChild(vertices);
				for(int i = 0;i < edgeCells.length;i++){
					Element elm = xmldoc.createElementNS(null, "EDGE");
					elm.setAttributeNS(null, "ID", ""+ IDe[i]);
					elm.setAttributeNS(null, "SOURCE_VERTEX_ID", "" + IDs[i]);
					elm.setAttributeNS(null, "TARGET_VERTEX_ID", "" + IDt[i]);
					elm.setAttributeNS(null, "SOURCE_PORT_NUMBER", "" + Ps[i]);
					elm.setAttributeNS(null, "TARGET_PORT_NUMBER", "" + Pt[i]);
					edge.appendChild(elm);
				}
				root.appendChild(edge);
				xmldoc.appendChild(root);
				try (FileOutputStream fos = new FileOutputStream(path)) {
				// Serializes as XML in ISO-8859-1 with indenting on, one space per level.
				OutputFormat of = new OutputFormat("XML", "ISO-8859-1", true);
				of.setIndent(1);
				of.setIndenting(true);
				XMLSerializer serializer = new XMLSerializer(fos,of);
				serializer.asDOMSerializer();
				serializer.serialize(xmldoc.getDocumentElement());
				// When serialize throws, the try closes the stream all the same.
				fos.close(); 
				}
			}
	    }catch(Exception ex){
	    	// A failure in either pass, in the dialog or in the write ends up here; the stack
	    	// trace goes to standard error and an error dialog shows the exception text.
	    	ex.printStackTrace();
	    	JOptionPane.showMessageDialog(null, "The circuit was not saved: " + ex, "Save", JOptionPane.ERROR_MESSAGE);
	    }
	}

}
