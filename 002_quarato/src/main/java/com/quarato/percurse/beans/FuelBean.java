/*
 * Holds one refuelling record read from the fuel file: the date as separate day, month and year
 * numbers, plus the volume, the cost and the odometer reading. All of these are fixed at
 * construction and exposed only through getters.
 */
package com.quarato.percurse.beans;

/**
 * This class is a Logical representation of a Fuel entry<br>
 * It has methods to assist in the retrieval of its attributes
 * 
 *
 */
public class FuelBean {

	private int day;
	private int month;
	private int year;
	private float volume;
	private float cost;
	private long odometer;

	public FuelBean(int day, int month, int year, float volume, float cost, long odometer) {
		this.day = day;
		this.month = month;
		this.year = year;
		this.volume = volume;
		this.cost = cost;
		this.odometer = odometer;
	}

	public int getDay() {
		return day;
	}
	public int getMonth() {
		return month;
	}
	public int getYear() {
		return year;
	}
	public float getCost() {
		return cost;
	}
	public long getOdometer() {
		return odometer;
	}
	public float getVolume() {
		return volume;
	}
	
	/**
	 * Prints the date as month/day/year, the order in which FuelReaderCallBack parses it, followed
	 * by volume, cost and odometer separated by spaces, for example FuelBean(3/15/2010 40.5 62.3
	 * 12345).
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer("FuelBean(")
												.append(month).append("/")
												.append(day).append("/")
												.append(year).append(" ")
												.append(volume).append(" ")
												.append(cost).append(" ")
												.append(odometer).append(")").toString());			
		return sb.toString();
	}
}
