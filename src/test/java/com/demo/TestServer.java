package com.demo;

import com.demo.common.DemoConfig;
import com.jfinal.server.undertow.UndertowServer;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Starts the program once per test JVM the way DemoConfig.main does, with devMode off so the
 * tests and the server share one ActiveRecord config.
 */
public class TestServer {
	private static boolean started;

	/**
	 * Synchronized with the flag so tests calling this repeatedly bind port 8080 only once.
	 */
	public static synchronized void start() {
		if (!started) {
			UndertowServer.start(DemoConfig.class, 8080, false);
			started = true;
		}
	}

	// GET from the running server; returns the body
	public static String get(String path) throws Exception {
		start();
		try (InputStream in = new URL("http://localhost:8080" + path).openStream()) {
			// The \A delimiter makes next() return the whole body as one token; an empty body
			// throws NoSuchElementException.
			return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		}
	}
}
