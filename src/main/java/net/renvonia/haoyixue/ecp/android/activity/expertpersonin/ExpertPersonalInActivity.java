/*
 * Shows an expert's profile page, with the name and avatar taken from the parcel passed in and the
 * schedules fetched through the presenter. onCreate binds the views and then reads the extra; only
 * a present extra triggers the banner and the request. The presenter toggles the loading mask and
 * either toasts an error or hands back the list. showSuccess turns that list into one titled
 * section per workshop, each holding a vertical list of that workshop's schedules.
 */
package net.renvonia.haoyixue.ecp.android.activity.expertpersonin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.PesoninAdapter;
import net.renvonia.haoyixue.ecp.android.bean.TeacherScheduleList;
import net.renvonia.haoyixue.ecp.android.netmodel.ExpertModel;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;
import net.renvonia.haoyixue.ecp.android.widget.HomeDynamicModuleLayout;

/**
 * 功能描述:个人主页
 */
public class ExpertPersonalInActivity extends BaseActivity implements ExpertPersonInContract.View {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.head_image)
    CircularImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.linear_content)
    LinearLayout linear_content;
    /**
     * Parcel read from the "expert_info" extra; its person key selects whose schedules are loaded.
     */
    private ExpertModel personInfo;
    private ExpertPersonInPresenter presenter;
    private PesoninAdapter adapter;
    private boolean destroyed;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_inner);
        // Binding must come before getDataFromLastActivity, since initBanner writes into the bound
        // name and headImage views.
        ButterKnife.bind(this);
        getDataFromLastActivity();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    //获取上一个页面传递过来的数据
    private void getDataFromLastActivity() {
        personInfo = getIntent().getParcelableExtra("expert_info");
        presenter=new ExpertPersonInPresenter(this);
        // Without the extra the page stays blank: no banner, no request, and so no loading mask.
        if (personInfo != null) {
            initBanner();
            presenter.getData(personInfo.getPk_person());
        }
    }

    private void initBanner() {
        name.setText(personInfo.getName());
        ImageLoaderUtils.loadImage(this, personInfo.getImageUrl(), headImage, R.mipmap.avartar_male);
    }

    /**
     * Only the back button acts; taps on the avatar and the name are bound but fall through.
     */
    @OnClick({R.id.btnBack, R.id.head_image, R.id.name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.head_image:
                break;
            case R.id.name:
                break;
        }
    }

    @Override
    public void showloading() {
        if (destroyed) return;
        showMask();
    }

    @Override
    public void hideloading() {
        if (destroyed) return;
        hideMask();
    }

    @Override
    public void showErrorMessage(String message) {
        if (destroyed) return;
        ToastUtil.showMessage(message);
    }

    @Override
    public void showSuccess(TeacherScheduleList result) {
        if (destroyed) return;
        List<TeacherScheduleList.DataBean> data = result.getData();
        // One params object is shared by every list, so each list fills its section. The other
        // object gives each section full width, wrap-content height and a 10dp gap below,
        // converted to pixels for the screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsMarginBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsMarginBottom.bottomMargin = DensityUtils.dip2px(ExpertPersonalInActivity.this, 10);
        // Null or empty data adds nothing. With three workshops, three sections are appended in
        // the order the server sent them; views already in linear_content are kept, not replaced.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TeacherScheduleList.DataBean dataBean = data.get(i);
                HomeDynamicModuleLayout contentLayout = new HomeDynamicModuleLayout(ExpertPersonalInActivity.this);
                // Every section gets the same fixed action and a zero ref id; only the title
                // varies, taken from the workshop name.
                contentLayout.setAction("EXAMMD");
                contentLayout.setTitle(data.get(i).getWorkshop_name());
                contentLayout.setRefId(0);

                RecyclerView recyclerView = new RecyclerView(ExpertPersonalInActivity.this);
                recyclerView.setBackgroundColor(Color.WHITE);

                setContentAndStyle(dataBean, recyclerView);
                contentLayout.addView(recyclerView, params);
                linear_content.addView(contentLayout, paramsMarginBottom);
            }
        }

    }
    /**
     * Gives the list a vertical linear layout and an adapter over the workshop's schedules. The
     * adapter field is overwritten on each call, so after the loop it holds the last section's
     * adapter.
     */
    private void setContentAndStyle( TeacherScheduleList.DataBean bean, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ExpertPersonalInActivity.this));
        List<TeacherScheduleList.DataBean.SchedulesBean> schedules = bean.getSchedules();
        adapter = new PesoninAdapter(this, schedules);
        recyclerView.setAdapter(adapter);

    }
}
