package manas.io;

import java.io.File;

/**
 * Holds one static entry point with an empty body.
 */
public class ImportMacroCell {

	/** entry point for importing a macro cell to the library; does nothing yet */
	public static void importMacroCell(File inputFile){
	}
}
