/*
 * Runs PercurseMain in a folder holding its two CSV inputs, a trip log and a fuel log, and
 * compares the whole printout. The printout shows each trip with its distance and duration, a
 * blank line, then each fuel entry. The second test feeds out-of-range values, a missing file and
 * malformed lines. It shows that a bad line ends the reading of its file, while the lines before
 * it are kept.
 */
package com.quarato.percurse;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class PercurseMainTest {

	private static final String TRIPS = "3/2/2024,08:10,08:55,Work,10020\n"
			+ "3/2/2024,18:00,18:40,Home,10060\n"
			+ "3/3/2024,10:00,11:30,Trip,10200\n";

	private static final String FUEL = "3/1/2024,40.5,10000,200.10\n3/15/2024,38.2,10450,190.00\n";

	@Test
	public void printsEveryTripWithItsDistanceAndDurationThenEveryFuelEntry() throws Exception {
		File folder = folder("percurse");
		write(folder, "PercursoEN.csv", TRIPS);
		write(folder, "pFuel export.csv", FUEL);
		// Distance is the odometer change from the previous trip, and 0 for the first: 10060 -
		// 10020 = 40 and 10200 - 10060 = 140. Duration is in minutes, so 8:10 to 8:55 is 45.
		// Minutes print unpadded, so 18:00 shows as 18:0.
		assertEquals("PercurseViewBean(0 0.0 45 PercurseBean(3/2/2024 8:10 8:55 Work 10020))\n"
				+ "PercurseViewBean(40 0.0 40 PercurseBean(3/2/2024 18:0 18:40 Home 10060))\n"
				+ "PercurseViewBean(140 0.0 90 PercurseBean(3/3/2024 10:0 11:30 Trip 10200))\n"
				+ "\n"
				+ "FuelBean(3/1/2024 40.5 200.1 10000)\n"
				+ "FuelBean(3/15/2024 38.2 190.0 10450)\n",
				run(folder, "", "com.quarato.percurse.PercurseMain").output);
	}

	@Test
	public void aValueOutOfRangeStopsReadingItsFileAndAMissingFileIsSaid() throws Exception {
		File folder = folder("percurse-invalid");
		write(folder, "PercursoEN.csv", TRIPS.replace("3/3/2024", "13/3/2024"));
		write(folder, "pFuel export.csv", FUEL.replace("10450", "9000"));
		// Month 13 and the odometer value 9000 are both rejected, with the fuel error printed
		// first. Each file keeps only the lines read before its bad one.
		assertEquals("Invalid content: Error reading line 2 on column 3 containing token 9000\n"
				+ "Invalid content: Error reading line 3 on column 1 containing token 13/3/2024\n"
				+ "PercurseViewBean(0 0.0 45 PercurseBean(3/2/2024 8:10 8:55 Work 10020))\n"
				+ "PercurseViewBean(40 0.0 40 PercurseBean(3/2/2024 18:0 18:40 Home 10060))\n"
				+ "\n"
				+ "FuelBean(3/1/2024 40.5 200.1 10000)\n",
				run(folder, "", "com.quarato.percurse.PercurseMain").output);

		new File(folder, "PercursoEN.csv").delete();
		// A missing trip file is reported by name, and the fuel part still prints.
		assertEquals("Invalid content: Error reading line 2 on column 3 containing token 9000\n"
				+ "The specified file was not found: PercursoEN.csv\n"
				+ "\n"
				+ "FuelBean(3/1/2024 40.5 200.1 10000)\n",
				run(folder, "", "com.quarato.percurse.PercurseMain").output);

		// an incomplete line is dropped whole, and an empty field keeps the column of the values after it
		write(folder, "pFuel export.csv", "3/1/2024,0,10000,50.5\n3/5/2024,40,10100\n3/9/2024,35,10400,44\n3/12/2024,,10500,40\n");
		assertEquals("Invalid data format: Error reading line 4 on column 2 containing token \n"
				+ "The specified file was not found: PercursoEN.csv\n"
				+ "\n"
				+ "FuelBean(3/9/2024 35.0 44.0 10400)\n",
				run(folder, "", "com.quarato.percurse.PercurseMain").output);
	}
}
