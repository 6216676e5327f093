/*
 * Serves a 20-byte page from a local HTTP server and lists links in Default.properties, each
 * testing one outcome. The outcomes are a size match and mismatch, a header match and mismatch, a
 * bad protocol, an expected refused connection, and a gap in the numbering. VerifyPageChanges runs
 * in another JVM under WindowCloser, so the test checks the window texts it prints.
 */
package com.quarato.pageschanges;

import static com.quarato.TestSupport.folder;
import static com.quarato.TestSupport.run;
import static com.quarato.TestSupport.write;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

public class VerifyPageChangesTest {

	@Test
	public void showsTheSuccessfulLinksAndALineForEachFailedOne() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page.html", exchange -> {
			// Takes the first 20 characters of the markup, so value1 (20) matches and value2 (21)
			// does not.
			byte[] page = "<html>twenty bytes</html>".substring(0, 20).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			OutputStream body = exchange.getResponseBody();
			body.write(page);
			body.close();
		});
		server.start();
		// Binding and then closing a socket leaves a port with no listener, so link6 meets a
		// refused connection, which its exception entry expects.
		java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		closed.close();
		String page = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
		File folder = folder("pageschanges");
		write(folder, "Default.properties", "link1=" + page + "\nheader1=Disconsider\nexception1=Disconsider\nvalue1=20\n"
				+ "link2=" + page + "\nheader2=Disconsider\nexception2=Disconsider\nvalue2=21\n"
				+ "link3=" + page + "\nheader3=HTTP/1.1 200 OK\nexception3=Disconsider\nvalue3=0\n"
				+ "link4=" + page + "\nheader4=HTTP/1.1 404 Not Found\nexception4=Disconsider\nvalue4=0\n"
				+ "link5=htp://127.0.0.1/page.html\nheader5=Disconsider\nexception5=Disconsider\nvalue5=0\n"
				+ "link6=http://127.0.0.1:" + closed.getLocalPort() + "/\nheader6=Disconsider\nexception6=Connection refused\nvalue6=0\n"
				+ "link8=" + page + "\nheader8=Disconsider\nexception8=Disconsider\nvalue8=0\n");
		try {
			// Three links succeed: 1 on size, 3 on header, and 6 on the expected exception, with
			// Disconsider skipping a check. Each failure gets one line. link8 never appears, so
			// reading stops at the missing link7.
			assertEquals("------\n######Window: \n"
					+ "Successful links: 3\n"
					+ page + " - Number of bytes does not match: 20 - 21\n"
					+ "Header dos not match: HTTP/1.1 404 Not Found and HTTP/1.1 200 OK\n"
					+ "Error instantianting url: htp://127.0.0.1/page.html - unknown protocol: htp\n\n\n",
					run(folder, "", "com.quarato.WindowCloser", "com.quarato.pageschanges.VerifyPageChanges").output);
		} finally {
			server.stop(0);
		}
	}
}
