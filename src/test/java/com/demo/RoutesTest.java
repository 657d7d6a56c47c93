/*
 * Drives the running server over HTTP: the home page must link both sale routes and be bracketed
 * by before and after log lines, and each sale route must report success and leave no stock in row
 * 1 of t_goods, read only after the buyer threads end.
 */
package com.demo;

import static org.junit.Assert.*;

import com.demo.common.model.Goods;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class RoutesTest {
	@Test
	public void homePageLinksBothSalesAndIsLogged() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		String page;
		// Captures output printed while serving the request; the finally block restores it even
		// when the request throws.
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			page = TestServer.get("/");
		} finally {
			System.setOut(out);
		}
		assertTrue(page.contains("href=\"/ol\"") && page.contains("href=\"/pl\""));
		String logged = log.toString("UTF-8");
		int before = logged.indexOf("Before invoking /\n");
		assertTrue(logged, before >= 0 && logged.indexOf("After invoking /\n") > before);
	}

	@Test
	public void optimisticSaleSellsAllHundredOnePerVersion() throws Exception {
		assertTrue(TestServer.get("/ol").contains("抢购成功!"));
		Goods goods = buyersDone();
		assertEquals(0, (int) goods.getNum());
		assertEquals(101, (int) goods.getVersion());
	}

	@Test
	public void pessimisticSaleSellsAllHundred() throws Exception {
		assertTrue(TestServer.get("/pl").contains("抢购成功!"));
		assertEquals(0, (int) buyersDone().getNum());
	}

	// waits for the 120 buyer threads, then reads row 1
	private static Goods buyersDone() throws InterruptedException {
		// Only live threads are listed, so buyers that already ended need no join.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().endsWith(" 号人")) {
				t.join();
			}
		}
		return new Goods().dao().findById(1);
	}
}
