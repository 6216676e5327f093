/*
 * Records work periods and summarizes them from the command line. With "i" or "f", main prints one
 * Start or End line stamped with the current weekday, date and time, followed by any further
 * arguments as a comment. With "c", it prints a timestamp label. Any other first argument is read
 * as a file of such lines: retrievePeriods pairs each Start line with the following End line into
 * PeriodBean objects, processFile prints them with their minutes and a total, and generateChart
 * plots the durations.
 */
package com.quarato.timesheet;

import com.quarato.util.FileSupport;
import com.quarato.util.StringSupport;

import info.monitorenter.gui.chart.Chart2D;
import info.monitorenter.gui.chart.ITrace2D;
import info.monitorenter.gui.chart.traces.Trace2DSimple;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.swing.JFrame;

public class Timesheet
{

   public Timesheet()
   {
      super();
   }
   
   /**
    * Plots one point per period, with its position as x and its minutes as y. A leading (0, 0)
    * point puts the first period at x = 1, so three periods give x values 0 to 3.
    */
   public static void generateChart(ArrayList<PeriodBean> periodList )
   {
      Chart2D chart = new Chart2D();
      ITrace2D trace = new Trace2DSimple("Periods");      
      chart.addTrace(trace);
      chart.setForeground(new Color(0, 0, 255));
            
      int periodId = 0;
      trace.addPoint(periodId++, 0.0);
      for (PeriodBean period : periodList)
      {
         trace.addPoint(periodId++, period.getDuration());
      }
      
      
      JFrame frame = new JFrame("Timesheet");
      frame.getContentPane().add(chart);
      frame.setSize(400, 300);
      frame.addWindowListener(new WindowAdapter()
      {
         @Override
         public void windowClosing(WindowEvent arg0)
         {
            // Without this exit, the default close only hides the frame and the process keeps
            // running.
            System.exit(0);
         }
         
      });
      frame.setVisible(true);

   }

   /**
    * Turns a weekday and month/day/year string into day/month/year followed by " (name)" from the
    * table, passed to setMinimumLengthRight with width 10. A weekday missing from the table gives
    * an empty name, "()". A date with fewer than two slashes throws NoSuchElementException.
    */
   private static String convertDate(String date)
   {
      String[][] conversionTable =
      {
      { "Sun", "Domingo" },
      { "Mon", "Segunda" },
      { "Tue", "Terça" },
      { "Wed", "Quarta" },
      { "Thu", "Quinta" },
      { "Fri", "Sexta" },
      { "Sat", "Sábado" }, };
      // Mon 3/31/2014
      StringTokenizer dateTokenizer = new StringTokenizer(date);
      String dayOfTheWeek = dateTokenizer.nextToken().trim();
      String dayName = new String("");
      for (int i = 0; i < conversionTable.length; i++)
      {
         if (conversionTable[i][0].equals(dayOfTheWeek))
         {
            dayName = conversionTable[i][1];
            break;
         }
      }
      StringTokenizer datePartsTokenazer = new StringTokenizer(dateTokenizer.nextToken().trim(), "/");
      String month = datePartsTokenazer.nextToken().trim();
      String day = datePartsTokenazer.nextToken().trim();
      String year = datePartsTokenazer.nextToken().trim();

      return day + "/" + month + "/" + year
            + StringSupport.setMinimumLengthRight(" (" + dayName + ")", 10);
   }

   private void processFile(ArrayList<PeriodBean> periodList)
   {
      // Check if there is some period of 100 minutes or more
      boolean hasOne = false;
      int i = 0;
      for (i = 0; i < periodList.size(); i++)
      {
         PeriodBean period = periodList.get(i);
         // Over 99 means three or more digits. Only then are shorter durations padded, so 5, 45
         // and 120 print as "  5", " 45" and "120".
         if (period.getDuration() > 99)
         {
            hasOne = true;
         }
      }

      int total = 0;
      for (i = 0; i < periodList.size(); i++)
      {
         PeriodBean period = periodList.get(i);
         total += period.getDuration();
         // Pad the duration so the columns line up
         String duration = String.valueOf(period.getDuration());
         if (hasOne)
         {
            if (period.getDuration() > 99)
            {
               duration = String.valueOf(period.getDuration());
            }
            else if (period.getDuration() < 10)
            {
               duration = "  " + period.getDuration();
               
            }
            else
            {
               duration  = " " + period.getDuration();
            }
         }
         // Times of length 4, such as 9:05 from an unpadded hour, get a leading space so they line
         // up with 14:45.
         System.out.println(
               period.getDate()
               + StringSupport.setMinimumLengthRight(" (" + ((period.getStart().length() == 4)?" ":"") + period.getStart() +" -> " + ((period.getEnd().length() == 4)? " ":"") + period.getEnd() + ")", 17) 
               + " = " 
               + duration
               + "min" 
               + " [" + period.getComment() + "]");
      }

      // With a total of 125, this gives 2 hours and 5 minutes, printed as 2:05h.
      int totalHours = total / 60;
      int totalMin = total - (totalHours * 60);
      System.out.println("Duração total: " + total + "min" + " = " + totalHours + ":"
            + (totalMin < 10 ? "0" : "") + totalMin + "h");

   }

   /**
    * Reads the file as consecutive Start/End line pairs. With an odd line count, the last line is
    * skipped because length / 2 rounds down. A pair not in Start-then-End order throws
    * RuntimeException, and a line with fewer than four comma-separated fields throws
    * NoSuchElementException.
    */
   private static ArrayList<PeriodBean> retrievePeriods(String filename)
   {
      ArrayList<PeriodBean> periodList = new ArrayList<PeriodBean>();
      String[] allLines = FileSupport.readAllLines(filename);
      for (int i = 0; i < allLines.length / 2; i++)
      {
         PeriodBean period = new PeriodBean();
         StringTokenizer tokenizer = new StringTokenizer(allLines[i * 2], ",");

         // Process the start line
         // allLines[i*2]: Start,Mon 3/31/2014,14:45:00.00,Comments
         String aux = tokenizer.nextToken().trim();
         if (!"Start".equals(aux))
         {
            throw new RuntimeException("Invalid action on file");
         }
         String date = tokenizer.nextToken().trim();
         period.setDate(convertDate(date));
         String hour = tokenizer.nextToken().trim(); // 14:45:00.00
         StringTokenizer startHourTokenizer = new StringTokenizer(hour, ":");
         String hourStart = startHourTokenizer.nextToken().trim();
         String minuteStart = startHourTokenizer.nextToken().trim();
         period.setStart(hourStart + ":" + minuteStart);
         String commentStart = tokenizer.nextToken().trim();

         // Process the end line
         // allLines[i*2+1]: End,Mon 3/31/2014,15:30:00.00,Comment
         tokenizer = new StringTokenizer(allLines[i * 2 + 1], ",");
         aux = tokenizer.nextToken().trim();
         if (!"End".equals(aux))
         {
            throw new RuntimeException("Invalid action on file");
         }
         date = tokenizer.nextToken().trim();
         hour = tokenizer.nextToken().trim();
         StringTokenizer endHourTokenizer = new StringTokenizer(hour, ":");
         String hourEnd = endHourTokenizer.nextToken().trim();
         String minuteEnd = endHourTokenizer.nextToken().trim();
         period.setEnd(hourEnd + ":" + minuteEnd);

         int intHourStart = Integer.parseInt(hourStart);
         int intMinuteStart = Integer.parseInt(minuteStart);
         int intHourEnd = Integer.parseInt(hourEnd);
         int intMinuteEnd = Integer.parseInt(minuteEnd);

         int hourDiff = intHourEnd - intHourStart;
         int minuteDiff = intMinuteEnd - intMinuteStart;

         // For 14:45 to 15:30, this gives 1 * 60 + (-15) = 45 minutes.
         int diffInMinutes = hourDiff * 60 + minuteDiff;
         // Both dates go through convertDate before comparing. Any difference adds exactly one
         // day, so 23:30 to 00:15 gives -23 * 60 - 15 + 1440 = 45.
         if (!period.getDate().equals(convertDate(date))) diffInMinutes += 24 * 60; // ends on the next day

         period.setDuration(diffInMinutes);
         String commentEnd = tokenizer.nextToken().trim();

         period.setComment(commentStart + " -> " + commentEnd);

         periodList.add(period);
      }

      return periodList;
   }

   /**
    * Returns the abbreviations used as keys in convertDate's table, so lines printed by main parse
    * back.
    */
   private static String getDayOfTheWeek()
   {
      Calendar cal = Calendar.getInstance();
      if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
      {
         return "Sun";
      }
      else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
      {
         return "Mon";
      }
      else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
      {
         return "Tue";
      }
      else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
      {
         return "Wed";
      }
      else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
      {
         return "Thu";
      }
      else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
      {
         return "Fri";
      }
      else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
      {
         return "Sat";
      }

      return null;
   }

   /**
    * Prints month/day/year,hour:minute:second.00, where the trailing comma closes the time field.
    * Only the minute is zero-padded, so a morning hour prints with one digit.
    */
   private static void printDateTime()
   {
      Calendar cal = Calendar.getInstance();
      System.out.print(cal.get(Calendar.MONTH) + 1 + "/" + cal.get(Calendar.DATE) + "/"
            + cal.get(Calendar.YEAR) + "," + cal.get(Calendar.HOUR_OF_DAY) + ":"
            + (cal.get(Calendar.MINUTE) < 10 ? "0" : "") + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND) + ".00,");

   }

   public static void main(String[] args)
   {
      Timesheet ts = new Timesheet();

      // With no arguments, nothing is printed.
      if (args.length == 0)
      {
         return;
      }

      // Check if this is a start/end line ("i"/"f"), a timestamp ("c") or a file to process
      String parameter = args[0];

      if ("i".equals(parameter.trim()) || "f".equals(parameter.trim()))
      {
         // This is an generation of a line to input
         if ("i".equals(parameter.trim()))
         {
            System.out.print("Start,");
         }
         else
         {
            System.out.print("End,");
         }
         System.out.print(getDayOfTheWeek() + " ");
         printDateTime();
         for (int i = 1; i < args.length; i++)
         {
            System.out.print(args[i] + " ");
         }
         // These spaces guarantee a fourth comma-separated token when no comment words were given,
         // since StringTokenizer skips empty tokens. retrievePeriods trims that token to an empty
         // comment.
         System.out.println("      ");
      }
      else if ("c".equals(parameter.trim()))
      {
         // Prints year-month-day_hour h minute m with no zero padding and no newline, followed by
         // any extra arguments.
         Calendar cal = Calendar.getInstance();
         System.out.print(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-"
               + cal.get(Calendar.DATE) + "_" + cal.get(Calendar.HOUR_OF_DAY) + "h"
               + cal.get(Calendar.MINUTE) + "m");
         for (int i = 1; i < args.length; i++)
         {
            System.out.print(args[i] + " ");
         }
      }
      else
      {
         // The period list is printed to the console before the chart window opens.
         ArrayList<PeriodBean> periodList = retrievePeriods(parameter);
         // Show the list
         ts.processFile(periodList);
         generateChart(periodList);
      }
   }

}
