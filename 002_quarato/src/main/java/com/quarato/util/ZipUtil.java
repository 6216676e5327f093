/*
 * Turns a string into gzip-compressed UTF-8 bytes and back, entirely in memory. zip encodes the
 * text as UTF-8 and gzips it, and unzip reverses both steps. Any IOException surfaces as an
 * unchecked RuntimeException, so callers handle no checked exceptions.
 */
package com.quarato.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses a string and back.
 */
public class ZipUtil {

	public static byte[] zip(String text) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			GZIPOutputStream output = new GZIPOutputStream(bytes);
			output.write(text.getBytes("UTF-8"));
			// Closing finishes the gzip stream and writes its trailer; taking the bytes before
			// this would give an incomplete archive.
			output.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return bytes.toByteArray();
	}

	public static String unzip(byte[] zipped) {
		StringBuffer text = new StringBuffer();
		try {
			InputStreamReader input = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(zipped)), "UTF-8");
			char[] buffer = new char[4096];
			int readed = 0;
			// read returns how many chars it filled, and only that many are appended, so a short
			// last read adds no stale chars.
			while ((readed = input.read(buffer)) != -1) {
				text.append(buffer, 0, readed);
			}
			input.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return text.toString();
	}
}
