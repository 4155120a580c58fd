/*
 * Collects the user's words for a share to one platform, previews one image and posts the share
 * through ArticleShareRequest. The launcher methods pack every argument into intent extras. The
 * image list is carried as a JSON string. onCreate reads the extras back into fields and wires the
 * header buttons, the input watcher and the image toggle. send joins the typed words with the
 * fixed share text, checks the total against MAX_TEXT_COUNT and hands it to the server.
 * ShareSendCallback then re-enables the send button and reports the outcome.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.vip.VipDialog;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a share of an article (or of a plain text with an image) to a social platform: the user
 * adds words to the item's share text and picks one of its images; the share goes to the server,
 * which posts it.
 */
public class ShareActivity extends ZhiyueSlideActivity {
    /**
     * The limit is checked in send against the typed words plus shareText together, not against
     * the input alone.
     */
    static final int MAX_TEXT_COUNT = 140;

    String platform;
    String articleId;
    String itemId;
    int shareType;
    String shareText;
    String shareExtra;
    String imageUrl;
    String areaId;
    int from;
    List<ImageInfo> imageInfos;
    /**
     * The image id sent with the share; it is null unless a parsed image list was passed in.
     */
    String selectedImageId;
    View imageSelector;
    private EditText input;
    private TextView countView;

    public static void start(Activity activity, String platform, String articleId, String itemId, int shareType, String shareText,
                             String shareExtra, List<ImageInfo> imageInfos, String imageUrl, int from, String areaId) {
        // "from" is added only by this launcher; the other two leave it at the default of 0.
        activity.startActivity(createIntent(activity, platform, articleId, itemId, shareType, shareText, shareExtra, imageInfos, imageUrl, areaId)
                .putExtra("from", from));
    }

    public static void start(Context context, String platform, String articleId, String itemId, int shareType, String shareText,
                             String shareExtra, List<ImageInfo> imageInfos, String imageUrl, String areaId) {
        context.startActivity(createIntent(context, platform, articleId, itemId, shareType, shareText, shareExtra, imageInfos, imageUrl, areaId));
    }

    /** A plain share: text and an image url, no article. */
    public static void start(Context context, String platform, String shareText, String imageUrl, String shareExtra, String areaId) {
        // A plain share has no articleId, itemId or image list, and shareType 0.
        context.startActivity(createIntent(context, platform, null, null, 0, shareText, shareExtra, null, imageUrl, areaId));
    }

    private static Intent createIntent(Context context, String platform, String articleId, String itemId, int shareType, String shareText,
                                       String shareExtra, List<ImageInfo> imageInfos, String imageUrl, String areaId) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("platform", platform);
        intent.putExtra("articleId", articleId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareText", shareText);
        intent.putExtra("shareExtra", shareExtra);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("areaId", areaId);
        if (imageInfos != null) {
            try {
                // The list goes through the intent as a JSON string and is parsed back with
                // JsonParser in onCreate.
                intent.putExtra("imageInfos", JsonWriter.toJson(imageInfos));
            } catch (Exception e) {
                // the share goes without a choice of images
            }
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Intent intent = getIntent();
        platform = intent.getStringExtra("platform");
        articleId = intent.getStringExtra("articleId");
        itemId = intent.getStringExtra("itemId");
        shareType = intent.getIntExtra("shareType", 0);
        // A blank or missing text becomes "", so the length count and the concatenation in send
        // never see null.
        shareText = StringUtils.isBlank(intent.getStringExtra("shareText")) ? "" : intent.getStringExtra("shareText");
        shareExtra = intent.getStringExtra("shareExtra");
        imageUrl = intent.getStringExtra("imageUrl");
        areaId = intent.getStringExtra("areaId");
        from = intent.getIntExtra("from", 0);
        String imagesJson = intent.getStringExtra("imageInfos");
        if (imagesJson != null) {
            try {
                imageInfos = new ArrayList<>(new JsonParser().readArray(imagesJson, ImageInfo.class));
            } catch (Exception e) {
                // A list that fails to parse is treated like no list, so the preview falls back to
                // imageUrl or is hidden.
                imageInfos = null;
            }
        }

        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.share_desc, ZhiyueApplication.getInstance().getAppName()));
        findViewById(R.id.btn_header_left).setOnClickListener(v -> finish());
        findViewById(R.id.header_tv_right).setOnClickListener(v -> send());
        ((TextView) findViewById(R.id.as_tv_share_text)).setText(shareText);
        countView = findViewById(R.id.as_tv_count);
        input = findViewById(R.id.as_et_input);
        input.addTextChangedListener(new ShareTextWatcher(this));
        input.setOnTouchListener(new ShareTouchListener(this));
        // The counter starts at the fixed text's length, because that text is always part of what
        // is sent.
        updateTextCount(shareText.length());

        View panel = findViewById(R.id.as_ll_panel);
        ImageView preview = findViewById(R.id.as_iv_image);
        if (imageInfos != null && !imageInfos.isEmpty()) {
            // The first image is preselected; its id is what send passes to the server.
            selectedImageId = imageInfos.get(0).getImageId();
            loadImage(preview, selectedImageId);
        } else if (StringUtils.hasContent(imageUrl)) {
            // A bare URL is only previewed; selectedImageId stays null, so no image id goes with
            // the share.
            Glide.with(this).load(imageUrl).into(preview);
        } else {
            preview.setVisibility(View.GONE);
        }
        // The toggle listener is set even when the preview is hidden.
        preview.setOnClickListener(new ShareImageToggleListener(this, panel, preview));
    }

    void loadImage(ImageView view, String imageId) {
        // Loads a 240×240 thumbnail URL built from the image id.
        Glide.with(this).load(ApiUrls.imageUrl(imageId, 240, 240)).into(view);
    }

    /** Shows how many characters the share holds; over the limit it turns red. */
    void updateTextCount(int count) {
        countView.setText(count + "/" + MAX_TEXT_COUNT);
        // For example, 141 characters show "141/140" in the red colour, and 140 stay grey.
        countView.setTextColor(count > MAX_TEXT_COUNT ? 0xFFE53935 : 0xFF999999);
    }

    private void send() {
        // The typed words come first and the fixed share text follows. For example, 30 typed
        // characters plus a 120-character share text give 150, which is over 140, so only the
        // toast appears and nothing is sent.
        String text = input.getText().toString() + shareText;
        if (text.length() > MAX_TEXT_COUNT) {
            Toast.makeText(this, getString(R.string.text_char_count_hint, text.length(), MAX_TEXT_COUNT), Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button stops a second tap from sending a duplicate while the request runs;
        // the callback enables it again.
        findViewById(R.id.header_tv_right).setEnabled(false);
        new ArticleShareRequest(ZhiyueApplication.getInstance().getZhiyueModel()).shareArticle(articleId, itemId, platform, text,
                selectedImageId, shareType, shareExtra, new ShareSendCallback(), areaId);
    }

    class ShareSendCallback implements AsyncQueryTask.LoadCallback<ShareArticleMeta> {
        @Override
        public void onBegin() {
        }

        @Override
        public void handle(Exception error, ShareArticleMeta result, int count) {
            // The activity may have closed while the request ran, so the callback then touches no
            // views.
            if (isFinishing()) {
                return;
            }
            findViewById(R.id.header_tv_right).setEnabled(true);
            // A null result with no error also counts as a failure.
            if (error != null || result == null) {
                Toast.makeText(ShareActivity.this, getString(R.string.text_share_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(ShareActivity.this, getString(R.string.text_share_succeed), Toast.LENGTH_SHORT).show();
            // On success the result dialog gets a ShareFinishListener built on this activity.
            VipDialog.showShareResult(ShareActivity.this, result, new ShareFinishListener(ShareActivity.this));
        }
    }
}
