/*
 * Checks addresses read from the properties store and shows which ones no longer give the expected
 * result. main turns numbered key groups into LinkBean objects. verifyUrl fetches each address and
 * sets a message on any bean whose result differs. A window then lists those messages and counts
 * the beans left without one.
 */
package com.quarato.pageschanges;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextArea;

public class VerifyPageChanges {
	
	/**
	 * Each link gets one test: the first header field when a header is given, otherwise the body
	 * length; a message left null means success.
	 */
	public void verifyUrl(List links) {
		
		// One dash per link, then one hash per link as it is checked, forms a rough progress bar.
		for (int i=0; i<links.size(); i++){
			System.out.print("-");
		}
		System.out.println();
		
		for (Iterator i=links.iterator(); i.hasNext();) {
			LinkBean link = (LinkBean) i.next();
			System.out.print("#");
			String url = link.getUrl();
			URL urlInstance = null;
			try {
				urlInstance = new URL(url);
			} catch (MalformedURLException e) {
				link.setMessage("Error instantianting url: " + url + " - " + e.getMessage());
				continue;
			}
			URLConnection connection = null;
			try {
				connection = urlInstance.openConnection();
			} catch (IOException e) {
				// an exception whose message matches the expected one counts as success
				if (!"Disconsider".equals(link.getException()) && link.getException().equals(e.getMessage())) {
					continue;
				}
				link.setMessage("Error opening a connection to url: " + url + " - " + e.getMessage());
				continue;
			}
			// For an HTTP address field 0 is the status line, such as HTTP/1.1 200 OK, so the
			// stored header must match that whole line; the body is then not read.
			String header = connection.getHeaderField(0);
			// with a header to check, only the header is compared; otherwise the content size is
			if (!"Disconsider".equals(link.getHeader())) {
				if (header == null) {
					link.setMessage(url + " - " + "Header returned is null");
					continue;
				}
				String httpHeader = new String(header.getBytes());
				if (!link.getHeader().equals(httpHeader)) {
					link.setMessage("Header dos not match: " + link.getHeader() + " and " + httpHeader);
				}
				continue;
			}
			InputStream input = null;
			try {
				input = connection.getInputStream();
			} catch (IOException e) {
				if (!"Disconsider".equals(link.getException()) && link.getException().equals(e.getMessage())) {
					continue;
				}
				link.setMessage("Error opening the input stream: " + url + " - " + e.getMessage());
				continue;
			}
			BufferedInputStream buffered = new BufferedInputStream(input);
			long numberOfChars = 0L;
			try {
				// Counts bytes, not characters, up to 5000 per read until end of stream; finally
				// closes the stream even when a read fails.
				byte bytes[] = new byte[5000];
				int bytesReaded = 0;
				while ((bytesReaded = buffered.read(bytes)) != -1) {
					numberOfChars += bytesReaded;
				}
			} catch (IOException e) {
				if (!"Disconsider".equals(link.getException()) && link.getException().equals(e.getMessage())) {
					continue;
				}
				link.setMessage("Error reading stream: " + url + " - " + e.getMessage());
				continue;
			} finally {
				try {
					buffered.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Any difference counts, so a stored value of 10200 against 10240 bytes read gives a
			// mismatch message.
			if (numberOfChars != link.getPreviousContent()) {
				link.setMessage(url + " - " + "Number of bytes does not match: " + numberOfChars + " - " + link.getPreviousContent());
			}
		}
		
		String output = new String();
		int counter = 0;
		// Links with a message are listed one per line, and all others are counted as successful.
		for (Iterator i=links.iterator(); i.hasNext();) {
			LinkBean link = (LinkBean) i.next();
			if (link.getMessage() != null) {
				output += link.getMessage() + "\n";
			}
			else {
				counter++;
			}
		}
		
		JFrame frame = new JFrame();
		JTextArea textArea = new JTextArea("Successful links: " + counter + "\n" + output);
		frame.getContentPane().setLayout(new FlowLayout());
		frame.getContentPane().add(textArea);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.pack();
		frame.setLocation(100, 100);
		frame.setVisible(true);
	}
	
	public static void main(String[] args) {
		VerifyPageChanges verify = new VerifyPageChanges();
		ArrayList links = new ArrayList();
		String link = null;
		String header = null;
		String exception = null;
		String value = null;
		int counter = 1;
		// Reads link1, header1, exception1 and value1, then the group numbered 2, and so on; the
		// first group missing any key ends the loop, so if value3 is absent, group 4 is ignored
		// too.
		do {
			link = PropertiesController.getStringProperty("link" + counter);
			header = PropertiesController.getStringProperty("header" + counter);
			exception = PropertiesController.getStringProperty("exception" + counter);
			value = PropertiesController.getStringProperty("value" + counter);
			
			if (link != null && header != null && exception != null && value != null) {
				// The value must parse as a long, or main stops with a NumberFormatException.
				links.add(new LinkBean(link, header, exception, Long.parseLong(value)));
			}
			counter++;
		} while (link != null && header != null && exception != null && value != null);
		verify.verifyUrl(links);
	}
}
