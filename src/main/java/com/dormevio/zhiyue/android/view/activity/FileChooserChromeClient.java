/*
 * Mirrors WebView load progress and page titles into the owning SimpleBrowserController, and
 * passes page file-input requests on to it. The three openFileChooser overloads store a single-Uri
 * callback in owner.fileCallback and let the owner start request 600. onShowFileChooser stores a
 * Uri-array callback in owner.uploadMessage and starts request 601. The owner's onActivityResult
 * later answers the matching callback and clears it.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.utils.Logger;

class FileChooserChromeClient extends cn.pedant.SafeWebViewBridge.InjectedChromeClient {
	final SimpleBrowserController owner;

	FileChooserChromeClient(SimpleBrowserController owner, String tag, Class injectedClass) {
		super(tag, injectedClass);
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Logger.debug("SimpleBorwserController", "load startUrl progress = " + newProgress);
		// Progress can be reported many times per load; the bar is hidden only once the value
		// reaches 100, and SimpleBrowserWebViewClient shows it again when the next page starts.
		if (newProgress >= 100) {
			owner.progressBar.setVisibility(View.INVISIBLE);
		}
		super.onProgressChanged(view, newProgress);
		// The title is refreshed on every progress step, but setHeaderTitle ignores empty titles,
		// so an early blank title leaves the header as it was.
		owner.setHeaderTitle(owner.webView.getTitle());
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		owner.setHeaderTitle(title);
	}

	public void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		owner.fileCallback = uploadMsg;
		owner.startFileChooser();
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg,
			String acceptType, String capture) {
		owner.fileCallback = uploadMsg;
		owner.startFileChooser();
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		owner.fileCallback = uploadMsg;
		owner.startFileChooser();
	}

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A callback left unanswered by an earlier chooser is answered with null before it is
        // replaced, so that earlier request is still closed.
        if (owner.uploadMessage != null) {
            owner.uploadMessage.onReceiveValue(null);
            owner.uploadMessage = null;
        }

        owner.uploadMessage = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            owner.activity.startActivityForResult(intent, 601);
        } catch (ActivityNotFoundException e) {
            // Returning false means this client will not invoke filePathCallback, so it must not
            // stay stored where a later result for 601 would answer it.
            owner.uploadMessage = null;
            Toast.makeText(owner.activity.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
