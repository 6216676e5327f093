/*
 * Runs VerifyResourceUsage twice over a small workspace and answers its console prompts through
 * standard input. The first run gives a properties file, an output file for the keys, a folder
 * that does not exist and then a valid one. The second run gets no input, so the answers stored in
 * SimpleProperties.properties by the first run are used.
 */
package com.quarato.resourceusage;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.read;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Properties;

import org.junit.Test;

public class VerifyResourceUsageTest {

	/**
	 * Lists each key with the files that use it and the number of uses per file. Unused keys
	 * follow, numbered and with their values, then the properties text without them, its comment
	 * kept. notes.txt mentions unused.key yet the key counts as unused, so not every file type is
	 * searched. The time is left open because it varies.
	 */
	private static final String REPORT = "used.key\n"
			+ "          2  workspace/src/A.java\n"
			+ "unused.key\n"
			+ "Token not used unused.key.\n"
			+ "other.used\n"
			+ "          1  workspace/web/page.jsp\n"
			+ "1 - unused.key=World\n"
			+ "Tokens used\n"
			+ "# messages\n"
			+ "used.key=Hello\n"
			+ "other.used=X\n"
			+ "Execution time: 0h 0min ";

	@Test
	public void reportsTheUnusedKeysAndOffersTheAnswersAgainNextTime() throws Exception {
		File folder = folder("resourceusage");
		// the last line has no new line
		write(folder, "app.properties", "# messages\nused.key=Hello\nunused.key=World\nother.used=X");
		write(folder, "workspace/src/A.java", "class A { String s = \"used.key\"; String t = \"used.key\"; }\n");
		write(folder, "workspace/web/page.jsp", "<%= other.used %>\n");
		write(folder, "workspace/notes.txt", "unused.key\n");

		String output = run(folder, "app.properties\nkeys.txt\nnot-a-folder\nworkspace\n",
				"com.quarato.resourceusage.VerifyResourceUsage").output;
		// A folder that is not a directory is refused and asked for again, and the refused name
		// becomes the default shown in brackets.
		assertTrue(output, output.contains("Workspace root file. [C:/RAD7_TaxInquire] (Enter keeps it)\n"
				+ "Not a directory: not-a-folder\n"
				+ "Workspace root file. [not-a-folder] (Enter keeps it)\n"
				+ "Workspace location: workspace\n" + REPORT));
		// keys.txt receives every key, in the order of the properties file.
		assertEquals("used.key\nunused.key\nother.used\n", read(new File(folder, "keys.txt")));
		Properties answers = new Properties();
		answers.load(new java.io.FileInputStream(new File(folder, "SimpleProperties.properties")));
		assertEquals("workspace", answers.getProperty("workspace.root.location"));

		// at the end of the input the stored answers stand, and the new log holds this run alone
		output = run(folder, "", "com.quarato.resourceusage.VerifyResourceUsage").output;
		// With empty input, each prompt shows the first run's stored answer as its default.
		assertTrue(output, output.contains("Content file name. [app.properties] (Enter keeps it)\n"));
		assertTrue(output, output.contains("Workspace location: workspace\n" + REPORT));
		String log = read(new File(folder, "Out.log"));
		assertTrue(log, log.startsWith("Content location: app.properties\n"));
		assertEquals(log, 1, log.split("Token not used").length - 1);
	}
}
