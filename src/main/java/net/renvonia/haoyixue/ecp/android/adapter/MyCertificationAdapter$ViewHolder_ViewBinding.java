/*
 * Binds the single circular icon of a certificate row to its holder on construction, and releases
 * it on unbind, after which the binding cannot be unbound again.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class MyCertificationAdapter$ViewHolder_ViewBinding<T extends MyCertificationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCertificationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or it is not a
    // CircularImageView.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIcon = null;

    this.target = null;
  }
}
