/*
 * Turns the raw trip and fuel records into view beans and fills in the distance driven between
 * trip readings. The constructor copies both arrays one-to-one into view arrays, then computes the
 * distances, so those values are ready once construction ends. toString prints each trip view on
 * its own line.
 */
package com.quarato.percurse.logic;

import com.quarato.percurse.beans.FuelBean;
import com.quarato.percurse.beans.FuelViewBean;
import com.quarato.percurse.beans.PercurseBean;
import com.quarato.percurse.beans.PercurseViewBean;

public class PercurseLogic {

	private PercurseViewBean[] percurseViewArray;
	private FuelViewBean[] fuelViewArray;
	
	public PercurseLogic(PercurseBean[] percurseArray, FuelBean[] fuelArray) {
		this.fuelViewArray = new FuelViewBean[fuelArray.length];
		for (int i = 0; i < fuelArray.length; i++) {
			fuelViewArray[i] = new FuelViewBean(fuelArray[i]);
		}//end for
		// The view array must be fully built before calculateDistances runs, because each step
		// reads the previous entry.
		this.percurseViewArray = new PercurseViewBean[percurseArray.length];
		for (int i = 0; i < percurseArray.length; i++) {
			this.percurseViewArray[i] = new PercurseViewBean(percurseArray[i]);
		}//end for
		calculateDistances();
	}

	private void calculateDistances() {
		for (int i = 1; i < percurseViewArray.length; i++) {
			// Partial distance is this reading minus the previous one, e.g. 1000 then 1250 gives
			// 250; entry 0 has no predecessor and is left as constructed.
			percurseViewArray[i].setPartialOdometer(percurseViewArray[i].getOdometer() - percurseViewArray[i - 1].getOdometer());
		}//end for
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < this.percurseViewArray.length; i++) {
			buffer.append(this.percurseViewArray[i] + System.getProperty("line.separator"));
		}//end for
		return buffer.toString();
	}
	
	

}//end class
