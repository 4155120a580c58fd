/*
 * Runs on the UI thread after a successful log upload and passes the name to the page in single
 * quotes: "logs/42/1000.log.gz" becomes 'logs/42/1000.log.gz'.
 */
package com.dormevio.zhiyue.android.view.activity;

class ShowUploadSuccessTask implements Runnable {

    ShowUploadSuccessTask(UploadLogCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.jsApi.callBackToJs(outer.jsApi.webView, "'" + outer.name + "'");
    }

    final UploadLogCallback outer;
}
