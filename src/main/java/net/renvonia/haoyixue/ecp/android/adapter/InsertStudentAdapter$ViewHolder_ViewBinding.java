/*
 * Binds the five view fields of an InsertStudentAdapter.ViewHolder from its row view and clears
 * them again on unbind. ButterKnife.bind(this, view) in the holder's constructor finds this class
 * by the holder's class name plus _ViewBinding and calls this constructor.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class InsertStudentAdapter$ViewHolder_ViewBinding<T extends InsertStudentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsertStudentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row layout, so a
    // layout without any one of these ids fails when the holder is created.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserjob = Utils.findRequiredViewAsType(source, R.id.tv_userjob, "field 'tvUserjob'", TextView.class);
    target.checkUser = Utils.findRequiredViewAsType(source, R.id.check_user, "field 'checkUser'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_imgview, "field 'imageView'", ImageView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout_insert, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUsername = null;
    target.tvUserjob = null;
    target.checkUser = null;
    target.imageView = null;
    target.layout = null;

    this.target = null;
  }
}
