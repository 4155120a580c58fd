package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the trim screen for a clip that the video clip editor produced and hands its result back
 * to the screen that asked (its request code).
 */
public class VideoEditTransitionActivity extends Activity {
    private static final int REQUEST_EDIT = 1;

    public static void start(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, VideoEditTransitionActivity.class);
        intent.putExtra(VideoEditActivity.EXTRA_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, VideoEditActivity.class);
            intent.putExtra(VideoEditActivity.EXTRA_PATH, getIntent().getStringExtra(VideoEditActivity.EXTRA_PATH));
            startActivityForResult(intent, REQUEST_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT) {
            setResult(resultCode, data);
            finish();
        }
    }
}
