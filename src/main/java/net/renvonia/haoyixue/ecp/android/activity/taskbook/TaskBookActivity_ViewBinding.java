/*
 * Wires TaskBookActivity's views and click handlers. The constructor looks up each required view
 * in source, casts it to its type and stores it in the activity's field. It also routes clicks on
 * the back and refresh views to onViewClicked through DebouncingOnClickListener. unbind reverses
 * this by nulling the fields and removing the two listeners. It may run only once, because a
 * second call finds target null and throws.
 */
package net.renvonia.haoyixue.ecp.android.activity.taskbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class TaskBookActivity_ViewBinding<T extends TaskBookActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept so unbind can remove its click listener; the next field does the same
   * for the refresh view.
   */
  private View view2131493101;

  private View view2131494117;

  @UiThread
  public TaskBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a layout without this id fails at
    // bind time with a message that points to them.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
    // double tap cannot finish or refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvPointEnd = Utils.findRequiredViewAsType(source, R.id.tv_point_end, "field 'tvPointEnd'", TextView.class);
    target.tvPointCurrent = Utils.findRequiredViewAsType(source, R.id.tv_point_current, "field 'tvPointCurrent'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_taskcontent, "field 'tvTaskContent'", WebView.class);
    target.linearTask = Utils.findRequiredViewAsType(source, R.id.linear_task, "field 'linearTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view2131494117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.headerTitle = null;
    target.tvNames = null;
    target.tvYear = null;
    target.tvPointEnd = null;
    target.tvPointCurrent = null;
    target.tvTaskContent = null;
    target.linearTask = null;
    target.tvRefresh = null;

    // The listeners are removed before the references are dropped, so these views can no longer
    // call back into the activity.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131494117.setOnClickListener(null);
    view2131494117 = null;

    this.target = null;
  }
}
