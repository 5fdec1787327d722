/*
 * Shows one group discussion in detail. onCreate reads the discussion and author keys from the
 * launching Intent, shows the owner-only menu when the author key matches the stored person id,
 * and asks a GroupDiscussDetailPresenter to fetch the discussion. The presenter calls back into
 * showContent, which fills the title, cover, web content, media grid, dynamics list and a
 * PostListFragment of posts, and keeps the GroupDiscuss for later actions. The edit and answer
 * screens are opened with request codes 200 and 300, and a successful return from either reloads
 * the data through a new presenter. Deleting calls the server and then finishes with RESULT_OK.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit.GroupDiscussEditActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.post.AnswerActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GroupdIsscussNewAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.NineGridPhotoAdapter;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.GroupDiscuss;
import net.renvonia.haoyixue.ecp.android.bean.GroupitemBean;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.bean.PhotoVideo;
import net.renvonia.haoyixue.ecp.android.bean.Post;
import net.renvonia.haoyixue.ecp.android.fragment.post.PostListFragment;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDiscussDetailActivity extends BaseActivity implements GroupDiscussDetailContract.View, View.OnClickListener {

    /**
     * A successful result with this code posts post_list_change on EventBus, while edit and answer
     * use 200 and 300 instead.
     */
    private final static int REQUEST_CODE = 100;

    /**
     * Discussion key read from the Intent, or -1 when the extra is missing; every load and the
     * delete call use it.
     */
    private long pkGroupDiscuss;

    /**
     * Current post list fragment, replaced on every showContent so that a reload never stacks two
     * fragments in frmPosts.
     */
    private PostListFragment fragment;

    private TextView btnNew;

    /**
     * Last discussion delivered by showContent; it is null until the first load returns, and the
     * answer and edit actions read it.
     */
    private GroupDiscuss groupDiscuss;

    private RecyclerView recycler_ss;

    /**
     * pk_author is compared in onCreate with the stored person id to decide whether the owner menu
     * appears.
     */
    public static void startActivityForResult(Activity activity, long pk_author, long pkGroupDiscuss, int requestCode) {
        Intent intent = new Intent(activity, GroupDiscussDetailActivity.class);
        intent.putExtra("pk_groupdiscuss", pkGroupDiscuss);
        intent.putExtra("pk_author", pk_author);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showContent(final GroupDiscuss groupDiscuss) {
        // A reply that arrives after the user left must not touch the closed screen (Glide and
        // the fragment transaction both fail on a destroyed activity).
        if (isFinishing()) {
            return;
        }
        // Reports the view through the BaseActivity helper with the discussion key, an empty
        // second argument, the title and a fixed code.
        requestMemoryToServer(pkGroupDiscuss,"",groupDiscuss.getTitle(),"0602");
        this.groupDiscuss = groupDiscuss;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        List<Post> postList = groupDiscuss.getPost();
        // On a reload the old fragment is removed in the same transaction that adds the new one,
        // so only one list is shown.
        if (fragment != null) {//重新加载时
            transaction.remove(fragment);
            fragment = null;
        }
        // The fragment constructor takes Post[], so the list is turned into an array first.
        Post[] posts = postList.toArray(new Post[0]);
        fragment = new PostListFragment(pkGroupDiscuss,"ecp_group_discuss",posts);
        transaction.add(R.id.frmPosts, fragment);
        transaction.commitAllowingStateLoss();

        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(groupDiscuss.getTitle());

        ImageView imgGroupDiscuss = (ImageView) findViewById(R.id.imgGroupdiscuss);
        // When cover_src is 0, the preset index picks a drawable from CoverImage.resId; otherwise
        // the cover URL is loaded. Both paths fall back to groupdiscuss_cover1 on error.
        boolean isResID = groupDiscuss.getCover_src() == 0;
        if (isResID) {
            Glide.with(this)
                    .load(CoverImage.resId[groupDiscuss.getPreset_cover_index()])
                    .asBitmap()
                    .error(R.mipmap.groupdiscuss_cover1)
                    .into(imgGroupDiscuss);
        } else {
            ImageLoaderUtils.loadImage(this, groupDiscuss.getCover_img_url(), imgGroupDiscuss, R.mipmap.groupdiscuss_cover1);
        }

        final WebView txtContent = (WebView) findViewById(R.id.txtContent);


        // Null or empty content is replaced with a fixed placeholder text, so the WebView always
        // has something to render.
        String content = TextUtils.isEmpty(groupDiscuss.getContent()) ? "无内容" : groupDiscuss.getContent();

        Utils.setContent(content, txtContent);

        BaseGridView gridView = (BaseGridView) findViewById(R.id.image_grid);
        ArrayList<PhotoVideo> photoVideos = groupDiscuss.getAtt_list();
        // Each attachment becomes a Media item whose video flag is a case-insensitive match on
        // mp4; for example, MP4 gives true and jpg gives false. The grid is hidden when there are
        // no attachments.
        if (photoVideos != null && photoVideos.size() != 0) {
            gridView.setVisibility(View.VISIBLE);
            List<Media> medias = new ArrayList<>();
            for (PhotoVideo photoVideo : photoVideos) {
                Media media = new Media(photoVideo.getFileext().equalsIgnoreCase("mp4"), photoVideo.getUrl(), photoVideo.getPkid());
                medias.add(media);
            }
            NineGridPhotoAdapter adapter = new NineGridPhotoAdapter(this, medias);
            gridView.setAdapter(adapter);
        } else {
            gridView.setVisibility(View.GONE);
        }


        // The answer button gets its listener only after data arrives, so it cannot be used while
        // groupDiscuss is still null.
        btnNew.setOnClickListener(this);

        //加载字段 编辑、删除的动态list;
        List<GroupitemBean> group_discuss_dynamics = groupDiscuss.getGroup_discuss_dynamics();
        // The edit/delete dynamics list is shown only when it is non-empty, and its layout manager
        // and adapter are rebuilt on each load.
        if(group_discuss_dynamics!=null && group_discuss_dynamics.size()>0){
            recycler_ss.setVisibility(View.VISIBLE);
            recycler_ss.setLayoutManager(new LinearLayoutManager(this));
            recycler_ss.setAdapter(new GroupdIsscussNewAdapter(this,group_discuss_dynamics));
        }else{
            recycler_ss.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupdiscuss_detail);
        EventBus.getDefault().register(this);

        // With the status bar translucent, the layout draws under it, so moveBellowStatusBar
        // shifts the menu and back button down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View menu = findViewById(R.id.menu);
        recycler_ss = (RecyclerView) findViewById(R.id.recycler_ss);

        moveBellowStatusBar(menu);

        // Only the owner sees the menu: the author key from the Intent (-1 if absent) must equal
        // the stored person id.
        if (getIntent().getLongExtra("pk_author", -1) == SharedPreferencesUtil.getPersonpkid(this)) {
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(this);
        } else {
            menu.setVisibility(View.GONE);
        }

        pkGroupDiscuss = getIntent().getLongExtra("pk_groupdiscuss", -1);

        // The load starts here, and its result arrives later through showContent.
        if (pkGroupDiscuss != -1) {

            GroupDiscussDetailContract.Presenter presenter = new GroupDiscussDetailPresenter(this);
            presenter.loadData(pkGroupDiscuss);
        }
        btnNew = (TextView) findViewById(R.id.btnNewPost);

        View view = findViewById(R.id.btnBack);
        moveBellowStatusBar(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are acted on, and each request code is checked on its own.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                EventBus.getDefault().post("post_list_change");
            }
            // After an edit the data is reloaded and RESULT_OK is passed on to this screen's own
            // caller.
            if (requestCode == 200) {//编辑
                GroupDiscussDetailContract.Presenter presenter = new GroupDiscussDetailPresenter(this);
                presenter.loadData(pkGroupDiscuss);
                setResult(resultCode);
            }
            // After a new answer only the data is reloaded; the result returned to the caller is
            // left unchanged.
            if (requestCode == 300) {//回答问题
                GroupDiscussDetailContract.Presenter presenter = new GroupDiscussDetailPresenter(this);
                presenter.loadData(pkGroupDiscuss);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                showDialog();
                break;
            case R.id.btnNewPost:
                // Code 300 makes a successful return from the answer screen reload the discussion.
                AnswerActivity.startActivityForResult(this, 300, groupDiscuss.getTitle(), groupDiscuss.getPkid(), "GroupDiscuss");
                break;
        }

    }

    private void showDialog() {
        // The top button deletes, the middle one edits and the bottom one cancels; each dismisses
        // the dialog before acting.
        DialogUtil.showThreeVerticalDialog(this, "删除", "编辑", "取消", new DialogUtil.ThreeChooseListener() {
            @Override
            public void top(Dialog dialog) {//删除
                dialog.dismiss();
                deleteGroupDiscuss();
            }

            @Override
            public void bottom(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void mid(Dialog dialog) {//编辑
                dialog.dismiss();
                toEditGroupDiscuss();
            }
        });
    }

    private void toEditGroupDiscuss() {
        if (groupDiscuss == null) {
            return;
        }
        final Intent intent = new Intent(this, GroupDiscussEditActivity.class);
        // Passes the copy made by convertSelfForEdit; code 200 makes onActivityResult reload and
        // forward RESULT_OK.
        intent.putExtra("groupDiscuss", groupDiscuss.convertSelfForEdit());

        startActivityForResult(intent, 200);
    }

    private void deleteGroupDiscuss() {
        // The mask covers the screen while the request runs and is hidden again in the callback's
        // onFinish.
        showMask();

        Map<String, Object> param = new HashMap<>();
        param.put("pkid", pkGroupDiscuss);

        ServiceCaller.callCommonService("groupDiscussService", "deleteGroupDiscuss", param, Method.POST, new SimpleServiceCallback(AppContext.getContext()) {

            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                // RESULT_OK tells the launching screen that the discussion was deleted before this
                // one closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideMask();
            }
        });
    }

    /**
     * Gives the class a subscriber method for the register call in onCreate; string events such as
     * post_list_change reach it and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that EventBus drops its reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
