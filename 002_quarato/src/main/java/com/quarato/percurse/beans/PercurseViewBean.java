/*
 * Wraps one PercurseBean and adds two values of its own, a partial cost and a partial odometer,
 * which stay 0 until their setters are called. Reads of date, time, category and odometer are
 * passed straight to the wrapped bean. getStart and getEnd combine those fields into Calendar
 * objects, and getDuration subtracts them to give the trip length in minutes.
 */
package com.quarato.percurse.beans;

import java.util.Calendar;
import java.util.Date;

/**
 * This class is an extension of a PercurseBean<br>
 * It has methods to assist in the calculation of the partial duration and distance of percurses
 * 
 *
 */
public class PercurseViewBean {
	
	private PercurseBean percurseBean;
	
	private float partialCost;
	private long partialOdometer;
	
	public PercurseViewBean(PercurseBean percurseBean) {
		this.percurseBean = percurseBean;
	}
	
	/**
	 * Starts from the current moment and overwrites the date, hour and minute, then zeroes seconds
	 * and milliseconds so the current clock time leaves no trace in the result.
	 */
	public Calendar getStart() {
		Calendar start = Calendar.getInstance();
		start.set(Calendar.DAY_OF_MONTH, getDay());
		start.set(Calendar.MONTH, getMonth());
		start.set(Calendar.YEAR, getYear());
		start.set(Calendar.HOUR_OF_DAY, getStartHour());
		start.set(Calendar.MINUTE, getStartMinute());
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		return start;
	}
	
	public Calendar getEnd() {
		Calendar end = Calendar.getInstance();
		end.set(Calendar.DAY_OF_MONTH, getDay());
		end.set(Calendar.MONTH, getMonth());
		end.set(Calendar.YEAR, getYear());
		end.set(Calendar.HOUR_OF_DAY, getEndHour());
		end.set(Calendar.MINUTE, getEndMinute());
		end.set(Calendar.SECOND, 0);
		end.set(Calendar.MILLISECOND, 0);
		return end;
	}
	
	/**
	 * Both ends share the same day, so the result is the time-of-day difference. For example,
	 * 08:15 to 09:45 is 5,400,000 ms, and dividing by 60,000 gives 90; an end earlier than the
	 * start gives a negative count.
	 */
	public long getDuration() {
		Date start = getStart().getTime();
		Date end = getEnd().getTime();
		long startMillis = start.getTime();
		long endMillis = end.getTime();
		long durationInMillis = endMillis - startMillis;
		long durationInMinutes = durationInMillis/(1000*60);
		return durationInMinutes;
	}
	
	public float getPartialCost() {
		return partialCost;
	}

	public void setPartialCost(float partialCost) {
		this.partialCost = partialCost;
	}

	public long getPartialOdometer() {
		return partialOdometer;
	}

	public void setPartialOdometer(long partialOdometer) {
		this.partialOdometer = partialOdometer;
	}
	
	/*** below are delegations to PercurseBean **/
	public String getCategory() {
		return percurseBean.getCategory();
	}
	
	public int getDay() {
		return percurseBean.getDay();
	}
	
	public int getMonth() {
		return percurseBean.getMonth();
	}
	
	public long getOdometer() {
		return percurseBean.getOdometer();
	}
	
	public int getYear() {
		return percurseBean.getYear();
	}
	
	public int getEndHour() {
		return percurseBean.getEndHour();
	}
	
	public int getEndMinute() {
		return percurseBean.getEndMinute();
	}
	
	public int getStartHour() {
		return percurseBean.getStartHour();
	}
	
	public int getStartMinute() {
		return percurseBean.getStartMinute();
	}
	
	/**
	 * Calls getDuration, so the printed minutes are recomputed from the wrapped bean each time
	 * this runs.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer("PercurseViewBean(")
												.append(partialOdometer).append(" ")
												.append(partialCost).append(" ")
												.append(getDuration()).append(" ")
												.append(percurseBean).append(")").toString());			
		return sb.toString();
	}
}
