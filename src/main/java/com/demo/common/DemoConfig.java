/*
 * Configures the JFinal web app: settings come from demo-config.txt, read once at class load, and
 * the framework then calls each config method to set dev mode, map three URL prefixes to
 * controllers, register a Druid pool feeding an ActiveRecord plugin that binds the blog and
 * t_goods tables to models, and add one global interceptor.
 */
package com.demo.common;

import com.demo.blog.BlogInterceptor;
import com.demo.common.model.Blog;
import com.demo.common.model.Goods;
import com.demo.index.IndexController;
import com.demo.index.SecKillForOLController;
import com.demo.index.SecKillForPLController;
import com.jfinal.config.*;
import com.jfinal.kit.Prop;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.activerecord.ActiveRecordPlugin;
import com.jfinal.plugin.druid.DruidPlugin;
import com.jfinal.server.undertow.UndertowServer;
import com.jfinal.template.Engine;

public class DemoConfig extends JFinalConfig {

	static Prop p = PropKit.use("demo-config.txt");

	// 启动入口，访问 http://localhost:8080
	public static void main(String[] args) {
		UndertowServer.start(DemoConfig.class, 8080, true);
	}

	public void configConstant(Constants me) {
		// Dev mode stays off when the key is absent.
		me.setDevMode(p.getBoolean("devMode", false));
	}

	public void configRoute(Routes me) {
		me.add("/", IndexController.class);
		me.add("/ol", SecKillForOLController.class);	// 乐观锁
		me.add("/pl", SecKillForPLController.class);	// 悲观锁
	}

	public void configEngine(Engine me) {
	}

	public void configPlugin(Plugins me) {
		// Only the password has a default, an empty string.
		DruidPlugin druidPlugin = new DruidPlugin(p.get("jdbcUrl"), p.get("user"), p.get("password", ""));
		me.add(druidPlugin);

		ActiveRecordPlugin arp = new ActiveRecordPlugin(druidPlugin);
		arp.addMapping("blog", Blog.class);
		arp.addMapping("t_goods", Goods.class);
		me.add(arp);
	}

	public void configInterceptor(Interceptors me) {
		me.add(new BlogInterceptor());
	}

	public void configHandler(Handlers me) {
	}
}
