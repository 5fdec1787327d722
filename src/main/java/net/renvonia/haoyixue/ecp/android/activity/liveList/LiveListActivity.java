/*
 * Shows a list of live broadcasts and opens the chosen one in a player. On create it asks
 * LivePresenter for the list, and showData fills the RecyclerView or shows an empty label that
 * reloads when tapped. A click goes through addLiveRecord, which may ask for a room password, then
 * through presenter.addLive. The answer comes back in showAddSuccess, which starts
 * IJKVideoPlayActivity for playback or DebugActivity for live rooms. While a player is open a
 * Timer calls refreshLive, and onActivityResult records the exit with type 1 and stops the timer.
 */
package net.renvonia.haoyixue.ecp.android.activity.liveList;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeLiveAdapter;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.bean.LiveListBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import player.DebugActivity;
import player.IJKVideoPlayActivity;

public class LiveListActivity extends BaseActivity implements LiveContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    @BindView(R.id.tv_examss)
    TextView tvLive;
    /**
     * Request code used for both players; onActivityResult only acts on results carrying it.
     */
    private int BACKLIVE = 11111;

    LivePresenter presenter;
    /**
     * Replaced in onCreate by the "pname" extra, which is null if that extra is absent, and later
     * passed on to DebugActivity.
     */
    private String pname = "匿名用户";
    /**
     * Periodic refresh timer that runs while a player is open; it is null when none runs.
     */
    Timer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        ButterKnife.bind(this);

        pname = getIntent().getStringExtra("pname");
        title.setText(getIntent().getStringExtra("title"));
        initData();
    }

    private void initData() {

        // Hidden until a load finds no items.
        tvLive.setVisibility(android.view.View.GONE);
        presenter = new LivePresenter(this);
        // The reload tap on the empty label sends the same argument.
        presenter.loadData("1.100");
    }

    @OnClick({R.id.btnBack, R.id.tv_examss})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_examss:
                presenter.loadData("1.100");
                break;
            default:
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
    public void showData(LiveListBean result) {

        // Any missing layer or an empty list counts as empty, so the list is hidden and the reload
        // label is shown.
        if (result == null || result.getData() == null || result.getData().getRecordList() == null || result.getData().getRecordList().size() <= 0) {
            recyclerLive.setVisibility(android.view.View.GONE);
            tvLive.setVisibility(android.view.View.VISIBLE);
        } else {
            // A new adapter is built on every successful load, replacing the previous one.
            HomeTypeLiveAdapter adapter = new HomeTypeLiveAdapter(this, result.getData().getRecordList());
            recyclerLive.setVisibility(android.view.View.VISIBLE);
            tvLive.setVisibility(android.view.View.GONE);
            recyclerLive.setLayoutManager(new LinearLayoutManager(this));
            recyclerLive.setAdapter(adapter);
            adapter.setOnLiveItemClick(new HomeTypeLiveAdapter.OnLiveItemClick() {
                @Override
                public void onclick(final HomeTypeLive workshops) {
                    addLiveRecord(workshops);
                }
            });


        }
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showAddSuccess(boolean boo, HomeTypeLive workshops) {
        // Playback items ignore boo; only a nonempty playback URL opens the player.
        if (workshops.isPlayback()) {
            if (workshops.getPlayback_url() != null && !workshops.getPlayback_url().equals("")) {
                Intent intent = new Intent(this, IJKVideoPlayActivity.class);
                String urls = workshops.getPlayback_url();
                intent.setData(Uri.parse(urls));
                intent.putExtra("position", 0);
                intent.putExtra("pkid", workshops.getPkid());
                intent.putExtra("host", Utils.getBaseServerUrl());
                intent.putExtra("ck", Utils.getCK());
                startActivityForResult(intent, BACKLIVE);
                // Starts the refresh loop right after launching the player; onActivityResult stops
                // it when the player returns.
                refreshLiveRecord(workshops.getPkid());
            } else {
                ToastUtil.showMessage("数据有误");
            }
        } else {
            // boo is false only when the server data is explicitly false, in which case the room
            // is refused.
            if (boo) {
                Intent intent = new Intent(this, DebugActivity.class);
                String urls = workshops.getUrl();
                if (urls != null && !urls.equals("")) {
                    intent.setData(Uri.parse(urls));
                    intent.putExtra("position", -10086);
                    intent.putExtra("statess", 0);
                    String hostUrl = Utils.getHostUrl();
                    String[] split = hostUrl.split("/");
                    String s = split[0];
                    intent.putExtra("host", hostUrl);
                    intent.putExtra("pkid", workshops.getPkid());
                    intent.putExtra("pkperson", SharedPreferencesUtil.getPersonpkid(this));
                    intent.putExtra("pname", pname);
                    intent.putExtra("ck", Utils.getCK());
                    intent.putExtra("intro", workshops.getIntroduce());
                    startActivityForResult(intent, BACKLIVE);
                    refreshLiveRecord(workshops.getPkid());
                } else {
                    ToastUtil.showMessage("缺失数据");
                }
            } else {
                ToastUtil.showMessage("直播间人数已满");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The timer is cancelled first, so no refresh fires once the presenter has dropped its
        // view.
        presenter.detach();
    }

    /**
     * Decides whether a click needs a password before entry is recorded with type 0. A playback
     * item with a URL goes straight through. Otherwise a nonempty live_code opens the password
     * dialog, and with no code the entry goes straight through.
     */
    private void addLiveRecord(final HomeTypeLive workshops){
        if (workshops.isPlayback() && workshops.getPlayback_url() != null && !workshops.getPlayback_url().equals("")) {
            presenter.addLive(workshops.getPkid(), 0,workshops);
        } else {
            if (workshops.getLive_code() != null && !workshops.getLive_code().equals("")) {
                DialogUtil.showLivePasswordDialog(LiveListActivity.this, "请输入直播间密码!", "确定", new DialogUtil.LiveClickListener() {
                    @Override
                    public void confirm(Dialog dialog, String password) {
                        // Only an exact, nonempty match records entry. The dialog closes on both
                        // outcomes, so retrying needs another click.
                        if (!password.equals("") && password.equals(workshops.getLive_code())) {
                            presenter.addLive(workshops.getPkid(), 0,workshops);
                            dialog.dismiss();
                        } else {
                            ToastUtil.showMessage("密码错误");
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else {
                presenter.addLive(workshops.getPkid(), 0,workshops);
            }
        }
    }

    /**
     * Cancels any running timer so at most one refresh loop exists. Timer(true) runs on a daemon
     * thread, so it does not keep the process alive. The task calls the presenter off the main
     * thread, and the model delivers results back on the main thread.
     */
    private void refreshLiveRecord(final int pkid) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                presenter.refreshLive(pkid);
                Log.e("refresh", "刷新中");
            }
        };
        // Delay 0 fires at once; the period is 10 * 60 * 1000 = 600000 ms, which is ten minutes.
        timer.schedule(timerTask, 0, 10 * 60 * 1000);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with data reports the exit using type 1, with pkid falling back to 0 if absent.
        // workshops is null, so the presenter does not reopen a player. With no data only the
        // timer is stopped.
        if (requestCode == BACKLIVE) {
            if (data != null) {
                presenter.addLive(data.getIntExtra("pkid", 0), 1, null);
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
