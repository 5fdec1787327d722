/*
 * Shows an e-book screen that opens on a list of catalog categories and switches to a three-column
 * grid of books when a category is picked, the "mine" tab is chosen, or text is typed in the
 * search box. Requests go through an EbookListPresenter, which answers through showEbookCatalog,
 * showEbookList, showErrorToast and showDeleteSuccess. The fields ismine, pkid and ifsearch are
 * shared by the click handlers, the pull-to-refresh listener and the search watcher to decide
 * which query to repeat. Tapping a book checks storage permission, downloads the file (asking
 * first when not on Wi-Fi), then opens it in FBReader through FBReaderHelper along with the book's
 * buy link.
 */
package net.renvonia.haoyixue.ecp.android.activity.ebooklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import net.renvonia.haoyixue.ecp.android.manager.AllowScrollRecycleManager;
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

public class EbookListActivity extends BaseActivity implements EbookListContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.search)
    DXEditText search;
    @BindView(R.id.edit)
    TextView edit;

    @BindView(R.id.recycle_result_catalog)
    RecyclerView recycleResultCatalog;

    @BindView(R.id.recycle_result_detail)
    RecyclerView recycleResultDetail;
    /**
     * Set by the search watcher before a keyword query; list or catalog results read it to keep
     * the typed text instead of clearing the box, and it is reset once no keyword query is pending.
     */
    private boolean ifsearch = false;
    private int pendingSearches = 0;
    @BindView(R.id.refresh_result_detailss)
    SwipeRefreshLayout refreshResultDetailss;
    /**
     * Buy link of the last tapped book; it is passed to FBReaderHelper.setUrl when the book is
     * opened and set back to null right after.
     */
    private String buy_url;
    private Uri epuburi;

    /**
     * Created in initData; the text watcher also creates one if it is still null.
     */
    EbookListPresenter presenter;
    @BindView(R.id.alls)
    TextView alls;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.complete)
    TextView complete;

    /**
     * True while the "mine" tab is active; it makes refresh, search and post-delete reloads use
     * getMyData instead of getAllData, and it is the only case where a long press offers deletion.
     */
    boolean ismine = false;
    /**
     * Primary key of the open catalog category; 0 means the catalog list or the mine tab is
     * showing, which makes back finish the screen instead of returning to the catalog.
     */
    int pkid = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_ss);
        // Binding has to happen before initView and initEditext, which use the bound views.
        ButterKnife.bind(this);

        // initData sends the first catalog request, so the screen opens on the catalog list.
        initData();
        initView();
        initEditext();


        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

    }

    @OnClick({R.id.btnBack, R.id.alls, R.id.mine, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Back inside a category reloads the catalog; showEbookCatalog then sets pkid to 0, so
            // the next back finishes the screen.
            case R.id.btnBack:
                if (pkid == 0)
                    finish();
                else
                    presenter.getEbookCatalog();
                break;
            case R.id.alls:
                // Switching to "all" restyles both tab buttons and goes back to the catalog rather
                // than straight to a book list.
                ismine = false;
                mine.setBackgroundResource(R.drawable.shape_right_corner_line);
                mine.setTextColor(getResources().getColor(R.color.c4_7));
                alls.setBackgroundResource(R.drawable.shape_left_both_7_corner_orange);
                alls.setTextColor(getResources().getColor(R.color.white));
                presenter.getEbookCatalog();
                break;
            case R.id.mine:
                ismine = true;
                // Clearing pkid means back and refresh no longer return to a category; the mine
                // list loads with an empty keyword.
                pkid = 0;
                alls.setBackgroundResource(R.drawable.shape_left_corner_line);
                alls.setTextColor(getResources().getColor(R.color.c4_7));
                mine.setBackgroundResource(R.drawable.shape_right_both_7_corner_orange);
                mine.setTextColor(getResources().getColor(R.color.white));
                presenter.getMyData("1.500", "");
                break;
            case R.id.search:
                break;
        }
    }

    private void initData() {
        presenter = new EbookListPresenter(this);
        presenter.getEbookCatalog();


        fbReaderHelper = new FBReaderHelper(this);
    }

    private void initView() {

        // 10 dp converted to pixels for the grid item spacing.
        int space = DensityUtils.dip2px(this, 10f);
        ItemDecoration decoration = new ItemDecoration(space, true, true, true, true);
        recycleResultDetail.addItemDecoration(decoration);

        refreshResultDetailss.setColorSchemeColors(getResources().getColor(R.color.labelBgColor));
        refreshResultDetailss.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //网络刷新
                if (ismine) {
                    // Refresh repeats whatever is showing: the mine list, the open category's
                    // books, or the catalog. The keyword is always empty here, so a refresh drops
                    // any search filter.
                    presenter.getMyData("1.500", "");
                } else if (pkid != 0) {
                    presenter.getAllData("1.500", "", pkid);
                } else presenter.getEbookCatalog();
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
        // Stops the pull-to-refresh spinner whether or not this load came from a swipe.
        refreshResultDetailss.setRefreshing(false);


        List<HomeTypeEpub> recordList = result.getData().getRecordList();
        // A new three-column layout manager, and below a new adapter, are created for every result
        // instead of updating the existing ones.
        RecyclerView.LayoutManager layoutManager = new AllowScrollRecycleGridManager(this, 3);
        recycleResultDetail.setLayoutManager(layoutManager);
        // With a null record list no adapter is set, so the grid keeps showing the previous
        // adapter's items.
        if (recordList != null) {
            HomeTypeEpubAdapter adapter = new HomeTypeEpubAdapter(recordList, this);
            recycleResultDetail.setAdapter(adapter);

            adapter.setOnItemepubclick(new HomeTypeEpubAdapter.OnEpubItemClick() {
                @Override
                public void onclick(final HomeTypeEpub epub) {
                    // The download or open starts first; buy_url is assigned just after, and the
                    // presenter then records the book in the reading history.
                    playEpubData(epub.getData_url());

                    buy_url = epub.getBuy_url();

                    presenter.addHistory(epub.getPkid());
                }
            });

            adapter.setOnItemepubLongclick(new HomeTypeEpubAdapter.OnEpubItemLongClick() {
                @Override
                public void onclick(final HomeTypeEpub epub) {

                    // Outside the mine tab a long press does nothing; deleteHistory is sent the
                    // record's history key, not the book pkid.
                    if (ismine) {
                        DialogUtil.showChooseDialog(EbookListActivity.this, "是否确认删除本书阅读记录", new DialogUtil.ClickListener() {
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
        // After a plain load the search box is cleared; that fires the text watcher, which ignores
        // empty text, so no extra request is sent. After a keyword load the text stays and the
        // flag is reset once the last pending keyword answer has arrived.
        if (!ifsearch == true)
            search.setText("");
        else if (--pendingSearches <= 0) {
            pendingSearches = 0;
            ifsearch = false;
        }
    }

    @Override
    public void showEbookCatalog(EbookCatalog result) {
        // Showing the catalog means no category is open, which is what back and refresh test.
        pkid = 0;
        recycleResultDetail.setVisibility(View.GONE);
        recycleResultCatalog.setVisibility(View.VISIBLE);
        refreshResultDetailss.setRefreshing(false);

        List<EbookCatalog.DataBean> recordList = result.getData();

        RecyclerView.LayoutManager layoutManager = new AllowScrollRecycleManager(this);
        recycleResultCatalog.setLayoutManager(layoutManager);

        if (recordList != null) {
            EbookCatalogAdapter ebookCatalogAdapter = new EbookCatalogAdapter(this, recordList);
            recycleResultCatalog.setAdapter(ebookCatalogAdapter);
            ebookCatalogAdapter.setOnItemClickListener(new EbookCatalogAdapter.OnItemClickListener() {
                @Override
                public void itemClick(EbookCatalog.DataBean catalog) {
                    // Keeping the category id lets refresh, search and delete fetch the same
                    // category again.
                    pkid = catalog.getPkid();
                    presenter.getAllData("1.50", "", catalog.getPkid());
                }
            });


        }
        if (!ifsearch == true)
            search.setText("");
        else if (--pendingSearches <= 0) {
            pendingSearches = 0;
            ifsearch = false;
        }
    }


    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showDeleteSuccess() {
        // After a delete the list is fetched again with an empty keyword, so an active search
        // filter is not reapplied.
        if (ismine) {
            presenter.getMyData("1.500", "");
        } else presenter.getAllData("1.500", "", pkid);
    }

    private void playEpubData(final String url) {

        // Download and open run inside the PermissionCheckUtil callback, under request code 101
        // for storage.
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {

                // When epuburi is null the file has to be fetched first, and only if a network is
                // available; otherwise a network error toast is shown.
                if (epuburi == null) {
                    if (NetworkUtil.isNetworkAvailable(EbookListActivity.this)) {
                        prepareDownloadFile(url, true);
                    } else {
                        ToastUtil.showNetworkError();
                    }
                } else {

                    // The Book is looked up and opened only after binding to the service, and the
                    // binding is released right after the open call.
                    fbReaderHelper.bindToService(new Runnable() {
                        public void run() {
                            final Book book = fbReaderHelper.getCollection().getBookByFile(epuburi.getEncodedPath());
                            fbReaderHelper.setUrl(buy_url);
                            FBReader.openBook(EbookListActivity.this, book, null);
                            fbReaderHelper.unBind();

                            buy_url = null;
                        }
                    });
                }
            }
        });

    }

    private void prepareDownloadFile(final String url, final boolean ifepub) {
        // On Wi-Fi the download starts at once; on any other network the user must confirm the
        // data use in a dialog, and cancel just closes it.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url, ifepub);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";

            DialogUtil.showUpdateDialog(this, info, new DialogUtil.Update() {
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
        // The mask is hidden again in both the success and the failure callback.
        showMask();

        String type;
        // The flag only picks the type string passed to the downloader; only the epub case opens a
        // reader.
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
                    // This local epuburi shadows the field, so a finished download leaves the
                    // field unchanged.
                    final Uri epuburi = Uri.fromFile(file);
                    // Same bind, open, unbind sequence as in playEpubData, using the path of the
                    // downloaded file.
                    fbReaderHelper.bindToService(new Runnable() {
                        public void run() {
                            final Book book = fbReaderHelper.getCollection().getBookByFile(epuburi.getEncodedPath());
                            fbReaderHelper.setUrl(buy_url);

                            FBReader.openBook(EbookListActivity.this, book, null);

                            fbReaderHelper.unBind();
                            buy_url = null;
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
        // The first character is a placeholder that the icon span covers, so the hint shows the
        // search icon followed by the hint text.
        SpannableString ss = new SpannableString("a搜索");
        Drawable d = getResources().getDrawable(R.drawable.search);

        // Bounds must be set before the drawable goes into an ImageSpan, or it is drawn with zero
        // size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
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
                if (presenter == null) {
                    presenter = new EbookListPresenter(EbookListActivity.this);
                }
                // Every non-empty change sends a request, one per keystroke, using pkid as it
                // stands (0 when no category is open). Empty text, including the clearing done
                // after loads, sends nothing.
                if (s.toString() != null && !s.toString().equals("")) {
                    ifsearch = true;
                    pendingSearches++;
                    if (ismine) {
                        presenter.getMyData("1.500", s.toString());
                    } else {
                        presenter.getAllData("1.500", s.toString(), pkid);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is never null here because initData creates it in onCreate.
        presenter.detach();
    }


    @Override
    public void onBackPressed() {
        // Same rule as the on-screen back button: finish at catalog level, otherwise reload the
        // catalog.
        if (pkid == 0)
            finish();
        else
            presenter.getEbookCatalog();
    }

    /**
     * Created in initData; bound only around each FBReader open.
     */
    FBReaderHelper fbReaderHelper;

}
