/*
 * Checks the model gates without the GUI. It covers the console program's printed answer, bitwise
 * truth tables on four-bit wires, a child gate being read anew on each run, and the full adder
 * over all eight input triples.
 */
package manas.Main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import manas.MGates.MAnd;
import manas.MGates.MNand;
import manas.MGates.MNor;
import manas.MGates.MNot;
import manas.MGates.MOr;
import manas.MGates.MWire;
import manas.MGates.MXor;

import org.junit.Test;

public class ConsoleCheckTest {

	@Test
	public void printsTheNandOfTwoZeroWires() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped so the output can be captured. It is restored in finally, so a
		// failing main does not leave later tests printing into the buffer.
		System.setOut(new PrintStream(printed));
		try {
			manas.Main.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1", printed.toString().trim());
	}

	static MWire wire(int... bits) {
		MWire wire = new MWire();
		wire.addWires(bits);
		return wire;
	}

	@Test
	public void gatesWorkBitByBitOnWideWires() {
		// Position i of the two wires pairs the bits 00, 01, 10 and 11, so each expected array is
		// the gate's truth table in that order. NOT reads only the first wire.
		MWire[] ab = { wire(0, 0, 1, 1), wire(0, 1, 0, 1) };
		assertArrayEquals(new int[] { 0, 0, 0, 1 }, new MAnd(ab).run().getWires());
		assertArrayEquals(new int[] { 0, 1, 1, 1 }, new MOr(ab).run().getWires());
		assertArrayEquals(new int[] { 1, 1, 1, 0 }, new MNand(ab).run().getWires());
		assertArrayEquals(new int[] { 1, 0, 0, 0 }, new MNor(ab).run().getWires());
		assertArrayEquals(new int[] { 0, 1, 1, 0 }, new MXor(ab).run().getWires());
		assertArrayEquals(new int[] { 1, 1, 0, 0 }, new MNot(new MWire[] { ab[0] }).run().getWires());
	}

	@Test
	public void aGateReadsItsChildAnewOnEachRun() {
		MWire x = wire(1);
		MOr or = new MOr(new MWire[] { wire(0) });
		MNor nor = new MNor(new MWire[] { wire(0) });
		MAnd child = new MAnd(new MWire[] { x, wire(1) });
		or.add(child);
		nor.add(child);
		assertEquals(1, or.run().getWire(0));
		assertEquals(0, nor.run().getWire(0));
		// Changing x after the gates were built shows that run reads the child's wires at that
		// moment, not a value taken when the child was added.
		x.setwire(0, 0);
		assertEquals(0, or.run().getWire(0));
		assertEquals(1, nor.run().getWire(0));
	}

	@Test
	public void fullAdderWritesSumAndCarryIntoTheCallersWires() {
		for (int n = 0; n < 8; n++) {
			// Both wires start at 9, a value no gate produces, so a bit left unwritten fails the
			// test.
			MWire sum = wire(9), carry = wire(9);
			// The three low bits of n are a, b and carry in. For n = 6 they are 0, 1 and 1: two
			// ones, so the sum is 0 and the carry is 1.
			new manas.Main.Test().fullAdder(wire(n & 1), wire(n >> 1 & 1), wire(n >> 2), sum, carry);
			int ones = Integer.bitCount(n);
			assertEquals("sum of " + n, ones % 2, sum.getWire(0));
			assertEquals("carry of " + n, ones / 2, carry.getWire(0));
		}
	}
}
