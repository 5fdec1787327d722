/*
 * Connects CoursetimeActivity's views and click handlers. The constructor looks up each required
 * view by id in the source view, casts it to its declared type and stores it on the target. It
 * also routes clicks on the back and tvExamss views to onViewClicked. unbind reverses all of this,
 * clearing the fields and listeners so the activity stops holding the views, and it may run only
 * once.
 */
package net.renvonia.haoyixue.ecp.android.activity.coursetime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class CoursetimeActivity_ViewBinding<T extends CoursetimeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view instance later.
   */
  private View btnBackView;

  private View tvExamssView;

  @UiThread
  public CoursetimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field and method if the layout lacks the
    // id. A missing view therefore surfaces at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.sumScoretime = Utils.findRequiredViewAsType(source, R.id.sum_scoretime, "field 'sumScoretime'", TextView.class);
    target.spinnerStart = Utils.findRequiredViewAsType(source, R.id.spinner_start, "field 'spinnerStart'", AppCompatSpinner.class);
    target.spinnerEnd = Utils.findRequiredViewAsType(source, R.id.spinner_end, "field 'spinnerEnd'", AppCompatSpinner.class);
    target.recyclerExam = Utils.findRequiredViewAsType(source, R.id.recycler_exam, "field 'recyclerExam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_examss, "field 'tvExamss' and method 'onViewClicked'");
    target.tvExamss = Utils.castView(view, R.id.tv_examss, "field 'tvExamss'", TextView.class);
    tvExamssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courecount = Utils.findRequiredViewAsType(source, R.id.courecount, "field 'courecount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.title = null;
    target.edit = null;
    target.sumScoretime = null;
    target.spinnerStart = null;
    target.spinnerEnd = null;
    target.recyclerExam = null;
    target.tvExamss = null;
    target.courecount = null;

    // The listeners capture the target, so they are removed from the views before the view
    // references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvExamssView.setOnClickListener(null);
    tvExamssView = null;

    this.target = null;
  }
}
