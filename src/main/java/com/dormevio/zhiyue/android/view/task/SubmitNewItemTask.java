/*
 * Submits a new simple item to the order defined-list manager. When loadItem runs, it joins the
 * field names, uploads the main image and the extra images through the enclosing OrderTasks, and
 * passes everything to submitNewSimpleItem.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.order.OrderFieldMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

import java.util.Iterator;
import java.util.List;

class SubmitNewItemTask extends OrderTasks.ModelTask {
	SubmitNewItemTask(OrderTasks tasks, List fields, String name,
			String categoryName, String subtitle, String unit, String price,
			String stock, String productUrl, String shopUrl,
			ImageDraftImpl image, String extra1, String extra2, String countDate,
			String endDate, boolean canAddTicket, List images, String refUrl,
			String status) {
		// Several arguments are stored under other names: productUrl becomes title, shopUrl
		// becomes description, countDate and endDate become extra3 and extra4, canAddTicket
		// becomes visible, and refUrl and status become extra5 and extra6.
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
		this.image = image;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = countDate;
		this.extra4 = endDate;
		this.visible = canAddTicket;
		this.images = images;
		this.extra5 = refUrl;
		this.extra6 = status;
	}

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
	final ImageDraftImpl image;
	final String extra1;
	final String extra2;
	final String extra3;
	final String extra4;
	final boolean visible;
	final List images;
	final String extra5;
	final String extra6;

	@Override
	protected OrderItemMeta loadItem() throws Exception {
		// Each field name is followed by ";", so the fields "size" and "color" give "size;color;"
		// with a trailing separator, and an empty list gives "".
		String fieldNames = "";
		for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
			// Every element of fields must be an OrderFieldMeta, or the cast throws
			// ClassCastException.
			OrderFieldMeta field = (OrderFieldMeta) iterator.next();
			fieldNames += field.getName();
			fieldNames += ";";
		}

		// Both image uploads run inside this call before the submit, so a failed upload throws and
		// nothing is submitted.
		return tasks.zhiyueModel
				.getOrderManagers()
				.getOrderDefinedListManager()
				.submitNewSimpleItem(
						this.name,
						this.categoryName,
						this.subtitle,
						this.unit,
						this.price,
						this.stock,
						fieldNames,
						this.title,
						this.description,
						tasks.uploadImage(this.image,
								tasks.zhiyueModel.getSystemManagers()), this.extra1,
						this.extra2, this.extra3, this.extra4,
						this.visible ? "1" : "0", tasks.uploadImages(this.images),
						this.extra5, this.extra6, "");
	}
}
