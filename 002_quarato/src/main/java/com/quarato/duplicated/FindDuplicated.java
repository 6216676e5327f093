/*
 * Collects every non-directory file under the single path given on the command line into the
 * shared static list, then compares each pair of collected files once. Pairs whose names and byte
 * lengths are equal are printed as numbered duplicates.
 */
package com.quarato.duplicated;

import java.io.File;
import java.util.ArrayList;

public class FindDuplicated {
    static File[] files;
    /**
     * Shared by showDirectories, which fills it, and main, which reads it afterwards. It is
     * raw-typed, so entries are cast back to File.
     */
    static ArrayList fileNames = new ArrayList();


    /**
     * Lists the given files and directories recursively and collects every
     * regular file found into fileNames.
     */
    private StringBuffer showDirectories(File[] file, int level) {
      StringBuffer out = new StringBuffer();
      // listFiles() returns null for directories that cannot be read
      if (file == null) {
        return out;
      }
      for (int i = 0; i < file.length; i++) {
        if (file[i].isDirectory()) {
          out.append(file[i]);
          out.append("\r\n");
          out.append(showDirectories(file[i].listFiles(),
            level + 2));
        } else {
          out.append(file[i]);
          fileNames.add(file[i]);
          out.append("\r\n");
        }
      }
        return out;
    }


    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

        if( args.length != 1 ) {
            System.out.println("Usage: java -jar FindDuplicated target_directory");
            System.exit(0);
        }

        FindDuplicated dir = new FindDuplicated();

        StringBuffer out = new StringBuffer();
        StringBuffer dirs;

        // Wrapping the root in a one-element array means a root that is a plain file is collected
        // too.
        dirs = dir.showDirectories(new File[] { new File(args[0]) }, 0);

        out.append(dirs);

        int numberOfDuplicated = 0;

        for (int i = 0; i < fileNames.size(); i++ ) {
            File file_i = (File) fileNames.get(i);

            // Starting at i+1 compares each unordered pair once and never a file with itself. For
            // example, three matching files print three pairs.
            for (int j = i+1; j < fileNames.size(); j++ ) {
                File file_j = (File) fileNames.get(j);

                // Contents are never read.
                if(file_i.getName().equals(file_j.getName()) && (file_i.length() == file_j.length())) {
                    System.out.println("Duplicated " + (++numberOfDuplicated) + ": ");
                    System.out.println("\t" + file_i);
                    System.out.println("\t" + file_j);
                }
            }
        }
    }

}
