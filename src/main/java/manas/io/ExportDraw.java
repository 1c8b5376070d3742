package manas.io;

import java.io.File;

import org.jgraph.graph.GraphLayoutCache;

/**
 * Entry points for exporting the drawing; each method currently returns null.
 *
 */
public class ExportDraw {

	/**
	 * Callers must handle a null result; no file is written.
	 */
	public static File exportDrawToXML(GraphLayoutCache graphLayoutCache){
		return null;
	}

	/**
	 * Returns null; the layout cache is not read.
	 */
	public static File exportDrawToPDF(GraphLayoutCache graphLayoutCache){
		return null;
	}

	/**
	 * Returns null; the layout cache is not read.
	 */
	public static File exportDrawToJPEG(GraphLayoutCache graphLayoutCache){
		return null;
	}

}
