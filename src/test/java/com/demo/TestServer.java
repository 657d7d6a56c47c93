package com.demo;

import com.demo.common.DemoConfig;
import com.jfinal.server.undertow.UndertowServer;

/**
 * Starts the program once per test JVM the way DemoConfig.main does, with devMode off so the
 * tests and the server share one ActiveRecord config.
 */
public class TestServer {
	private static boolean started;

	public static synchronized void start() {
		if (!started) {
			UndertowServer.start(DemoConfig.class, 8080, false);
			started = true;
		}
	}
}
