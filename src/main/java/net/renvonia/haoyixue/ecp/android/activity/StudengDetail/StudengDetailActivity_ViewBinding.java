/*
 * Connects StudengDetailActivity's annotated fields and its click handler to the views under a
 * given layout root. The constructor finds each required view, casts it to the field's type and
 * assigns it to the activity. For clickable views it also installs a listener that forwards the
 * click to onViewClicked, and it keeps the view in a private field. unbind later clears the
 * activity's fields and detaches those listeners, and it may run only once per binder.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudengDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class StudengDetailActivity_ViewBinding<T extends StudengDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view, kept only so unbind can remove its listener and
   * drop the reference.
   */
  private View view2131493101;

  private View view2131494045;

  private View view2131494048;

  private View view2131493354;

  private View view2131493173;

  private View view2131493434;

  private View view2131493825;

  private View view2131493829;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if the id is
   * missing from source, and the description string names the field or method in that error.
   */
  @UiThread
  public StudengDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each clickable view: it is cast and stored in the activity
    // field, remembered for unbinding, then given a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks that arrive before the main
    // thread has finished the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up, cast and assigned; the binder keeps no
    // reference of its own to them.
    target.liear01 = Utils.findRequiredViewAsType(source, R.id.liear_01, "field 'liear01'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDetailgroups = Utils.findRequiredViewAsType(source, R.id.tv_detailgroups, "field 'tvDetailgroups'", TextView.class);
    target.tvDetailjifen = Utils.findRequiredViewAsType(source, R.id.tv_detailjifen, "field 'tvDetailjifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detailjob, "field 'tvDetailjob' and method 'onViewClicked'");
    target.tvDetailjob = Utils.castView(view, R.id.tv_detailjob, "field 'tvDetailjob'", TextView.class);
    view2131494045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detailreg, "field 'tvDetailreg' and method 'onViewClicked'");
    target.tvDetailreg = Utils.castView(view, R.id.tv_detailreg, "field 'tvDetailreg'", TextView.class);
    view2131494048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_delte, "field 'groupDelte' and method 'onViewClicked'");
    target.groupDelte = Utils.castView(view, R.id.group_delte, "field 'groupDelte'", TextView.class);
    view2131493354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_delete, "field 'classDelete' and method 'onViewClicked'");
    target.classDelete = Utils.castView(view, R.id.class_delete, "field 'classDelete'", TextView.class);
    view2131493173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailnames = Utils.findRequiredViewAsType(source, R.id.tv_detailnames, "field 'tvDetailnames'", TextView.class);
    target.tvDetailjuese = Utils.findRequiredViewAsType(source, R.id.tv_detailjuese, "field 'tvDetailjuese'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircularImageView.class);
    target.tvIsjifen = Utils.findRequiredViewAsType(source, R.id.tv_isjifen, "field 'tvIsjifen'", TextView.class);
    target.tvYincangjifen = Utils.findRequiredViewAsType(source, R.id.tv_yincangjifen, "field 'tvYincangjifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insert_userpoint, "field 'insertUserpoint' and method 'onViewClicked'");
    target.insertUserpoint = Utils.castView(view, R.id.insert_userpoint, "field 'insertUserpoint'", TextView.class);
    view2131493434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relative_juese and relative_zhiwu have no field in the activity. They are bound only for
    // their clicks, which is why the description string names just the method.
    view = Utils.findRequiredView(source, R.id.relative_juese, "method 'onViewClicked'");
    view2131493825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_zhiwu, "method 'onViewClicked'");
    view2131493829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called when the activity tears down its bindings; subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.liear01 = null;
    target.title = null;
    target.tvDetailgroups = null;
    target.tvDetailjifen = null;
    target.tvDetailjob = null;
    target.tvDetailreg = null;
    target.recyclerDetail = null;
    target.groupDelte = null;
    target.classDelete = null;
    target.tvDetailnames = null;
    target.tvDetailjuese = null;
    target.imgHead = null;
    target.tvIsjifen = null;
    target.tvYincangjifen = null;
    target.insertUserpoint = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131494045.setOnClickListener(null);
    view2131494045 = null;
    view2131494048.setOnClickListener(null);
    view2131494048 = null;
    view2131493354.setOnClickListener(null);
    view2131493354 = null;
    view2131493173.setOnClickListener(null);
    view2131493173 = null;
    view2131493434.setOnClickListener(null);
    view2131493434 = null;
    view2131493825.setOnClickListener(null);
    view2131493825 = null;
    view2131493829.setOnClickListener(null);
    view2131493829 = null;

    this.target = null;
  }
}
