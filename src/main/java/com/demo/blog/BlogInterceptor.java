/*
 * Wraps an action call, printing its action key to standard output before and after the action
 * runs.
 */
package com.demo.blog;

import com.jfinal.aop.Interceptor;
import com.jfinal.aop.Invocation;

public class BlogInterceptor implements Interceptor {

	public void intercept(Invocation inv) {		// inv的意思是Invocation
		System.out.println("Before invoking " + inv.getActionKey());
		inv.invoke();
		System.out.println("After invoking " + inv.getActionKey());
	}

}
