/*
 * Shows a native popup dialog described by a web page and routes its button presses back out.
 * doJsApi reads icon, title, message and a JSON actions array from the call parameters, parses the
 * actions into PopupAction objects and passes everything to createPopupDialog. That method fills
 * the inflated layout and wires the first two actions to the cancel and confirm listeners, which
 * later call onButtonClick. onButtonClick either opens an http link through LinkRouter or calls
 * the named function in the held WebView, and each stage logs and swallows its errors.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PopupJsApi extends JsApi {
    static int apiVersion;

    /**
     * One button definition parsed from the actions JSON: its label, a color pair written as
     * background_text, the callback (an http link or a JS function name) and an optional event id
     * to report.
     */
    public static class PopupAction implements Serializable {
        String text;
        String color;
        String callback;
        String trackId;

        public String getText() {
            return this.text;
        }

        public String getColor() {
            return this.color;
        }

        public String getCallback() {
            return this.callback;
        }

        public String getTrackId() {
            return this.trackId;
        }
    }

    Activity activity;
    WebView webView;

    public PopupJsApi(Activity activity, WebView webView) {
        super("popup", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        Logger.debug("PopupJsApi", "doJsApi");
        try {
            HashMap<String, String> params = getOtherApiParams();
            // Without parameters, no dialog is shown at all.
            if (params == null) {
                Logger.debug("PopupJsApi", "doJsApi  params is null");
                return;
            }
            String icon = params.get("icon");
            String title = params.get("title");
            String message = params.get("message");
            String actions = params.get("actions");
            List<PopupAction> actionList = null;
            // A missing or unparseable actions string leaves actionList null; the dialog is still
            // shown, but its buttons keep the layout defaults and get no listeners.
            if (StringUtils.hasContent(actions)) {
                try {
                    actionList = JsonParser.parseArray(actions, PopupAction.class);
                } catch (Exception e) {
                    Logger.errorWithThrowable("PopupJsApi", "doJsApi  JsonParser.getArrayEx error ", e);
                }
            }
            createPopupDialog(this.activity, icon, title, message, actionList);
        } catch (Exception e2) {
            Logger.errorWithThrowable("PopupJsApi", "doJsApi error ", e2);
        }
    }

    public void createPopupDialog(Context context, String icon, String title, String message,
            List<PopupAction> actions) {
        try {
            Dialog dialog = new Dialog(context, R.style.normal_dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cutt_style_popup, null);
            ((TextView) contentView.findViewById(R.id.title)).setText(title);
            ((TextView) contentView.findViewById(R.id.text)).setText(message);
            ImageView ivIcon = (ImageView) contentView.findViewById(R.id.image);
            View llCancel = contentView.findViewById(R.id.cancel);
            View llConfirm = contentView.findViewById(R.id.confirm);
            TextView tvCancelText = (TextView) contentView.findViewById(R.id.text_cancel);
            TextView tvConfirmText = (TextView) contentView.findViewById(R.id.text_confirm);
            // A non-empty icon is loaded by ImageLoader as an image URL into the icon view;
            // otherwise the view is set to GONE so it takes no space.
            if (StringUtils.hasContent(icon)) {
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlDefault(icon, ivIcon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            // At least two actions are needed: index 0 configures the cancel button and index 1
            // the confirm button, and any further entries are ignored. With a single action,
            // neither button is customized or wired.
            if (actions != null && actions.size() > 1) {
                PopupAction action = actions.get(0);
                if (StringUtils.hasContent(action.getText())) {
                    tvCancelText.setText(action.getText());
                }
                if (StringUtils.hasContent(action.getColor())) {
                    // Example: the color "ff6600_ffffff" splits into background #ff6600 and text
                    // #ffffff, and a value without an underscore is skipped. An invalid color
                    // makes parseColor throw, which jumps to the catch before show, so no dialog
                    // appears.
                    String[] colors = action.getColor().split("_");
                    if (colors != null && colors.length > 1) {
                        llCancel.setBackgroundColor(Color.parseColor(ensureHashPrefix(colors[0])));
                        tvCancelText.setTextColor(Color.parseColor(ensureHashPrefix(colors[1])));
                    }
                }
                llCancel.setOnClickListener(new PopupCancelClickListener(this, action, dialog));
                action = actions.get(1);
                if (StringUtils.hasContent(action.getText())) {
                    tvConfirmText.setText(action.getText());
                }
                if (StringUtils.hasContent(action.getColor())) {
                    String[] colors = action.getColor().split("_");
                    if (colors != null && colors.length > 1) {
                        llConfirm.setBackgroundColor(Color.parseColor(ensureHashPrefix(colors[0])));
                        tvConfirmText.setTextColor(Color.parseColor(ensureHashPrefix(colors[1])));
                    }
                }
                llConfirm.setOnClickListener(new PopupConfirmClickListener(this, action, dialog));
            }
            dialog.setContentView(contentView);
            // Touching outside closes the dialog without running any callback or event report.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Sized to the full screen width and to the screen height less the status bar of the
            // activity found behind the context.
            dialog.getWindow().setLayout(DisplayUtils.width,
                    DisplayUtils.height - ImmersionBar.getStatusBarHeight(ActivityUtils.scanForActivity(context)));
        } catch (Exception e) {
            Logger.errorWithThrowable("PopupJsApi", "createPopupDialog error ", e);
        }
    }

    final void onButtonClick(String btnUrl) {
        try {
            Logger.debug("PopupJsApi", "btnOnClick  btnUrl: " + btnUrl);
            // A blank callback does nothing.
            if (StringUtils.isBlank(btnUrl)) {
                return;
            }
            // Any value starting with "http", https included, is opened as a link; everything else
            // is treated as a JS function to call in the WebView.
            if (btnUrl.startsWith("http")) {
                LinkRouter.open(this.activity, new LinkBvo("url", btnUrl));
                return;
            }
            if (this.webView != null) {
                executeFnToJs(this.webView, btnUrl);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PopupJsApi", "btnOnClick error ", e);
        }
    }

    /**
     * Accepts color values with or without a leading '#'; for example "ffffff" becomes "#ffffff".
     */
    private String ensureHashPrefix(String color) {
        if (color.startsWith("#")) {
            return color;
        }
        return "#" + color;
    }

    /**
     * Always answers true to the base class's login check.
     */
    @Override
    public boolean needLoginIn() {
        return true;
    }
}
