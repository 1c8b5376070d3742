package manas.Main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConsoleCheckTest {

	@Test
	public void printsTheNandOfTwoZeroWires() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			manas.Main.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1", printed.toString().trim());
	}
}
