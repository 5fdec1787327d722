/*
 * Generated ButterKnife binding for PesoninAdapter.ViewHolder. The constructor looks up the two
 * required TextViews by id in the source view and assigns them to the holder, and unbind clears
 * them.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class PesoninAdapter$ViewHolder_ViewBinding<T extends PesoninAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PesoninAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNames = null;
    target.tvHours = null;

    this.target = null;
  }
}
