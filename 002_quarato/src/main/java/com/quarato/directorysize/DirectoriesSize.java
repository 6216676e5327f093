/*
 * Lists the size of each subdirectory of a directory named on the command line, largest first. For
 * each subdirectory, main asks FileSupport.getFileOnSubfolder for paths under it, then adds up the
 * count and byte length of those that are regular files. It keeps one DirectoryInformation per
 * subdirectory, sorts them by size and prints them.
 */
package com.quarato.directorysize;

import com.quarato.util.FileSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DirectoriesSize
{
	/**
	 * The raw Comparable makes compareTo cast its argument, so the sorted list must hold only
	 * DirectoryInformation objects.
	 */
	private static class DirectoryInformation implements Comparable
	{
		private String directoryName = new String(); 
		private long size = 0;
		private int files = 0;
		
		public DirectoryInformation(String directoryName, long size, int files)
		{
			this.directoryName = directoryName;
			this.size = size;
			this.files = files;
		}
		
		String getDirectoryName()
		{
			return directoryName;
		}
		
		int getFiles()
		{
			return files;
		}
		
		long getSize()
		{
			return size;
		}

		// Orders by size descending, so the largest directories come first.
		public int compareTo(Object arg0)
		{
			DirectoryInformation directory = (DirectoryInformation) arg0;
			
			if (size < directory.getSize())
			{
				return 1;
			}
			else if (size == directory.getSize())
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
	}
	
	public static void main (String []args)
	{
		ArrayList directoriesInformation;
		
		if ( args.length != 1 )
		{
  		System.out.println ( "Usage java DirectoriesSize targetDirectory" );
  		return;
		}
        
		File file = new File ( args[0] );
        
		if ( !file.isDirectory () )
		{
			System.out.println ( "The first parameter should be a directory: " + args[0] );
			return;
		}		
        
		directoriesInformation = new ArrayList(); 
				
		// list() gives bare names, so each full path is rebuilt by joining with "/".
		String [] directoryList = file.list ();
        
		for (int i = 0; i < directoryList.length; i++)
		{
			// Progress is printed for every entry, including plain files that are then skipped.
			System.out.println ( (i + 1) + " of " + directoryList.length + " ok.");
			File internalDirectory = new File( args[0] + "/" + directoryList[i]);
	        
			if (internalDirectory.isDirectory())
			{
				String[] directoryFiles = FileSupport.getFileOnSubfolder(args[0] + "/" + directoryList[i], null);
				long size = 0;
				int files = 0;
				for (int j = 0 ; j < directoryFiles.length ; j++)
				{
					File internalFile = new File (directoryFiles[j]);
					// Returned paths that are not regular files add nothing to the size or count.
					if (internalFile.isFile())
					{
						size+= internalFile.length();
						files++;
					}
				}
		
				DirectoryInformation information = new DirectoryInformation (directoryList[i], size, files);
				directoriesInformation.add(information);
			}
		}
		Collections.sort(directoriesInformation);
		
		for (int i = 0 ; i < directoriesInformation.size() ; i++)
		{
			DirectoryInformation information = (DirectoryInformation) directoriesInformation.get(i);
			System.out.print(information.getDirectoryName() + " - ");
			// Integer division truncates: 500 bytes prints 0Kb, and 1,500,000 bytes prints 1Mb.
			if (information.getSize()	< (1024 * 1024))
				System.out.println("Files: "+ information.getFiles() + " Size: "+(information.getSize()/1024)+"Kb");
			else
				System.out.println("Files: "+ information.getFiles() + " Size: "+(information.getSize()/(1024*1024))+"Mb");
		}
	}
}
