package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.api.model.meta.ConfirmBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;

import java.util.List;

/**
 * The app's message, confirm, input and loading dialogs. A button's ClickListener gets the button's view; the dialog
 * is dismissed after the listener ran.
 */
public class AlertDialogBuilder {

    public interface ClickListener {
        void onClick(View v);
    }

    public interface DialogDismissListener {
        void onDismiss();
    }

    /** Gets the view of the pressed button and the text that was typed in. */
    public interface ConfirmListener {
        void onConfirm(View v, String text);
    }

    public interface ChoiceListener {
        void onShareUrlChosen();

        void onShareTextChosen();
    }

    /** Button callback for the post editor's dialogs; onCancel does nothing unless overridden. */
    public static abstract class DialogButtonListener {
        public abstract void onOk();

        public void onCancel() {
        }
    }

    private static final String TEXT_OK = "确定";
    private static final String TEXT_CANCEL = "取消";

    private static DialogInterface.OnClickListener forward(final ClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
                dialog.dismiss();
            }
        };
    }

    private static AlertDialog build(Context context, String title, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setCancelable(cancelable);
        return builder.create();
    }

    private static boolean canShow(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /** Two buttons: ok and cancel, each with its listener (either may be null). */
    public static Dialog showConfirmDialog(Context context, LayoutInflater inflater, String title, String message,
                                           String okText, String cancelText, boolean cancelable,
                                           ClickListener okListener, ClickListener cancelListener) {
        AlertDialog dialog = build(context, title, message, cancelable);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, forward(okListener));
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, forward(cancelListener));
        }
        if (canShow(context)) {
            dialog.show();
        }
        return dialog;
    }

    /** One button. */
    public static Dialog showConfirmDialog(Context context, LayoutInflater inflater, String title, String message,
                                           String okText, boolean cancelable, ClickListener okListener) {
        return showConfirmDialog(context, inflater, title, message, okText, null, cancelable, okListener, null);
    }

    /** Ok and cancel with the default texts. */
    public static Dialog showConfirmDialog(Context context, LayoutInflater inflater, String title, String message,
                                           ClickListener okListener) {
        return showConfirmDialog(context, inflater, title, message, TEXT_OK, TEXT_CANCEL, true, okListener, null);
    }

    /** Ok with the given text, cancel with the default one. */
    public static Dialog showConfirmDialog(Context context, LayoutInflater inflater, String title, String message,
                                           String okText, ClickListener okListener, ClickListener cancelListener) {
        return showConfirmDialog(context, inflater, title, message, okText, TEXT_CANCEL, true, okListener,
                cancelListener);
    }

    /** One button; canceledOnTouchOutside decides whether a touch beside the dialog closes it. */
    public static Dialog showAlertDialog(Context context, LayoutInflater inflater, String title, String message,
                                         String okText, boolean cancelable, boolean canceledOnTouchOutside,
                                         ClickListener okListener) {
        Dialog dialog = showConfirmDialog(context, inflater, title, message, okText, cancelable, okListener);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /** A message with one button. */
    public static Dialog showMessageDialog(Context context, String title, String message, String buttonText,
                                           ClickListener listener) {
        return showConfirmDialog(context, null, title, message, buttonText, true, listener);
    }

    /** A tip with one ok button (the job screens' reminders). */
    public static Dialog showTipDialog(Activity activity, String message) {
        return showMessageDialog(activity, null, message, TEXT_OK, null);
    }

    /** Reminds an employer with no job posted yet to post one. */
    public static Dialog showPostJobDialog(Activity activity) {
        return showTipDialog(activity, "你还没有发布职位，快去发布职位吧~");
    }

    /**
     * The job push card: its button runs modifyListener (to change the job wishes); dismissListener is told
     * when the card closes, however it closes. type is the kind of push (0: new jobs for the resume).
     */
    public static Dialog showJobPushDialog(Activity activity, ClickListener modifyListener,
                                           final DialogDismissListener dismissListener, int type) {
        Dialog dialog = showConfirmDialog(activity, null, null, "有新的职位推荐给你，修改求职意向可以获得更精准的推荐",
                "修改意向", TEXT_CANCEL, true, modifyListener, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        return dialog;
    }

    public static Dialog createLoadingDialog(Activity activity) {
        return createLoadingDialog(activity, "加载中...");
    }

    public static Dialog createLoadingDialog(Activity activity, LayoutInflater inflater, int messageRes) {
        return createLoadingDialog(activity, activity.getString(messageRes));
    }

    private static Dialog createLoadingDialog(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        return dialog;
    }

    public static Dialog showLoadingDialog(Activity activity, String message,
                                           DialogInterface.OnDismissListener dismissListener) {
        Dialog dialog = createLoadingDialog(activity, message);
        dialog.setOnDismissListener(dismissListener);
        if (canShow(activity)) {
            dialog.show();
        }
        return dialog;
    }

    /** Tells that a permission was refused; confirm leads to the settings, dismiss reports the close. */
    public static Dialog showPermissionDenyDialog(Activity activity, final DialogDismissListener dismissListener,
                                                  ClickListener confirmListener) {
        Dialog dialog = showConfirmDialog(activity, null, "权限申请", "该功能需要的权限被拒绝，请在应用权限中开启",
                "去开启", TEXT_CANCEL, true, confirmListener, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        return dialog;
    }

    public static Dialog showMessageConfirm(Activity activity, String message, final DialogButtonListener ok,
                                            final DialogButtonListener cancel) {
        AlertDialog dialog = build(activity, null, message, true);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, TEXT_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (ok != null) {
                    ok.onOk();
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, TEXT_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (cancel != null) {
                    cancel.onCancel();
                }
            }
        });
        if (canShow(activity)) {
            dialog.show();
        }
        return dialog;
    }

    /** Asks before leaving the editor. */
    public static Dialog showExitConfirm(Activity activity, DialogButtonListener ok, DialogButtonListener cancel) {
        return showMessageConfirm(activity, "确定放弃编辑吗？", ok, cancel);
    }

    public static Dialog showClearContentConfirm(Activity activity, DialogButtonListener ok,
                                                 DialogButtonListener cancel) {
        return showMessageConfirm(activity, "确定要清空内容吗？", ok, cancel);
    }

    /** An input dialog: the typed text, starting as text, goes to the ok listener. */
    public static Dialog showMessageConfirm(Activity activity, String text, final ConfirmListener ok,
                                            final ConfirmListener cancel) {
        final EditText input = new EditText(activity);
        if (text != null) {
            input.setText(text);
        }
        AlertDialog dialog = build(activity, null, null, true);
        dialog.setView(input);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, TEXT_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (ok != null) {
                    ok.onConfirm(((AlertDialog) d).getButton(which), input.getText().toString());
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, TEXT_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (cancel != null) {
                    cancel.onConfirm(((AlertDialog) d).getButton(which), input.getText().toString());
                }
            }
        });
        if (canShow(activity)) {
            dialog.show();
        }
        return dialog;
    }

    /** Choice between sharing the link and sharing the text. */
    public static Dialog build(Activity activity, String url, String text, final ChoiceListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"分享链接", "分享文字"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener == null) {
                            return;
                        }
                        if (which == 0) {
                            listener.onShareUrlChosen();
                        } else {
                            listener.onShareTextChosen();
                        }
                    }
                }).create();
        if (canShow(activity)) {
            dialog.show();
        }
        return dialog;
    }

    /** Ok and cancel with the platform's listeners; the ok button says 确定. */
    public static Dialog showConfirmDialog(Context context, String title, String message, String cancelText,
                                           DialogInterface.OnClickListener okListener,
                                           DialogInterface.OnClickListener cancelListener) {
        AlertDialog dialog = build(context, title, message, true);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, TEXT_OK, okListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, cancelListener);
        if (canShow(context)) {
            dialog.show();
        }
        return dialog;
    }

    /** Leaving the post editor's link mode (the link is dropped) asks first. */
    public static Dialog showConfirm(Activity activity, ClickListener okListener, ClickListener cancelListener) {
        return showConfirmDialog(activity, null, null, "退出链接模式将删除已添加的链接，确定吗？", TEXT_OK, TEXT_CANCEL, true,
                okListener, cancelListener);
    }

    /** Entering the post editor's link mode drops the text typed so far: asks first. */
    public static Dialog showReplaceDialog(Activity activity, ClickListener okListener, ClickListener cancelListener) {
        return showConfirmDialog(activity, null, null, "转载链接将清空已输入的内容，确定吗？", TEXT_OK, TEXT_CANCEL, true,
                okListener, cancelListener);
    }

    /**
     * Offers to turn on the app's notifications (after a follow, while they are off): open goes to the listener
     * (which opens the settings); closing it another way (the cancel button, back) goes to the close listener.
     * scene and source are the caller's marks.
     */
    public static Dialog showNotificationDialog(Context context, int scene, int source, ClickListener openListener,
                                                final DialogDismissListener closeListener) {
        ClickListener cancel = new ClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onDismiss();
                }
            }
        };
        Dialog dialog = showConfirmDialog(context, null, "开启通知",
                "打开通知，第一时间收到你关注的人的动态", "去开启", TEXT_CANCEL, true, openListener, cancel);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (closeListener != null) {
                    closeListener.onDismiss();
                }
            }
        });
        return dialog;
    }

    /** A picture (a guide) over the page; a tap on it closes it. */
    public static Dialog showImageDialog(Activity activity, Drawable drawable) {
        final Dialog dialog = new Dialog(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setImageDrawable(drawable);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        if (canShow(activity)) {
            dialog.show();
        }
        return dialog;
    }

    /** Applying for a job needs a resume: ok opens the resume form (its result comes back with requestCode). */
    public static Dialog showNoResumeDialog(final Activity activity, String jobId, final int requestCode) {
        return showConfirmDialog(activity, null, null, "你还没有简历，先去创建简历吧", "创建简历", TEXT_CANCEL, true,
                new ClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreationResumeActivity.start(activity, requestCode);
                    }
                }, null);
    }

    /** A signed-out user earned a share reward: the button signs in to claim it. */
    public static Dialog showClaimRewardDialog(final Activity activity, String buttonText, String exp, String score) {
        return showConfirmDialog(activity, null, "分享成功", "经验+" + exp + "  积分+" + score + "\n登录后即可领取",
                buttonText, TEXT_CANCEL, true, new ClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipLoginActivity.start(activity);
                    }
                }, null);
    }

    /** The H5 page's plain alert: its title and text with one ok button. */
    public static Dialog showBasicAlert(Activity activity, ConfirmBvo bean) {
        return showMessageDialog(activity, bean.getTitle(), bean.getContent(), TEXT_OK, null);
    }

    /** The H5 page's jobs alert: its title over the list of the user's open jobs (title and salary). */
    public static Dialog showJobsAlert(Activity activity, ConfirmBvo bean, List<JobBvo> jobs) {
        String[] items = new String[jobs.size()];
        for (int i = 0; i < items.length; i++) {
            JobBvo job = jobs.get(i);
            items[i] = TextUtils.isEmpty(job.getSalary()) ? job.getTitle() : job.getTitle() + "  " + job.getSalary();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(bean.getTitle()) ? bean.getContent() : bean.getTitle())
                .setItems(items, null)
                .setPositiveButton(TEXT_OK, null)
                .create();
        if (canShow(activity)) {
            dialog.show();
        }
        return dialog;
    }
}
