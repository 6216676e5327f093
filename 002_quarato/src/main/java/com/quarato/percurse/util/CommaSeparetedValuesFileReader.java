package com.quarato.percurse.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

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
		FileReader fileReader = new FileReader(inputFile);
		LineNumberReader bufferedLineNumberReader = new LineNumberReader(fileReader);
		//Reads the file line by line, counting the line numbers
		String line = null;
		while ((line = bufferedLineNumberReader.readLine()) != null) {
			this.callBackObject.newLineFound();
			StringTokenizer tokenizer = new StringTokenizer(line, CommaSeparetedValuesConstants.getMessage(CommaSeparetedValuesConstants.COMMA_SEPARETED_TOKEN));
			int currentColumn = 0;
			while (tokenizer.hasMoreElements()) {
				String nextToken = tokenizer.nextToken();
				currentColumn++;
				this.callBackObject.elementFound(bufferedLineNumberReader.getLineNumber(), currentColumn, nextToken);
			}//end while
		}//end while
		this.callBackObject.newLineFound(); // ends the last line
		this.callBackObject.noMoreElementsFound();
	}

}//end class
