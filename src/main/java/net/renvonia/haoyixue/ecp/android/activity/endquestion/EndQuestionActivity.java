/*
 * Lets the user split a question's reward score among the people listed for it and then close the
 * question. init reads the question id and total reward from the Intent and asks
 * EndQuestionPresenter for the people. showSuccess fills a two-column grid, and its
 * EndQuestionAdapter reports each typed score back through SaveEdit into map. The end button
 * closes the question at once when nobody is listed; otherwise it builds a points JSON and sends
 * it only when the typed scores add up exactly to the reward. Once the scores are accepted,
 * showScoreSuccess triggers the close, and showEnd finishes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.endquestion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.EndQuestionAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.HardQuestionPointBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QuestionPersonBean;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class EndQuestionActivity extends BaseActivity implements EndQuestionContract.view, EndQuestionAdapter.SaveEditListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_person)
    RecyclerView recyclerPerson;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    EndQuestionPresenter presenter;

    /**
     * Null until showSuccess runs; the end button treats null and empty alike as nobody to reward.
     */
    List<QuestionPersonBean.DataBean> data;

    /**
     * -1 when the Intent has no "pk_question" extra, and cast to int for every presenter call.
     */
    long pkid;

    private double scorequestion;

    /**
     * Maps adapter position to the raw text typed for that person, so a key j matches index j in
     * data.
     */
    Map<Integer, String> map = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endquestion);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        //清空map记录
        map.clear();
        pkid = getIntent().getLongExtra("pk_question", -1);
        // The total reward, which is also the exact sum the typed scores must reach before
        // anything is sent.
        scorequestion = getIntent().getDoubleExtra("score", 0);
        title.setText("分发悬赏分数（" + DoubleTrans.doubleTrans(scorequestion) + "）");

        presenter = new EndQuestionPresenter(this);
        presenter.getPersonData((int) pkid);
    }

    @OnClick({R.id.btnBack, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_end:
                //判断data有没有数据，如果没有数据，则直接结束问题
                if (data != null && data.size() > 0) {
                    //分发分数逻辑
                    HardQuestionPointBean hardbean = new HardQuestionPointBean();
                    List<HardQuestionPointBean.PointBean> points = new ArrayList<>();
                    double sumscore = 0;
                    // Builds one PointBean per listed person in data order, so map key j lines up
                    // with data index j.
                    for (int j = 0; j < data.size(); j++) {
                        int pk_person = data.get(j).getPk_person();
                        double score = 0;
                        try {
                            // A position with no saved text gives null, and null or non-numeric
                            // text throws here; the empty catch then leaves that person's score at
                            // 0.
                            score = Double.parseDouble(map.get(j));
                        } catch (Exception e) {

                        }
                        sumscore = sumscore + score;
                        long currenttime = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currenttime);
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        HardQuestionPointBean.PointBean pointBean = new HardQuestionPointBean.PointBean();
                        // Every point uses item 33 and object type 0; only the person, score, year
                        // and month change from one point to the next.
                        pointBean.setPk_pointitem(33);
                        pointBean.setObject_type(0);
                        pointBean.setPk_object(pk_person);
                        pointBean.setPoint(score);
                        pointBean.setPyear(year);
                        pointBean.setPmonth(month);
                        points.add(pointBean);
                    }
                    hardbean.setPoints(points);
                    String json = JSON.toJSONString(hardbean);
                    // Only an exact match is sent. With a reward of 10, entries "6" and "4" sum to
                    // 10 and go to setScore. Entries "6" and "5" sum to 11 and show the
                    // over-allocated toast. "6" alone sums to 6 and shows the not-fully-assigned
                    // toast.
                    if (sumscore > scorequestion) {
                        ToastUtil.showMessage("悬赏分数已超");
                    } else if (sumscore < scorequestion) {
                        ToastUtil.showMessage("悬赏分数未分配完");
                    } else {
                        presenter.setScore(json);

                    }
                } else {
                    // There is nobody to reward, so the question is closed directly; setEnds shows
                    // its own loading mask.
                    presenter.setEnds((int) pkid);
                }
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
    public void showSuccess(QuestionPersonBean result) {
        data = result.getData();
        // The layout manager and spacing are set up when the data arrives; the spacing is 10dp
        // converted to pixels for the device density.
        recyclerPerson.setLayoutManager(new NoAllowScrollRecycleGridManager(this, 2));
        //设置分割线
        int space = DensityUtils.dip2px(this, 10);
        ItemDecoration decoration = new ItemDecoration(space, true, true, true, true);
        //设置适配器
        recyclerPerson.addItemDecoration(decoration);
        recyclerPerson.setAdapter(new EndQuestionAdapter(this, data));
    }

    @Override
    public void showScoreSuccess(HttpResult result) {
        // This is the second step of the reward path: the scores were saved, so the question is
        // now closed. The mask that setScore opened stays up until setEnd gets its reply.
        presenter.setEnd((int) pkid);
    }

    @Override
    public void showEnd(HttpResult result) {
        // Picks the toast text with the same data check the end button used.
        if (data != null && data.size() > 0) {
            ToastUtil.showMessage("分发悬赏成功，已结束问题");
        } else {
            ToastUtil.showMessage("已结束问题");
        }
        finish();
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void SaveEdit(int position, String text) {
        // The adapter calls this as the user edits; a later edit at the same position replaces the
        // earlier text.
        map.put(position, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity as the screen is destroyed.
        presenter.detach();
    }
}
