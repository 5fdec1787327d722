/*
 * Binds eight views of a StuReportAdapter.ViewHolder by id into its package-visible fields and
 * clears them again on unbind. The constructor must run with the item's root view before the
 * holder's fields are read, and unbind may run only once.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class StuReportAdapter$ViewHolder_ViewBinding<T extends StuReportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StuReportAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // has another type, so layout changes surface at bind time.
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", FrameLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.headImag = Utils.findRequiredViewAsType(source, R.id.head_imag, "field 'headImag'", CircularImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.finishCourseCount = Utils.findRequiredViewAsType(source, R.id.finish_course_count, "field 'finishCourseCount'", TextView.class);
    target.finishTestCount = Utils.findRequiredViewAsType(source, R.id.finish_test_count, "field 'finishTestCount'", TextView.class);
    target.testPoint = Utils.findRequiredViewAsType(source, R.id.test_point, "field 'testPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mark = null;
    target.ranking = null;
    target.headImag = null;
    target.name = null;
    target.introduce = null;
    target.finishCourseCount = null;
    target.finishTestCount = null;
    target.testPoint = null;

    // Dropping the target reference stops this binding from keeping the holder and its views
    // alive.
    this.target = null;
  }
}
