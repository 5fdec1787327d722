/*
 * Shows how much a user studied within a chosen month range, either as courses or as live
 * broadcasts depending on the "tags" extra. Two spinners offer the 24 months of last year and this
 * year. Each valid selection asks the presenter for the matching data, which comes back as a
 * count, a total duration and a clickable list. Clicking a course opens its detail page directly.
 * Clicking a live broadcast first asks the presenter to register entry, then opens either the
 * playback player or the live player depending on the response.
 */
package net.renvonia.haoyixue.ecp.android.activity.coursetime;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.CoursetimeListesAdapter;
import net.renvonia.haoyixue.ecp.android.bean.BoardcasttimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.CourseinfoesBean;
import net.renvonia.haoyixue.ecp.android.bean.CoursetimelistBean;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import player.DebugActivity;
import player.IJKVideoPlayActivity;

public class CoursetimeActivity extends BaseActivity implements CoursetimeContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.sum_scoretime)
    TextView sumScoretime;
    @BindView(R.id.spinner_start)
    AppCompatSpinner spinnerStart;
    @BindView(R.id.spinner_end)
    AppCompatSpinner spinnerEnd;
    @BindView(R.id.recycler_exam)
    RecyclerView recyclerExam;
    @BindView(R.id.tv_examss)
    TextView tvExamss;
    @BindView(R.id.courecount)
    TextView courecount;

    /**
     * Created in loadData, after init has already registered the spinner listeners that call it.
     */
    CoursetimePresenter presenter;
    /**
     * The 24 "year-month" labels: indexes 0 to 11 are last year and 12 to 23 are this year. A
     * spinner position is used directly as an index into this array.
     */
    String[] items;
    /**
     * Selected spinner positions, used as indexes into items; both start on the current month.
     */
    int startmonth, endmonth;
    int tags =0;//0课程 其他直播
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursetime_list);
        ButterKnife.bind(this);
        init();
        loadData();
    }

    private void loadData() {
        presenter = new CoursetimePresenter(this);
        // Both branches send the same selected month labels; only the endpoint and the view
        // callback that receives the result differ.
        if (tags==0){
            presenter.loadData(items[startmonth], items[endmonth]);
        }else {
            presenter.loadDatas(items[startmonth], items[endmonth]);
        }

    }

    private void init() {
        tags=getIntent().getIntExtra("tags",0);
        // Only the title changes in live mode; for tags 0 the layout's own title stays.
        if (tags!=0){
            title.setText("本年直播时长");
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        final int oldyear = year - 1;
        // Listing last year's months before this year's lets a range cross the year boundary, for
        // example from last year's "-11" to this year's "-02".
        items = new String[]{oldyear + "-01", oldyear + "-02", oldyear + "-03", oldyear + "-04", oldyear + "-05", oldyear + "-06", oldyear + "-07",
                oldyear + "-08", oldyear + "-09", oldyear + "-10", oldyear + "-11", oldyear + "-12",
                year + "-01", year + "-02", year + "-03", year + "-04", year + "-05", year + "-06", year + "-07",
                year + "-08", year + "-09", year + "-10", year + "-11", year + "-12"};
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStart.setAdapter(adapter);
        spinnerEnd.setAdapter(adapter);
        // Calendar.MONTH is zero-based, so adding 12 picks this year's entry: in March MONTH is 2,
        // and index 14 holds year + "-03".
        int month = calendar.get(Calendar.MONTH);
        startmonth=month+12;
        endmonth=month+12;
        spinnerStart.setSelection(month + 12, true);
        spinnerEnd.setSelection(month + 12, true);
        spinnerStart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the check, so an invalid start is kept and a later
                // change of the end can make the range valid again. For example, start 15 with end
                // 14 shows a message and sends no request.
                startmonth = position;
                // Equal indexes are allowed and query a single month.
                if (startmonth > endmonth) {
                    ToastUtil.showMessage("起始时间不能在结束时间之后");
                } else {
                    if (tags==0){
                        presenter.loadData(items[startmonth], items[endmonth]);
                    }else {
                        presenter.loadDatas(items[startmonth], items[endmonth]);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerEnd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the start spinner: the end index is stored first, and a request is
                // sent only when start is not after end.
                endmonth = position;
                if (startmonth > endmonth) {
                    ToastUtil.showMessage("起始时间不能在结束时间之后");
                } else {
                    if (tags==0){
                        presenter.loadData(items[startmonth], items[endmonth]);
                    }else {
                        presenter.loadDatas(items[startmonth], items[endmonth]);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.btnBack, R.id.tv_examss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // This click is bound but does nothing on this screen.
            case R.id.tv_examss:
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
    public void showData(CoursetimelistBean result) {
        // The count shown is the size of the returned course list.
        courecount.setText("共学习" + result.getData().getCourseinfos().size() + "门课程");
        int sumdura = result.getData().getSumduration();
        // The total is split with integer division and remainder and shown as hours and minutes,
        // so the value is treated as minutes; 135 gives 2 and 15.
        int hour = sumdura / 60;
        int minute = sumdura % 60;
        sumScoretime.setText(hour + "小时" + minute + "分钟");
        recyclerExam.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built for every result, replacing the previous list.
        CoursetimeListesAdapter adapter = new CoursetimeListesAdapter(this, result.getData().getCourseinfos());
        adapter.setClicks(new CoursetimeListesAdapter.OnitemClicks() {
            @Override
            public void onclick(CourseinfoesBean courseinfoesBean) {
                // Course items open the detail page directly; no presenter call is made.
                KnowledgeDetailedActivity.start(CoursetimeActivity.this, courseinfoesBean.getPk_course());
            }
        });
        recyclerExam.setAdapter(adapter);
    }

    @Override
    public void showDatas(BoardcasttimelistBean results) {
        courecount.setText("共学习" + results.getData().getLiveinfos().size() + "场直播");
        int sumdura = results.getData().getSumduration();
        int hour = sumdura / 60;
        int minute = sumdura % 60;
        sumScoretime.setText(hour + "小时" + minute + "分钟");
        recyclerExam.setLayoutManager(new LinearLayoutManager(this));
        // Live items reuse the same adapter and item type as courses, so the same click interface
        // carries a live broadcast here.
        CoursetimeListesAdapter adapter = new CoursetimeListesAdapter(this, results.getData().getLiveinfos());
        adapter.setClicks(new CoursetimeListesAdapter.OnitemClicks() {
            @Override
            public void onclick(CourseinfoesBean courseinfoesBean) {
                // The click only registers entry with type 0; the player opens when showAddSuccess
                // is called back with this same item.
                presenter.addLive(courseinfoesBean.getPk_live_broadcast(), 0, courseinfoesBean);
            }
        });
        recyclerExam.setAdapter(adapter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showAddSuccess(boolean boo, CourseinfoesBean workshops) {
        // A non-empty playback URL takes precedence over boo and opens the recorded video player.
        // Without one, boo decides between opening the live player and showing a message.
        if (workshops.getPlayback_url() != null && !workshops.getPlayback_url().equals("")) {
            Intent intent = new Intent(CoursetimeActivity.this, IJKVideoPlayActivity.class);
            String urls = workshops.getPlayback_url();
            intent.setData(Uri.parse(urls));
            intent.putExtra("position", 0);
            intent.putExtra("pkid", workshops.getPk_live_broadcast());
            intent.putExtra("host", Utils.getBaseServerUrl());
            intent.putExtra("ck", Utils.getCK());
            startActivityForResult(intent, 11111);
        } else if (boo) {
            Intent intent = new Intent(CoursetimeActivity.this, DebugActivity.class);
            String urls = workshops.getUrl();
            // A missing or empty live URL ends here with a message instead of opening the player.
            if (urls != null && !urls.equals("")) {
                intent.setData(Uri.parse(urls));
                intent.putExtra("position", -10086);
                intent.putExtra("statess", 0);
                // The live player also receives the host URL, the broadcast id, and the current
                // user's id and name from shared preferences.
                String hostUrl = Utils.getHostUrl();
                String[] split = hostUrl.split("/");
                String s = split[0];
                intent.putExtra("host", hostUrl);
                intent.putExtra("pkid", workshops.getPk_live_broadcast());
                intent.putExtra("pkperson", SharedPreferencesUtil.getPersonpkid(this));
                intent.putExtra("pname", SharedPreferencesUtil.getUserName(this));
                intent.putExtra("intro", "暂无简介");
                intent.putExtra("ck", Utils.getCK());
                startActivityForResult(intent, 1111);
            } else {
                ToastUtil.showMessage("缺失数据");
            }
        } else {
            ToastUtil.showMessage("直播间人数已满");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 11111 || requestCode == 1111) && data != null) {
            presenter.addLive(data.getIntExtra("pkid", 0), 1, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view when the screen is destroyed.
        presenter.detach();
    }
}
