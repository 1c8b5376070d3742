package manas.io;

import java.util.Hashtable;

import manas.gates.CELL;

/**
 * Stores cells and provides access to them by id.
 *
 */
public class CellLibrary {
	/**
	 * Shared by all callers; Hashtable is synchronized and rejects null keys and values.
	 */
	private static Hashtable<Long, CELL> cells = new Hashtable<>();

	/**
	 * Does nothing, so the library stays empty.
	 */
	public static void fillFromLibrary(){

	}

	/** returns element of the library with the given id */
	public static CELL getCell(long id){
		// Returns null when no cell has this id, which always holds while the library stays empty.
		return cells.get(id);
	}
}
