/*
 * Shows a single zoomable image, taken as a URI from the imgSource intent extra, using a
 * subsampling image view that can display large images.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dormevio.zhiyue.android.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class PicAboutVoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_about_vote);
        SubsamplingScaleImageView view = findViewById(R.id.img_vote);
        view.setImage(ImageSource.uri(getIntent().getStringExtra("imgSource")));
    }
}
