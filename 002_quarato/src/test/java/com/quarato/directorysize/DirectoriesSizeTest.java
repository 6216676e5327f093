/*
 * Builds a tree whose direct subfolders hold known amounts of data, then checks the size lines
 * that DirectoriesSize prints, largest first.
 */
package com.quarato.directorysize;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class DirectoriesSizeTest {

	@Test
	public void printsEachSubdirectoryLargestFirst() throws Exception {
		File folder = folder("directorysize");
		// 1024 'k' characters make one kilobyte of single-byte text.
		String kilobyte = new String(new char[1024]).replace('\0', 'k');
		write(folder, "target/small/a.txt", kilobyte);
		write(folder, "target/small/b/c.txt", kilobyte + kilobyte);
		write(folder, "target/large/big.bin", kilobyte.repeat(2048));
		write(folder, "target/loose.txt", kilobyte.repeat(4096));
		String[] lines = run(folder, "", "com.quarato.directorysize.DirectoriesSize", "target").output.split("\n");
		assertEquals(5, lines.length);
		// big.bin is 2048 KB and shows as 2Mb. small holds 1 KB plus 2 KB in a nested folder, so
		// its size counts subfolders and shows as 3Kb.
		assertEquals("large - Files: 1 Size: 2Mb", lines[3]);
		assertEquals("small - Files: 2 Size: 3Kb", lines[4]);
	}
}
