package com.quarato.percurse.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;

public class CommaSeparetedValuesFileReader  {

	private String fileName;
	private CommaSeparetedValuesCallbackObject callBackObject;

	/**
	 * Constructor
	 * @param fileName
	 * @param callBackObject
	 */
	public CommaSeparetedValuesFileReader(String fileName, CommaSeparetedValuesCallbackObject callBackObject) {
		this.fileName = fileName;
		this.callBackObject = callBackObject;
	}

	/**
	 * Read the file specified on the fileName property on this class
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws CommaSeparetedException 
	 */
	public void read() throws FileNotFoundException, IOException, CommaSeparetedException  {
		File inputFile = new File(this.fileName);
		// If this throws FileNotFoundException, no reader is open yet, so there is nothing to
		// close.
		FileReader fileReader = new FileReader(inputFile);
		LineNumberReader bufferedLineNumberReader = new LineNumberReader(fileReader);
		try {
			//Reads the file line by line, counting the line numbers
			String line = null;
			while ((line = bufferedLineNumberReader.readLine()) != null) {
				this.callBackObject.newLineFound();
				// an empty field is an element too, so each value keeps its column; an empty line has none
				String[] tokens = line.length() == 0 ? new String[0] : line.split(CommaSeparetedValuesConstants.getMessage(CommaSeparetedValuesConstants.COMMA_SEPARETED_TOKEN), -1);
				int currentColumn = 0;
				while (currentColumn < tokens.length) {
					String nextToken = tokens[currentColumn];
					// Incrementing before the callback makes columns start at 1.
					currentColumn++;
					// After readLine, getLineNumber is the 1-based number of the line just read.
					this.callBackObject.elementFound(bufferedLineNumberReader.getLineNumber(), currentColumn, nextToken);
				}//end while
			}//end while
			// For an empty file this is the only newLineFound call.
			this.callBackObject.newLineFound(); // ends the last line
			this.callBackObject.noMoreElementsFound();
		} finally {
			// Closing the LineNumberReader also closes the FileReader, even when a callback
			// throws.
			bufferedLineNumberReader.close();
		}
	}

}//end class
