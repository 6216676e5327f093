/*
 * Runs SerializableTest and checks that the object it writes to SerializableTestFile.ser prints
 * the same after being read back.
 */
package com.quarato.serializable;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SerializableTestTest {

	@Test
	public void writesTheFormAndReadsItBack() throws Exception {
		File folder = folder("serializable");
		String[] lines = run(folder, "", "com.quarato.serializable.SerializableTest").output.split("\n");
		assertEquals(2, lines.length);
		// The element order 5, 3, 1, 8, 9, 4 must come through the round trip unchanged.
		assertEquals("TestForm(2,go,[ListElementForm(5,Test5), ListElementForm(3,Test3), ListElementForm(1,Test1), "
				+ "ListElementForm(8,Test8), ListElementForm(9,Test9), ListElementForm(4,Test4)])", lines[0]);
		assertEquals(lines[0], lines[1]);
		assertTrue(new File(folder, "SerializableTestFile.ser").length() > 0);
	}
}
