package com.demo.common.model.base;

import com.jfinal.plugin.activerecord.IBean;
import com.jfinal.plugin.activerecord.Model;

/**
 * Columns of t_goods: id, num (stock left) and version (bumped by each optimistic update).
 */
@SuppressWarnings("serial")
public abstract class BaseGoods<M extends BaseGoods<M>> extends Model<M> implements IBean {

	public void setId(Integer id) {
		set("id", id);
	}

	public Integer getId() {
		return getInt("id");
	}

	public void setNum(Integer num) {
		set("num", num);
	}

	public Integer getNum() {
		return getInt("num");
	}

	public void setVersion(Integer version) {
		set("version", version);
	}

	/**
	 * RoutesTest expects 101 here once the optimistic sale has sold every unit.
	 */
	public Integer getVersion() {
		return getInt("version");
	}
}
