/*
 * Binds RankListActivity's view fields to the views of a given layout and sends clicks on btnBack
 * and tv_refresh to onViewClicked. The constructor looks up each required view by id, checks its
 * type, and keeps the two clickable views in fields. unbind later clears the Activity's fields and
 * removes those listeners, and it may run only once.
 */
package net.renvonia.haoyixue.ecp.android.activity.ranklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.renvonia.haoyixue.ecp.android.R;

public class RankListActivity_ViewBinding<T extends RankListActivity> implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on btnBack.
   */
  private View view2131493101;

  /**
   * Kept so unbind can remove the click listener set on tv_refresh.
   */
  private View view2131494117;

  @UiThread
  public RankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // DebouncingOnClickListener passes each click to onViewClicked, which picks the action from
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recycler_rank, "field 'recyclerRank'", RecyclerView.class);
    target.linearShow = Utils.findRequiredViewAsType(source, R.id.linear_show, "field 'linearShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view2131494117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twrefresh = Utils.findRequiredViewAsType(source, R.id.twrefresh, "field 'twrefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.title = null;
    target.recyclerRank = null;
    target.linearShow = null;
    target.tvRefresh = null;
    target.twrefresh = null;

    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131494117.setOnClickListener(null);
    view2131494117 = null;

    this.target = null;
  }
}
