/*
 * Takes two directory paths from the command line, lists the files of each through FileSupport and
 * prints both counts. It then prints each path from the first list whose file name matches no file
 * name in the second list. Only the last path segment is compared, so same-named files in
 * different locations count as present.
 */
package com.quarato.directorydifference;

import com.quarato.util.FileSupport;
import com.quarato.util.Out;

import java.io.File;

/**
 * This class prints the files that are in First directory but not in Second directory.
 * The comparison is made by the name of the file.
 */
public class DirectoryDifference {

    public static void main(String[] args) {
        if (args.length != 2) {
            Out.println("Usage: java -jar DirectoryDifference First_Directory Second_Directory");
            System.exit(0);
        }

        File firstFile = new File(args[0]);
        File secondFile = new File(args[1]);

        // isDirectory is false for missing paths too, so a nonexistent argument also ends here.
        if (!firstFile.isDirectory() || !secondFile.isDirectory()) {
            Out.println("Error: Some of the parameters are not a directory.");
            System.exit(0);
        }

        String[] firstFileResult = FileSupport.getFileOnSubfolder(args[0], null);
        String[] secondFileResult = FileSupport.getFileOnSubfolder(args[1], null);

        Out.println(args[0] + " has " + firstFileResult.length + " files.");
        Out.println(args[1] + " has " + secondFileResult.length + " files.");

        // Nested scan costs up to n times m name checks, e.g. 1,000 against 2,000 files gives two
        // million.
        for (int i = 0; i < firstFileResult.length; i++) {
            File tmpFirstFile = new File(firstFileResult[i]);
            boolean fileFound = false;

            for (int j = 0; j < secondFileResult.length; j++) {
                File tmpSecondFile = new File(secondFileResult[j]);
                // Names are compared case-sensitively, so "a.txt" and "A.txt" differ; break stops
                // at the first match, so repeated names in the second list change nothing.
                if (tmpFirstFile.getName().equals(tmpSecondFile.getName())) {
                    fileFound = true;
                    break;
                }
            }

            if (!fileFound) {
                // Prints the full path from the first list, not only the name.
                Out.println(firstFileResult[i]);
            }
        }
    }
}
