/*
 * Resets goods row 1 to full stock with version 1, then starts 120 threads in two groups of 60,
 * each group sharing one optimistic-lock runner.
 */
package com.demo.index;

import com.jfinal.core.Controller;
import com.jfinal.plugin.activerecord.Db;

public class SecKillForOLController extends Controller {
	// 商品总数量
	public static int goodsTotalNum = 100;
	
	/*
	 * 乐观锁 
	 * 通过版本号控制
	 */
	public void index() {
		// 商品初始化
		Db.update("update t_goods set num = ?, version = 1 where id = 1", goodsTotalNum);
		
		// 启动60个线程来抢商品
		SecKillOL sk = new SecKillOL();
		for (int i = 1; i <= 60; i++) {
			new Thread(sk, i + " 号人").start();
		}
		
		// 再启动60个线程来抢商品
		SecKillOL sk2 = new SecKillOL();
		for (int i = 61; i <= 120; i++) {
			new Thread(sk2, i + " 号人").start();
		}
		
		// The threads run on their own, so this reply goes out without waiting for any purchase.
		renderHtml("<center><h2>抢购成功!</h2></center>");
	}
}
