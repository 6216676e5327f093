/*
 * Builds a fixed-width record of 2652 characters with a few fields filled and writes it where
 * StringConcatenation reads its input. It then checks the console listing of fields, the
 * parameters file that describes each field, and the record rebuilt from those parameters. A
 * second run puts the parameter file's delimiters inside a value, to check that rebuilding is not
 * thrown off by them.
 */
package com.quarato.stringconcatenation;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.read;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StringConcatenationTest {

	@Test
	public void splitsTheRecordWritesItsParametersAndShowsTheRequiredFields() throws Exception {
		File folder = folder("stringconcatenation");
		// Offsets are zero-based character positions. Company ID, for example, runs from 64
		// through 83, 20 wide, and its parameter line reads <64>(20).
		StringBuffer record = new StringBuffer(" ".repeat(2652));
		record.replace(64, 68, "ACME");
		record.replace(212, 214, "CA");
		record.replace(1193, 1194, "2");
		record.replace(2305, 2319, "00000000012345");
		// On a system without drive letters, these names are folders called C: and c: inside the
		// test folder. The input goes in the first, and the program writes its output to the
		// second.
		write(folder, "C:/apo.in", record + "\n");
		new File(folder, "c:").mkdir();

		String output = run(folder, "", "com.quarato.stringconcatenation.StringConcatenation").output;
		String arrow = "         <---------------------------------------";
		assertTrue(output, output.startsWith("Number of Records In[      ]\n"));
		assertTrue(output, output.contains("\nCompany ID[ACME                ]" + arrow + "\n"));
		assertTrue(output, output.contains("\nTaxsel Parm[2]" + arrow + "\n"));
		String required = output.substring(output.indexOf("Required Fields:"));
		// Because Taxsel Parm holds 2, the required-fields section names that condition and lists
		// the destination state and the line item amount.
		assertTrue(required, required.contains("(Taxsel Parm field contains a 2 or space.)"));
		assertTrue(required, required.contains("\nDestination State Province[CA                        ]" + arrow + "\n"));
		assertTrue(required, required.contains("\nLine Item Amount[00000000012345]" + arrow + "\n"));

		String parameters = read(new File(folder, "c:/parameters.txt"));
		assertTrue(parameters, parameters.contains("\r\nCompany ID[ACME                ]<64>(20)\r\n"));
		assertTrue(parameters, parameters.endsWith("Override Amount Precision Factor - City[   ]<2649>(3)\r\n"));
		// targetString.txt holds the record rebuilt from its fields, equal to the input line
		// without its line end.
		assertEquals(record.toString(), read(new File(folder, "c:/targetString.txt")));

		// a value may hold the parameter file's delimiters
		record.replace(977, 998, "Widget (blue) [x] <1>");
		write(folder, "C:/apo.in", record + "\n");
		run(folder, "", "com.quarato.stringconcatenation.StringConcatenation");
		assertEquals(record.toString(), read(new File(folder, "c:/targetString.txt")));
	}
}
