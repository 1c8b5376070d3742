package manas.gates;

/**
 * A cell of the library that io.CellLibrary keeps by id.
 */
public class CELL {
}
