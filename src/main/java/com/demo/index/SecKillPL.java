/*
 * Buys one unit of goods row 1 with pessimistic locking: a transaction locks the row with SELECT
 * FOR UPDATE, decrements the stock if it is positive, and commits.
 */
package com.demo.index;

import com.jfinal.plugin.activerecord.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

// 悲观锁
class SecKillPL implements Runnable {
	public void run() {
		Connection conn = null;
		PreparedStatement ps = null;
		PreparedStatement ps2 = null;
		try {
		    conn = Db.use().getConfig().getConnection();
		    // With auto-commit off, the select's row lock is held until commit, so other threads
		    // wait at their own select.
		    conn.setAutoCommit(false); // 开启事务
		    
			// 请看这个sql的where条件里加了for update
			ps = conn.prepareStatement("select * from t_goods where id = 1 for update");
			ResultSet rs = ps.executeQuery();
			Integer num = 0; 
			while (rs.next()) {
				num = rs.getInt("num");
			}
			
			if (num > 0) {
				ps2 = conn.prepareStatement("update t_goods set num=num-1 where id = 1");
				ps2.execute();
				// The stock was read under the lock; with 100 in stock, reading num 100 prints
				// item 1.
				System.out.println(Thread.currentThread().getName() + " 抢到了第" + (SecKillForPLController.goodsTotalNum - num + 1) + "商品");
				conn.commit(); // 提交事务
			} else {
				System.err.println(Thread.currentThread().getName() + " 太悲剧了，没抢到商品...");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Each close is wrapped separately so that one failure does not skip the rest.
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException e) {}
			
			try {
				if (ps2 != null) {
					ps2.close();
				}
			} catch (SQLException e) {}
			
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {}
		}
	}
}
