/*
 * A mutable holder of one worked period, filled through setters. The date, start and end are kept
 * as unparsed strings.
 */
package com.quarato.timesheet;

/**
 * A worked period: its date, start and end, comment and duration in minutes.
 */
public class PeriodBean
{
   /**
    * Kept as text; no format is checked or parsed here.
    */
   private String date;

   private String start;

   private String end;

   private String comment;

   /**
    * Stays 0 until setDuration is called; it is not derived from start and end.
    */
   private int duration;

   public String getDate()
   {
      return date;
   }

   public void setDate(String date)
   {
      this.date = date;
   }

   public String getStart()
   {
      return start;
   }

   public void setStart(String start)
   {
      this.start = start;
   }

   public String getEnd()
   {
      return end;
   }

   public void setEnd(String end)
   {
      this.end = end;
   }

   public String getComment()
   {
      return comment;
   }

   public void setComment(String comment)
   {
      this.comment = comment;
   }

   public int getDuration()
   {
      return duration;
   }

   public void setDuration(int duration)
   {
      this.duration = duration;
   }
}
