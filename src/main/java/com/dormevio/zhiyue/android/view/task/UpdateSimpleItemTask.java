/*
 * Updates an existing simple item through the order defined-list manager without uploading a
 * single main image. It joins the field names, uploads only the image list, and sends the session
 * id and the item id to submitUpdateSimpleItem.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderFieldMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

import java.util.Iterator;
import java.util.List;

class UpdateSimpleItemTask extends OrderTasks.ModelTask {

	/**
	 * Every field is final and set once in the constructor.
	 */
	final OrderTasks tasks;
	final List fields;
	final String name;
	final String categoryName;
	final String unit;
	final String price;
	final String subtitle;
	final String stock;
	final String title;
	final String description;
	final String sessionId;
	final String itemId;
	final String extra1;
	final String extra2;
	final String extra3;
	final String extra4;
	final boolean visible;
	final List images;
	final String extra5;
	final String extra6;

	UpdateSimpleItemTask(OrderTasks tasks, List fields, String name,
			String categoryName, String subtitle, String unit, String price,
			String stock, String productUrl, String shopUrl, String sessionId,
			String itemId, String extra1, String extra2, String countDate,
			String endDate, boolean canAddTicket, List images, String refUrl,
			String status) {
		// The arguments are renamed on the way in: productUrl becomes title, shopUrl becomes
		// description, countDate and endDate become extra3 and extra4, canAddTicket becomes
		// visible, and refUrl and status become extra5 and extra6.
		tasks.super();
		this.tasks = tasks;
		this.fields = fields;
		this.name = name;
		this.categoryName = categoryName;
		this.unit = unit;
		this.price = price;
		this.subtitle = subtitle;
		this.stock = stock;
		this.title = productUrl;
		this.description = shopUrl;
		this.sessionId = sessionId;
		this.itemId = itemId;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = countDate;
		this.extra4 = endDate;
		this.visible = canAddTicket;
		this.images = images;
		this.extra5 = refUrl;
		this.extra6 = status;
	}

	@Override
	protected OrderItemMeta loadItem() throws Exception {
		// Each field name is followed by ";", so "size" and "color" give "size;color;", and an
		// empty list gives "".
		String fieldNames = "";
		for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
			// Every element of fields must be an OrderFieldMeta, or the cast throws
			// ClassCastException.
			OrderFieldMeta field = (OrderFieldMeta) iterator.next();
			fieldNames += field.getName();
			fieldNames += ";";
		}

		// itemId is passed in the position where UpdateItemWithImageTask passes its uploaded main
		// image, and the image list is uploaded before the request. visible is sent as "1" or "0",
		// and the last argument is always an empty string.
		return tasks.zhiyueModel
				.getOrderManagers()
				.getOrderDefinedListManager()
				.submitUpdateSimpleItem(this.name, this.categoryName,
						this.subtitle, this.unit, this.price, this.stock,
						fieldNames, this.title, this.description,
						this.sessionId, this.itemId, this.extra1, this.extra2,
						this.extra3, this.extra4, this.visible ? "1" : "0",
						tasks.uploadImages(this.images), this.extra5,
						this.extra6, "");
	}
}
