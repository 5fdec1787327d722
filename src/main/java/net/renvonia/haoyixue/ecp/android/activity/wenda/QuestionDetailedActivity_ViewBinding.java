/*
 * ButterKnife binding for QuestionDetailedActivity. The constructor finds every @BindView view in
 * the source view, checks its type and stores it on the target, failing if a view is missing or
 * has the wrong type. The four views named in @OnClick also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and they are kept in fields so unbind can later remove those
 * listeners. unbind nulls every target field and listener and may run only once.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class QuestionDetailedActivity_ViewBinding<T extends QuestionDetailedActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can clear the click listeners on them. The target's own
   * fields are nulled separately.
   */
  private View btnBackView;

  private View toAnswerView;

  private View contentErrorView;

  private View tvEndView;

  @UiThread
  public QuestionDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_answer, "field 'toAnswer' and method 'onViewClicked'");
    target.toAnswer = Utils.castView(view, R.id.to_answer, "field 'toAnswer'", TextView.class);
    toAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no @OnClick, so they are only looked up, cast and assigned.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionImage = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'questionImage'", CircularImageView.class);
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.isThumbsUp = Utils.findRequiredViewAsType(source, R.id.is_thumbs_up, "field 'isThumbsUp'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.coutn_thumbs, "field 'likeCount'", TextView.class);
    target.isLikeLayout = Utils.findRequiredViewAsType(source, R.id.useforislike, "field 'isLikeLayout'", LinearLayout.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'gridView'", BaseGridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'recyclerView'", RecyclerView.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.content_normal, "field 'normalView'", NestedScrollView.class);
    // errorView is clickable so that a tap on the error text retries the load.
    view = Utils.findRequiredView(source, R.id.content_error, "field 'errorView' and method 'onViewClicked'");
    target.errorView = Utils.castView(view, R.id.content_error, "field 'errorView'", TextView.class);
    contentErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvEnd's listener forwards to onViewClicked, which opens EndQuestionActivity.
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step below nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point every bound field in the activity reads null, so activity code that runs
    // after onDestroy must not touch them.
    target.btnBack = null;
    target.toAnswer = null;
    target.questionTitle = null;
    target.questionImage = null;
    target.questionDescription = null;
    target.delete = null;
    target.edit = null;
    target.isThumbsUp = null;
    target.likeCount = null;
    target.isLikeLayout = null;
    target.questionContent = null;
    target.gridView = null;
    target.recyclerView = null;
    target.normalView = null;
    target.errorView = null;
    target.tvEnd = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    toAnswerView.setOnClickListener(null);
    toAnswerView = null;
    contentErrorView.setOnClickListener(null);
    contentErrorView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;

    this.target = null;
  }
}
