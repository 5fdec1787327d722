/*
 * Connects ResultActivity's @BindView fields and its @OnClick handler to views found under a
 * source view, and undoes this on unbind. The constructor looks up each required view by id, casts
 * it, and stores it in the target. For btnBack and insert_result_folder it also keeps the view and
 * installs a click listener that forwards to onViewClicked. unbind clears the fields, detaches
 * those listeners and forgets the target, so a second call throws.
 */
package net.renvonia.haoyixue.ecp.android.activity.Result;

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

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  protected T target;

  /**
   * These two views are kept because unbind nulls the target's fields before it detaches the click
   * listeners.
   */
  private View btnBackView;
  private View insertResultFolderView;

  @UiThread
  public ResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps do not call finish
    // twice or open two insert screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recyclerResult'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvResultNumber = Utils.findRequiredViewAsType(source, R.id.tv_result_number, "field 'tvResultNumber'", TextView.class);
    target.tvPollNumber = Utils.findRequiredViewAsType(source, R.id.tv_poll_number, "field 'tvPollNumber'", TextView.class);
    target.linearNumber = Utils.findRequiredViewAsType(source, R.id.linear_number, "field 'linearNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.insert_result_folder, "field 'insertResultFolder' and method 'onViewClicked'");
    target.insertResultFolder = Utils.castView(view, R.id.insert_result_folder, "field 'insertResultFolder'", TextView.class);
    insertResultFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshResultDetailss = Utils.findRequiredViewAsType(source, R.id.refresh_result_detailss, "field 'refreshResultDetailss'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, which makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.recyclerResult = null;
    target.title = null;
    target.tvResultNumber = null;
    target.tvPollNumber = null;
    target.linearNumber = null;
    target.insertResultFolder = null;
    target.refreshResultDetailss = null;

    // The listeners are removed through the kept views, since the target's matching fields were
    // already cleared above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    insertResultFolderView.setOnClickListener(null);
    insertResultFolderView = null;

    this.target = null;
  }
}
