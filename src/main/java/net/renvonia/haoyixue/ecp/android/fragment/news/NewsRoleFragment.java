/*
 * Shows one role's news list in a RecyclerView with pull-to-refresh, plus an optional catalog list
 * beside it. The presenter loads data and calls back into showContent, showContents, showEmpty or
 * showError. Tapping an article either opens it in a web page activity or, for a file-type
 * article, checks storage permission and the network, downloads a PDF and opens a reader. Each of
 * these screens is started with request code 20. The article id, format and unread flag saved at
 * tap time are read back in onActivityResult to report the read status and view count.
 */
package net.renvonia.haoyixue.ecp.android.fragment.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewNewActivity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.adapter.NewsInfoAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.SimpleTextAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewsContent;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;

/**
 * The lint suppression permits the argument-taking constructors below. They keep pkid and codeid
 * in the arguments Bundle, so a fragment recreated by the system through the no-argument
 * constructor lists the same role; its context is then the activity it is attached to.
 */
@SuppressLint("ValidFragment")
public class NewsRoleFragment extends Fragment implements NewsListContract.View, NewsInfoAdapter.ItemClickListener {

    private NewsListPresenter presenter;
    private RecyclerView recyclerView_news;
    private RecyclerView recyclerView_catalog;
    private NewsInfoAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from the constructor, then replaced in onCreate by the attached activity, which
     * downloadFile casts to NewsActivity.
     */
    private Context context;
    private List<NewsContent.DataBean.RecordListBean> list;
    private Uri uri;

    private long pkid;
    private String codeid;
    private int pkids = 0;
    /**
     * Holds the next page number followed by ".20", rebuilt on each delivered page.
     */
    private String _p ="1.20";
    /**
     * The articleid, content_format and ifreadss fields are captured on each tap and read when the
     * opened screen returns, so they always describe the most recently tapped article.
     */
    private int articleid = 0;
    /**
     * -1 marks a web page article, so that onActivityResult skips the view-count call for it.
     */
    private int content_format = -1;
    private boolean ifreadss = false;
    private boolean hasShowCache;
  private final boolean requestAtOnce;
  /**
   * 0 means no catalog entry has been chosen, so a refresh reloads the whole role list; otherwise
   * a refresh reloads only that catalog's articles.
   */
  private int catalogpkid = 0;

    public NewsRoleFragment(Context context, long pkid, String codeid, boolean requestAtOnce) {
        this.pkid = pkid;
        this.codeid = codeid;
        this.context = context;
        this.requestAtOnce = requestAtOnce;
        // The presenter is built here, before any view exists, so loadData in onCreateView always
        // has one to call.
        presenter=new NewsListPresenter(this);
        Bundle args = new Bundle();
        args.putLong("pkid", pkid);
        args.putString("codeid", codeid);
        setArguments(args);
    }

    public NewsRoleFragment(Context context, long pkid, boolean requestAtOnce) {
        this.pkid = pkid;
        // Without a codeid, "0" is stored, both in the field and in the arguments Bundle.
        codeid = "0";
        this.context = context;
        this.requestAtOnce = requestAtOnce;
        presenter=new NewsListPresenter(this);
        Bundle args = new Bundle();
        args.putLong("pkid", pkid);
        args.putString("codeid", codeid);
        setArguments(args);
    }

    public NewsRoleFragment(Context context, long pkid, String codeid) {
        this(context, pkid, codeid, false);

    }

    public NewsRoleFragment(Context context, long pkid) {
        this(context, pkid, false);
    }

    public NewsRoleFragment() {
        // The system uses this constructor when it recreates the fragment, with a null context and
        // pkid 0; onCreate then replaces both from the arguments.
        this(null, 0, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every constructor calls setArguments, so getArguments is non-null here.
        pkid = getArguments().getLong("pkid");
        codeid = getArguments().getString("codeid");
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView_news = inflate.findViewById(R.id.recycler_news);
        swipeRefreshLayout = inflate.findViewById(R.id.swipe_layouts);
        recyclerView_catalog = inflate.findViewById(R.id.recycler_catalog);
        // The first load starts as soon as the views are found, so the presenter's callbacks can
        // use recyclerView_news and swipeRefreshLayout.
        loadData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Once a catalog entry has been tapped, pulling to refresh reloads that catalog
                // instead of the role list.
                if (catalogpkid == 0){
                    loadData();
                } else {
                    presenter.loadArticle("1.90",catalogpkid);
                }

            }
        });
        return inflate;

    }

    @Override
    public void showEmpty() {
        recyclerView_news.setVisibility(View.GONE);
        // The spinner is stopped on every outcome (empty, error or content); otherwise it would
        // keep spinning after a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showError() {
        ToastUtil.showMessage("服务出现点小问题");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showContent(int currentPage, List<NewsContent.DataBean.RecordListBean> recordList) {
        recyclerView_news.setVisibility(View.VISIBLE);
        // For example, a delivered currentPage of 1 gives "2.20".
        _p = (currentPage+1)+".20";
        list=recordList;
        // The adapter is created once, on the first result, and reused after that; the click
        // listener is attached only at creation.
        if(adapter!=null){
            adapter.setList(list);
        }else {
            adapter=new NewsInfoAdapter(context,list);
            adapter.setOnItemClickListener(this);
        }
        // A new layout manager and the adapter are set on each result, not only on the first one.
        recyclerView_news.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_news.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);
    }
    private void loadData(){
        presenter.loadRoleRefreshs(true,"1.90",pkid,codeid);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showLoadMoreError() {
        ToastUtil.showMessage("服务出现点小问题");
    }

    @Override
    public void showLoadMoreNoData() {

    }

    @Override
    public void showLoadMoreComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first stops a pending load from calling back into this destroyed view; the
        // list is then emptied and both references are dropped.
        if(presenter!=null){
            presenter.detach();
        }
        if(list!=null&&!list.isEmpty()){
            list.clear();
        }
        list=null;
        presenter=null;
    }

    @Override
    public void childItemClick(int position, long pkid, NewsContent.DataBean.RecordListBean bean) {
        // The unread flag is saved so that, when the opened screen returns, only an article that
        // was unread gets its status updated.
        ifreadss = bean.isUnread();
        pkids=bean.getPkid();
        if(bean.getContent_src()==0){
            // The page URL is built from the pkid argument, while the started activity and
            // articleid use bean.getPkid().
            String url = Utils.getServerUrl() + "/mvc/page/article/" + pkid + ".htm?ck=" + Utils.getCK();
             if(bean.isAllow_comment()){
                 // Articles that allow comments open in CommonWebViewNewActivity, and all others
                 // in CommonWebViewActivity; both use request code 20, which onActivityResult
                 // checks.
                 CommonWebViewNewActivity.startForResult(this, url,bean.getPkid(),20);
             } else {
                 CommonWebViewActivity.startForResult(this, url,bean.getPkid(),20);
             }
            articleid = bean.getPkid();
            content_format = -1;
        }else if(bean.getContent_src()==1){
            if(bean.getContent_format()==1){
                // A content_src of 1 with format 1 is a downloadable file opened in the PDF
                // reader.
                playData(bean.getUrl());
                articleid = bean.getPkid();
                content_format = 1;
            }else if(bean.getContent_format()==2){


            }else if(bean.getContent_format()==3){


            }else if(bean.getContent_format()==4){

            }
        }
    }

    private void playData(final String url) {
        // The storage permission uses request code 101, and the callback runs once the permission
        // is held.
        PermissionCheckUtil.checkAndRequest(getActivity(), Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                // A non-null uri opens the reader straight away; otherwise the file must first be
                // downloaded, and only when a network is available.
                if (uri == null) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        prepareDownloadFile(url);
                    } else {
                        ToastUtil.showNetworkError();
                    }
                } else {
                    PDFReaderActivity.startActivityForResult(NewsRoleFragment.this, uri, 20,pkids);
                }
            }
        });
    }

    private void prepareDownloadFile(final String url) {
        // On wifi the download starts at once; on any other network a dialog first warns about
        // mobile data use, and only confirm goes on to download.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(getActivity(), info, new DialogUtil.Update() {

                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    downloadFile(url);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }

    }

    private void downloadFile(final String url) {
        ((NewsActivity)context).showMask();
        // The mask shown above is hidden in both the success and the failure callback, so each
        // download that finishes clears it.
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                ((NewsActivity)context).hideMask();
                // A fragment that has left its screen can start no reader.
                if (!isAdded()) return;
                // The Uri comes from the downloaded local file; pkids, set when the item was
                // tapped, tells the reader which article it is.
                Uri uri = Uri.fromFile(file);
                PDFReaderActivity.startActivityForResult(NewsRoleFragment.this, uri, 20, pkids);
            }

            @Override
            public void onDownloading(long progress) {

            }

            @Override
            public void onDownloadFailed(String message) {
                ((NewsActivity)context).hideMask();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data is handled; a cancelled screen reports
        // nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            int state = data.getIntExtra("state", -1);
            // The message is shown only when neither wifi nor any other network is available, and
            // then nothing is reported to the server.
            if (!NetworkUtil.isWifiConnect() && !NetworkUtil.isNetworkAvailable(context)) {
                ToastUtil.showMessage("请检查网络");
            } else {
                // Request code 20 covers both the web page activities and the PDF reader.
                if (requestCode == 20) {
                    if (ifreadss) {
                        presenter.updateArticleStatus(articleid);
                    }
                    // Only file articles (content_format 1) raise the view count here, since web
                    // page taps reset content_format to -1.
                    if (content_format != -1) {
                        presenter.addArticleCount(articleid);
                    }
                }
            }
        }
    }

    @Override
    public void showContents(int currentPage, List<NewsContent.DataBean.RecordListBean> recordList, final List<NewsContentnew.DataBean.ArticleCatalogsBean> cataloglist) {
        recyclerView_news.setVisibility(View.VISIBLE);
        _p = (currentPage+1)+".20";
        list=recordList;
        if(adapter!=null){
            adapter.setList(list);
        }else {
            adapter=new NewsInfoAdapter(context,list);
            adapter.setOnItemClickListener(this);
        }
        recyclerView_news.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_news.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);
        // The catalog list is shown only when at least one entry arrives; a null or empty list
        // hides it.
        if (cataloglist != null && cataloglist.size() > 0) {

            List<NewsContentnew.DataBean.ArticleCatalogsBean> cataloglists = new ArrayList<>();

            for (int i = 0; i < cataloglist.size(); i++) {

                NewsContentnew.DataBean.ArticleCatalogsBean articleCatalogsBean = cataloglist.get(i);
                // Only the first entry is given status 1. The copy holds the same bean objects, so
                // the change also applies to the presenter's list.
                if (i == 0) {

                    articleCatalogsBean.setStatus(1);


                }
                cataloglists.add(articleCatalogsBean);
            }
            recyclerView_catalog.setVisibility(View.VISIBLE);

            recyclerView_catalog.setLayoutManager(new LinearLayoutManager(context));
            SimpleTextAdapter adapters = new SimpleTextAdapter(cataloglists, context);
            recyclerView_catalog.setAdapter(adapters);

            adapters.setSimpleItemClick(new SimpleTextAdapter.SimpleItemClick() {
                @Override
                public void onclick(int position) {
                    // The entry is read from the original list by position, which matches the
                    // adapter's copy because both keep the same order.
                    NewsContentnew.DataBean.ArticleCatalogsBean articleCatalogsBean = cataloglist.get(position);
                    presenter.loadArticle("1.90",articleCatalogsBean.getPkid());
                    // Saving the id makes later pull-to-refresh calls reload this catalog instead
                    // of the role list.
                    catalogpkid = articleCatalogsBean.getPkid();
                }
            });

        } else {

            recyclerView_catalog.setVisibility(View.GONE);

        }
    }

}
