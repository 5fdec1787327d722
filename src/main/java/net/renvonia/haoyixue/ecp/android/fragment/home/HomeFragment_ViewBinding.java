/*
 * Wires HomeFragment's layout to its fields with Butter Knife. The constructor looks up each
 * required view in the inflated source and stores it on the target. For three of those views it
 * also attaches debounced click listeners that forward to target.onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and it may run only once per binding, because a
 * second call throws.
 */
package net.renvonia.haoyixue.ecp.android.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.renvonia.haoyixue.ecp.android.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; each is the same
   * object that is cast into the matching target field.
   */
  private View view2131493180;

  private View view2131493608;

  private View view2131493543;

  /**
   * Must run on the main thread after source has been inflated. Every lookup is required, so a
   * layout missing any of these ids makes the constructor fail with an exception that uses the
   * field description string.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvCollege = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tvCollege'", TextView.class);
    target.midContentLayout = Utils.findRequiredViewAsType(source, R.id.mid_content_layout, "field 'midContentLayout'", LinearLayout.class);
    target.ivChooseCollege = Utils.findRequiredViewAsType(source, R.id.iv_choose_college, "field 'ivChooseCollege'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.closeMoreBottom = Utils.findRequiredViewAsType(source, R.id.close_more_bottom, "field 'closeMoreBottom'", ImageView.class);
    // The local view is reused for each clickable view. It is fetched untyped first so that the
    // same reference can be cast into the field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.close_more_bottom_content, "field 'closeMoreBottomContent' and method 'onViewClicked'");
    target.closeMoreBottomContent = Utils.castView(view, R.id.close_more_bottom_content, "field 'closeMoreBottomContent'", FrameLayout.class);
    view2131493180 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All three listeners route to the
    // same onViewClicked, passing the clicked view as p0 so one handler serves all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreButtonContent = Utils.findRequiredViewAsType(source, R.id.more_button_content, "field 'moreButtonContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.more_button_layout, "field 'moreButtonLayout' and method 'onViewClicked'");
    target.moreButtonLayout = Utils.castView(view, R.id.more_button_layout, "field 'moreButtonLayout'", LinearLayout.class);
    view2131493608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicModuleLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_module_layout, "field 'dynamicModuleLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_college, "field 'llChooseCollege' and method 'onViewClicked'");
    target.llChooseCollege = Utils.castView(view, R.id.ll_choose_college, "field 'llChooseCollege'", LinearLayout.class);
    view2131493543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super. target is read into a local first so the
   * guard fires on a second call instead of working on a cleared binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.indicator = null;
    target.tvCollege = null;
    target.midContentLayout = null;
    target.ivChooseCollege = null;
    target.recyclerView = null;
    target.closeMoreBottom = null;
    target.closeMoreBottomContent = null;
    target.moreButtonContent = null;
    target.moreButtonLayout = null;
    target.dynamicModuleLayout = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.placeholderView = null;
    target.titleLayout = null;
    target.llChooseCollege = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable through these views.
    view2131493180.setOnClickListener(null);
    view2131493180 = null;
    view2131493608.setOnClickListener(null);
    view2131493608 = null;
    view2131493543.setOnClickListener(null);
    view2131493543 = null;

    // Clearing target last marks the binding as spent for the guard at the top.
    this.target = null;
  }
}
