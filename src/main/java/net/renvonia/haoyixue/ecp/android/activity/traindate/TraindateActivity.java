/*
 * Shows a training schedule for one chat room as a vertical stack of titled sections, one section
 * per record the server returns. On creation it reads the room id and a permission value from the
 * launching intent, builds a TraindatePresenter and asks it for data. The presenter then calls
 * back into showloading and hideloading, and finally into showSuccess or showErrorMessage.
 * showSuccess rebuilds every section from scratch, and each section holds a RecyclerView fed by a
 * TraindateAdapter. The presenter's view reference is dropped in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.traindate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.TraindateAdapter;
import net.renvonia.haoyixue.ecp.android.bean.TraindateBean;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.TraindateModuleLayout;

public class TraindateActivity extends BaseActivity implements TraindateContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.dynamicModuleLayout)
    LinearLayout dynamicModuleLayout;
    /**
     * Created in initdata and detached in onDestroy, so onDestroy relies on onCreate having run to
     * the end.
     */
    TraindatePresenter presenter;
    /**
     * Room id from the intent, 0 when the extra is absent; it is sent with the request and also
     * handed to each adapter through setPk_workshop.
     */
    int pk_chatroom;
    /**
     * Permission value from the intent, 0 when absent; it is passed unchanged to every
     * TraindateAdapter.
     */
    int quanxian;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traindate);
        // Views must be bound before initdata starts the request, because the response handler
        // writes into dynamicModuleLayout.
        ButterKnife.bind(this);
        initdata();

    }

    private void initdata() {
        presenter = new TraindatePresenter(this);
        pk_chatroom = getIntent().getIntExtra("pk_chatroom",0);
        quanxian = getIntent().getIntExtra("quanxian",0);
        // Starts the load; the string argument is passed through unchanged as the page value of
        // the request.
        presenter.getdata(pk_chatroom, "1.50");
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showSuccess(TraindateBean result) {
        // getData() is used without a null check; a null or empty record list leaves the container
        // empty.
        TraindateBean.DataBean data = result.getData();
        addVariableContent(data.getRecordList());
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }
    /**
     * Replaces the container's children with one TraindateModuleLayout per record, in list order;
     * for example, three records give three titled sections, each followed by a 10 dp gap.
     */
    private void addVariableContent(List<TraindateBean.DataBean.RecordListBean> mainModules) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsMarginBottom = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // dip2px converts 10 dp to pixels for the current screen density.
        paramsMarginBottom.bottomMargin = DensityUtils.dip2px(this, 10);

        // Clearing first keeps a repeated load from stacking duplicate sections.
        dynamicModuleLayout.removeAllViews();

        if (mainModules != null) {
            for (int i = 0; i < mainModules.size(); i++) {
                TraindateBean.DataBean.RecordListBean bean = mainModules.get(i);
                TraindateModuleLayout contentLayout = new TraindateModuleLayout(this);
                contentLayout.setTitle(bean.getTitle());
                RecyclerView recyclerView = new RecyclerView(this);
                recyclerView.setBackgroundColor(Color.WHITE);
                // Nested scrolling is turned off so this inner list does not take scroll gestures
                // from its parent.
                recyclerView.setNestedScrollingEnabled(false);
                // The adapter is attached before the list is added to its section.
                setContentAndStyle(bean, recyclerView, contentLayout);
                contentLayout.addView(recyclerView, params);
                dynamicModuleLayout.addView(contentLayout, paramsMarginBottom);
            }
        }
    }

    /**
     * Gives the list a NoAllowScrollRecycleManager and a TraindateAdapter over the record's
     * workshop schedules, passing quanxian and pk_chatroom through.
     */
    private void setContentAndStyle(TraindateBean.DataBean.RecordListBean bean,
                                    RecyclerView recyclerView,final TraindateModuleLayout contentlayout) {
        NoAllowScrollRecycleManager manager = new NoAllowScrollRecycleManager(this);
        recyclerView.setLayoutManager(manager);
        TraindateAdapter adapter = new TraindateAdapter(this, bean.getWorkshopSchedules(),quanxian);
        adapter.setPk_workshop(pk_chatroom);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference once the activity is torn down.
        presenter.detach();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }
}
