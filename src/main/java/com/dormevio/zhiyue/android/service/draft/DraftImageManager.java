package com.dormevio.zhiyue.android.service.draft;

import android.view.View;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.activity.ImageSelector;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.sub.img.album.AlbumActivity;

/**
 * The images of a draft being edited, shown in the holder. The add button opens the album with the current
 * selection; the album answers with the whole selection under albumRequestCode (the host clears the shown
 * images first); a result under cameraRequestCode is added to them.
 */
public class DraftImageManager extends ImageSelector {

    final View addButton;
    final int albumRequestCode;
    /** The largest size of a picked image, 0 when the album keeps its own. */
    final int maxWidth;
    final int maxHeight;

    public DraftImageManager(ZhiyueActivity activity, SystemManagers systemManagers, ImageTaskManager imageTaskManager,
                             LinearLayout imageHolder, View addButton, int cameraRequestCode, int albumRequestCode,
                             boolean compressImages, int maxImageCount, OnSelectionChangeListener listener) {
        this(activity, systemManagers, imageTaskManager, imageHolder, addButton, cameraRequestCode, albumRequestCode,
                compressImages, maxImageCount, 0, 0, listener);
    }

    public DraftImageManager(ZhiyueActivity activity, SystemManagers systemManagers, ImageTaskManager imageTaskManager,
                             LinearLayout imageHolder, View addButton, int cameraRequestCode, int albumRequestCode,
                             boolean compressImages, int maxImageCount, int maxWidth, int maxHeight,
                             OnSelectionChangeListener listener) {
        super(activity, systemManagers, imageTaskManager, imageHolder, cameraRequestCode, albumRequestCode,
                compressImages, DisplayUtils.dp2px(activity, 60), maxImageCount, listener, 0);
        this.addButton = addButton;
        this.albumRequestCode = albumRequestCode;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        refreshLayout();
    }

    void openAlbum() {
        if (!ModifyJobDialogUtils.isAvailable(activity)) {
            return;
        }
        AlbumActivity.start(activity, maxImageCount, maxWidth, maxHeight, getImageInfos(), false, false,
                albumRequestCode);
    }

    /**
     * Removes the shown images; ignoreNetwork keeps those already on the server.
     */
    public void clear(boolean ignoreNetwork) {
        removeImages(ignoreNetwork);
    }

    @Override
    protected void refreshLayout() {
        if (addButton != null) {
            addButton.setVisibility(selectedImageInfos.size() >= maxImageCount ? View.GONE : View.VISIBLE);
        }
    }
}
