package com.quarato.percurse.io;

import com.quarato.percurse.beans.PercurseBean;

/**
 * This class reads the percurses (trips) of a comma separated values file
 * 
 *
 */
public class PercurseReader {

	/**
	 * @return the percurses read, up to the first error, which is printed
	 */
	public PercurseBean[] readPercurseFile(String fileName) {
		PercurseReaderCallBack callBack = new PercurseReaderCallBack();
		// Reuses FuelReader's reading, so errors are printed the same way and never thrown.
		FuelReader.readFile(fileName, callBack);
		return callBack.getPercurses();
	}
}//end class
