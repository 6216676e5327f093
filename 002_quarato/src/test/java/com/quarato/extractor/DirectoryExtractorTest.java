/*
 * Runs DirectoryExtractor on a small tree and checks both parts of its output: the directory list
 * before the ARQUIVOS marker, and the file list after it.
 */
package com.quarato.extractor;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class DirectoryExtractorTest {

	@Test
	public void printsTheTreeThenEveryFileWithItsSize() throws Exception {
		File folder = folder("extractor");
		write(folder, "disk/docs/small.txt", "x");
		write(folder, "disk/docs/deep/big.bin", new String(new char[3 * 1024]).replace('\0', 'b'));
		String output = run(folder, "", "com.quarato.extractor.DirectoryExtractor", "disk").output;
		String directories = output.substring(0, output.indexOf("ARQUIVOS"));
		assertTrue(directories, directories.contains("disk\ndisk/docs\ndisk/docs/deep\n"));
		String files = output.substring(output.indexOf("ARQUIVOS"));
		// Sizes are shown in whole kilobytes after 14 spaces of padding. A one-byte file shows as
		// 0K and a 3072-byte file as 3K.
		assertTrue(files, files.contains(" ".repeat(14) + "0K       small.txt\n"));
		assertTrue(files, files.contains(" ".repeat(14) + "3K       big.bin\n"));

		// With no argument, the program prints only its usage line, in Portuguese.
		assertEquals("Chamar com a letra do drive como par\u00e2metro: Ex: C:\\\n",
				run(folder, "", "com.quarato.extractor.DirectoryExtractor").output);
	}
}
