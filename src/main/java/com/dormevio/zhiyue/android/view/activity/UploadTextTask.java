/*
 * Background query that uploads the zipped log file under the given remote name through the
 * model's uploadText, and stores the returned string as the result for UploadLogCallback.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UploadTextTask extends AsyncQueryTask<String> {

    UploadTextTask(DoJsApiUploadLog jsApi, String file, String name) {
        this.jsApi = jsApi;
        fileName = file;
        this.name = name;
    }

    @Override
    protected void query(final QueryResult holder) throws Exception {
        holder.result = ZhiyueApplication.getInstance().getZhiyueModel().uploadText(fileName, name);
    }

    final DoJsApiUploadLog jsApi;
    final String fileName;
    final String name;
}
