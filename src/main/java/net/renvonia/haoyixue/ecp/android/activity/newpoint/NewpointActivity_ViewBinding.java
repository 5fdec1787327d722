/*
 * Wires `NewpointActivity`'s views and click handlers through ButterKnife. The constructor looks
 * up each required view in `source` and assigns it to the activity's fields. It routes clicks on
 * the back and insert views to `onViewClicked`. `unbind` reverses all of this exactly once.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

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

public class NewpointActivity_ViewBinding<T extends NewpointActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so their listeners can be removed in `unbind`.
   */
  private View btnBackView;

  private View insertView;

  @UiThread
  public NewpointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so one tap cannot open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insert, "field 'insert' and method 'onViewClicked'");
    target.insert = Utils.castView(view, R.id.insert, "field 'insert'", TextView.class);
    insertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear01 = Utils.findRequiredViewAsType(source, R.id.linear_01, "field 'linear01'", LinearLayout.class);
    target.linear02 = Utils.findRequiredViewAsType(source, R.id.linear_02, "field 'linear02'", LinearLayout.class);
    target.allpoint = Utils.findRequiredViewAsType(source, R.id.allpoint, "field 'allpoint'", TextView.class);
    target.recyclerPoint = Utils.findRequiredViewAsType(source, R.id.recycler_point, "field 'recyclerPoint'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.title = null;
    target.insert = null;
    target.linear01 = null;
    target.linear02 = null;
    target.allpoint = null;
    target.recyclerPoint = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous handlers.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    insertView.setOnClickListener(null);
    insertView = null;

    this.target = null;
  }
}
