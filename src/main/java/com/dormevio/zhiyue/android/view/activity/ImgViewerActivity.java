package com.dormevio.zhiyue.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.dormevio.zhiyue.android.view.widget.progress.ImageLoadInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of an article (or one image) full screen, one page each, starting at the
 * given offset. Remote images are downloaded first; "查看原图" loads the current one in full with
 * its progress. A tap closes the viewer.
 */
public class ImgViewerActivity extends ZhiyueActivity {

    /**
     * Images shown in full once in this process.
     */
    static List<String> loadedUrls = new ArrayList<>();

    List<ImgViewerActivityFactory.ImageItem> imageUrls;
    int currentIndex;
    ViewPager viewPager;
    ImgItemCallbacks pagerAdapter;
    TextView indexText;
    TextView progressText;
    View originalButton;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_img_viewer);
        imageUrls = ImgViewerActivityFactory.getImageItems(getIntent());
        if (imageUrls == null || imageUrls.isEmpty()) {
            finish();
            return;
        }
        currentIndex = Math.min(ImgViewerActivityFactory.getImgOffset(getIntent()), imageUrls.size() - 1);
        viewPager = (ViewPager) findViewById(R.id.aiv_pager);
        indexText = (TextView) findViewById(R.id.aiv_tv_index);
        progressText = (TextView) findViewById(R.id.aiv_tv_progress);
        originalButton = findViewById(R.id.aiv_tv_original);
        originalButton.setOnClickListener(new ImgImageClickListener(this));
        pagerAdapter = new ImgItemCallbacks();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ImgPageSelectListener(this));
        viewPager.setCurrentItem(currentIndex);
        updatePageState(currentIndex, imageUrls.get(currentIndex));
    }

    /**
     * Loads the image at its full size, showing the download progress.
     */
    void loadImage(String url) {
        progressText.setText("0%");
        progressText.setVisibility(View.VISIBLE);
        ImageLoadInterceptor.setListener(new ImgProgressCallback(this));
        Glide.with(this).load(url).into(new ImgDrawableTarget(this, url));
    }

    /**
     * The image of a page is at hand (its file downloaded): the page shows it.
     */
    void onImageReady(int position, ImgViewerActivityFactory.ImageItem item) {
        View page = viewPager.findViewWithTag(position);
        if (page == null || item.path == null) {
            return;
        }
        // child 0 is the placeholder, child 1 the zoomable view (see instantiateItem)
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ((ViewGroup) page).getChildAt(1);
        imageView.setImage(ImageSource.uri(item.path));
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * The index text of the shown page and, for a remote image not yet seen in full, the button
     * that loads it.
     */
    void updatePageState(int position, ImgViewerActivityFactory.ImageItem item) {
        if (position != currentIndex) {
            return;
        }
        indexText.setText((position + 1) + "/" + imageUrls.size());
        boolean remote = item.type == ImgViewerActivityFactory.ImageType.URL;
        originalButton.setVisibility(remote && !loadedUrls.contains(item.img) ? View.VISIBLE : View.GONE);
    }

    void gotoImgOnClick(View view) {
        finish();
    }

    /**
     * Keeps the index of the shown page.
     */
    abstract class ImgPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * One page for each image: a zoomable view once the image file is at hand; a remote image is
     * downloaded when its page is made.
     */
    class ImgItemCallbacks extends PagerAdapter {
        final ImgViewerActivity activity = ImgViewerActivity.this;

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImgViewerActivityFactory.ImageItem item = imageUrls.get(position);
            FrameLayout page = new FrameLayout(activity);
            page.setTag(position);
            ImageView placeholder = new ImageView(activity);
            placeholder.setOnClickListener(new ImgViewClickListener(this, placeholder));
            page.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(activity);
            imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
            imageView.setOnClickListener(new ImgSubsampleClickListener(this, imageView));
            imageView.setVisibility(View.GONE);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(page);
            if (item.type == ImgViewerActivityFactory.ImageType.FILE) {
                item.path = item.img;
                onImageReady(position, item);
            } else if (item.path != null) {
                onImageReady(position, item);
            } else {
                new ImgDownloadTask(this, item, position).execute();
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
