package manas.io;

import java.io.File;

import org.jgraph.graph.GraphLayoutCache;

/**
 * Entry point for opening a saved drawing; currently returns null.
 *
 */
public class ImportDraw {

	/**
	 * The file is not read and null is always returned.
	 */
	public static GraphLayoutCache importMacroCell(File inputFile){
		return null;
	}

}
