/*
 * Lets the user pick a gallery image and reads a QR code from it with zxing. onCreateContent opens
 * the picker. onActivityResult checks the chosen image and calls decode, then passes any text it
 * finds to onScanned. If a caller started this screen for a result, the text is returned as
 * "data". Otherwise QrScanIntents classifies the text and the matching screen is opened. For a
 * ticket, the result of a server check is shown before the screen closes.
 */
package com.dormevio.zhiyue.android.view.activity.qrscan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.coupon.CouponCustomerDetailCheckActivity;
import com.dormevio.zhiyue.android.view.activity.jump.QrScanIntents;
import com.dormevio.zhiyue.android.view.activity.jump.SquareSplashIntents;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * 扫一扫：从相册选一张含二维码的图片，用 zxing 识别。被要求返回结果时以 "data" 返回文本，
 * 否则按内容打开：文章、应用、优惠券、验劵，普通网址用浏览器（其他内容只提示）
 */
public class QrScanActivity extends ZhiyueActivity {

    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Only on a fresh start; a recreated activity is already waiting for the picker and must
        // not open a second one.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        // A cancelled pick, or a result without an image uri, closes the screen with
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = decode(data.getData());
        // An image without a readable code also ends as cancelled, after a notice.
        if (StringUtils.isBlank(text)) {
            notice("未识别到二维码");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        onScanned(text);
    }

    /**
     * The text of the first code in the image, or null.
     */
    String decode(Uri uri) {
        // Any failure, including a missing file or an image with no code, which zxing reports by
        // throwing, gives null.
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int is allocated per pixel, so a 1000×1000 image needs 1,000,000 ints, about 4
            // MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The ARGB pixels become luminance values, which the hybrid binarizer turns to black
            // and white for the multi-format reader.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (Exception e) {
            return null;
        }
    }

    void onScanned(String text) {
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case the raw text goes back to the caller and nothing is opened.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("data", text));
            finish();
            return;
        }
        QrScanIntents.UrlResult result = QrScanIntents.parseUrl(text, true);
        switch (result.getType()) {
            case NORMAL_URL:
                SimpleBorwser.openUrl(this, QrScanIntents.getTitle(getIntent()), text);
                break;
            case ARTICLE:
                new ArticleOpener(this, true).gotoArticleIdWithFlags(result.getValue(), false, 1);
                break;
            case APP:
                SquareSplashIntents.start(this, result.getValue());
                break;
            case COUPON:
                CouponCustomerDetailCheckActivity.startForCoupon(this, result.getValue());
                break;
            // Returns rather than breaks, so the screen stays open until the task's callback
            // closes it.
            case USER_TICKET:
                // 验劵：结果提示后关闭
                new TicketScanTask(result.getValue()).setCallback(new AsyncQueryTask.LoadCallback<NormalResultCode>() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void handle(Exception error, NormalResultCode code, int count) {
                        // A non-zero result code counts as a failure, as do an error and a missing
                        // response.
                        if (error != null || code == null || code.getResult() != 0) {
                            notice("验劵失败 " + (error != null ? error.getMessage() : ""));
                        } else {
                            notice("验劵成功");
                        }
                        finish();
                    }
                }).execute();
                return;
            default: // 订单等没有对应页面的内容只提示
                notice(text);
        }
        // Every other branch closes the scan screen once its target screen has been started or its
        // notice shown.
        finish();
    }

    /**
     * The class is nested and static, so it holds no reference to the activity. It sends the sell
     * id to the model's ticketScan and returns the result code.
     */
    static class TicketScanTask extends AsyncQueryTask<NormalResultCode> {
        final String sellId;

        TicketScanTask(String sellId) {
            this.sellId = sellId;
        }

        @Override
        protected void query(QueryResult result) throws Exception {
            result.result = ZhiyueApplication.getInstance().getZhiyueModel().ticketScan(sellId);
        }
    }
}
