/*
 * Lets the user browse ebooks in two levels: a list of catalogs and, after one is picked, a
 * three-column grid of that catalog's books, or a personal reading-history grid when ismine is
 * true. EbookListPresenter does the loading and calls back into the View methods here, which swap
 * which RecyclerView is visible. The pkid field is the shared navigation state: zero means the
 * catalog list is showing, and any other value is the open catalog. Back, pull-to-refresh, search
 * and delete all branch on it. Tapping a book checks storage permission, downloads the epub
 * (asking first off Wi-Fi), opens it in FBReader through a bound service, and records a history
 * entry.
 */
package net.renvonia.haoyixue.ecp.android.activity.ebooklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvovel.common.FBReaderHelper;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.EbookCatalogAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeTypeEpubAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.EbookCatalog;
import net.renvonia.haoyixue.ecp.android.bean.EpubDataBean;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeEpub;
import net.renvonia.haoyixue.ecp.android.manager.AllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;

/**
 * Only one of the two RecyclerViews is visible at a time: showEbookCatalog shows the catalog list
 * and showEbookList shows the book grid.
 */
public class EbookButtonListActivity extends BaseActivity implements EbookListContract.View {

    @BindView(R.id.search)
    DXEditText search;
    @BindView(R.id.recycle_result_catalog)
    RecyclerView recycleResultCatalog;
    @BindView(R.id.refresh_result_detailss)
    TwinklingRefreshLayout refreshResultDetailss;
    @BindView(R.id.recycle_result_detail)
    RecyclerView recycleResultDetail;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.title)
    TextView title;
    EbookListPresenter presenter;
    FBReaderHelper fbReaderHelper;
    /**
     * Chooses between the personal-history requests (getMyData) and the catalog requests
     * (getAllData/getEbookCatalog) in refresh, search and delete handling; it also enables
     * long-press deletion.
     */
    boolean ismine = false;
    /**
     * Zero while the catalog list is shown. It is set to the chosen catalog's id in itemClick and
     * reset to zero in showEbookCatalog.
     */
    int pkid = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebookbutton_ss);
        // Binding must come before initView and initEditext, because both use the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        initEditext();
    }

    @OnClick({R.id.btnBack, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Same behaviour as onBackPressed: close at catalog level, otherwise return to the
                // catalog list.
                if (pkid == 0) {
                    finish();
                } else {
                    presenter.getEbookCatalog();
                }
                break;
            case R.id.search:
                break;
        }
    }

    private void initData() {
        presenter = new EbookListPresenter(this);
        // The first catalog request goes out here, and its result arrives later through
        // showEbookCatalog.
        presenter.getEbookCatalog();
        fbReaderHelper = new FBReaderHelper(this);
    }

    private void initView() {
        String titlestring = getIntent().getStringExtra("title");
        title.setText(titlestring);
        // Converts 10dp to pixels for the grid spacing; for example, at a density of 2.0 this
        // gives 20px.
        int space = DensityUtils.dip2px(this, 10);
        ItemDecoration decoration = new ItemDecoration(space, true, true, true, true);
        recycleResultDetail.addItemDecoration(decoration);
        refreshResultDetailss.setHeaderView(new ProgressLayout(this));
        refreshResultDetailss.setBottomView(new LoadingView(this));
        refreshResultDetailss.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing the search box does not trigger a search, because afterTextChanged
                // ignores empty text.
                search.setText("");
                // A refresh reloads whichever level is currently shown: history, the open catalog,
                // or the catalog list.
                if (ismine) {
                    presenter.getMyData("1.500", "");
                } else {
                    if (pkid != 0) {
                        presenter.getAllData("1.500", "", pkid);
                    } else {
                        presenter.getEbookCatalog();
                    }
                }
            }
        });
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
    public void showEbookList(EpubDataBean result) {
        recycleResultDetail.setVisibility(View.VISIBLE);
        recycleResultCatalog.setVisibility(View.GONE);
        // Stops the refresh indicator whether this load came from a pull or from another request.
        refreshResultDetailss.finishRefreshing();
        List<HomeTypeEpub> recordList = result.getData().getRecordList();
        // A new three-column grid manager is set on every result.
        RecyclerView.LayoutManager manager = new AllowScrollRecycleGridManager(this, 3);
        recycleResultDetail.setLayoutManager(manager);
        // When the record list is null, the previous adapter and its items stay in place.
        if (recordList != null) {
            HomeTypeEpubAdapter adapter = new HomeTypeEpubAdapter(recordList, this);
            recycleResultDetail.setAdapter(adapter);
            adapter.setOnItemepubclick(new HomeTypeEpubAdapter.OnEpubItemClick() {
                @Override
                public void onclick(HomeTypeEpub epub) {
                    playEpubData(epub.getData_url());
                    // Opening a book and recording it in history happen together; the history call
                    // does not wait for the download.
                    presenter.addHistory(epub.getPkid());
                }
            });
            adapter.setOnItemepubLongclick(new HomeTypeEpubAdapter.OnEpubItemLongClick() {
                @Override
                public void onclick(HomeTypeEpub epub) {
                    // Long press does something only in the personal-history list; there it
                    // confirms, then deletes by the history key rather than the book pkid.
                    if (ismine) {
                        DialogUtil.showChooseDialog(EbookButtonListActivity.this, "是否确认删除本书阅读记录", new DialogUtil.ClickListener() {
                            @Override
                            public void confirm(Dialog dialog) {
                                dialog.dismiss();
                                presenter.deleteHistory(epub.getPk_ebook_history());
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void showEbookCatalog(EbookCatalog result) {
        // Resetting to zero here means the next back press closes the activity.
        pkid = 0;
        recycleResultDetail.setVisibility(View.GONE);
        recycleResultCatalog.setVisibility(View.VISIBLE);
        refreshResultDetailss.finishRefreshing();
        List<EbookCatalog.DataBean> recordList = result.getData();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recycleResultCatalog.setLayoutManager(manager);
        if (recordList != null) {
            EbookCatalogAdapter ebookCatalogAdapter = new EbookCatalogAdapter(this, recordList);
            recycleResultCatalog.setAdapter(ebookCatalogAdapter);
            ebookCatalogAdapter.setOnItemClickListener(new EbookCatalogAdapter.OnItemClickListener() {
                @Override
                public void itemClick(EbookCatalog.DataBean catalog) {
                    // pkid is stored before the request, so back, refresh and search already
                    // target this catalog while the books load.
                    pkid = catalog.getPkid();
                    presenter.getAllData("1.50", "", catalog.getPkid());
                }
            });
        }
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showDeleteSuccess() {
        if (ismine) {
            // After a deletion, the current list is reloaded so the removed entry disappears.
            presenter.getMyData("1.500", "");
        } else {
            presenter.getAllData("1.500", "", pkid);
        }
    }


    /**
     * When this is non-null, playEpubData opens it directly instead of downloading.
     */
    private Uri epuburi;

    private void playEpubData(final String url) {
        // Request code 101; the callback body runs once storage permission is available.
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                if (epuburi == null) {
                    if (NetworkUtil.isNetworkAvailable(EbookButtonListActivity.this)) {
                        prepareDownloadFile(url, true);
                    } else {
                        ToastUtil.showNetworkError();
                    }
                } else {
                    // Binding is asynchronous: the Runnable runs once the service is connected,
                    // and it unbinds right after opening the book.
                    fbReaderHelper.bindToService(new Runnable() {
                        @Override
                        public void run() {
                            Book book = fbReaderHelper.getCollection().getBookByFile(epuburi.getEncodedPath());
                            FBReader.openBook(EbookButtonListActivity.this, book, null);
                            fbReaderHelper.unBind();
                        }
                    });
                }
            }
        });
    }

    private void prepareDownloadFile(final String url, final boolean ifepub) {
        // On Wi-Fi the download starts immediately; otherwise a confirmation dialog warns about
        // mobile data use, and only confirm downloads.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url, ifepub);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(EbookButtonListActivity.this, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    downloadFile(url, ifepub);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
    }

    private void downloadFile(String url, final boolean ifepub) {
        // The mask shown here is hidden in both the success and the failure callbacks.
        showMask();
        String type;
        // The type string passed to the downloader follows ifepub; this class only calls it with
        // true.
        if (ifepub) {
            type = "epub";
        } else {
            type = "pdf";
        }
        HttpFileDownload.get().download(url, type, new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                hideMask();
                if (ifepub) {
                    // The file's encoded path is used to look up the matching Book in the FBReader
                    // collection.
                    final Uri epuburi = Uri.fromFile(file);
                    fbReaderHelper.bindToService(new Runnable() {
                        @Override
                        public void run() {
                            Book book = fbReaderHelper.getCollection().getBookByFile(epuburi.getEncodedPath());
                            FBReader.openBook(EbookButtonListActivity.this, book, null);
                            fbReaderHelper.unBind();
                        }
                    });
                }
            }

            @Override
            public void onDownloading(long progress) {

            }

            @Override
            public void onDownloadFailed(String msg) {
                hideMask();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }
        });
    }

    private void setHint() {
        // The first character is only a placeholder that the span below replaces with the search
        // icon.
        SpannableString ss = new SpannableString("a搜索");//定义hint的值
        Drawable d = getResources().getDrawable(R.drawable.search); //获取Drawable
        // Without bounds an ImageSpan drawable has zero size and would not appear.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers index 0 to 1, which is exactly the placeholder character.
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void initEditext() {
        setHint();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A guard in case text changes before initData has created the presenter.
                if (presenter == null) {
                    presenter = new EbookListPresenter(EbookButtonListActivity.this);
                }
                // Each non-empty edit sends one request with the full current text; for example,
                // typing "ab" sends "a" and then "ab".
                if (s.toString() != null && !s.toString().equals("")) {
                    if (ismine) {
                        presenter.getMyData("1.500", s.toString());
                    } else {
                        // Searches inside the open catalog; at catalog level pkid is 0 and is
                        // passed unchanged.
                        presenter.getAllData("1.500", s.toString(), pkid);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initData, or by the text watcher.
        presenter.detach();
    }

    @Override
    public void onBackPressed() {
        // Inside a catalog, back reloads the catalog list, and showEbookCatalog then sets pkid
        // back to zero, so a second back press closes the screen.
        if (pkid == 0) {
            finish();
        } else {
            presenter.getEbookCatalog();
        }
    }
}
