/*
 * Connects the views of a QuestionSearchActivity to its fields and routes clicks on six of those
 * views to the activity's single onViewClicked handler. The constructor looks up every view by id
 * in the given root view, stores typed references on the target and remembers each clickable view
 * in a private field. unbind reverses that work: it clears the target's view fields, detaches each
 * stored click listener and then drops the target. The constructor must run before unbind, and
 * unbind may run only once.
 */
package net.renvonia.haoyixue.ecp.android.activity.QuestionSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

/**
 * The type parameter lets a subclass of QuestionSearchActivity be bound while its fields are still
 * assigned directly.
 */
public class QuestionSearchActivity_ViewBinding<T extends QuestionSearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds a view that received a click listener, so unbind can remove the
   * listener later; the numbers in the names are used as they stand.
   */
  private View view2131493101;

  private View view2131493967;

  private View view2131493349;

  private View view2131493269;

  private View view2131493107;

  private View view2131494111;

  /**
   * Must run on the UI thread; each lookup requires its id under source, so a layout missing any
   * of these views fails here instead of leaving a null field.
   */
  @UiThread
  public QuestionSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local view is reused for every view that needs both a field and a listener, so each
    // one is copied into its own field before the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // Every listener calls the same target.onViewClicked, so that method has to tell the views
    // apart by the view it receives; the debouncing base class drops rapid repeated clicks before
    // doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are fetched and cast in one step and are not kept in a private
    // field, because unbind has no listener to remove from them.
    target.tvNamess = Utils.findRequiredViewAsType(source, R.id.tvNamess, "field 'tvNamess'", TextView.class);
    target.tvTypess = Utils.findRequiredViewAsType(source, R.id.tvTypess, "field 'tvTypess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_test, "field 'gotoTest' and method 'onViewClicked'");
    target.gotoTest = Utils.castView(view, R.id.goto_test, "field 'gotoTest'", TextView.class);
    view2131493349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tvTishi, "field 'tvTishi'", TextView.class);
    // The layout id is edit, but the activity field it fills is tv_edit.
    view = Utils.findRequiredView(source, R.id.edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.edit, "field 'tv_edit'", TextView.class);
    view2131493269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearOther = Utils.findRequiredViewAsType(source, R.id.linearOther, "field 'linearOther'", LinearLayout.class);
    target.tv_score_times = Utils.findRequiredViewAsType(source, R.id.tv_score_times, "field 'tv_score_times'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tvEndtime, "field 'tvEndtime'", TextView.class);
    target.tvAnswertime = Utils.findRequiredViewAsType(source, R.id.tvAnswertime, "field 'tvAnswertime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.passScore = Utils.findRequiredViewAsType(source, R.id.passScore, "field 'passScore'", TextView.class);
    target.questionNum = Utils.findRequiredViewAsType(source, R.id.questionNum, "field 'questionNum'", TextView.class);
    target.linearEndtime = Utils.findRequiredViewAsType(source, R.id.linearEndtime, "field 'linearEndtime'", LinearLayout.class);
    target.linearPassscore = Utils.findRequiredViewAsType(source, R.id.linearPassscore, "field 'linearPassscore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btn_camera' and method 'onViewClicked'");
    target.btn_camera = Utils.castView(view, R.id.btn_camera, "field 'btn_camera'", ImageView.class);
    view2131493107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearQuestions = Utils.findRequiredViewAsType(source, R.id.linearQuestions, "field 'linearQuestions'", LinearLayout.class);
    // tv_questions is only given a click listener and has no field on the target, so unbind clears
    // its listener but no target field.
    view = Utils.findRequiredView(source, R.id.tv_questions, "method 'onViewClicked'");
    view2131494111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the target was released, throws here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the activity stop holding views from a layout that is
    // being torn down.
    target.btnBack = null;
    target.title = null;
    target.tvNamess = null;
    target.tvTypess = null;
    target.gotoTest = null;
    target.tvTishi = null;
    target.tv_edit = null;
    target.linearOther = null;
    target.tv_score_times = null;
    target.tvEndtime = null;
    target.tvAnswertime = null;
    target.tvScore = null;
    target.passScore = null;
    target.questionNum = null;
    target.linearEndtime = null;
    target.linearPassscore = null;
    target.btn_camera = null;
    target.linearQuestions = null;

    // Listeners are removed because each anonymous listener keeps the target; a view that outlives
    // the activity would otherwise still reach it.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493349.setOnClickListener(null);
    view2131493349 = null;
    view2131493269.setOnClickListener(null);
    view2131493269 = null;
    view2131493107.setOnClickListener(null);
    view2131493107 = null;
    view2131494111.setOnClickListener(null);
    view2131494111 = null;

    // Cleared last, so a failure in the steps above leaves the object still counted as bound.
    this.target = null;
  }
}
