/*
 * Binds one optional-certificate row to its holder. The constructor looks up the circular icon and
 * the title by id and writes them into the holder, and unbind sets both fields and the stored
 * target back to null.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class MyCerNotnecessaryAdapter$ViewHolder_ViewBinding<T extends MyCerNotnecessaryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCerNotnecessaryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the view with this id is absent or is not of the
    // requested type.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", CircularImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIcon = null;
    target.tvtitle = null;

    this.target = null;
  }
}
