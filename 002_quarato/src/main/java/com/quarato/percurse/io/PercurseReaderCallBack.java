/*
 * Builds trip records from a comma separated file as the callback of a line-by-line parser.
 * elementFound parses one cell at a time, chosen by column number, into a pending field, and
 * throws CommaSeparetedException with a looked-up message on malformed or out-of-range text.
 * newLineFound creates a PercurseBean only when all nine pending fields are set, adds it to the
 * list and resets them; an incomplete set is discarded silently. The lowest allowed odometer
 * reading carries over between lines, and getPercurses returns the accepted trips in order.
 */
package com.quarato.percurse.io;

import com.quarato.percurse.beans.PercurseBean;
import com.quarato.percurse.messages.MessageCentralizer;
import com.quarato.percurse.util.CommaSeparetedException;
import com.quarato.percurse.util.CommaSeparetedValuesCallbackObject;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class is responsible to generate a List of Percurses from
 * comma separated values <br>
 * Each Percurse has a date, a start and end hour, a category and an odometer value.
 * 
 * 
 */
public class PercurseReaderCallBack implements CommaSeparetedValuesCallbackObject {

  /**
   * Columns are numbered from 1: date, start time, end time, category, odometer; cells in other
   * columns pass through the switch untouched.
   */
  private final int DATE = 1;
  private final int START_HOUR = 2;
  private final int END_HOUR = 3;
  private final int CATEGORY = 4;
  private final int ODOMETER = 5;

  /**
   * Raw list holding only PercurseBean instances, in the order their lines were accepted.
   */
  ArrayList percurses = new ArrayList();

  PercurseBean percurseBean;

  /**
   * Not reset per line, so each odometer reading must be at least the previous one read anywhere
   * in the file.
   */
  long previousOdometer = 0;
  int validateMonth = 0;
  int validateDay = 0;
  int validateYear = 0;
  /**
   * Times use -1 rather than 0 as "not seen", because 0 is a valid hour or minute, as in midnight
   * 00:00.
   */
  int validateStartHour = -1;
  int validateStartMinute = -1;
  int validateEndHour = -1;
  int validateEndMinute = -1;
  /**
   * Category uses null as "not seen", while date and odometer use 0, so an odometer of 0 leaves a
   * line incomplete.
   */
  String validateCategory = null;
  long validateOdometer = 0;

  /**
   * Returns an array sized to the list, empty when no line was accepted.
   */
  public PercurseBean[] getPercurses() {
    PercurseBean[] tempPercurses = new PercurseBean[percurses.size()];
    return (PercurseBean[]) percurses.toArray(tempPercurses);
  }

  /**
   * This is the Callback method from CommaSeparetedValuesCallbackObject<br>
   * it will be called iteratively for each founded line afther text extraction
   * from file
   */
  public void newLineFound() {
    // Checks the values stored since the last reset; if any field still holds its sentinel, the
    // else branch clears everything and returns without adding a trip.
    if (validateMonth != 0
        && validateDay != 0
        && validateYear != 0
        && validateStartHour != -1
        && validateStartMinute != -1
        && validateEndHour != -1
        && validateEndMinute != -1
        && validateCategory != null
        && validateOdometer != 0) percurseBean = new PercurseBean(validateDay, validateMonth,
        validateYear, validateStartHour, validateStartMinute, validateEndHour, validateEndMinute,
        validateCategory, validateOdometer);
    else {
      // resets the validations
      validateDay = 0;
      validateMonth = 0;
      validateYear = 0;
      validateStartHour = -1;
      validateStartMinute = -1;
      validateEndHour = -1;
      validateEndMinute = -1;
      validateCategory = null;
      validateOdometer = 0;
      return;
    }
    // Reached only with a complete set, so each accepted line gets a new PercurseBean. The reset
    // that follows mirrors the else branch, so the next line starts from the sentinels either way.
    percurses.add(percurseBean);
    // resets the validations
    validateDay = 0;
    validateMonth = 0;
    validateYear = 0;
    validateStartHour = -1;
    validateStartMinute = -1;
    validateEndHour = -1;
    validateEndMinute = -1;
    validateCategory = null;
    validateOdometer = 0;
  }

  /**
   * This is the Callback method from CommaSeparetedValuesCallbackObject<br>
   * it will be called iteratively for each founded element afther text
   * extraction from file
   */
  public void elementFound(int line, int column, String elementValue) throws CommaSeparetedException {
    switch (column) {
      case (DATE): {
        // Uses the same month/day/year layout as the fuel file: "12/31/2009" gives month 12, day
        // 31, year 2009. A missing part or non-number throws INVALID_DATA_FORMAT, an out-of-range
        // part throws INVALID_CONTENT, and extra parts after the year are ignored.
        StringTokenizer tokenizer = new StringTokenizer(elementValue, "/");
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        String token = tokenizer.nextToken();
        try {
          validateMonth = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        if (validateMonth < 1 || validateMonth > 12) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        token = tokenizer.nextToken();
        try {
          validateDay = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        if (validateDay < 1 || validateDay > 31) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        token = tokenizer.nextToken();
        try {
          validateYear = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        // Years outside 2000..2100 throw even when the rest of the date parses.
        if (validateYear < 2000 || validateYear > 2100) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        break;
      }
      case (START_HOUR): {
        // Expects hour:minute in 24-hour form: "08:05" gives hour 8 and minute 5, and "24:00"
        // throws INVALID_CONTENT. "8" alone throws INVALID_DATA_FORMAT because the minute part is
        // missing.
        StringTokenizer tokenizer = new StringTokenizer(elementValue, ":");
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        String token = tokenizer.nextToken();
        try {
          validateStartHour = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        if (validateStartHour < 0 || validateStartHour > 23) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        token = tokenizer.nextToken();
        try {
          validateStartMinute = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        if (validateStartMinute < 0 || validateStartMinute > 59) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        break;
      }
      case (END_HOUR): {
        // Parsed and range-checked exactly like the start time, each part into its own pending
        // field.
        StringTokenizer tokenizer = new StringTokenizer(elementValue, ":");
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        String token = tokenizer.nextToken();
        try {
          validateEndHour = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        if (validateEndHour < 0 || validateEndHour > 23) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        if (!tokenizer.hasMoreElements()) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue); }
        token = tokenizer.nextToken();
        try {
          validateEndMinute = Integer.parseInt(token);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        if (validateEndMinute < 0 || validateEndMinute > 59) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        break;
      }
      case (CATEGORY): {
        // Only null and the empty string are rejected; a cell made of spaces is kept as the
        // category.
        if (elementValue == null || elementValue.equals("")) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        // Stores a new String with the same characters as the cell.
        validateCategory = new String(elementValue);
      }
        // The break sits after the block, so CATEGORY still does not fall into ODOMETER.
        break;
      case (ODOMETER): {
        try {
          validateOdometer = Long.parseLong(elementValue);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        // A reading below the last stored one throws INVALID_CONTENT, while equal readings pass.
        // The new value raises the floor at once, before the line is known to be complete.
        if (validateOdometer < previousOdometer) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        previousOdometer = validateOdometer;
        break;
      }
    }
  }

  /**
   * This is the Callback method from
   * CommaSeparetedValuesCallbackObject<br>
   * it will be called afther text extraction from file is done<br>
   */
  public void noMoreElementsFound() {}
}
