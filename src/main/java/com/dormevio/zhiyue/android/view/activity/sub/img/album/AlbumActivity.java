/*
 * Wraps the ImagePicker library as an activity for result. start packs the limits, the current
 * selection and the crop and video flags into the Intent. onCreateContent configures the picker
 * singleton from them and launches it once, and onActivityResult turns the picked paths into
 * ImageDraftImpl drafts. The drafts are stored in ZhiyueBundle, and only the returned long key
 * travels back, in the "image" extra.
 */
package com.dormevio.zhiyue.android.view.activity.sub.img.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.model.ZhiyueBundle;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选：经图片选择器选图，选中的图片以 ZhiyueBundle 的键放在 "image" 返回（ImagePickerHost 读取）；
 * 多选时返回整个选择（已选的在前，新选的在后），调用方清空原选择后再加入
 */
public class AlbumActivity extends ZhiyueActivity {

    private static final String EXTRA_SELECT_COUNT = "selectCount";
    private static final String EXTRA_MAX_WIDTH = "maxWidth";
    private static final String EXTRA_MAX_HEIGHT = "maxHeight";
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_CROP_MODE = "cropMode";
    private static final String EXTRA_VIDEO_MODE = "videoMode";
    /**
     * Request code of the picker inside this activity, separate from the caller's requestCode.
     */
    private static final int REQUEST_PICK = 1;

    public static void start(Activity activity, int selectCount, List<ImageDraftImpl> selectedItems, boolean cropMode,
                             boolean videoMode, int requestCode) {
        // Same as the full start with maxWidth and maxHeight of 0.
        start(activity, selectCount, 0, 0, selectedItems, cropMode, videoMode, requestCode);
    }

    /**
     * selectCount is how many images may be picked; maxWidth and maxHeight travel with the request.
     */
    public static void start(Activity activity, int selectCount, int maxWidth, int maxHeight,
                             List<ImageDraftImpl> selectedItems, boolean cropMode, boolean videoMode, int requestCode) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra(EXTRA_SELECT_COUNT, selectCount);
        intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
        intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
        // Copied into an ArrayList so the extra is serializable; a null selection becomes an empty
        // list, so the later read gets a list.
        intent.putExtra(EXTRA_SELECTED, selectedItems == null ? new ArrayList<ImageDraftImpl>() : new ArrayList<>(selectedItems));
        intent.putExtra(EXTRA_CROP_MODE, cropMode);
        intent.putExtra(EXTRA_VIDEO_MODE, videoMode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        Intent intent = getIntent();
        // The picker is launched only on first creation; after recreation its result still arrives
        // in onActivityResult.
        if (savedInstanceState == null) {
            boolean videoMode = intent.getBooleanExtra(EXTRA_VIDEO_MODE, false);
            boolean cropMode = intent.getBooleanExtra(EXTRA_CROP_MODE, false);
            List<?> selected = (List<?>) intent.getSerializableExtra(EXTRA_SELECTED);
            // Multi-select is on only when neither crop nor video mode is set, and the limit
            // defaults to one image.
            ImagePicker.getInstance()
                    .setShowCamera(true)
                    .setShowImage(true)
                    .setShowVideo(videoMode)
                    .setMultiMode(!cropMode && !videoMode)
                    .setSelectLimit(intent.getIntExtra(EXTRA_SELECT_COUNT, 1))
                    .setSelectedImages(selected)
                    .start(this, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // Cancelling the picker or getting no data cancels this activity too, so the caller sees
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<String> paths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_ITEMS);
        List<ImageDraftImpl> drafts = new ArrayList<>();
        // In multi mode the earlier selection is kept in front: with 2 selected before and 3 paths
        // returned, the result has 5 drafts, the old 2 first. Crop and video mode return only the
        // picked paths.
        if (!getIntent().getBooleanExtra(EXTRA_CROP_MODE, false) && !getIntent().getBooleanExtra(EXTRA_VIDEO_MODE, false)) {
            drafts.addAll((List<ImageDraftImpl>) getIntent().getSerializableExtra(EXTRA_SELECTED));
        }
        if (paths != null) {
            for (String path : paths) {
                drafts.add(new ImageDraftImpl(path, true));
            }
        }
        long key = ZhiyueBundle.getInstance().put(drafts);
        setResult(RESULT_OK, new Intent().putExtra("image", key));
        finish();
    }
}
