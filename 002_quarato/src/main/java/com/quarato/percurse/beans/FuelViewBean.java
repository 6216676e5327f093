package com.quarato.percurse.beans;

/**
 * This class is an extension of a FuelBean<br>
 * made by PercurseLogic for each fuel entry
 * 
 *
 */
public class FuelViewBean {
	
	/**
	 * The fuel entry this view wraps, given at construction.
	 */
	private FuelBean fuelBean;
	
	public FuelViewBean(FuelBean fuelBean) {
		this.fuelBean = fuelBean;
	}
}
