/*
 * Runs Timesheet as a separate process. With i or f plus words it prints a Start or End line
 * stamped with weekday, date and time; with c it prints a compact stamp followed by the note; with
 * no arguments it prints nothing. Given a CSV file, it prints each Start-End pair as a dated
 * period in minutes, then a total in minutes and hours. An End before its Start ends the run with
 * a RuntimeException and exit code 1.
 */
package com.quarato.timesheet;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarato.TestSupport;

import java.io.File;

import org.junit.Test;

public class TimesheetTest {

	/**
	 * Matches the weekday, M/D/YYYY date and H:M:S.00 time columns of each recorded line, up to
	 * the comma before the text.
	 */
	private static final String LINE_DATE = "(Sun|Mon|Tue|Wed|Thu|Fri|Sat) \\d{1,2}/\\d{1,2}/\\d{4},\\d{1,2}:\\d{1,2}:\\d{1,2}\\.00,";

	@Test
	public void writesTheLinesThenReportsTheirPeriodsWithAChart() throws Exception {
		File folder = folder("timesheet");
		String start = run(folder, "", "com.quarato.timesheet.Timesheet", "i", "writing", "tests").output;
		assertTrue(start, start.matches("Start," + LINE_DATE + "writing tests \\s*\n"));
		String end = run(folder, "", "com.quarato.timesheet.Timesheet", "f", "tests", "done").output;
		assertTrue(end, end.matches("End," + LINE_DATE + "tests done \\s*\n"));
		String stamp = run(folder, "", "com.quarato.timesheet.Timesheet", "c", "note").output;
		assertTrue(stamp, stamp.matches("\\d{4}-\\d{1,2}-\\d{1,2}_\\d{1,2}h\\d{1,2}mnote "));
		assertEquals("", run(folder, "", "com.quarato.timesheet.Timesheet").output);

		// Two fixed periods plus the one just recorded; start and end already end in newlines.
		write(folder, "timesheet.csv", "Start,Mon 3/31/2014,14:45:00.00,Coding\n"
				+ "End,Mon 3/31/2014,16:30:00.00,Review\n"
				+ "Start,Tue 4/1/2014,9:05:00.00,Meeting\n"
				+ "End,Tue 4/1/2014,9:12:00.00,Lunch\n"
				+ start + end);
		TestSupport.Result result = run(folder, "", "com.quarato.WindowCloser", "com.quarato.timesheet.Timesheet", "timesheet.csv");
		assertEquals(result.output, 0, result.exitCode);
		String[] lines = result.output.split("\n");
		// Dates become d/M/yyyy with a Portuguese weekday, hours are padded to two places and
		// minutes to three. From 14:45 to 16:30 is 105 minutes.
		assertEquals("31/3/2014 (Segunda) (14:45 -> 16:30) = 105min [Coding -> Review]", lines[0]);
		assertEquals("1/4/2014 (Terça)   ( 9:05 ->  9:12) =   7min [Meeting -> Lunch]", lines[1]);
		assertTrue(lines[2], lines[2].matches(".* = +[0-9]+min \\[writing tests -> tests done\\]"));
		// 105 + 7 = 112 minutes, 1:52h, plus the few minutes between the i and f runs, so only the
		// last digit is left open.
		assertTrue(lines[3], lines[3].matches("Duração total: 11[2-9]min = 1:5[2-9]h"));
		assertEquals("Window: Timesheet", lines[4]);
	}

	@Test
	public void aFileWhoseLinesAreNotStartThenEndStops() throws Exception {
		File folder = folder("timesheet-invalid");
		write(folder, "timesheet.csv", "End,Mon 3/31/2014,16:30:00.00,Review\nStart,Mon 3/31/2014,14:45:00.00,Coding\n");
		TestSupport.Result result = run(folder, "", "com.quarato.timesheet.Timesheet", "timesheet.csv");
		assertTrue(result.output, result.output.contains("java.lang.RuntimeException: Invalid action on file"));
		assertEquals(1, result.exitCode);
	}
}
