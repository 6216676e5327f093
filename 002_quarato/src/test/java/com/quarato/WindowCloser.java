package com.quarato;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;

/**
 * Starts a program's main in this JVM, waits for its window, prints the window's
 * title and texts, then closes it as its user would (the program's own window listener runs).
 * Arguments: the main class, then the program's arguments.
 */
public class WindowCloser {

	public static void main(String[] args) throws Exception {
		// main runs on this thread. A program that opens a window returns while the window stays
		// up.
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		final Frame[] frame = new Frame[1];
		TestSupport.waitFor("a window", () -> {
			Frame[] frames = Frame.getFrames();
			for (int i = 0; i < frames.length; i++) {
				if (frames[i].isShowing()) {
					frame[0] = frames[i];
					return true;
				}
			}
			return false;
		});
		// Gives the program time to fill its window before the texts are printed.
		Thread.sleep(500);
		TestSupport.onEdt(() -> {
			System.out.println("Window: " + frame[0].getTitle());
			System.out.println(TestSupport.texts(frame[0]));
			// A WINDOW_CLOSING event runs the program's own window listeners, as closing by hand
			// would.
			frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING));
		});
		// A program that exits on close never reaches these lines. Exit code 99 marks a window
		// that stayed open.
		Thread.sleep(10000);
		System.out.println("The window stayed open");
		System.exit(99);
	}
}
