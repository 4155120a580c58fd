/*
 * Creates a product by first uploading its images through the enclosing OrderTasks and then
 * sending every product field to the order product manager's create call. The task is an
 * OrderProductQueryTask, so it supplies the created product from loadProduct rather than filling a
 * query result itself.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;

import java.util.List;
import java.util.Locale;

/**
 * Every constructor argument is stored in a final field and read only when loadProduct runs.
 */
class CreateProductTask extends OrderTasks.OrderProductQueryTask {
	CreateProductTask(OrderTasks tasks, String shopId, String sessionId,
			List imageList, String name, String description, double price,
			double originalPrice, int stock, int type, String unit,
			int postage, int freeShipping, int weight, String color,
			String size, String brand, int status, String remark,
			int categoryId) {
		// ProductTask is an inner class of OrderTasks, so the superclass constructor must be bound
		// to the enclosing tasks instance.
		tasks.super();

		this.tasks = tasks;
		this.shopId = shopId;
		this.sessionId = sessionId;

		this.imageList = imageList;
		this.name = name;
		this.description = description;
		this.price = price;
		this.originalPrice = originalPrice;
		this.stock = stock;
		this.type = type;
		this.unit = unit;
		this.postage = postage;
		this.freeShipping = freeShipping;
		this.weight = weight;
		this.color = color;
		this.size = size;
		this.brand = brand;

		this.status = status;
		this.remark = remark;
		this.categoryId = categoryId;
	}

	final OrderTasks tasks;
	final String shopId;
	final String sessionId;

	final List imageList;
	final String name;
	final String description;
	final double price;
	final double originalPrice;
	final int stock;
	final int type;
	final String unit;
	final int postage;
	final int freeShipping;
	final int weight;
	final String color;
	final String size;
	final String brand;

	final int status;
	final String remark;
	final int categoryId;

	@Override
	protected OrderProductMeta loadProduct() throws Exception {
		// Prices are formatted with two decimals in Locale.US so the separator is always a dot:
		// 12.5 becomes "12.50", and 3.456 rounds to "3.46".
		return tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.createProduct(
						shopId,
						sessionId,
						tasks.uploadImages(imageList),
						name,
						description,
						String.format(Locale.US, "%.2f", price),
						String.format(Locale.US, "%.2f", originalPrice),
						stock,
						type,
						unit,
						postage,
						freeShipping,
						weight,
						color, size, brand, status, remark, categoryId);
	}
}
