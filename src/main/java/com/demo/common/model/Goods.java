/*
 * Active-record model for goods, adding nothing beyond its BaseGoods parent.
 */
package com.demo.common.model;

import com.demo.common.model.base.BaseGoods;

@SuppressWarnings("serial")
public class Goods extends BaseGoods<Goods> {
}
