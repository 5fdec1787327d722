/*
 * Builds and shows the app's modal dialogs on top of an Activity and reports each button press
 * through the small callback interfaces declared at the bottom. Every public method follows one
 * pattern: return early if the activity is going away, inflate a layout into a Dialog, fill in
 * optional texts, set the window's gravity and size, show it, then wire click handlers that pass
 * the Dialog back to the caller. Most handlers only forward the Dialog, so the caller is expected
 * to dismiss it. The exceptions are the back-key handlers, the plain back buttons and the time
 * picker. Nothing is kept in static state, and each call builds a fresh dialog.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cncoderx.wheelview.WheelView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;

/**
 * Holds only static methods and nested interfaces, with no instance state, so callers use it
 * without creating objects.
 */
@SuppressWarnings("unused")
public class DialogUtil {
    /**
     * 确认/取消对话框
     *
     * @param activity
     * @param content  提示内容
     * @param listener
     */
    public static void showChooseDialog(Activity activity, String content, ClickListener listener) {

        // Every method starts with this guard. A dialog on a destroyed or finishing activity has
        // no valid window to attach to, so the call does nothing and the listener is never
        // invoked. Both clicks hand the dialog to the listener, which must be non-null and is
        // responsible for dismissing it.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_cancel, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        // A null content leaves the layout's default prompt, while an empty string still replaces
        // it with blank text.
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The dialog is centered, and animations are switched off with 0, so it appears at once.
        // Outside touches are ignored, but the back key still cancels it because cancelable keeps
        // its default. That path calls no listener method.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Listeners are attached after show(). This works because the views already exist in the
        // inflated tree and clicks can only arrive later on the main thread.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * 通过/退回对话框
     *
     * @param activity
     * @param content  提示内容
     * @param listener
     */
    public static void showChooseDialoges(Activity activity, String content, ClickListener listener) {

        // Same flow as showChooseDialog, but both buttons get fixed labels. The confirm view still
        // calls listener.confirm and the cancel view listener.cancel, whatever the labels read.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_cancel, null);
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setText("通过");
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setText("退回");
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * 底部弹出框 选择器
     *
     * @param activity
     * @param topTitle
     * @param midTitle
     * @param bottomTitle
     * @param listener
     */
    private static void showCameraDialog(Activity activity, String topTitle, String midTitle, String bottomTitle,
            final ThreeChooseListener listener) {
        // Private builder behind both showThreeVerticalDialog overloads. Titles are tested with
        // TextUtils.isEmpty, so both null and "" keep the layout's own text.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        // The view ids don't follow the argument names. topTitle goes to take_photo and triggers
        // top, midTitle goes to Album and triggers mid, and bottomTitle goes to cancel and
        // triggers bottom.
        View view = View.inflate(activity, R.layout.dialog_camera_choose, null);
        final TextView album = view.findViewById(R.id.Album);
        TextView take_photo = view.findViewById(R.id.take_photo);
        TextView cancel = view.findViewById(R.id.cancel);

        if (!TextUtils.isEmpty(topTitle)) {
            take_photo.setText(topTitle);
        }
        if (!TextUtils.isEmpty(midTitle)) {
            album.setText(midTitle);
        }
        if (!TextUtils.isEmpty(bottomTitle)) {
            cancel.setText(bottomTitle);
        }

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The window attributes are edited and written back with setAttributes, so the dialog sits
        // at the bottom edge at full width and only as tall as its content. Unlike the centered
        // dialogs, tapping outside cancels it, and no callback runs.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.mid(dialog);
            }
        });

        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.top(dialog);

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.bottom(dialog);
            }
        });
    }

    /**
     * 隐藏标题的2选择器
     *
     * @param activity
     * @param topTitle
     * @param bottomTitle
     * @param listener
     */
    public static void showTwoVerticalDialog(Activity activity, String topTitle, String bottomTitle,
            final DeleteListener listener) {
        // Two-button bottom sheet that uses the same ids as the three-item layout: take_photo is
        // the top button and Album the bottom one. Null or empty titles keep the layout text.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_bottom_2_choose, null);
        final TextView bottomButton = view.findViewById(R.id.Album);
        TextView topButton = view.findViewById(R.id.take_photo);

        if (!TextUtils.isEmpty(topTitle)) {
            topButton.setText(topTitle);
        }
        if (!TextUtils.isEmpty(bottomTitle)) {
            bottomButton.setText(bottomTitle);
        }

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Neither handler closes the dialog; DeleteListener receives it so it can dismiss it.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.bottomButton(dialog);
            }
        });

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.topButton(dialog);

            }
        });
    }

    /**
     * 底部弹出框 三项选择器
     *
     * @param activity
     * @param topTitle
     * @param midTitle
     * @param bottomTitle
     * @param listener
     */
    public static void showThreeVerticalDialog(Activity activity, String topTitle, String midTitle, String bottomTitle,
            final ThreeChooseListener listener) {
        // Thin public entry point; all of the behaviour lives in showCameraDialog.
        showCameraDialog(activity, topTitle, midTitle, bottomTitle, listener);
    }

    public static void showThreeVerticalDialog(Activity activity, final ThreeChooseListener listener) {
        // Passing null for every title leaves all three texts as defined in dialog_camera_choose.
        showCameraDialog(activity, null, null, null, listener);
    }

    /**
     * Centered confirm/cancel dialog with labels chosen by the caller. left labels the confirm
     * view and right the cancel view. Null content, left or right keep the layout texts, while ""
     * blanks them because only null is checked. The back key still closes the dialog without
     * calling the listener.
     */
    public static void showAlterDialog(Activity activity, String content, String left, String right,
            final ClickListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_cancel, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        if (left != null) {
            confirm.setText(left);
        }
        if (right != null) {
            cancel.setText(right);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * Identical to showAlterDialog except that setCancelable(false) also blocks the back key. The
     * only ways out are the two buttons and whatever the listener does with the dialog.
     */
    public static void showAlterDialogcannotback(Activity activity, String content, String left, String right,
            final ClickListener listener) {

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_cancel, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        if (left != null) {
            confirm.setText(left);
        }
        if (right != null) {
            cancel.setText(right);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), this leaves the listener as the only
        // owner of closing the dialog.
        dialog.setCancelable(false);
        dialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * Adds an EditText to the confirm dialog. The typed name is read only when confirm is pressed,
     * not on every change, and right relabels the cancel view when non-null.
     */
    public static void showNameDialog(Activity activity, String content, String left, String right,
            final NameClickListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_name, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        EditText name = view.findViewById(R.id.ed_workname);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        if (left != null) {
            confirm.setText(left);
        }
        if (right != null) {
            cancel.setText(right);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim removes surrounding whitespace, so input "  Task A " reaches the listener
                // as "Task A", and whitespace-only input arrives as "". No other validation
                // happens here.
                listener.confirm(dialog, name.getText().toString().trim());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * Submit confirmation: content is shown read-only in a TextView, and the prompt and both
     * labels are fixed. No caller text changes the buttons.
     */
    public static void showSubmitDialogs(Activity activity, String content, final NameClickListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_namesubmit, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        TextView name = view.findViewById(R.id.tv_workname);
        view_dialog_make_sure_content.setText("是否确定交卷");
        // 左侧按钮为取消，右侧按钮为确定
        confirm.setText("取消");
        cancel.setText("确定");
        name.setText(content);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Because the labels are swapped, the view with id cancel is the one that submits. It
        // calls listener.confirm with the trimmed content text, and the view with id confirm calls
        // listener.cancel.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog, name.getText().toString().trim());
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * Image prompt dialog: ImageLoaderUtils loads imgurl into img_livecast. Tapping the text calls
     * listener.confirm and btn_back calls listener.cancel.
     */
    public static void showBoardCastDialog(Activity activity, String imgurl, final ClickListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_livecast, null);
        Button btn_back = view.findViewById(R.id.btn_back);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_gotolivecast);
        ImageView img_livecast = view.findViewById(R.id.img_livecast);
        ImageLoaderUtils.loadImage(activity, imgurl, img_livecast);
        // An alpha of 1.0 makes the root view and the text fully opaque.
        view.setAlpha((float) 1.0);
        view_dialog_make_sure_content.setAlpha((float) 1.0);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // 拦截返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back events whose repeat count is zero, so the back key
                // does not close the dialog. The action isn't checked, so both the press and the
                // release are consumed. Events with a nonzero repeat count fall through to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);

            }
        });
        view_dialog_make_sure_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
    }

    /**
     * 确认对话框，返回键关闭对话框并结束页面
     *  @param activity
     * @param content  提示内容
     * @param left     左边按钮
     * @param right    右边按钮
     * @param listener
     */

    public static void showAlterDialogexam(final Activity activity, String content, String left, String right,
            final ClickListener listener) {

        // Same confirm dialog as showAlterDialog, except that the back key both dismisses the
        // dialog and finishes the activity.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_cancel, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        if (left != null) {
            confirm.setText(left);
        }
        if (right != null) {
            cancel.setText(right);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The action isn't checked, so this runs for any back event with a repeat count of
                // zero. Returning false lets default handling continue as well. It is registered
                // before show(), so even the first back press is covered.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    activity.finish();
                }
                return false;
            }
        });
        dialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * Single-button notice: only confirm reports to the listener, and this dialog never calls
     * ClickListener.cancel. Leaving through the back key finishes the activity instead.
     */
    public static void showOnlyDialog(final Activity activity, String content, String left,
            final ClickListener listener) {

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_only_confirm, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        if (left != null) {
            confirm.setText(left);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    activity.finish();
                }
                return false;
            }
        });
        dialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm(dialog);
            }
        });
    }

    /**
     * Password prompt: content and left override the layout texts when non-null, and cancel keeps
     * its layout label. The back key dismisses the dialog and finishes the activity, as in
     * showAlterDialogexam.
     */
    public static void showLivePasswordDialog(final Activity activity, String content, String left,
            final LiveClickListener listener) {

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_live_password, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView view_dialog_make_sure_content = view.findViewById(R.id.tv_dialog_make_sure_content);
        final EditText editText = view.findViewById(R.id.ed_live_password);
        if (content != null) {
            view_dialog_make_sure_content.setText(content);
        }
        if (left != null) {
            confirm.setText(left);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    activity.finish();
                }
                return false;
            }
        });
        dialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed untrimmed, so spaces typed around the value are kept, and
                // empty input arrives as "".
                listener.confirm(dialog, editText.getText().toString());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
    }

    /**
     * Edit dialog for one scored entry: name is shown, and score and apprise prefill the inputs.
     * tv_save maps to confirm, tv_delete to cancel, and tv_back to a plain dismiss.
     */
    public static void showUpdateDataDialog(final Activity activity, String name, double score, String apprise,
            final updateClickListener listener) {

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_update_data, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        final EditText ed_score = view.findViewById(R.id.ed_score);
        final EditText ed_apprise = view.findViewById(R.id.ed_apprise);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_back = view.findViewById(R.id.tv_back);
        tv_name.setText(name);
        // A score of exactly 0 leaves the field empty. On save, an empty field becomes 0 again, so
        // an untouched entry of 0 comes back as 0. A nonzero score is formatted by
        // DoubleTrans.doubleTrans, and the cursor is placed after that text so typing appends.
        if (score != 0) {
            ed_score.setText(DoubleTrans.doubleTrans(score));
            ed_score.setSelection(DoubleTrans.doubleTrans(score).length());
        }
        // A null apprise leaves the field empty; otherwise the cursor goes to the end of the
        // prefilled text.
        if (apprise != null) {
            ed_apprise.setText(apprise);
            ed_apprise.setSelection(apprise.length());
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses the dialog and finishes the activity, like the other
                // dialogs that install this handler.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    activity.finish();
                }
                return false;
            }
        });
        dialog.show();
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分数为空时按0处理
                String scoreText = ed_score.getText().toString();
                // For example, "85.5" is delivered as 85.5 and "" as 0. Text that is not a number
                // leaves the dialog open. The comment text is passed as typed, without trimming.
                double parsedScore;
                try {
                    parsedScore = TextUtils.isEmpty(scoreText) ? 0 : Double.parseDouble(scoreText);
                } catch (NumberFormatException e) {
                    return;
                }
                listener.confirm(dialog, parsedScore, ed_apprise.getText().toString());
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without notifying the listener, unlike tv_delete.
                dialog.dismiss();
            }
        });
    }

    /**
     * Form dialog under the given title with two inputs, ed_name and ed_phone. tv_ok passes both
     * texts to listener.confirm.
     */
    public static void showAwardDialog(Activity activity, String title,
            final awardClickListener listener) {

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_award_data, null);
        TextView tvtitle = view.findViewById(R.id.tv_title);
        final EditText ed_name = view.findViewById(R.id.ed_name);
        final EditText ed_phone = view.findViewById(R.id.ed_phone);
        TextView tv_back = view.findViewById(R.id.tv_back);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tvtitle.setText(title);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read at click time and passed untrimmed, and empty fields arrive
                // as "".
                listener.confirm(dialog, ed_name.getText().toString(), ed_phone.getText().toString());
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(dialog);
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the support-library AlertDialog instead of a custom layout. Its buttons close the
     * dialog on their own after the callback runs. setCancelable(false) blocks the back key and
     * outside taps, so the two buttons are the only exits. Update receives a DialogInterface
     * rather than a Dialog.
     */
    public static void showUpdateDialog(Activity activity, String info, final Update listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity).setTitle("温馨提示：").setMessage(info)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm(dialog);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel(dialog);
                    }
                }).setCancelable(false).show();
    }

    /**
     * Bottom sheet with one row per string under a title, followed by a separate cancel row. The
     * deprecation warning is for Resources.getColor(int) without a theme. Rows are added to
     * dialog_container in list order, so screen order equals list order.
     */
    @SuppressWarnings("deprecation")
    public static void showVerticalVariableParameter(@NonNull final Activity activity, @NonNull String title,
            @NonNull List<String> message, final DialogParamListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // Views are created with the application context, and text size, color, gravity and
        // background are set explicitly on each one. height is the DensityUtils.dip2px result for
        // 40, and it is used for every row and for the cancel button.
        Context context = activity.getApplicationContext();
        int height = DensityUtils.dip2px(context, 40);

        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_list, null);
        LinearLayout container = view.findViewById(R.id.dialog_container);
        TextView tTitle = view.findViewById(R.id.title);
        tTitle.setText(title);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A height of 1 here is raw pixels. The plain View added before each row has no
        // background, so it leaves a one-pixel gap between rows.
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

        int color1 = context.getResources().getColor(R.color.c4_7);
        int size = message.size();
        for (int i = 0; i < size; i++) {
            View line = new View(context);
            container.addView(line, lineParam);

            String msg = message.get(i);
            final TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(color1);
            textView.setText(msg);
            textView.setGravity(Gravity.CENTER);
            // Only the last row gets the bottom-rounded selector; all others are square. With
            // three items, rows 0 and 1 are square and row 2 is rounded at the bottom. An empty
            // list adds no rows, leaving only the title and cancel.
            if (i != size - 1) {
                textView.setBackgroundResource(R.drawable.selector_no_corner_white_background);
            } else {
                textView.setBackgroundResource(R.drawable.selector_7_corner_white_left_right_bottom_background);
            }
            container.addView(textView, params);
            // The index is stored as the tag because the inner class can't capture the changing
            // loop variable i. Reading it back with an int cast unboxes the stored Integer;
            // tapping the third row reports position 2.
            textView.setTag(i);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed: taps are ignored, and the sheet can then only be
                    // closed by touching outside or with the back key.
                    if (listener != null) {
                        int position = (int) textView.getTag();
                        listener.positionClick(dialog, position);
                    }
                }
            });
        }

        // The cancel row is set apart from the list by a top margin equal to the
        // DensityUtils.dip2px result for 8, and it uses the fully rounded selector.
        int marginTop = DensityUtils.dip2px(context, 8);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        p.topMargin = marginTop;
        TextView cancel = new TextView(context);
        cancel.setTextSize(14);
        cancel.setTextColor(color1);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundResource(R.drawable.selector_7_corner_white_background);
        container.addView(cancel, p);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick(dialog);
                }
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside taps cancel the sheet without any callback, so DialogParamListener hears nothing
        // in that case.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same as the titled showVerticalVariableParameter but inflates dialog_list_domin. Row
     * building, backgrounds, tags and cancel handling are unchanged.
     */
    @SuppressWarnings("deprecation")
    public static void showVerticalVariableParameterdomin(@NonNull final Activity activity, @NonNull String title,
            @NonNull List<String> message, final DialogParamListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        Context context = activity.getApplicationContext();
        int height = DensityUtils.dip2px(context, 40);

        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_list_domin, null);
        LinearLayout container = view.findViewById(R.id.dialog_container);
        TextView tTitle = view.findViewById(R.id.title);
        tTitle.setText(title);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

        int color1 = context.getResources().getColor(R.color.c4_7);
        int size = message.size();
        for (int i = 0; i < size; i++) {
            View line = new View(context);
            container.addView(line, lineParam);

            String msg = message.get(i);
            final TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(color1);
            textView.setText(msg);
            textView.setGravity(Gravity.CENTER);
            if (i != size - 1) {
                textView.setBackgroundResource(R.drawable.selector_no_corner_white_background);
            } else {
                textView.setBackgroundResource(R.drawable.selector_7_corner_white_left_right_bottom_background);
            }
            container.addView(textView, params);
            textView.setTag(i);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = (int) textView.getTag();
                        listener.positionClick(dialog, position);
                    }
                }
            });
        }

        int marginTop = DensityUtils.dip2px(context, 8);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        p.topMargin = marginTop;
        TextView cancel = new TextView(context);
        cancel.setTextSize(14);
        cancel.setTextColor(color1);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundResource(R.drawable.selector_7_corner_white_background);
        container.addView(cancel, p);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick(dialog);
                }
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Untitled variant: the title view is set to GONE so it takes no space, and the rows carry
     * their own rounded corners instead.
     */
    @SuppressWarnings("deprecation")
    public static void showVerticalVariableParameter(@NonNull final Activity activity, @NonNull List<String> message,
            final DialogParamListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        Context context = activity.getApplicationContext();
        int height = DensityUtils.dip2px(context, 40);

        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_list, null);
        LinearLayout container = view.findViewById(R.id.dialog_container);
        TextView tTitle = view.findViewById(R.id.title);
        tTitle.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

        int color1 = context.getResources().getColor(R.color.c4_7);
        int size = message.size();
        for (int i = 0; i < size; i++) {
            View line = new View(context);
            container.addView(line, lineParam);

            String msg = message.get(i);
            final TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(color1);
            textView.setText(msg);
            textView.setGravity(Gravity.CENTER);
            // Backgrounds depend on position. A single row is rounded on all sides; otherwise the
            // first row rounds its top, the last row its bottom, and middle rows stay square. For
            // size 2, row 0 gets the top selector and row 1 the bottom one. The size == 1 test
            // must come first because row 0 is then also the last row.
            if (size == 1) {
                textView.setBackgroundResource(R.drawable.selector_7_corner_white_background);
            } else if (i == size - 1 || i == 0) {
                if (i == size - 1) {
                    textView.setBackgroundResource(R.drawable.selector_7_corner_white_left_right_bottom_background);
                } else if (i == 0) {
                    textView.setBackgroundResource(R.drawable.selector_7_corner_white_left_right_top_background);
                }
            } else {
                textView.setBackgroundResource(R.drawable.selector_no_corner_white_background);
            }
            container.addView(textView, params);
            textView.setTag(i);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = (int) textView.getTag();
                        listener.positionClick(dialog, position);
                    }
                }
            });
        }

        // Cancel gets equal top and bottom margins, both the DensityUtils.dip2px result for 8, so
        // it is spaced from the list and has space below it too.
        int marginTop = DensityUtils.dip2px(context, 8);
        int marginbottom = DensityUtils.dip2px(context, 8);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        p.topMargin = marginTop;
        p.bottomMargin = marginbottom;
        TextView cancel = new TextView(context);
        cancel.setTextSize(14);
        cancel.setTextColor(color1);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundResource(R.drawable.selector_7_corner_white_background);
        container.addView(cancel, p);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick(dialog);
                }
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Untitled list on dialog_list_domin, identical to the untitled showVerticalVariableParameter
     * except for the first row's text color.
     */
    @SuppressWarnings("deprecation")
    public static void showVerticalVariableParameterlogins(@NonNull final Activity activity,
            @NonNull List<String> message, final DialogParamListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        Context context = activity.getApplicationContext();
        int height = DensityUtils.dip2px(context, 40);

        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_list_domin, null);
        LinearLayout container = view.findViewById(R.id.dialog_container);
        TextView tTitle = view.findViewById(R.id.title);
        tTitle.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

        int color1 = context.getResources().getColor(R.color.c4_7);
        int size = message.size();
        for (int i = 0; i < size; i++) {
            View line = new View(context);
            container.addView(line, lineParam);

            String msg = message.get(i);
            final TextView textView = new TextView(context);
            textView.setTextSize(14);
            // 第一项灰色显示
            if (i == 0) {
                // The gray first row is still clickable and reports position 0 like any other row.
                textView.setTextColor(Color.GRAY);
            } else {
                textView.setTextColor(color1);
            }
            textView.setText(msg);
            textView.setGravity(Gravity.CENTER);
            if (size == 1) {
                textView.setBackgroundResource(R.drawable.selector_7_corner_white_background);
            } else if (i == size - 1 || i == 0) {
                if (i == size - 1) {
                    textView.setBackgroundResource(R.drawable.selector_7_corner_white_left_right_bottom_background);
                } else if (i == 0) {
                    textView.setBackgroundResource(R.drawable.selector_7_corner_white_left_right_top_background);
                }
            } else {
                textView.setBackgroundResource(R.drawable.selector_no_corner_white_background);
            }
            container.addView(textView, params);
            textView.setTag(i);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = (int) textView.getTag();
                        listener.positionClick(dialog, position);
                    }
                }
            });
        }

        int marginTop = DensityUtils.dip2px(context, 8);
        int marginbottom = DensityUtils.dip2px(context, 8);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        p.topMargin = marginTop;
        p.bottomMargin = marginbottom;
        TextView cancel = new TextView(context);
        cancel.setTextSize(14);
        cancel.setTextColor(color1);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundResource(R.drawable.selector_7_corner_white_background);
        container.addView(cancel, p);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick(dialog);
                }
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom wheel picker for a year and a month. The caller receives the chosen year as a number
     * and the month wheel's index.
     */
    public static void showTimePicker(Activity activity, final TimeChangeListener listener) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_time_wheelview, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        final WheelView yearWheel = view.findViewById(R.id.year_wheel);
        final WheelView monthWheel = view.findViewById(R.id.month_wheel);
        // Index 0 is the whole-year entry, so indexes 1 to 12 line up with the calendar months;
        // for example, index 3 is "3月".
        monthWheel.setEntries("全年", "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月",
                "12月");
        yearWheel.setEntries("2018年", "2019年", "2020年", "2021年", "2022年", "2023年", "2024年", "2025年", "2026年",
                "2027年", "2028年");
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Both buttons close the dialog themselves with cancel(), unlike most dialogs here.
        // Outside taps also cancel it without reporting anything.
        dialog.setCanceledOnTouchOutside(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem returns the selected entry's text, while the month uses
                // getCurrentIndex, so the year is parsed from text and the month is passed as a
                // position.
                CharSequence yearSequence = yearWheel.getCurrentItem();
                int indexMonth = monthWheel.getCurrentIndex();
                // The dialog is closed before parsing, so the listener runs after it is gone.
                dialog.cancel();
                // 去掉末尾的"年"字
                yearSequence = yearSequence.subSequence(0, yearSequence.length() - 1);
                // For example, "2021年" loses its last character to become "2021" and parses to
                // 2021. If the whole-year entry is selected, the callback then receives (2021, 0).
                // Every year entry ends in exactly one character to strip.
                int strYear = Integer.parseInt(yearSequence.toString());
                listener.onTimeChange(strYear, indexMonth);
            }
        });
        dialog.show();
    }

    /**
     * Callback for showUpdateDataDialog: cancel comes from tv_delete, and confirm comes from
     * tv_save with the parsed score (0 for an empty field) and the comment text.
     */
    public interface updateClickListener {

        void cancel(Dialog dialog);

        void confirm(Dialog dialog, double score, String content);
    }

    /**
     * Callback for showLivePasswordDialog; confirm carries the typed text untrimmed.
     */
    public interface LiveClickListener {

        void cancel(Dialog dialog);

        void confirm(Dialog dialog, String password);
    }

    /**
     * Shared by showNameDialog and showSubmitDialogs; in both, workname is trimmed before it is
     * delivered.
     */
    public interface NameClickListener {
        void confirm(Dialog dialog, String workname);

        void cancel(Dialog dialog);
    }

    /**
     * Two-outcome callback used by the confirm/cancel dialogs, showBoardCastDialog and
     * showOnlyDialog. Implementations decide whether to dismiss the dialog they receive.
     */
    public interface ClickListener {

        void cancel(Dialog dialog);

        void confirm(Dialog dialog);
    }

    /**
     * Callback for showAwardDialog; confirm receives the ed_name and ed_phone texts in that order.
     */
    public interface awardClickListener {

        void cancel(Dialog dialog);

        void confirm(Dialog dialog, String name, String content);
    }

    /**
     * Callback for showThreeVerticalDialog; top, mid and bottom follow the on-screen order of
     * take_photo, Album and cancel.
     */
    public interface ThreeChooseListener {

        void top(Dialog dialog);

        void mid(Dialog dialog);

        void bottom(Dialog dialog);
    }

    /**
     * Callback for showTwoVerticalDialog, matching its take_photo top button and Album bottom
     * button.
     */
    public interface DeleteListener {

        void topButton(Dialog dialog);

        void bottomButton(Dialog dialog);
    }

    /**
     * Takes DialogInterface because showUpdateDialog builds an AlertDialog, whose button callbacks
     * supply that type.
     */
    public interface Update {

        void cancel(DialogInterface dialog);

        void confirm(DialogInterface dialog);
    }

    /**
     * Callback for the list sheets: positionClick gets the zero-based index into the message list,
     * and cancelClick comes from the dedicated cancel row.
     */
    public interface DialogParamListener {
        void cancelClick(Dialog dialog);

        void positionClick(Dialog dialog, int position);
    }

    /**
     * month is the wheel index, where 0 means the whole year and 1 to 12 are the months; year is
     * the full numeric year.
     */
    public interface TimeChangeListener {
        void onTimeChange(int year, int month);
    }
}
