/*
 * Lets a web page open the job category picker and get the choice back. doJsApi reads the type
 * from the first path parameter and starts JobListSelectActivity in mode 1 or 2 with the stored
 * request code. The host activity must later forward that result to onActivityResult, which turns
 * the picked item or items into JSON and sends it to the page's callback function.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.zhipin.JobListSelectActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class JobCategoryJsApi extends JsApi {
    /**
     * Offset 1 means initParams needs the api name plus at least one path segment, the type.
     */
    static int apiLevel = 1;
    Activity activity;
    /**
     * Must differ from the host activity's other request codes so onActivityResult can tell this
     * result apart.
     */
    int requestCode;
    String type;
    WebView webView;

    public JobCategoryJsApi(Activity activity, WebView webView, int i) {
        super("jobCategory", apiLevel);
        this.activity = activity;
        this.webView = webView;
        this.requestCode = i;
    }

    public String getType() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("JobCategoryJsApi", "doJsApi");
            this.type = getType();
            // Blank types are logged; values other than "1" or "2", such as "3", start nothing.
            if (StringUtils.isBlank(this.type)) {
                Logger.error("JobCategoryJsApi", "doJsApi type is blank");
            } else if ("1".equals(this.type.trim())) {
                JobListSelectActivity.start(this.activity, 1, this.requestCode);
            } else if ("2".equals(this.type.trim())) {
                JobListSelectActivity.start(this.activity, 2, this.requestCode);
            }
        } catch (Exception e) {
            Logger.debugWithThrowable("JobCategoryJsApi", "doJsApi error ", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Cancelled results and other request codes are ignored.
            // type holds the value set by the last doJsApi call.
            if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
                Gson gson = new Gson();
                String json;
                // If doJsApi has not run, type is null and trim throws; the catch below logs it.
                if ("1".equals(this.type.trim())) {
                    CategoryItemBean categoryItemBean = (CategoryItemBean)
                            intent.getSerializableExtra("result_code_select_item");
                    if (categoryItemBean != null) {
                        if (gson instanceof Gson) {
                            json = NBSGsonInstrumentation.toJson(gson, categoryItemBean);
                        } else {
                            json = gson.toJson(categoryItemBean);
                        }
                        // callBackToJs reads the callback name from this call's query string, so
                        // the JSON reaches the function the page named.
                        callBackToJs(this.webView, json);
                        return;
                    }
                    return;
                }
                // Every type except "1" reads a list of selections, for example type "2"; a
                // missing extra sends nothing.
                List list = (List) intent.getSerializableExtra("result_code_select_items");
                if (list != null) {
                    if (gson instanceof Gson) {
                        json = NBSGsonInstrumentation.toJson(gson, list);
                    } else {
                        json = gson.toJson(list);
                    }
                    callBackToJs(this.webView, json);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("JobCategoryJsApi", "onActivityResult error ", e);
        }
    }
}
