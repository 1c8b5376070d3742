package manas.simulation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import manas.GGates.GLed;
import manas.GGates.OutPort;
import manas.MGates.MSuper;

import org.jgraph.JGraph;
import org.jgraph.graph.GraphModel;

/**
 * Holds the sub-circuits of a graph and finds the root elements
 * from which the simulation starts.
 */

public class Mapper {

	JGraph graph;
	MSuper devre;
	Vector<int[]> elementIndices;
	Vector<MSuper> subCircuit;
	Vector<Vector<MSuper>> mainCircuit;
	GraphModel model;


	public Mapper(JGraph _graph, Vector<int[]> _elementIndices){
		graph =_graph;
		model = _graph.getModel();
		elementIndices = _elementIndices;
		subCircuit = new Vector<MSuper>();
		mainCircuit = new Vector<Vector<MSuper>>();
	}

	public Mapper(JGraph _graph){
		graph = _graph;
		model = _graph.getModel();
		elementIndices = new Vector<int[]>();
		subCircuit = new Vector<MSuper>();
		mainCircuit = new Vector<Vector<MSuper>>();

		//circuit splitter
		CircuitSplitter cs = new CircuitSplitter(_graph);
		// The one-argument constructor computes the sub-circuits itself; the two-argument one uses
		// the vector it is given.
		elementIndices = cs.extractAllCircuits();
	}


	/**
	 * Reads each sub-circuit's indices and does nothing with them.
	 */
	public void join(){
		//for each circuit in circuitList
		for(int i=0; i < elementIndices.size(); i++){
			//the circuit vertices!
			int[] ints = elementIndices.elementAt(i);
		}
	}

	private void parseGraph(){
	}

	/**
	 * the method, finds the LED elements of the graph, which serve as roots
	 * @return all roots
	 */
	public ArrayList findRoots(Object node){
		ArrayList rootList = new ArrayList();
		int elemanlar = model.getRootCount();
		for (int i=0; i <elemanlar;i++)
			if(model.getRootAt(i) instanceof GLed){
			rootList.add(model.getRootAt(i));}
		return rootList;
	}

	/**
	 * the method, finds the elements having an output port without edges
	 * @return all roots
	 */
	public ArrayList findRoots2(Object node){
		ArrayList rootList = new ArrayList();
		int elemanlar = model.getRootCount();

		for (int i=0; i <elemanlar;i++) {
			//parse the root elements
			Object vertex = model.getRootAt(i);
			int cc = model.getChildCount(vertex);

			//parse the ports
			for(int j=0; j<cc; j++){
				Object port=model.getChild(vertex, j);
				//if the element has output port
				if(port instanceof OutPort){
					Iterator it=model.edges(port);

					//this is a root
					if(!it.hasNext()){
						rootList.add(vertex);
						// one free output port is enough; the vertex is listed once
						break;
					}
				}      		
			}       			
		}       		 		    		 	
		return rootList;
	}

	/** returns 1 if node is the edge's source, 2 if its target, -1 otherwise */
	private int isSourceOrTarget(Object edge, Object node){
		Object eSource = model.getSource(edge);
		Object eTarget = model.getTarget(edge);

		// node must not be null, or equals throws.
		if(node.equals(eSource))
			return 1;
		else if(node.equals(eTarget))
			return 2;
		else
			return -1;
	}
}
