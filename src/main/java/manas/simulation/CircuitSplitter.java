package manas.simulation;

import java.util.Iterator;
import java.util.Vector;

import org.jgraph.JGraph;
import org.jgraph.graph.GraphModel;

/**
 * Splits the circuit into different sub-parts, and reports those sub-parts.
 * CircuitSplitter then, returns Vector<int[]>, where each int[] maps a sub-part to
 * the indices of graph elements at model.
 */

public class CircuitSplitter {
	/**
	 * Root indices of the vertices found for the current sub-circuit; cleared after each one is
	 * turned into an int[].
	 */
	Vector<Integer> subCircuitIndex;

	//where we keep the list of all parts
	Vector<int[]> subCircuits;
	//the output list including all elements
	Vector<Object> elementList;

	/**
	 * Roots not yet assigned to any sub-circuit; extraction removes each vertex and edge it
	 * visits.
	 */
	Vector<Object> mainList;

	/**
	 * Collects every visited edge and is never cleared, so it grows across calls.
	 */
	Vector<Object> edgeList;

	JGraph graph;
	GraphModel model;

	public CircuitSplitter(JGraph _graph){
		this.graph = _graph;
		model = _graph.getModel();
		subCircuits = new Vector<int[]>();
		subCircuitIndex = new Vector<Integer>();
		elementList= new Vector<Object>();
		mainList= new Vector<Object>();
		edgeList  = new Vector<Object>();
	}


	/**
	 * extracts a circuit in recursive manner
	 */
	private void extractOneCircuit(Object m){

		//empty element
		if(m == null)
			return;

		if(model.isEdge(m)){
			// An edge links ports; stepping to each port's parent reaches the vertex on both ends
			// so the whole connected part is walked.
			extractOneCircuit(model.getParent(model.getSource(m)));
			extractOneCircuit(model.getParent(model.getTarget(m)));

			edgeList.addElement(m);
			// An edge is reached from both of its ports, so it is appended to edgeList more than
			// once.
			mainList.remove(m);
		}

		else if(!elementList.contains(m)){

			mainList.remove(m);
			elementList.add(m);

			//the index in JGraph child hashtable
			subCircuitIndex.add(model.getIndexOfRoot(m)); 

			int numChildren = model.getChildCount(m);
			for(int i=0; i< numChildren; i++){
				Object port = model.getChild(m,i);
				//follow every edge attached to this port
				if(model.isPort(port)){
					Iterator iter = model.edges(port);

					while (iter.hasNext()) {
						Object edgeObj = iter.next();
						extractOneCircuit(edgeObj);
					}
				}
			}

		}
	}

	public Vector<int[]> extractAllCircuits(){
		//the total number of roots
		int rc = model.getRootCount();
		Vector<int[]> totalElements = new Vector<int[]>();

		mainList.clear();

		//bring all the elements to a working list
		for(int i=0; i<rc; i++){
			mainList.add(model.getRootAt(i));
		}

		// Stops once only edges remain, since edges alone do not form a sub-circuit; each pass
		// empties at least one vertex from mainList.
		while(!mainList.isEmpty() && !isAllEdge(mainList)){

			//select a new circuit and find all elements in it
			extractOneCircuit(mainList.elementAt(0));

			//Vector to int[] conversion
			int[] indices = new int[subCircuitIndex.size()];
			for(int i=0; i < subCircuitIndex.size(); i++){
				indices[i] = subCircuitIndex.get(i);
			}

			totalElements.add(indices);

			// Reset per sub-circuit so a vertex found again later starts a new group.
			elementList.clear();
			subCircuitIndex.clear();
		}

		return totalElements;
	}

	private boolean isAllEdge(Vector<Object> liste){
		int i = 0; 
		while(i < liste.size() && model.isEdge(liste.elementAt(i))){
			i++;
		}

		return i==liste.size();
	} 



}
