/*
 * Buys one unit of goods row 1 with optimistic locking: each attempt reads stock and version, then
 * decrements only if the version is unchanged, retrying up to ten times.
 */
package com.demo.index;

import com.jfinal.plugin.activerecord.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

// 乐观锁
class SecKillOL implements Runnable {
	public void run() {
		// Threads sharing this instance take turns, so version conflicts come only from threads
		// running the other instance.
		synchronized (this) {
			each: for (int i = 0; i < 10; i++) {
				Connection conn = null;
				PreparedStatement ps = null;
				PreparedStatement ps2 = null;
				try {
				    conn = Db.use().getConfig().getConnection();
					ps = conn.prepareStatement("select * from t_goods where id = 1");
					ResultSet rs = ps.executeQuery();
					Integer num = 0; 
					Integer version = null;
					while (rs.next()) {
						num = rs.getInt("num");
						version = rs.getInt("version");
					}
					
					if (num > 0) {
						// 请看这个sql，条件里加入了版本号的对比
						ps2 = conn.prepareStatement("update t_goods set num=num-1, version=version+1 where id = 1 and version = ?");
						ps2.setInt(1, version);
						// Zero rows updated means another thread bumped the version after our
						// read, so the loop tries again with a fresh connection.
						int result = ps2.executeUpdate();
						if (result > 0) {
							// With 100 in stock, reading num 100 prints item 1 and reading num 1
							// prints item 100.
							System.out.println(Thread.currentThread().getName() + " 抢到了第" + (SecKillForOLController.goodsTotalNum - num + 1) + "商品");
							break each;
						} else {
							System.err.println(Thread.currentThread().getName() + " 有人抢到了我前边，导致我无法进行更新，我再尝试一遍");
						}
					} else {
						// Sold out does not end the loop; the remaining attempts repeat the read.
						System.err.println(Thread.currentThread().getName() + " 太悲剧了，没抢到商品...");
					}
				} catch (SQLException e) {
					e.printStackTrace();
				} finally {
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
	}
}
