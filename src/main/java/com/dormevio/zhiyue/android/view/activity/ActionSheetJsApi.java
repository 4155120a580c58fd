/*
 * Shows a bottom action sheet for a web page's actionSheet command. doJsApi reads the actions
 * query parameter and wraps it as {'actions': ...} so Gson can parse it into Actions. It hands the
 * result to showActionSheet, which fills a dialog with one action button and a cancel button and
 * shows it near the bottom of the screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.vote.Actions;
import com.dormevio.zhiyue.android.utils.Logger;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public class ActionSheetJsApi extends JsApi {
    /**
     * Never assigned here, so it is 0 and initParams only needs the api name segment.
     */
    static int apiLevel;
    Dialog dialog;
    Activity activity;
    WebView webView;

    public ActionSheetJsApi(Activity activity, WebView webView) {
        super("actionSheet", apiLevel);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        Actions actions;
        Map params = getOtherApiParams();
        Logger.debug("ActionSheetJsApi---map:", params + "");
        // The value is JSON text from the query string, already URL-decoded by getOtherApiParams.
        String actionsJson = (String) params.get("actions");
        Logger.debug("ActionSheetJsApi-->s:", actionsJson + "");
        Gson gson = new Gson();
        // For example actions=[{...}] becomes {'actions':[{...}]}, which matches the actions field
        // of Actions.
        String json = "{'actions':" + actionsJson + "}";
        if (gson instanceof Gson) {
            actions = NBSGsonInstrumentation.fromJson(gson, json, Actions.class);
        } else {
            actions = gson.fromJson(json, Actions.class);
        }
        Logger.debug("ActionSheetJsApi--->actions:", actions + "");
        // When parsing yields null, a toast is shown instead of a sheet.
        if (actions != null) {
            Logger.debug("ActionSheetJsApi--->actions:", "不为空");
            showActionSheet(actions);
            return;
        }
        Toast.makeText(this.activity, "pers为空", Toast.LENGTH_SHORT).show();
    }

    private void showActionSheet(final Actions actions) {
        Logger.debug("ActionSheetJsApi--->actions:", "进入dialog方法");
        this.dialog = new Dialog(this.activity, R.style.ActionSheetDialogStyle);
        View sheetView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_vote_update, null);
        TextView actionButton = (TextView) sheetView.findViewById(R.id.tv_vote_update);
        TextView cancelButton = (TextView) sheetView.findViewById(R.id.tv_cancel);
        actionButton.setBackgroundResource(R.drawable.btn_vote_update);
        cancelButton.setBackgroundResource(R.drawable.btn_vote_cancle);
        // The layout has a single action button, so each pass overwrites its text and listener.
        // After the loop it carries the last non-null entry, together with that entry's index for
        // ActionButtonListener.
        if (actions != null && actions.getActions() != null && actions.getActions().size() > 0) {
            int index = 0;
            while (index < actions.getActions().size()) {
                if (actions.getActions().get(index) != null) {
                    CharSequence text;
                    // Null or empty text becomes an empty label.
                    if (TextUtils.isEmpty(actions.getActions().get(index).getText())) {
                        text = "";
                    } else {
                        text = actions.getActions().get(index).getText();
                    }
                    actionButton.setText(text);
                    actionButton.setOnClickListener(new ActionButtonListener(this, actions, index));
                }
                index++;
            }
        }
        // DismissClickListener holds this object, which owns the dialog field.
        cancelButton.setOnClickListener(new DismissClickListener(this));
        this.dialog.setContentView(sheetView);
        // Tapping outside the sheet also dismisses it.
        this.dialog.setCanceledOnTouchOutside(true);
        Window window = this.dialog.getWindow();
        // Setting y to 20 lifts the sheet 20 px above the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.y = 20;
        window.setAttributes(attributes);
        this.dialog.show();
    }
}
