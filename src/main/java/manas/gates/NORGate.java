/*
 * Adds nothing to ORGate, so it reuses its two input wires and one output wire.
 */
package manas.gates;

public class NORGate extends ORGate{}
