/*
 * An immutable record of one trip: date, start and end time as separate integers, a category and
 * an odometer reading. The constructor sets them all once and the getters expose them. toString
 * prints the date month first and nothing is zero-padded.
 */
package com.quarato.percurse.beans;

/**
 * This class is a Logical representation of a Percurse (a trip)<br>
 * It has methods to assist in the retrieval of its attributes
 * 
 *
 */
public class PercurseBean {

	/**
	 * Date parts kept as plain integers; no calendar validation is done.
	 */
	private int day;
	private int month;
	private int year;
	/**
	 * Hours and minutes are separate and unchecked, so ranges such as 0 to 23 are not enforced
	 * here.
	 */
	private int startHour;
	private int startMinute;
	private int endHour;
	private int endMinute;
	private String category;
	/**
	 * Reading kept as given, with no unit or range check.
	 */
	private long odometer;

	/**
	 * Values are stored exactly as passed, in the parameter order day, month, year.
	 */
	public PercurseBean(int day, int month, int year, int startHour, int startMinute, int endHour, int endMinute, String category, long odometer) {
		this.day = day;
		this.month = month;
		this.year = year;
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
		this.category = category;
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
	public int getStartHour() {
		return startHour;
	}
	public int getStartMinute() {
		return startMinute;
	}
	public int getEndHour() {
		return endHour;
	}
	public int getEndMinute() {
		return endMinute;
	}
	public String getCategory() {
		return category;
	}
	public long getOdometer() {
		return odometer;
	}

	/**
	 * Minutes are not padded, so a start hour of 8 and minute of 5 prints as 8:5.
	 */
	public String toString() {
		// The outer buffer only wraps the inner one's finished string.
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer("PercurseBean(")
												.append(month).append("/")
												.append(day).append("/")
												.append(year).append(" ")
												.append(startHour).append(":")
												.append(startMinute).append(" ")
												.append(endHour).append(":")
												.append(endMinute).append(" ")
												.append(category).append(" ")
												.append(odometer).append(")").toString());			
		return sb.toString();
	}
}
