package com.quarato.percurse.io;

import com.quarato.percurse.beans.FuelBean;
import com.quarato.percurse.messages.MessageCentralizer;
import com.quarato.percurse.util.CommaSeparetedException;
import com.quarato.percurse.util.CommaSeparetedValuesCallbackObject;
import com.quarato.percurse.util.CommaSeparetedValuesFileReader;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class reads the fuel entries of a comma separated values file
 * 
 *
 */
public class FuelReader {

	/**
	 * @return the fuel entries read, up to the first error, which is printed
	 */
	public FuelBean[] readFuelFile(String fileName) {
		// The callback gathers entries as each line is read, so an error leaves only those
		// gathered before it.
		FuelReaderCallBack callBack = new FuelReaderCallBack();
		readFile(fileName, callBack);
		return callBack.getFuels();
	}

	/**
	 * Runs the callback over the file; a missing file or an invalid value is printed
	 */
	static void readFile(String fileName, CommaSeparetedValuesCallbackObject callBack) {
		// Every failure is printed, not thrown, so callers always get back whatever the callback
		// collected.
		try {
			// PercurseReader shares this method, so both readers report errors the same way.
			new CommaSeparetedValuesFileReader(fileName, callBack).read();
		} catch (FileNotFoundException e) {
			// The file name is added because the message alone doesn't say which file was missing.
			System.out.println(MessageCentralizer.getMessage(MessageCentralizer.FILE_NOT_FOUND_EXCEPTION) + ": " + fileName);
		} catch (IOException e) {
			System.out.println(e.getMessage());
		} catch (CommaSeparetedException e) {
			System.out.println(e.getMessage());
		}
	}
}//end class
