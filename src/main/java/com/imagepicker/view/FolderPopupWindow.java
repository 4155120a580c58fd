/*
 * Popup holding a vertical RecyclerView of folders fed by a FolderAdapter, spanning the full width
 * over a half-transparent black background. It is focusable and outside-touchable, so a touch
 * outside closes it. Callers reach the adapter through getFolderAdapter and fit the height with
 * setY.
 */
package com.imagepicker.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imagepicker.adapter.FolderAdapter;
import com.imagepicker.bean.FolderItem;
import com.imagepicker.utils.DensityUtil;

import java.util.List;

/**
 * Drop-down list of the media folders under the picker's title bar.
 */
public class FolderPopupWindow extends PopupWindow {

    private final Context context;
    private final FolderAdapter folderAdapter;

    public FolderPopupWindow(Context context, List<FolderItem> folders) {
        super(context);
        this.context = context;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        folderAdapter = new FolderAdapter(context, folders);
        recyclerView.setAdapter(folderAdapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable lets an outside touch dismiss the window; an alpha of 0x80
        // is about half opacity.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public FolderAdapter getFolderAdapter() {
        return folderAdapter;
    }

    /**
     * The list starts y px below the top of the screen and fills the rest of it.
     */
    public void setY(int y) {
        // The height is the screen height minus y, e.g. 2340 − 300 = 2040 px; this only resizes
        // the popup and does not move it.
        setHeight(DensityUtil.getScreenSize(context)[1] - y);
    }
}
