/*
 * A DAO with no queries of its own; it only inherits the writable database that BaseDao opens.
 */
package com.dormevio.zhiyue.android.dao;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ArticleDao extends BaseDao {

	public ArticleDao(Context context) {
		super(context);
	}
}
