/*
 * Adds nothing to ANDGATE, so it reuses its two input wires and one output wire.
 */
package manas.gates;

public class NANDGate extends ANDGATE{}
