/*
 * Prints the tree under the single path argument in two depth-first passes. The first pass lists
 * each directory path it reaches. The second lists each directory path followed by its files with
 * their sizes in kilobytes. Both passes start from a one-element array that wraps the root.
 */
package com.quarato.extractor;

import java.io.File;

/**
 * Esta classe extrai o conteúdo de um disco, tanto os seus diretorios como os seus arquivos.
 */
public class DirectoryExtractor {

  static File[] files;

  private void showDirectories(File[] entries, int level){        
    // listFiles() devolve null para diretorios sem permissao de leitura
    if (entries == null)
      return;
    for (int i=0; i < entries.length; i++) {
      if (entries[i].isDirectory()){
        System.out.println(entries[i]);
        // Each directory is printed before its children, so every path appears above its
        // subdirectories.
        showDirectories(entries[i].listFiles(), level+2);
      }
    }
  }
    
  private void showFiles(File[] entries){        
    if (entries == null)
      return;
    for (int i=0; i < entries.length; i++) {
      if (!entries[i].isDirectory()){
        // Integer division truncates, so a 1500-byte file shows 1K and any file under 1024 bytes
        // shows 0K.
        long size = entries[i].length()/1024;
        String outputNumber = String.valueOf(size);
        // alinha o tamanho a direita numa coluna de 10 caracteres
        int complement = 10 - outputNumber.length();
        System.out.print("     ");
        // A size of 123 gives a complement of 7. A number wider than 10 digits makes it negative,
        // and then no padding is added.
        for (int c=0;c<complement;c++)
          System.out.print(" ");
        System.out.print(outputNumber + "K       ");
        System.out.println(entries[i].getName());
      }
      else{    
        System.out.println(entries[i]);
        showFiles(entries[i].listFiles());
      }
    }
  }

  static public void main(String[] args) {

    if (args.length != 1) {
      System.out.println("Chamar com a letra do drive como par\u00e2metro: Ex: C:\\");
      return;
    }
        
    System.out.println("*****************************************************");
    System.out.println("****************     DIRETORIOS      ****************");
    System.out.println("*****************************************************");
    System.out.println("");
    
    DirectoryExtractor dir = new DirectoryExtractor();
    // If the root is a plain file, nothing is printed here, because this pass only shows
    // directories.
    dir.showDirectories(new File[] {new File(args[0])},0);    

    System.out.println("");
    System.out.println("*****************************************************");
    System.out.println("****************      ARQUIVOS       ****************");
    System.out.println("*****************************************************");
    System.out.println("");
    
    dir.showFiles(new File[] {new File(args[0])});    
  }
}
