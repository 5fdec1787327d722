/*
 * Shows a category picker. On creation it reads the caller's current "codeid" extra and requests a
 * domain grading list through ServiceCaller. When the response arrives, it builds one
 * DominListModuleLayout per top-level entry, each with a DominListAdapter over that entry's
 * children. Tapping either a child item or a whole block returns that code id and name to the
 * caller with result code 123 and closes the screen. The network callback holds the activity only
 * weakly, so a response that arrives after the activity has been collected is dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.registerclassify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.DominListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.DominGradeBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.widget.DominListModuleLayout;

/**
 * 类别选择
 */
public class RegisterClassifyActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.linear_domin)
    LinearLayout linear_domin;

    private List<DominListModuleLayout> moduleList;
    /**
     * Starts as "0" but is overwritten in onCreate by the "codeid" extra, which is null when the
     * caller did not supply one; it is handed to every adapter built in setItemQuestion.
     */
    String codeids="0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_classify);
        ButterKnife.bind(this);
        // Must be read before initData so that adapters built from the later response receive the
        // caller's current selection.
        codeids=getIntent().getStringExtra("codeid");
        initData();

    }

    private void initData() {
        // The request is asynchronous, so the list stays empty until DominCallback.onSuccess calls
        // getIntData.
        ServiceCaller.getDominGrading(new DominCallback(this));

    }

    @OnClick({R.id.btnBack, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.edit:

                break;
        }
    }
    private void getIntData(DominGradeBean result) {
        setItemQuestion(result);//展示内容
    }
    private void setItemQuestion(DominGradeBean result) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsMarginBottom = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Ten dp is converted to pixels for this screen's density, which keeps the gap between
        // blocks visually constant across devices.
        paramsMarginBottom.bottomMargin = DensityUtils.dip2px(this, 10);
        // Clearing first means a repeated response rebuilds the blocks instead of appending
        // duplicates after the old ones.
        linear_domin.removeAllViews();
        List<DominGradeBean.DataBean> dataBeans=result==null?null:result.getData();
        moduleList = new ArrayList<>();
        if(dataBeans==null){
            return;
        }
        // Builds one block per top-level entry; an empty data list leaves the container empty. The
        // index passed to the layout is 1-based, so the first entry receives 1.
        for(int i=0;i<dataBeans.size();i++){
            final DominGradeBean.DataBean dataBean=dataBeans.get(i);
            List<DominGradeBean.DataBean.DomainChildrenBean> domain_children=dataBean.getDomain_children();
            DominListAdapter adapter=new DominListAdapter(this,domain_children,codeids);
            // A child tap returns the child's own code id and name, not the parent entry's.
            adapter.setLisnter(new DominListAdapter.onDominCilikLisnter() {
                @Override
                public void onclick(String codeid,String codename) {
                    Intent it=new Intent();
                    it.putExtra("codeid",codeid);
                    it.putExtra("codename",codename);
                    setResult(123,it);
                    finish();
                }
            });
            DominListModuleLayout contentLayout = new DominListModuleLayout(this, dataBean, adapter,i+1);
            // A tap on the block returns the top-level entry's code id and name with the same
            // result code 123 as a child pick, so the caller cannot tell the two apart by code.
            contentLayout.setOnLayoutClick(new DominListModuleLayout.onLayoutClick(){
                @Override
                public void onclick(DominGradeBean.DataBean dataBean) {
                    Intent it=new Intent();
                    it.putExtra("codeid",dataBean.getCode_id());
                    it.putExtra("codename",dataBean.getCode_name());
                    setResult(123,it);
                    finish();
                }
            });
            linear_domin.addView(contentLayout,paramsMarginBottom);
            moduleList.add(contentLayout);
        }
    }

    /**
     * Static, with only a weak reference, so a pending request does not keep a finished activity
     * in memory; every callback must check the reference before use.
     */
    private static class DominCallback implements ServiceCallerCallback {
        private WeakReference<RegisterClassifyActivity> weakReference;

        DominCallback(RegisterClassifyActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStartRequest() {

        }

        @Override
        public void onFailure(JSONObject rawJSON, BusiException exception) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            RegisterClassifyActivity activity = weakReference.get();
        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            RegisterClassifyActivity activity = weakReference.get();
            // The payload sits under "resultBean" and is converted with fastjson into
            // DominGradeBean before the activity renders it.
            JSONObject resultBean = rawJSON.getJSONObject("resultBean");
            DominGradeBean dominGradeBean=JSON.toJavaObject(resultBean, DominGradeBean.class);
            activity.getIntData(dominGradeBean);
        }

        @Override
        public void onFinish() {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            RegisterClassifyActivity activity = weakReference.get();
        }
    }

}
