/*
 * Loads a list as a raw String from the model's orderTypedList, keyed by the enum constant's name
 * and an id, and stores it in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.client.OrderQueryTypes;

/**
 * Loads the list of the given type for id.
 */
class TypedListTask extends AsyncQueryTask<String> {

    final OrderTasks tasks;
    final OrderQueryTypes.ListType listType;
    final String id;

    TypedListTask(OrderTasks tasks, OrderQueryTypes.ListType listType, String id) {
        this.tasks = tasks;
        this.listType = listType;
        this.id = id;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult result) throws Exception {
        // name() gives the constant's declared identifier, so renaming a ListType constant changes
        // the value sent.
        result.result = tasks.zhiyueModel.orderTypedList(listType.name(), id);
    }
}
