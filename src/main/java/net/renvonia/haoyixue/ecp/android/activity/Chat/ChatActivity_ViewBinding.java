/*
 * Binds the views of an inflated chat layout into fields of a ChatActivity and sends clicks on
 * twelve of those views to its single onViewClicked method. The constructor looks up each view in
 * source by resource id and casts it to the field's declared type. For each clickable view it
 * keeps the view in a private field and installs a debouncing listener. unbind reverses this: it
 * nulls the target's view fields, removes every stored listener and drops the target, so a second
 * unbind throws. Build the binding on the UI thread before the activity reads any bound field.
 */
package net.renvonia.haoyixue.ecp.android.activity.Chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.renvonia.haoyixue.ecp.android.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * before doing anything.
   */
  protected T target;

  /**
   * Each of these private View fields keeps one clickable view so unbind can remove its listener
   * after the target's fields are nulled; the last five views have no field on the target at all.
   */
  private View btnBackView;

  private View btnToolsView;

  private View btnRegView;

  private View imgRoleView;

  private View btnPicView;

  private View btnCameraView;

  private View noticeReadView;

  private View btnMojiView;

  private View btnUnregView;

  private View btnNoticeView;

  private View btnSurveyView;

  private View btnGotoregView;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, stops binding with an exception whose text is the description string given to the
   * lookup.
   */
  @UiThread
  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view is both stored in a target field and given a click listener, so it is found
    // once and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handling, are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recylerChat = Utils.findRequiredViewAsType(source, R.id.recylerChat, "field 'recylerChat'", RecyclerView.class);
    target.lineartools = Utils.findRequiredViewAsType(source, R.id.lineartools, "field 'lineartools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tools, "field 'btn_tools' and method 'onViewClicked'");
    target.btn_tools = Utils.castView(view, R.id.btn_tools, "field 'btn_tools'", ImageView.class);
    btnToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAlls = Utils.findRequiredViewAsType(source, R.id.layoutAlls, "field 'layoutAlls'", LinearLayout.class);
    // The field takes the refresh layout type from the pull-to-refresh library, so the layout must
    // use that class for refresh_tk or the cast fails.
    target.refreshTk = Utils.findRequiredViewAsType(source, R.id.refresh_tk, "field 'refreshTk'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onViewClicked'");
    target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", ImageView.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMessage = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'edMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_role, "field 'imgRole' and method 'onViewClicked'");
    target.imgRole = Utils.castView(view, R.id.img_role, "field 'imgRole'", ImageView.class);
    imgRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'btnPic' and method 'onViewClicked'");
    target.btnPic = Utils.castView(view, R.id.btn_pic, "field 'btnPic'", ImageView.class);
    btnPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", ImageView.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Container = Utils.findRequiredViewAsType(source, R.id.Container, "field 'Container'", FrameLayout.class);
    target.linerTool = Utils.findRequiredViewAsType(source, R.id.linerTool, "field 'linerTool'", LinearLayout.class);
    target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linear_notice, "field 'linearNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_read, "field 'noticeRead' and method 'onViewClicked'");
    target.noticeRead = Utils.castView(view, R.id.notice_read, "field 'noticeRead'", LinearLayout.class);
    noticeReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnreadcount = Utils.findRequiredViewAsType(source, R.id.tv_unreadcount, "field 'tvUnreadcount'", TextView.class);
    target.tagYuandian = Utils.findRequiredViewAsType(source, R.id.tag_yuandian, "field 'tagYuandian'", TextView.class);
    target.tagUnreg = Utils.findRequiredViewAsType(source, R.id.tag_unreg, "field 'tagUnreg'", TextView.class);
    target.tvNoticetitle = Utils.findRequiredViewAsType(source, R.id.tv_noticetitle, "field 'tvNoticetitle'", TextView.class);
    target.linearSurvey = Utils.findRequiredViewAsType(source, R.id.linear_survey, "field 'linearSurvey'", LinearLayout.class);
    target.linearReg = Utils.findRequiredViewAsType(source, R.id.linear_reg, "field 'linearReg'", LinearLayout.class);
    // From here on the views get only a click listener and no target field, so the activity can
    // react to them but cannot reach them through this binding.
    view = Utils.findRequiredView(source, R.id.btn_moji, "method 'onViewClicked'");
    btnMojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unreg, "method 'onViewClicked'");
    btnUnregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClicked'");
    btnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_survey, "method 'onViewClicked'");
    btnSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotoreg, "method 'onViewClicked'");
    btnGotoregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, since it alone clears the target
   * fields and listeners set up here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of running into null view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views bound above, which later
    // code must not read after unbind.
    target.btnBack = null;
    target.title = null;
    target.recylerChat = null;
    target.lineartools = null;
    target.btn_tools = null;
    target.layoutAlls = null;
    target.refreshTk = null;
    target.btnReg = null;
    target.edMessage = null;
    target.imgRole = null;
    target.btnPic = null;
    target.btnCamera = null;
    target.Container = null;
    target.linerTool = null;
    target.linearNotice = null;
    target.noticeRead = null;
    target.tvUnreadcount = null;
    target.tagYuandian = null;
    target.tagUnreg = null;
    target.tvNoticetitle = null;
    target.linearSurvey = null;
    target.linearReg = null;

    // Listeners are removed through the stored views, because the target fields are already null
    // and five of these views never had one.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnToolsView.setOnClickListener(null);
    btnToolsView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    imgRoleView.setOnClickListener(null);
    imgRoleView = null;
    btnPicView.setOnClickListener(null);
    btnPicView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    noticeReadView.setOnClickListener(null);
    noticeReadView = null;
    btnMojiView.setOnClickListener(null);
    btnMojiView = null;
    btnUnregView.setOnClickListener(null);
    btnUnregView = null;
    btnNoticeView.setOnClickListener(null);
    btnNoticeView = null;
    btnSurveyView.setOnClickListener(null);
    btnSurveyView = null;
    btnGotoregView.setOnClickListener(null);
    btnGotoregView = null;

    // Cleared last, after the listeners are removed; this is the value the check at the start of
    // unbind reads.
    this.target = null;
  }
}
