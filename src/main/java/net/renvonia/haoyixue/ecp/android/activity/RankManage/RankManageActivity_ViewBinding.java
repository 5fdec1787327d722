/*
 * Wires a rank-management screen to its layout using ButterKnife. The constructor looks up each
 * required view in `source`, casts it to the field's type and stores it on the target. Eleven of
 * those views also get a listener that forwards the click to the target's single
 * `onViewClicked(View)`. `unbind()` undoes all of this in one pass. It clears the target's fields,
 * detaches the listeners and drops the binding's own references, so the binding can be used only
 * once.
 */
package net.renvonia.haoyixue.ecp.android.activity.RankManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class RankManageActivity_ViewBinding<T extends RankManageActivity> implements Unbinder {
  /**
   * The bound object. It stays non-null from construction until `unbind()`, and `unbind()` uses
   * null here to detect a second call.
   */
  protected T target;

  /**
   * These private copies of the clickable views exist only so `unbind()` can remove the listeners
   * it attached. Each is set in the constructor right after its view is found.
   */
  private View moreContentView;

  private View grouptitlesView;

  private View insertuserView;

  private View insertgroupView;

  private View tvClasstaskView;

  private View insertGroupssCountView;

  private View imgClassView;

  private View tvNoticeView;

  private View tvTraindateView;

  private View tvAnalynisView;

  private View tvClasscourseView;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of the wrong
   * class stops binding at that step and leaves later fields unset.
   */
  @UiThread
  public RankManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` finds and casts in one call. It is used for views that only need a
    // field and no listener.
    target.rankRecycle = Utils.findRequiredViewAsType(source, R.id.rank_recycle, "field 'rankRecycle'", RecyclerView.class);
    // Clickable views are found as a plain `View` first and cast afterwards. The uncast reference
    // is kept for detaching the listener, and the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.more_content, "field 'moreContent' and method 'onViewClicked'");
    target.moreContent = Utils.castView(view, R.id.more_content, "field 'moreContent'", TextView.class);
    moreContentView = view;
    // All listeners call the same `onViewClicked` with the clicked view, so the target must tell
    // them apart by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grouptitles, "field 'grouptitles' and method 'onViewClicked'");
    target.grouptitles = Utils.castView(view, R.id.grouptitles, "field 'grouptitles'", TextView.class);
    grouptitlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `btnBack` is bound but gets no listener here, so any click handling for it must be set up
    // elsewhere.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'picRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.insertuser, "field 'insertuser' and method 'onViewClicked'");
    target.insertuser = Utils.castView(view, R.id.insertuser, "field 'insertuser'", TextView.class);
    insertuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insertgroup, "field 'insertgroup' and method 'onViewClicked'");
    target.insertgroup = Utils.castView(view, R.id.insertgroup, "field 'insertgroup'", TextView.class);
    insertgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPics = Utils.findRequiredViewAsType(source, R.id.imgPics, "field 'imgPics'", CircularImageView.class);
    target.typess = Utils.findRequiredViewAsType(source, R.id.typess, "field 'typess'", TextView.class);
    target.moreContentss = Utils.findRequiredViewAsType(source, R.id.more_contentss, "field 'moreContentss'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tvNames, "field 'tvNames'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tvJifen, "field 'tvJifen'", TextView.class);
    target.tvWeiyuan = Utils.findRequiredViewAsType(source, R.id.tvWeiyuan, "field 'tvWeiyuan'", TextView.class);
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tvQiandao, "field 'tvQiandao'", TextView.class);
    target.tvGroups = Utils.findRequiredViewAsType(source, R.id.tvGroups, "field 'tvGroups'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_classtask, "field 'tvClasstask' and method 'onViewClicked'");
    target.tvClasstask = Utils.castView(view, R.id.tv_classtask, "field 'tvClasstask'", TextView.class);
    tvClasstaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayouts = Utils.findRequiredViewAsType(source, R.id.relativeLayouts, "field 'relativeLayouts'", RelativeLayout.class);
    target.linearAllUser = Utils.findRequiredViewAsType(source, R.id.linearAllUser, "field 'linearAllUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.insert_groupss_count, "field 'insertGroupssCount' and method 'onViewClicked'");
    target.insertGroupssCount = Utils.castView(view, R.id.insert_groupss_count, "field 'insertGroupssCount'", TextView.class);
    insertGroupssCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This clickable view is cast to `ImageView` rather than `TextView`. The cast must match the
    // field's declared type.
    view = Utils.findRequiredView(source, R.id.img_class, "field 'imgClass' and method 'onViewClicked'");
    target.imgClass = Utils.castView(view, R.id.img_class, "field 'imgClass'", ImageView.class);
    imgClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'onViewClicked'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traindate, "field 'tv_traindate' and method 'onViewClicked'");
    target.tv_traindate = Utils.castView(view, R.id.tv_traindate, "field 'tv_traindate'", TextView.class);
    tvTraindateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analynis, "field 'tv_analynis' and method 'onViewClicked'");
    target.tv_analynis = Utils.castView(view, R.id.tv_analynis, "field 'tv_analynis'", TextView.class);
    tvAnalynisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerExamlist = Utils.findRequiredViewAsType(source, R.id.recyclerExamlist, "field 'recyclerExamlist'", RecyclerView.class);
    // The id `tv_classcourse` binds to the field spelled `tvclasscourse`, which differs from the
    // id's casing.
    view = Utils.findRequiredView(source, R.id.tv_classcourse, "field 'tvclasscourse' and method 'onViewClicked'");
    target.tvclasscourse = Utils.castView(view, R.id.tv_classcourse, "field 'tvclasscourse'", TextView.class);
    tvClasscourseView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 25 view fields set in the constructor are cleared, so the target holds no views after
    // unbinding.
    target.rankRecycle = null;
    target.moreContent = null;
    target.grouptitles = null;
    target.btnBack = null;
    target.picRecycler = null;
    target.insertuser = null;
    target.insertgroup = null;
    target.imgPics = null;
    target.typess = null;
    target.moreContentss = null;
    target.tvNames = null;
    target.tvJifen = null;
    target.tvWeiyuan = null;
    target.tvQiandao = null;
    target.tvGroups = null;
    target.tvClasstask = null;
    target.relativeLayouts = null;
    target.linearAllUser = null;
    target.insertGroupssCount = null;
    target.imgClass = null;
    target.tv_notice = null;
    target.tv_traindate = null;
    target.tv_analynis = null;
    target.recyclerExamlist = null;
    target.tvclasscourse = null;

    // Each anonymous listener captures `target`. Clearing the listeners removes the views' path
    // back to the target before the view references are dropped.
    moreContentView.setOnClickListener(null);
    moreContentView = null;
    grouptitlesView.setOnClickListener(null);
    grouptitlesView = null;
    insertuserView.setOnClickListener(null);
    insertuserView = null;
    insertgroupView.setOnClickListener(null);
    insertgroupView = null;
    tvClasstaskView.setOnClickListener(null);
    tvClasstaskView = null;
    insertGroupssCountView.setOnClickListener(null);
    insertGroupssCountView = null;
    imgClassView.setOnClickListener(null);
    imgClassView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvTraindateView.setOnClickListener(null);
    tvTraindateView = null;
    tvAnalynisView.setOnClickListener(null);
    tvAnalynisView = null;
    tvClasscourseView.setOnClickListener(null);
    tvClasscourseView = null;

    // Clearing `target` last makes the null check above reject any further `unbind()` call.
    this.target = null;
  }
}
