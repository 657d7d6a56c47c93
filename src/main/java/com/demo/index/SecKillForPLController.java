/*
 * Resets goods row 1 to full stock, then starts 120 threads sharing one pessimistic-lock runner
 * and replies without waiting for them.
 */
package com.demo.index;

import com.jfinal.core.Controller;
import com.jfinal.plugin.activerecord.Db;

public class SecKillForPLController extends Controller {
	// 商品总数量
	public static int goodsTotalNum = 100;
	
	/*
	 * 悲观锁 
	 * 通过select for update形式锁定，行级别锁定
	 */
	public void index() {
		// 商品初始化
		Db.update("update t_goods set num = ? where id = 1", goodsTotalNum);
		
		SecKillPL sk = new SecKillPL();
		for (int i = 1; i <= 120; i++) {
			new Thread(sk, i + " 号人").start();
		}
		
		renderHtml("<center><h2>抢购成功!</h2></center>");
	}
}
