/*
 * Loads fuel entries from "pFuel export.csv" and trip entries from "PercursoEN.csv" through their
 * readers, and hands both arrays to PercurseLogic. It then prints that logic object, followed by
 * each fuel entry on its own line.
 */
package com.quarato.percurse;

import com.quarato.percurse.beans.FuelBean;
import com.quarato.percurse.beans.PercurseBean;
import com.quarato.percurse.io.FuelReader;
import com.quarato.percurse.io.PercurseReader;
import com.quarato.percurse.logic.PercurseLogic;

public class PercurseMain {

  public static void main(String[] args) {

    PercurseReader percurseReader = new PercurseReader();
    FuelReader fuelReader = new FuelReader();

    FuelBean[] fuels = fuelReader.readFuelFile("pFuel export.csv");
    PercurseBean[] percurses = percurseReader.readPercurseFile("PercursoEN.csv");

    PercurseLogic percurseLogic = new PercurseLogic(percurses, fuels);

    System.out.println(percurseLogic);

    for (int i = 0; i < fuels.length; i++) {
      System.out.println(fuels[i]);
    }
  }
}
