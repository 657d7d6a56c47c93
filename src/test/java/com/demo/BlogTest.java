/*
 * Round-trips one Blog through the database: saves it via the server's ActiveRecord setup and
 * reads it back by the generated id.
 */
package com.demo;

import static org.junit.Assert.*;

import com.demo.common.model.Blog;
import org.junit.Test;

public class BlogTest {
	@Test
	public void savesBlogAndReadsItBackById() {
		TestServer.start();
		Blog blog = new Blog();
		blog.setTitle("秒杀");
		blog.setContent("乐观锁与悲观锁");
		assertTrue(blog.save());

		Blog read = new Blog().dao().findById(blog.getId());
		assertEquals("秒杀", read.getTitle());
		assertEquals("乐观锁与悲观锁", read.getContent());
	}
}
