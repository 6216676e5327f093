package com.quarato.internet;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.onEdt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

public class InternetFileTest {

	@Test
	public void theButtonSavesThePageByteForByte() throws Exception {
		final byte[] page = new byte[70000];
		for (int i = 0; i < page.length; i++) {
			// The bytes cover every value, so any conversion as text would change the saved file.
			page[i] = (byte) (i * 31);
		}
		// Port 0 lets the system pick a free port on loopback.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page.bin", exchange -> {
			exchange.sendResponseHeaders(200, page.length);
			OutputStream body = exchange.getResponseBody();
			body.write(page);
			body.close();
		});
		server.start();
		final File saved = new File(folder("internet"), "saved.bin");
		final InternetFile[] window = new InternetFile[1];
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Captures what the window prints. It is restored in finally.
		System.setOut(new PrintStream(printed, true));
		try {
			onEdt(() -> {
				window[0] = new InternetFile();
				window[0].pack();
				window[0].setVisible(true);
				window[0].inputText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/page.bin");
				window[0].outputText.setText(saved.getPath());
				// The assertion right after relies on the click finishing the download before it
				// returns.
				window[0].getButton.doClick();
			});
			assertArrayEquals(page, Files.readAllBytes(saved.toPath()));
			assertTrue(printed.toString(), printed.toString().contains(saved.getPath() + "\nSaved 70000 bytes"));

			// With the server gone, the next click must fail with "Connection refused" and create
			// no file.
			saved.delete();
			server.stop(0);
			onEdt(() -> {
				window[0].getButton.doClick();
				// An empty address is reported as an invalid URL.
				window[0].inputText.setText("");
				window[0].getButton.doClick();
				window[0].dispose();
			});
		} finally {
			System.setOut(out);
			// Stopping again here covers a failure before the first stop.
			server.stop(0);
		}
		assertFalse(saved.exists());
		assertTrue(printed.toString(), printed.toString().contains("Connection refused"));
		assertTrue(printed.toString(), printed.toString().contains("Invalid URL: \"\""));
	}
}
