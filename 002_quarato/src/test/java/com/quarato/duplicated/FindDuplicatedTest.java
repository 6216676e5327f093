/*
 * Checks that FindDuplicated reports files that share both name and size anywhere in a tree, and
 * no others.
 */
package com.quarato.duplicated;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class FindDuplicatedTest {

	@Test
	public void printsThePairsWithTheSameNameAndSize() throws Exception {
		File folder = folder("duplicated");
		write(folder, "tree/a/same.txt", "12345");
		write(folder, "tree/b/c/same.txt", "abcde");
		write(folder, "tree/b/other.txt", "12345");
		write(folder, "tree/d/same.txt", "longer content");
		String output = run(folder, "", "com.quarato.duplicated.FindDuplicated", "tree").output;
		// Only the two five-byte same.txt files match. other.txt has the same size but a different
		// name, and d/same.txt the same name but a different size. The output is therefore a
		// heading plus two tab-indented paths.
		assertEquals(output, 3, output.split("\n").length);
		assertTrue(output, output.startsWith("Duplicated 1: \n"));
		assertTrue(output, output.contains("\ttree/a/same.txt\n"));
		assertTrue(output, output.contains("\ttree/b/c/same.txt\n"));
	}
}
