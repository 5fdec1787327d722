/*
 * Binds a PracticeExamAdapter.ViewHolder to its row. The constructor finds the four TextViews by
 * id with a type check and linear_all without one, because that field is a plain View, and stores
 * each in the holder. unbind nulls all five fields and then the target, so it can run only once;
 * calling it again throws IllegalStateException.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class PracticeExamAdapter$ViewHolder_ViewBinding<T extends PracticeExamAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeExamAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row, so a layout mismatch shows up
    // when the holder is bound rather than later as a null field.
    target.tvNameExam = Utils.findRequiredViewAsType(source, R.id.tv_name_exam, "field 'tvNameExam'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.linear_all = Utils.findRequiredView(source, R.id.linear_all, "field 'linear_all'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameExam = null;
    target.tvExamType = null;
    target.tvStatusTime = null;
    target.tvCompany = null;
    target.linear_all = null;

    this.target = null;
  }
}
