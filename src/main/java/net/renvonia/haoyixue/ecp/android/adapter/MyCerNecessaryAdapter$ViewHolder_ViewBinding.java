/*
 * Connects the views of one required-certificate row to its holder. The constructor finds the
 * circular icon and the title by id and stores them in the holder's fields, and unbind clears
 * those fields and the target again.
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

public class MyCerNecessaryAdapter$ViewHolder_ViewBinding<T extends MyCerNecessaryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCerNecessaryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks this id or the view
    // has another type.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", CircularImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared after the first unbind, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIcon = null;
    target.tvtitle = null;

    this.target = null;
  }
}
