/*
 * Builds the picker grid and requests media-read permission, with StoragePermissionCallback
 * handling the answer. Folders are read by loadImages on a worker thread and handed back through
 * ImageLoadCallback to the UI thread. The selection lives in the SelectionManager singleton, which
 * is shared with the preview screens and with the grid's check icons. The grid and the complete
 * button are therefore redrawn from it after each return. onActivityResult routes results by
 * request code: a photo or video is added to the selection and the grid reloads, and an OK from
 * preview or edit ends the picker.
 */
package com.imagepicker.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.video.VideoRecordActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.imagepicker.ImagePicker;
import com.imagepicker.adapter.FolderAdapter;
import com.imagepicker.adapter.ImageAdapter;
import com.imagepicker.bean.FolderItem;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.manager.SelectionManager;
import com.imagepicker.utils.MediaRepository;
import com.imagepicker.view.FolderPopupWindow;
import com.wellatro.yac.ftvideoclip.FtVideoClip;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The picker: a grid of the media store's images and videos by folder, with selection, preview,
 * camera and template shooting. Completing returns the selected paths as "selectItems".
 */
public class ImagePickerActivity extends BaseActivity implements FolderAdapter.OnItemClickListener,
        ImageAdapter.OnImageClickListener {

    /**
     * Request codes that onActivityResult uses to tell the camera, video, preview and edit results
     * apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_PREVIEW = 3;
    private static final int REQUEST_EDIT = 4;

    View rootView;
    RelativeLayout actionBar;
    ImageView titleArrow;
    private TextView titleText;
    private TextView completeButton;
    private TextView previewButton;
    private TextView timeText;
    private TextView emptyText;
    private RecyclerView recyclerView;
    /**
     * The same list instance is given to ImageAdapter, so clearing or filling it in place changes
     * what the grid shows once notified.
     */
    final List<ImageItem> images = new ArrayList<>();
    ImageAdapter imageAdapter;
    ArrayList<FolderItem> folderItems;
    FolderPopupWindow folderPopupWindow;
    Dialog mProgressDialog;
    /** The file the camera writes the photo being taken to. */
    private File photoFile;
    /**
     * The singleton whose settings were set before start.
     */
    private final ImagePicker picker = ImagePicker.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.imagepicker_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate has already run initView, initListener and loadData by the time
        // this line returns.
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.imagepicker_tool_bar_color_black);
        // The camera file path is restored after the activity is recreated, so a camera result
        // that arrives afterwards can still find the photo.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void initView() {
        rootView = getWindow().getDecorView();
        actionBar = (RelativeLayout) findViewById(R.id.layout_actionBar);
        titleText = (TextView) findViewById(R.id.tv_actionBar_title);
        titleArrow = (ImageView) findViewById(R.id.iv_actionBar_title_arrow);
        completeButton = (TextView) findViewById(R.id.tv_actionBar_complete);
        previewButton = (TextView) findViewById(R.id.tv_main_preview);
        timeText = (TextView) findViewById(R.id.tv_image_time);
        emptyText = (TextView) findViewById(R.id.tv_main_empty);
        recyclerView = (RecyclerView) findViewById(R.id.rv_main_images);
        findViewById(R.id.tv_actionBar_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_actionBar_back).setVisibility(View.GONE);
        titleText.setText(picker.getAllAlbumName());
        // A grid of four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, images, picker.isShowCamera());
        imageAdapter.setOnImageClickListener(this);
        recyclerView.setAdapter(imageAdapter);
        mProgressDialog = AlertDialogBuilder.createLoadingDialog(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_actionBar_back).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.ll_actionBar_title).setOnClickListener(new FolderClickListener(this));
        previewButton.setOnClickListener(new PreviewClickListener(this));
        emptyText.setOnClickListener(new RefreshClickListener(this));
        recyclerView.addOnScrollListener(new ImageScrollListener(this));
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }

    @Override
    protected void loadData() {
        // From Android 13 (TIRAMISU) on, reading media takes separate image and video permissions
        // in place of the single storage permission.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        XXPermissions.with(this).permission(permissions).request(new StoragePermissionCallback(this));
    }

    /**
     * Reads the media store on a worker thread; FolderLoadedRunnable fills the grid.
     */
    void loadImages() {
        mProgressDialog.show();
        new Thread(new ImagePickerRunnable(this)).start();
    }

    void loadFolderData() {
        // Reads the folders with the picker's image, video and GIF filters. The result goes
        // through ImageLoadCallback, which posts it to the UI thread, so this method can be called
        // off the UI thread.
        List<FolderItem> folders = MediaRepository.getInstance().loadFolders(this, picker.getAllAlbumName(),
                picker.isShowImage(), picker.isShowVideo(), picker.isShowGif());
        new ImageLoadCallback(this).onLoaded(folders);
    }

    void refreshImages() {
        // The grid is emptied at once, so old items do not show while the reload runs.
        images.clear();
        imageAdapter.notifyDataSetChanged();
        titleText.setText(picker.getAllAlbumName());
        updateCompleteButton();
        loadImages();
    }

    void updateCompleteButton() {
        int count = SelectionManager.getInstance().getSelectedPaths().size();
        completeButton.setEnabled(count > 0);
        // For example, with 3 selected and a limit of 9 the label is "完成(3/9)". With none
        // selected, the button and preview are disabled and the plain label is shown.
        completeButton.setText(count > 0 ? "完成(" + count + "/" + SelectionManager.getInstance().getMaxCount() + ")" : "完成");
        previewButton.setEnabled(count > 0);
        // The empty hint depends on the shown list, not on the selection.
        emptyText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the month of the first visible item while the grid scrolls.
     */
    void updateScrollPosition() {
        int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // The camera tile is not an item. Position 0 with the camera tile gives -1, and an empty
        // grid's no-position (-1) also gives a negative index; both hide the label.
        int index = position - (picker.isShowCamera() ? 1 : 0);
        if (index < 0 || index >= images.size()) {
            timeText.setVisibility(View.GONE);
            return;
        }
        timeText.setVisibility(View.VISIBLE);
        // The item time is multiplied by 1000 to give Date the milliseconds it takes, then
        // formatted as year and month.
        timeText.setText(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(images.get(index).getTime() * 1000)));
    }

    private void complete() {
        Intent data = new Intent();
        // The selected paths are copied into a new ArrayList for the result extra.
        data.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_ITEMS, new ArrayList<>(SelectionManager.getInstance().getSelectedPaths()));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onCameraClick() {
        // With video shown, the camera tile needs camera and microphone permission; otherwise it
        // needs the camera only.
        if (picker.isShowVideo()) {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(new VideoPermissionCallback(this));
        } else {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new CameraPermissionCallback(this));
        }
    }

    @Override
    public void onImageClick(int index) {
        // In single mode, a tap replaces the selection with this one item and ends the picker at
        // once, without a preview.
        if (!picker.isMultiMode()) {
            SelectionManager.getInstance().removeAll();
            SelectionManager.getInstance().addSelectedPath(images.get(index).getPath());
            complete();
            return;
        }
        // Before the preview starts, the current list is stored in MediaRepository, and the tapped
        // index is passed as imagePosition.
        MediaRepository.getInstance().setImages(images);
        Intent intent = new Intent(this, ImagePreActivity.class);
        intent.putExtra("imagePosition", index);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    @Override
    public void onCheckClick(ImageItem item) {
        SelectionManager manager = SelectionManager.getInstance();
        if (manager.isSelected(item.getPath())) {
            manager.removeSelectedPath(item.getPath());
        } else if (!manager.addSelectedPath(item.getPath())) {
            Toast.makeText(this, "最多只能选择" + manager.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        imageAdapter.notifyDataSetChanged();
        updateCompleteButton();
    }

    @Override
    public void onFolderClick(int position) {
        // position is the folder's index in folderItems, which FolderAdapter reports.
        FolderItem folder = folderItems.get(position);
        images.clear();
        images.addAll(folder.getImages());
        imageAdapter.notifyDataSetChanged();
        titleText.setText(folder.getName());
        updateCompleteButton();
        folderPopupWindow.dismiss();
    }

    /**
     * Takes a photo into a new file of the app's camera folder. Without the camera permission it offers the app's
     * settings page instead.
     */
    void startCamera() {
        // The permission is checked again here, and a missing one leads to the settings dialog
        // rather than the camera intent.
        if (!XXPermissions.isHasPermission(this, Manifest.permission.CAMERA)) {
            showPermissionDialog();
            return;
        }
        // The photo goes into a camera folder under the app's external files directory. mkdirs
        // does nothing if the folder already exists.
        File dir = new File(getExternalFilesDir(null), "camera");
        dir.mkdirs();
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name followed by a string resource, and it has to match a
        // FileProvider declared in the manifest for getUriForFile to succeed.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + getString(R.string.author), photoFile));
        // Lets the camera app write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Shoots from a template; VideoClipCallback adds the finished video to the selection. With the
     * server's video rules the video screen opens instead, its theme entry leading to the templates.
     */
    void startVideo() {
        if (!XXPermissions.isHasPermission(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            showPermissionDialog();
            return;
        }
        // With theme shooting on, the video screen's result comes back under REQUEST_VIDEO.
        if (picker.isShowThemeShoot()) {
            VideoRecordActivity.startWithThemeShoot(this, REQUEST_VIDEO, true);
            return;
        }
        FtVideoClip.getINSTANCE().chooseScene(this, new VideoClipCallback(this));
    }

    private void showPermissionDialog() {
        AlertDialogBuilder.showConfirmDialog(this, getLayoutInflater(), "提示", "拍摄需要相机和录音权限，请在设置中打开",
                "去设置", new OpenSettingsClickListener(this), new NoOpClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            savePhoto();
        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            // The recorded video's file path comes back as the "path" extra.
            SelectionManager.getInstance().addSelectedPath(data.getStringExtra("path"));
            refreshImages();
        } else if ((requestCode == REQUEST_PREVIEW || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            complete();
        } else if (requestCode == REQUEST_PREVIEW || requestCode == REQUEST_EDIT) {
            imageAdapter.notifyDataSetChanged();
            updateCompleteButton();
        }
    }

    /**
     * Selects the photo the camera saved in photoFile and reloads the grid.
     */
    private void savePhoto() {
        // A missing or empty file (length 0) means no photo was written, so nothing is selected.
        if (photoFile == null || photoFile.length() == 0) {
            return;
        }
        SelectionManager.getInstance().addSelectedPath(photoFile.getAbsolutePath());
        refreshImages();
    }

    @Override
    public void onBackPressed() {
        // Back is handled the same way as the cancel button; the view passed is null.
        new CancelClickListener(this).onClick(null);
    }

    /**
     * Hands the folders read on the worker thread to the UI thread.
     */
    static class ImageLoadCallback {
        final ImagePickerActivity activity;

        ImageLoadCallback(ImagePickerActivity activity) {
            this.activity = activity;
        }

        /**
         * Called from whatever thread loaded the folders; the UI work runs in FolderLoadedRunnable
         * on the UI thread.
         */
        void onLoaded(List<FolderItem> folders) {
            activity.runOnUiThread(new FolderLoadedRunnable(this, folders));
        }
    }
}
