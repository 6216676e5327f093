/*
 * A Swing window with a URL field, an output file field and a Get button, plus a routine that
 * copies the bytes a URL returns into a local file. GetURLFile connects directly when the proxy
 * host is the empty string and otherwise through an HTTP proxy. It then streams the response into
 * the file through a 5000-byte buffer and reports either the byte count or the failure on standard
 * output.
 */
package com.quarato.internet;

import java.awt.GridLayout;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Saves what a URL returns to a file.
 */
public class InternetFile extends JFrame {
	private static final long serialVersionUID = 1L;

	JTextField inputText = new JTextField(40);

	JTextField outputText = new JTextField(40);

	JButton getButton = new JButton("Get");

	public InternetFile() {
		super("Internet File");
		// Three rows of two cells, filled left to right in add order: URL label and field, output
		// label and field, then an empty label so the button sits under the fields.
		getContentPane().setLayout(new GridLayout(3, 2));
		getContentPane().add(new JLabel("URL"));
		getContentPane().add(inputText);
		getContentPane().add(new JLabel("Output file"));
		getContentPane().add(outputText);
		getContentPane().add(new JLabel());
		getContentPane().add(getButton);
		getButton.addActionListener(new GetButtonListener(this));
		addWindowListener(new ExitOnCloseListener(this));
	}

	/**
	 * Reads the URL and writes what it returns to the file; an empty proxy host
	 * means a direct connection.
	 */
	void GetURLFile(String url, String outputFileName, String proxyHost, int proxyPort) {
		try {
			URL urlInstance = new URL(url);
			URLConnection connection;
			// Only the exact empty string picks a direct connection; any other host, even blanks,
			// goes through the proxy branch.
			if ("".equals(proxyHost)) {
				connection = urlInstance.openConnection();
			} else {
				connection = urlInstance.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
			}
			// The request happens here, so a failed connection surfaces as an IOException caught
			// below before any output file is created.
			InputStream input = connection.getInputStream();
			try {
				FileOutputStream output = new FileOutputStream(outputFileName);
				byte[] buffer = new byte[5000];
				long total = 0;
				int readed = 0;
				try {
					// read returns -1 at end of stream; only the count actually read is written,
					// so a final read of 1200 bytes writes 1200, not 5000.
					while ((readed = input.read(buffer)) != -1) {
						output.write(buffer, 0, readed);
						total += readed;
					}
				} finally {
					// Closing in finally releases the file even when a read or write fails midway;
					// the partial file stays on disk.
					output.close();
				}
				System.out.println("Saved " + total + " bytes of " + url + " to " + outputFileName);
			} finally {
				// Closes the network stream whether or not the output file could be opened.
				input.close();
			}
		} catch (MalformedURLException e) {
			// MalformedURLException is itself an IOException, so it has to be caught before the
			// general case.
			System.out.println("Invalid URL: \"" + url + "\" - " + e.getMessage());
		} catch (IOException e) {
			System.out.println("Error saving " + url + " to " + outputFileName + ": " + e);
		}
	}

	public static void main(String[] args) {
		InternetFile internetFile = new InternetFile();
		internetFile.pack();
		internetFile.setVisible(true);
	}
}
