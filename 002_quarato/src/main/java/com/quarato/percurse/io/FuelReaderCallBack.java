/*
 * Collects fuel records from a comma separated file by acting as the callback of a line-by-line
 * parser. Each elementFound call parses one cell, chosen by its column number, into a pending
 * field, and throws CommaSeparetedException with a looked-up message on bad format or range.
 * newLineFound turns the pending fields into a FuelBean only when all six are nonzero, then clears
 * them, so a partial line is dropped without error. The odometer check keeps state across lines,
 * and getFuels returns what has been gathered so far.
 */
package com.quarato.percurse.io;

import com.quarato.percurse.beans.FuelBean;
import com.quarato.percurse.messages.MessageCentralizer;
import com.quarato.percurse.util.CommaSeparetedException;
import com.quarato.percurse.util.CommaSeparetedValuesCallbackObject;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class FuelReaderCallBack implements CommaSeparetedValuesCallbackObject {

  /**
   * Column numbers are 1-based and match the column argument of elementFound; cells in any other
   * column are ignored by the switch.
   */
  private final int DATE = 1;
  private final int VOLUME = 2;
  private final int ODOMETER = 3;
  private final int COST = 4;

  ArrayList fuels = new ArrayList();

  FuelBean fuelBean;

  /**
   * Zero means "not yet seen" for every pending field, so a line whose volume, cost or odometer
   * really is 0 is treated as incomplete and skipped.
   */
  int validateMonth = 0;
  int validateDay = 0;
  int validateYear = 0;
  float validateVolume = 0;
  long validateOdometer = 0;
  float validateCost = 0;

  /**
   * Survives the resets in newLineFound, so odometer readings must never go down from one line to
   * the next across the whole file.
   */
  long previousOdometer = 0;

  /**
   * Copies the list into an array of exactly its size; with no accepted lines the result is an
   * empty array.
   */
  public FuelBean[] getFuels() {
    FuelBean[] tempFuels = new FuelBean[fuels.size()];
    return (FuelBean[]) fuels.toArray(tempFuels);
  }

  /**
   * This is the Callback method from CommaSeparetedValuesCallbackObject<br>
   * it will be called iteratively for each founded line afther text extraction
   * from file
   */
  public void newLineFound() {
    // Uses whatever values were stored since the previous call; the reset below runs whether or
    // not a bean was added.
    if (validateMonth != 0
        && validateDay != 0
        && validateYear != 0
        && validateVolume != 0
        && validateOdometer != 0
        && validateCost != 0) {
      fuelBean = new FuelBean(validateDay, validateMonth, validateYear,
        validateVolume, validateCost, validateOdometer);
      fuels.add(fuelBean);
    }

    // resets the validations, also after an incomplete line
    validateMonth = 0;
    validateDay = 0;
    validateYear = 0;
    validateVolume = 0;
    validateOdometer = 0;
    validateCost = 0;
  }

  /**
   * This is the Callback method from CommaSeparetedValuesCallbackObject<br>
   * it will be called iteratively for each founded element afther text
   * extraction from file
   */
  public void elementFound(int line, int column, String elementValue) throws CommaSeparetedException {
    switch (column) {
      case (DATE): {
        // Expects month/day/year, so "3/15/2010" gives month 3, day 15, year 2010. A missing part
        // or a non-number throws INVALID_DATA_FORMAT, an out-of-range part throws INVALID_CONTENT,
        // and any tokens after the year are ignored.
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
        if (validateYear < 2000 || validateYear > 2100) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        break;
      }
      case (VOLUME): {
        try {
          validateVolume = Float.parseFloat(elementValue);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        break;
      }
      case (ODOMETER): {
        try {
          validateOdometer = Long.parseLong(elementValue);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
        // Equal readings pass: with a previous reading of 1000, 990 throws while 1000 or 1005 is
        // accepted. An accepted value becomes the new minimum at once, even if the rest of its
        // line later turns out incomplete.
        if (validateOdometer < previousOdometer) { throw new CommaSeparetedException(MessageCentralizer
            .getMessage("INVALID_CONTENT"), line, column, elementValue); }
        previousOdometer = validateOdometer;
        break;
      }
      case (COST): {
        try {
          validateCost = Float.parseFloat(elementValue);
        } catch (NumberFormatException e) {
          throw new CommaSeparetedException(MessageCentralizer
              .getMessage("INVALID_DATA_FORMAT"), line, column, elementValue);
        }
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
