/*
 * Settings screen where the user picks a question bank and one of three question counts, then
 * saves them. On creation the presenter loads the current settings. showData then fills in the
 * bank name and the simulated-exam count and checks the matching count box. Typing in the search
 * box asks the presenter for matching banks, and tapping a result replaces the chosen bank id and
 * name. Save sends the bank id, the count and the simulated count as a string map; success shows a
 * toast and closes the screen. The three int fields are shared by every path, and 0 in
 * questioncount or examid means nothing is chosen.
 */
package net.renvonia.haoyixue.ecp.android.activity.surveyset;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.SearchExamAdapter;
import net.renvonia.haoyixue.ecp.android.bean.SearchExamBean;
import net.renvonia.haoyixue.ecp.android.bean.SurveySetBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

public class SurveySetActivity extends BaseActivity implements SurveySetContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.tv_examque_name)
    TextView tvExamqueName;
    @BindView(R.id.tv_examque_count)
    TextView tvExamqueCount;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_03)
    ImageView img03;
    @BindView(R.id.search)
    DXEditText search;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    SurveySetPresenter presenter;

    /**
     * Holds 20, 50 or 100, set by the boxes or by showData; any other loaded value becomes 0,
     * which blocks saving.
     */
    int questioncount;//默认试题个数
    int examid;//默认题库id
    /**
     * Never chosen on this screen: it holds the loaded value, or 200 when the server sends 0, and
     * it is sent back as is on save.
     */
    int examcount;//组卷模拟试题量
    /**
     * Null until the first search that returns rows, then replaced on each such search.
     */
    SearchExamAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_set);
        ButterKnife.bind(this);
        // init creates the presenter and starts the settings load before the search listener is
        // attached.
        init();
        initEditext();
    }

    private void init() {
        setHint();
        presenter = new SurveySetPresenter(SurveySetActivity.this);
        presenter.getData();

    }

    private void setHint() {
        // The first character is only a placeholder: the span below covers index 0 to 1, so the a
        // is drawn as the search icon and the rest of the hint follows it.
        SpannableString ss = new SpannableString("a搜索题库");
        Drawable d = getResources().getDrawable(R.drawable.search);
        // The drawable gets its intrinsic size as bounds because ImageSpan measures and draws it
        // from its bounds.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void initEditext() {

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Creates the presenter again if it is missing, so a text change never
                // dereferences null.
                if (presenter==null){
                    presenter=new SurveySetPresenter(SurveySetActivity.this);
                }
                // Each change that leaves text starts a search, so typing abc sends three
                // requests: a, ab and abc. Clearing the box sends none and leaves the old results
                // on screen.
                if (s.toString()!=null&&!s.toString().equals("")){
                    presenter.searchData(s.toString());
                }
            }
        });
    }


    @OnClick({R.id.btnBack, R.id.save, R.id.img_01, R.id.img_02, R.id.img_03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.save:
                // The count is checked before the bank, so if both are unset only the count prompt
                // appears.
                if (questioncount == 0 || examid == 0) {
                    if (questioncount == 0) {
                        ToastUtil.showMessage("请选择练习题目数量");
                    } else if (examid == 0) {
                        ToastUtil.showMessage("请选择练习题库");
                    }

                } else {
                    Map<String, String> parm = new HashMap<>();
                    // Numbers are sent as strings under the server's field names.
                    parm.put("pk_catalog", examid + "");
                    parm.put("question_count", questioncount + "");
                    parm.put("sim_question_count", examcount + "");
                    presenter.saveData(parm);
                }

                break;
            case R.id.img_01:
                // Each box checks itself and unchecks the other two: img_01 means 100, img_02
                // means 50 and img_03 means 20.
                img01.setImageResource(R.drawable.checkbox_yellow);
                img03.setImageResource(R.drawable.checkbox_un);
                img02.setImageResource(R.drawable.checkbox_un);
                questioncount = 100;
                break;
            case R.id.img_02:
                img02.setImageResource(R.drawable.checkbox_yellow);
                img01.setImageResource(R.drawable.checkbox_un);
                img03.setImageResource(R.drawable.checkbox_un);
                questioncount = 50;
                break;
            case R.id.img_03:
                img03.setImageResource(R.drawable.checkbox_yellow);
                img01.setImageResource(R.drawable.checkbox_un);
                img02.setImageResource(R.drawable.checkbox_un);
                questioncount = 20;
                break;


        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detach();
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
    public void showSuccess() {
        ToastUtil.showMessage("保存成功");
        finish();
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showData(SurveySetBean result) {
        SurveySetBean.DataBean data = result.getData();
        // A null or empty bank name counts as no bank, and examid is reset to 0 even if the server
        // sent an id, so save will ask for a bank.
        if (data.getCatalog_name() != null && !data.getCatalog_name().equals("")) {
            tvExamqueName.setText(data.getCatalog_name());
            examid = data.getPk_catalog();
        } else {
            tvExamqueName.setText("请选择题库");
            examid = 0;
        }
        // A loaded count of 0 falls back to 200, which is shown and also stored for saving.
        if (data.getSim_question_count() != 0) {
            tvExamqueCount.setText(data.getSim_question_count() + "");
            examcount = data.getSim_question_count();
        } else {
            tvExamqueCount.setText(200 + "");
            examcount = 200;
        }

        // Matches the saved count to its box: 20 checks img03, 50 checks img02 and 100 checks
        // img01. Any other value, for example 30, leaves all three unchecked and sets
        // questioncount to 0.
        if (data.getQuestion_count() == 20) {
            img03.setImageResource(R.drawable.checkbox_yellow);
            img01.setImageResource(R.drawable.checkbox_un);
            img02.setImageResource(R.drawable.checkbox_un);
            questioncount=20;
        } else if (data.getQuestion_count() == 50) {
            img02.setImageResource(R.drawable.checkbox_yellow);
            img01.setImageResource(R.drawable.checkbox_un);
            img03.setImageResource(R.drawable.checkbox_un);
            questioncount=50;
        } else if (data.getQuestion_count() == 100) {
            img01.setImageResource(R.drawable.checkbox_yellow);
            img03.setImageResource(R.drawable.checkbox_un);
            img02.setImageResource(R.drawable.checkbox_un);
            questioncount=100;
        } else {
            img03.setImageResource(R.drawable.checkbox_un);
            img01.setImageResource(R.drawable.checkbox_un);
            img02.setImageResource(R.drawable.checkbox_un);
            questioncount=0;
        }
    }

    @Override
    public void showSearchData(SearchExamBean result) {

        // A null or empty list leaves the earlier results and adapter in place.
        final List<SearchExamBean.DataBean> data = result.getData();
        if (data != null && data.size() > 0) {
            // Every search that returns rows installs a new layout manager and adapter, replacing
            // the earlier results instead of adding to them.
            recyclerList.setLayoutManager(new LinearLayoutManager(SurveySetActivity.this));
            adapter = new SearchExamAdapter(SurveySetActivity.this, data);
            recyclerList.setAdapter(adapter);

            adapter.setLisnter(new SearchExamAdapter.onItemseachClick() {
                @Override
                public void onclick(int position) {
                    // Reads from the list captured for this search, so position points at the row
                    // the adapter shows. Picking a row changes only the bank id and label, not the
                    // counts.
                    SearchExamBean.DataBean dataBean = data.get(position);
                    examid = dataBean.getPkid();
                    tvExamqueName.setText(dataBean.getCode_name());


                }
            });
        }
    }

    /**
     * 把设置完的item改变选中状态
     *
     * @param list
     * @param position
     */
    private List<SearchExamBean.DataBean> getlists(List<SearchExamBean.DataBean> list, int position) {
        // Returns a new list with the same element objects in the same order. The element at
        // position is first marked with ifclick 1 in place, and a position outside 0 to size-1
        // marks none.
        List<SearchExamBean.DataBean> listss = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            if (i == position) {
                list.get(i).setIfclick(1);
            }
            listss.add(list.get(i));
        }
        return listss;
    }
}
