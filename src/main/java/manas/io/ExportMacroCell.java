package manas.io;

import java.io.File;

import org.jgraph.graph.GraphLayoutCache;

/**
 * Entry points for exporting a macro cell; each method currently returns null.
 *
 */
public class ExportMacroCell {

	/**
	 * Callers must handle a null result; no file is written.
	 */
	public static File exportToXML(GraphLayoutCache graphLayoutCache){
		return null;
	}

	/**
	 * Returns null; the layout cache is not read.
	 */
	public static File exportToPDF(GraphLayoutCache graphLayoutCache){
		return null;
	}

	/**
	 * Returns null; the layout cache is not read.
	 */
	public static File exportToJPEG(GraphLayoutCache graphLayoutCache){
		return null;
	}


}
