/*
 * Serves the index action by rendering the index.html template.
 */
package com.demo.index;

import com.jfinal.core.Controller;

public class IndexController extends Controller {
	public void index() {
		render("index.html");
	}
}
