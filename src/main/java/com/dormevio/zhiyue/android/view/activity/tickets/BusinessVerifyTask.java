/*
 * Background query that sends a name and a verification code through the activity's model method
 * ticketsEditBusinessVerify and places the returned NormalResultCode in the task's result holder
 * for whatever callback the task is given.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class BusinessVerifyTask extends AsyncQueryTask<NormalResultCode> {
   	final MyTicketManagerActivity activity;
    
    BusinessVerifyTask(MyTicketManagerActivity activity, String name, String verifyCode) {
    	this.activity = activity;
    	this.name = name;
    	this.verifyCode = verifyCode;
    }

    @Override
    protected void query(AsyncQueryTask<NormalResultCode>.QueryResult holder) throws Exception {
        // Exceptions from the model call are not caught here; they leave query through its throws
        // clause.
        holder.result = activity.zhiyueModel.ticketsEditBusinessVerify(name, verifyCode);
    }
final String name;
final String verifyCode;
}
