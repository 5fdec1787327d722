/*
 * Connects the views of a GroupActivity layout to that activity's fields and sends clicks on five
 * of them to its onViewClicked method. The constructor looks up each view by id in source, checks
 * its type and stores it on target. The five clickable views are also kept in private fields so
 * that unbind can remove their listeners later. unbind clears every field it set and then drops
 * target, so it may run only once after construction; a second call throws IllegalStateException.
 */
package net.renvonia.haoyixue.ecp.android.activity.Group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.renvonia.haoyixue.ecp.android.R;

public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
  /**
   * Activity receiving the bound views; set to null at the end of unbind, and that null is what
   * makes a repeated unbind throw.
   */
  protected T target;

  /**
   * This field and the four below hold the clickable views, so unbind can reach them after the
   * activity's own fields are nulled.
   */
  private View view2131493101;

  private View view2131494070;

  private View view2131493432;

  private View view2131493431;

  private View view2131493217;

  @UiThread
  public GroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description when the id is absent from
    // source, so a layout without any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    // The untyped view is kept in the local variable so the same object can be cast for the field,
    // remembered for unbind and given a listener.
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; all five listeners call the same
    // onViewClicked with the clicked view, so that method has to tell the buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.isLinear = Utils.findRequiredViewAsType(source, R.id.isLinear, "field 'isLinear'", LinearLayout.class);
    target.recycleGroup = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'recycleGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_groupname, "field 'tvGroupname' and method 'onViewClicked'");
    target.tvGroupname = Utils.castView(view, R.id.tv_groupname, "field 'tvGroupname'", TextView.class);
    view2131494070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrouppoint = Utils.findRequiredViewAsType(source, R.id.tv_grouppoint, "field 'tvGrouppoint'", TextView.class);
    target.recyclerGrouppointss = Utils.findRequiredViewAsType(source, R.id.recycler_grouppointss, "field 'recyclerGrouppointss'", RecyclerView.class);
    target.relaLayoutst = Utils.findRequiredViewAsType(source, R.id.rela_layoutst, "field 'relaLayoutst'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.insert_pointxiangmus, "field 'insertPointxiangmus' and method 'onViewClicked'");
    target.insertPointxiangmus = Utils.castView(view, R.id.insert_pointxiangmus, "field 'insertPointxiangmus'", TextView.class);
    view2131493432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The load-more container is bound as a TwinklingRefreshLayout, so the layout element must be
    // of that type.
    target.tk_loadmore = Utils.findRequiredViewAsType(source, R.id.tk_loadmore, "field 'tk_loadmore'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.insert_groupuser, "field 'insertGroupuser' and method 'onViewClicked'");
    target.insertGroupuser = Utils.castView(view, R.id.insert_groupuser, "field 'insertGroupuser'", TextView.class);
    view2131493431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // deleteGroup is the last clickable view; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.delete_group, "field 'deleteGroup' and method 'onViewClicked'");
    target.deleteGroup = Utils.castView(view, R.id.delete_group, "field 'deleteGroup'", TextView.class);
    view2131493217 = view;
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
    // Guards against a second unbind, which would otherwise fail later on the already-null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding views after unbind.
    target.btnBack = null;
    target.title = null;
    target.isLinear = null;
    target.recycleGroup = null;
    target.tvGroupname = null;
    target.tvGrouppoint = null;
    target.recyclerGrouppointss = null;
    target.relaLayoutst = null;
    target.insertPointxiangmus = null;
    target.tk_loadmore = null;
    target.insertGroupuser = null;
    target.deleteGroup = null;

    // Each listener captures target, so clearing the listeners removes the views' references back
    // to the activity.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131494070.setOnClickListener(null);
    view2131494070 = null;
    view2131493432.setOnClickListener(null);
    view2131493432 = null;
    view2131493431.setOnClickListener(null);
    view2131493431 = null;
    view2131493217.setOnClickListener(null);
    view2131493217 = null;

    // Cleared last, after the listeners that captured target are gone.
    this.target = null;
  }
}
