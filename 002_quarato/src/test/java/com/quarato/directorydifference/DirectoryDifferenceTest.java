/*
 * Runs DirectoryDifference in its own JVM on two small trees, then checks its printed report, the
 * copy of that report in its log, and its two error messages.
 */
package com.quarato.directorydifference;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.read;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class DirectoryDifferenceTest {

	@Test
	public void printsTheFilesOfTheFirstTreeWhoseNameIsNowhereInTheSecond() throws Exception {
		File folder = folder("directorydifference");
		write(folder, "first/kept.txt", "1");
		write(folder, "first/sub/moved.txt", "2");
		write(folder, "first/sub/deep/lost.txt", "3");
		write(folder, "second/other/kept.txt", "1");
		write(folder, "second/moved.txt", "2");
		String output = run(folder, "", "com.quarato.directorydifference.DirectoryDifference", "first", "second").output;
		// kept.txt and moved.txt both exist under second, but in other folders, so files are
		// matched by name alone and lost.txt is the only one reported. The counts cover whole
		// trees: 3 files and 2 files.
		assertEquals("first has 3 files.\nsecond has 2 files.\nfirst/sub/deep/lost.txt\n", output);
		// Out.log in the working folder must hold exactly what was printed.
		assertEquals(output, read(new File(folder, "Out.log")));

		assertEquals("Usage: java -jar DirectoryDifference First_Directory Second_Directory\n",
				run(folder, "", "com.quarato.directorydifference.DirectoryDifference", "first").output);
		// A file given where a directory is expected brings the error instead of the usage line.
		assertEquals("Error: Some of the parameters are not a directory.\n",
				run(folder, "", "com.quarato.directorydifference.DirectoryDifference", "first", "first/kept.txt").output);
	}
}
