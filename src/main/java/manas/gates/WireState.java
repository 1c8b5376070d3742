/*
 * The three states a wire can hold; GWire starts every wire at NC.
 */
package manas.gates;

public enum WireState {
	HIGH,LOW,NC
}
