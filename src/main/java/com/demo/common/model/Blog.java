/*
 * Active-record model for blogs, adding nothing beyond its BaseBlog parent.
 */
package com.demo.common.model;

import com.demo.common.model.base.BaseBlog;

@SuppressWarnings("serial")
public class Blog extends BaseBlog<Blog> {
}
