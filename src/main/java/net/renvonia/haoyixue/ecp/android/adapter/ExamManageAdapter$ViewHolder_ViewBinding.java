/*
 * Binds an ExamManageAdapter.ViewHolder to its row. The constructor looks up five views in the row
 * by id and assigns them to the holder's fields. unbind clears those fields and drops the holder,
 * so it can run only once per binding.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class ExamManageAdapter$ViewHolder_ViewBinding<T extends ExamManageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExamManageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. If it is missing, the
    // error names the quoted field.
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
