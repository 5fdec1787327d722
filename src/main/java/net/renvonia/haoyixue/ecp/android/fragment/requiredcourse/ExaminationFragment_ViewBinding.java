/*
 * Connects ExaminationFragment to its views: the constructor looks up score and gotoTest in the
 * inflated layout and throws if either is missing or of the wrong type. It routes gotoTest clicks
 * to onViewClicked through a debouncing listener. unbind clears the fields and the listener and
 * may run only once.
 */
package net.renvonia.haoyixue.ecp.android.fragment.requiredcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class ExaminationFragment_ViewBinding<T extends ExaminationFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131493349;

  @UiThread
  public ExaminationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_test, "field 'gotoTest' and method 'onViewClicked'");
    target.gotoTest = Utils.castView(view, R.id.goto_test, "field 'gotoTest'", TextView.class);
    view2131493349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.score = null;
    target.gotoTest = null;

    // Removing the listener stops clicks from reaching a fragment whose views were released.
    view2131493349.setOnClickListener(null);
    view2131493349 = null;

    this.target = null;
  }
}
