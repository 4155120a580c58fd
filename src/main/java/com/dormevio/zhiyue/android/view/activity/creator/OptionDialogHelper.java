/*
 * Shows a dialog with one tappable row per OptionItem, plus cancel and preview areas that only
 * close it. Each row stores its item's tagId as the tag of its name view. Tapping a row dismisses
 * the dialog and hands that name view to the callback, so the caller identifies the choice by its
 * tag or its text.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * 底部选项弹框
 */

public class OptionDialogHelper {
    /**
     * 显示底部选项弹框，点击选项后回调
     */
    public static void showOptionsDialog(Context context, List<OptionItem> nameList, NameClickCallback callback) {
        View confirmView = View.inflate(context, R.layout.dialog_option_bottom, null);
        Dialog dialog = new Dialog(context, R.style.normal_dialog);
        LinearLayout lay_options = confirmView.findViewById(R.id.lay_root_options);


        // 每个选项一行，第一行不显示分隔线
        if (nameList != null && nameList.size() > 0) {
            for (int i = 0; i < nameList.size(); i++) {
                OptionItem theOption = nameList.get(i);
                if (theOption != null) {
                    View itemView = View.inflate(context, R.layout.dialog_option_bottom_tv_item, null);
                    ((TextView) itemView.findViewById(R.id.name)).setText(theOption.getName());
                    itemView.findViewById(R.id.name).setTag(theOption.getTagId());
                    if (i == 0) {
                        itemView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                    itemView.setOnClickListener(new OptionItemClickListener(dialog, callback, itemView));
                    lay_options.addView(itemView);
                }
            }
        }
        lay_options.setBackgroundResource(R.drawable.shape_bg_f_13);
        confirmView.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog));
        confirmView.findViewById(R.id.lay_preview).setOnClickListener(new PreviewClickListener(dialog));
        dialog.setContentView(confirmView);

        // Tapping outside the content closes the dialog the same way cancel does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The context is cast to Activity here, so callers must pass an Activity. The dialog is
        // set to DisplayUtils.width wide and DisplayUtils.height minus the status bar height tall,
        // after show().
        dialog.getWindow().setLayout(DisplayUtils.width, DisplayUtils.height - ImmersionBar.getStatusBarHeight((Activity) context));


    }


    /**
     * Receives the tapped row's name view, whose tag is the chosen item's tagId.
     */
    public interface NameClickCallback {
        public void onActionSelected(View view);
    }


}
