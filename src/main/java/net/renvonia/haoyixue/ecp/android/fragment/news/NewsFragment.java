/*
 * Shows a pull-to-refresh list of news articles for one catalog pkid, fed by a NewsListPresenter
 * that reports back through the NewsListContract.View methods. loadData first shows the first page
 * cached in shared preferences under the class name plus pkid, then asks the presenter to refresh,
 * and each first page received is cached again. Clicking an item opens either a server article
 * page or, for a linked PDF, a storage permission check, an optional non-Wi-Fi confirmation, a
 * download and the PDF reader. When an opened screen returns OK with request code 20, the
 * presenter is asked to mark the article read or count a PDF view, using state saved at click
 * time.
 */
package net.renvonia.haoyixue.ecp.android.fragment.news;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.news.NewsActivity;
import net.renvonia.haoyixue.ecp.android.adapter.NewsInfoAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewsContent;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;
import net.renvonia.haoyixue.ecp.android.fragment.base.SimpleViewFragment;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;

/**
 * 资讯文章列表页面
 */
public class NewsFragment extends SimpleViewFragment implements NewsListContract.View, NewsInfoAdapter.ItemClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView_news;
    private NewsInfoAdapter adapter;
    /**
     * Records on screen; showContent replaces it wholesale and onDestroy clears it.
     */
    private List<NewsContent.DataBean.RecordListBean> list;
    private NewsListPresenter presenter;
    /**
     * Page token for load-more; starts at "1.20" and showContent sets it to the next page, so
     * after page 2 it is "3.20".
     */
    private String _p = "1.20";
    /**
     * Set once cached records are shown, so a later showError keeps them visible instead of the
     * error view.
     */
    private boolean hasShowCache;
    /**
     * Pkid of the last clicked article, used by onActivityResult.
     */
    private int articleid=0;
    /**
     * Stays -1 unless the last click was a linked PDF; only then does a returning screen trigger
     * addArticleCount.
     */
    private int content_format=-1;
    /**
     * When set, playData opens it in the PDF reader without downloading.
     */
    private Uri uri;
    /**
     * Copied from bean.isUnread() at click time; when true, an OK result triggers
     * updateArticleStatus.
     */
    private boolean ifreadss=false;

    /**
     * Catalog id sent with every load and part of the cache key.
     */
    private long pkid;

    /**
     * Forwarded to the role-based loads; "0" when a constructor is given none.
     */
    private String codeid;

    /**
     * When true, onActivityCreated loads at once; otherwise loading waits for a call to loadData,
     * such as from reLoad.
     */
    private final boolean requestAtOnce;

    /**
     * The presenter is built with this fragment as its view, so its callbacks land in the methods
     * below.
     */
    public NewsFragment(Context context, long pkid, String codeid, boolean requestAtOnce) {
        super(context);
        this.pkid = pkid;
        this.codeid = codeid;
        this.requestAtOnce = requestAtOnce;
        this.presenter = new NewsListPresenter(this);
    }

    public NewsFragment(Context context, long pkid, boolean requestAtOnce) {
        super(context);
        this.pkid = pkid;
        this.codeid = "0";
        this.requestAtOnce = requestAtOnce;
        this.presenter = new NewsListPresenter(this);
    }

    /**
     * Delegates with requestAtOnce false.
     */
    public NewsFragment(Context context, long pkid, String codeid) {
        this(context, pkid, codeid, false);
    }

    public NewsFragment(Context context, long pkid) {
        this(context, pkid, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (requestAtOnce) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView_news = (RecyclerView) view.findViewById(R.id.recycler_news);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layouts);
        return view;
    }

    @Override
    protected void pullDownRefresh() {
        // Always restarts at token "1.20" and passes false for showLoading.
        presenter.loadRoleRefreshs(false, "1.20", pkid, codeid);
    }

    @Override
    protected void pullUpLoadMore() {
        // Uses the token last set by showContent.
        presenter.loadRoleMores(_p, pkid, codeid);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The list is null until content arrives; later lists reach the adapter through setList in
        // showContent.
        adapter = new NewsInfoAdapter(context, list);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Cache key is the simple class name plus pkid, e.g. "NewsFragment7" for pkid 7, so each
        // catalog keeps its own cache.
        String cache = SharedPreferencesUtil.getHttpCache(context, this.getClass().getSimpleName() + String.valueOf(pkid));
        if (!TextUtils.isEmpty(cache)) {
            // Cached records go through showContent as page 1, which re-saves them and sets the
            // token to "2.20".
            showContent(1, JSON.parseArray(cache, NewsContent.DataBean.RecordListBean.class));
            hasShowCache = true;
        }
        // The network refresh follows with a loading indicator and replaces the cached records
        // when it arrives.
        presenter.loadRoleRefreshs(true, "1.20", pkid, codeid);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showError() {
        if (!hasShowCache) {
            showErrorView();
        }
    }

    @Override
    public void showContent(int currentPage, List<NewsContent.DataBean.RecordListBean> recordList) {
        // E.g. currentPage 1 gives "2.20", the token the next pullUpLoadMore sends.
        this._p = (currentPage + 1) + ".20";
        // Replaced, not appended, so each call must carry every record to display.
        this.list = recordList;
        // The adapter exists only after getAdapter has run.
        if (adapter != null) {
            adapter.setList(list);
        }
        showContentView();
        // Only the first page is cached.
        if (currentPage == 1) {
            SharedPreferencesUtil.saveHttpCache(context, this.getClass().getSimpleName() + String.valueOf(pkid), JSON.toJSONString(recordList));
        }
    }

    @Override
    public void showContents(int currentPage, List<NewsContent.DataBean.RecordListBean> recordList,List<NewsContentnew.DataBean.ArticleCatalogsBean> cataloglist) {

    }

    @Override
    public void showLoading() {
        showRefreshLoading();
    }

    @Override
    public void hideLoading() {
        showRefreshComplete();
    }

    @Override
    public void showLoadMoreLoading() {
        super.showLoadMoreLoading();
    }

    @Override
    public void showLoadMoreError() {
        super.showLoadMoreNetError();
    }

    @Override
    public void showLoadMoreNoData() {
        super.showLoadMoreNoMoreData();
    }

    @Override
    public void showLoadMoreComplete() {
        super.showLoadMoreComplete();
    }

    @Override
    protected void reLoad() {
        super.reLoad();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached before both it and the list are dropped.
        if (presenter != null) {
            presenter.detach();
        }
        if (list != null && !list.isEmpty()) {
            list.clear();
        }
        list = null;
        presenter = null;
    }

    private void playData(final String url) {
        // Storage permission is requested with code 101; the callback body runs when
        // PermissionCheckUtil reports the request handled.
        PermissionCheckUtil.checkAndRequest(getActivity(), Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                // Without a uri the file must be downloaded, which needs a network; otherwise only
                // a toast is shown.
                if (uri == null) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        prepareDownloadFile(url);
                    } else {
                        ToastUtil.showNetworkError();
                    }
                } else {
                    // Request code 20 matches the web view's, so onActivityResult handles both the
                    // same way.
                    PDFReaderActivity.startActivityForResult(NewsFragment.this, uri, 20, 0);
                }
            }
        });
    }

    @Override
    public void childItemClick(int position, long pkid, NewsContent.DataBean.RecordListBean bean) {
        // Both fields are reset on each click so the previous article's state does not carry over.
        ifreadss=bean.isUnread();
        content_format=-1;
        // Content source 0 is an article page on the server; 1 is an external link whose format
        // picks the action.
        if (bean.getContent_src() == 0) {
            // E.g. pkid 42 gives server URL + "/mvc/page/article/42.htm?ck=" + the CK value.
            String url = Utils.getServerUrl() + "/mvc/page/article/" + pkid + ".htm" + "?ck=" + Utils.getCK();
            CommonWebViewActivity.startForResult(this, url, pkid, 20);
            // articleid comes from the bean, while the URL uses the pkid argument.
            articleid=bean.getPkid();
        } else if (bean.getContent_src() == 1) {
            //来源于链接
            if (bean.getContent_format() == 1) {
                //pdf
                playData(bean.getUrl());
                // Set right after playData returns, before the reader can finish and call
                // onActivityResult.
                articleid=bean.getPkid();
                content_format=1;
            } else if (bean.getContent_format() == 2) {
            } else if (bean.getContent_format() == 3) {
            } else if (bean.getContent_format() == 4) {
            }
        }
    }

    private void prepareDownloadFile(final String url) {
        // On Wi-Fi the download starts at once; otherwise a dialog asks first, and cancel only
        // closes it.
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

    /**
     * The host context must be a NewsActivity, since the mask is shown and hidden through a cast
     * to it.
     */
    private void downloadFile(String url) {
        ((NewsActivity)context).showMask();
        // The "pdf" argument goes to the downloader along with the URL.
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                ((NewsActivity)context).hideMask();
                // A fragment that has left its screen can start no reader.
                if (!isAdded()) return;
                // This local uri is distinct from the field, which is left unchanged.
                Uri uri = Uri.fromFile(file);
                PDFReaderActivity.startActivityForResult(NewsFragment.this, uri, 20, 0);
            }

            @Override
            public void onDownloading(long progress) {
            }

            @Override
            public void onDownloadFailed(String errMsg) {
                ((NewsActivity)context).hideMask();
                if (TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }

        });
    }


    /**
     * Acts only on RESULT_OK with non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getIntExtra("position", -1);
            data.getIntExtra("state", -1);

            // The toast appears only when both the Wi-Fi check and the general network check fail.
            if (!NetworkUtil.isWifiConnect() && !NetworkUtil.isNetworkAvailable(context)) {
                ToastUtil.showMessage("请检查网络");
            } else {
                if (requestCode == 20) {
                    if (ifreadss== true) {
                        // Sent only if the article was unread when clicked.
                        presenter.updateArticleStatus(articleid);
                    }
                    // Only a linked PDF click leaves content_format at a value other than -1.
                    if (content_format != -1 ){
                        presenter.addArticleCount(articleid);
                    }

                }
            }
        }

    }
}
