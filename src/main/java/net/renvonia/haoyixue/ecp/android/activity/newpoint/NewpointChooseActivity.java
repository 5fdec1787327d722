/*
 * Lets the user pick a score category and returns the choice to the caller. The presenter loads
 * the category tree with `getNewScore`. `showScoreData` flattens it into one list with
 * `getTagList`, then builds the adapter from that list. A tap on any row finishes with result code
 * 999, carrying the full display name and the pkid. The other contract callbacks are unused on
 * this screen and stay empty.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.NewScoreChooseAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.bean.TagFormatBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class NewpointChooseActivity extends BaseActivity implements NewpointContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_choose_point)
    RecyclerView recyclerChoosePoint;
    NewpointPresenter presenter;
    /**
     * Flattened rows built by `getTagList`; they must be set before the adapter is created.
     */
    List<TagFormatBean> taglist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_points);
        ButterKnife.bind(this);
        loadData();
    }

    void loadData() {
        presenter = new NewpointPresenter(this);
        presenter.getNewScore();
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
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
    public void showData(NewpointBean result) {

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showScoreData(NewScoreBean result) {
        List<NewScoreBean.DataBean> data = result.getData();
        // Must run first, because the adapter below reads `taglist`, which this call assigns.
        getTagList(data);
        recyclerChoosePoint.setLayoutManager(new LinearLayoutManager(this));
        NewScoreChooseAdapter newScoreChooseAdapter = new NewScoreChooseAdapter(this, taglist);
        recyclerChoosePoint.setAdapter(newScoreChooseAdapter);
        newScoreChooseAdapter.setonItemClick(new NewScoreChooseAdapter.ItemClickLisnter() {
            @Override
            public void onclick(String allname,int pkid) {
                //选定某一个积分
                Intent it=new Intent();
                // "allname" is the display path, either the parent name alone or "parent-child",
                // and "pkid" is the chosen row's id.
                it.putExtra("allname",allname);
                it.putExtra("pkid",pkid);
                setResult(999,it); //999是一个标识
                finish();
            }
        });


    }

    @Override
    public void showChooseScoreData(NewChooseScoreBean result) {

    }

    @Override
    public void showInserScore(int work_id) {

    }

    @Override
    public void showPostSuccess() {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showItemDataSuccess(NewpointItemBean result) {

    }

    /**
     * 把接口返回的数据构造成列表数据（父项与子项平铺）
     */

    void getTagList(List<NewScoreBean.DataBean> list) {
        // Produces parents in server order, each followed by its children. Example: parent A with
        // children x and y yields A (tag 1, allname "A"), x (tag 0, allname "A-x") and y (tag 0,
        // allname "A-y").
        List<TagFormatBean> tagbeanlist = new ArrayList<>();
        for (NewScoreBean.DataBean databean : list) {
            TagFormatBean tagbean = new TagFormatBean();
            tagbean.setName(databean.getCode_name());
            tagbean.setPkid(databean.getPkid());
            // Tag 1 marks a parent row; children get tag 0 below.
            tagbean.setTag(1);
            tagbean.setAllname(databean.getCode_name());
            tagbeanlist.add(tagbean);
            List<NewScoreBean.DataBean.ChildCodeItemsBean> child_codeItems = databean.getChild_codeItems();
            // Each parent must carry a child list, which may be empty, for this loop to run.
            for (NewScoreBean.DataBean.ChildCodeItemsBean itembean : child_codeItems) {
                TagFormatBean tagbeanchild = new TagFormatBean();
                tagbeanchild.setName(itembean.getCode_name());
                tagbeanchild.setPkid(itembean.getPkid());
                tagbeanchild.setTag(0);
                // Child rows carry the parent's name so the caller gets the full path.
                tagbeanchild.setAllname(databean.getCode_name()+"-"+itembean.getCode_name());

                tagbeanlist.add(tagbeanchild);
            }
        }

        // The list is replaced, not appended to, so a repeat load does not duplicate rows.
        taglist = tagbeanlist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
