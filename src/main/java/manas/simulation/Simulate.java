package manas.simulation;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.SwingUtilities;

import manas.GGates.Simulation;
import manas.MGates.MSuper;

import org.jgraph.JGraph;

/**
 * Runs the simulation loop until the thread is interrupted.
 */

public class Simulate implements Runnable{
	JGraph graph;
	Vector<MSuper> devre;
	Mapper mapper;
	Vector<int[]> elementIndices = new Vector<int[]>();
	CircuitSplitter circuitSplitter;
	ArrayList rootList;


	public void run(){
		try{
			while (true){
				//Split the whole circuit into sub circuits
				elementIndices = circuitSplitter.extractAllCircuits();

				//for each sub circuit
				for(int i=0; i < elementIndices.size(); i++){
					//the circuit vertices! map the vertices
					int[] ints = elementIndices.elementAt(i);

					//bring the initial roots, looked up in the model by vertex index
					rootList = mapper.findRoots(graph.getModel().getRootAt(ints[0]));

					//run simulation starting from roots
					for(int a=0; a < rootList.size(); a++){						
						// Each root must implement Simulation or the cast throws
						// ClassCastException, which ends the thread.
						Simulation sm = (Simulation)rootList.get(a);
						sm.simulate();
					}
				}

				// Refreshing all cell views and repainting shows the new states after each pass; both
				// run on the Swing thread, which paints the views and edits the graph.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						graph.getGraphLayoutCache().refresh(graph.getGraphLayoutCache().getCellViews(), true);
						graph.repaint();
					}
				});
				
				// Pauses about 100 ms between passes; an interrupt during the sleep is the only
				// way the loop ends.
				Thread.sleep(100);
			}
		}
		catch (InterruptedException ie) {
			System.out.println("Interrupt exceptio...");
			return;
		}
	}
	public Simulate(JGraph _graph, Vector<MSuper> _devre){
		graph = _graph;
		devre = _devre;

		//construct the mapper first
		mapper = new Mapper(graph, elementIndices);
		//construct the circuit splitter next, to be used in the run phase
		circuitSplitter = new CircuitSplitter(graph);

	}

}
