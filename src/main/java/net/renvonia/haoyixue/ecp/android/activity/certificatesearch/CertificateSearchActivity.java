/*
 * Certificate search ("SEARCH" entry on the home screen). The typed text goes to
 * CertificatePresenter.getData when the search button or the keyboard's search key is used; the
 * mask covers the screen while the request runs, and the certificates found are listed with
 * holder, department, issuing unit, date and score. An empty reply shows the empty text, a failure
 * a toast. The header shows the "title" extra when given.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificatesearch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.CertificateBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/**
 * Acts as CertificateContract.View: the presenter starts and ends loading, hands over the results
 * and reports failures through the callbacks below.
 */
public class CertificateSearchActivity extends BaseActivity implements CertificateContract.View {

    private EditText searchText;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private CertificateAdapter adapter;
    /**
     * Created at the end of onCreate with this screen as its view; each search goes through it.
     */
    private CertificateContract.Presenter presenter;
    /**
     * True while a search runs. CertificatePresenter's callbacks use its view without a null
     * check, so it is detached only when no reply is pending.
     */
    private boolean searching;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_search);
        TextView title = (TextView) findViewById(R.id.title);
        searchText = (EditText) findViewById(R.id.certificate_search_text);
        recyclerView = (RecyclerView) findViewById(R.id.certificate_search_list);
        emptyView = (TextView) findViewById(R.id.certificate_search_empty);

        // An empty or missing extra keeps the title text that the layout defines.
        String titleText = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.certificate_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        // Only the keyboard's search action starts a search and is consumed; other actions return
        // false so the default editor handling runs.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        adapter = new CertificateAdapter(this);
        // A vertical list; the adapter starts empty, so nothing shows until the first reply.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new CertificatePresenter(this);
    }

    private void search() {
        // Surrounding spaces are trimmed, so input of only spaces counts as empty and gives the
        // hint toast instead of a request.
        String text = searchText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showMessage(getString(R.string.ui_base_certificate_search_hint));
            return;
        }
        // The keyboard is closed before the request so the results are not hidden behind it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
        presenter.getData(text);
    }

    @Override
    public void showloading() {
        // Marks a request as pending before the mask appears; hideloading clears the mark.
        searching = true;
        showMask();
    }

    @Override
    public void hideloading() {
        searching = false;
        hideMask();
    }

    @Override
    public void showData(CertificateBean result) {
        // getData may be null; setList turns that into an empty list, and the empty text is shown
        // for it.
        List<CertificateBean.DataBean> data = result.getData();
        adapter.setList(data);
        // The empty text replaces the list when nothing was found, and is hidden again once a
        // later search finds records.
        emptyView.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a search is still running when the screen is destroyed, detach is not called here.
        if (presenter != null && !searching) {
            presenter.detach();
        }
    }

    /**
     * One row per certificate record found.
     */
    private static class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

        private final Context context;
        /**
         * Starts as an empty list so getItemCount works before any search.
         */
        private List<CertificateBean.DataBean> list = new ArrayList<>();

        CertificateAdapter(Context context) {
            this.context = context;
        }

        void setList(List<CertificateBean.DataBean> list) {
            // Keeps the given list itself as the row source, and redraws every row because the
            // whole set may have changed.
            this.list = list == null ? new ArrayList<CertificateBean.DataBean>() : list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_certificate_search, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CertificateBean.DataBean bean = list.get(position);
            // The default cover is the placeholder for the icon.
            ImageLoaderUtils.loadImage(context, bean.getSmall_icon_url(), holder.icon, R.drawable.default_cover);
            // Holder name, with the user name in full-width brackets when present: "Li" and "li01"
            // give "Li（li01）", while a missing name with "li01" gives "（li01）".
            String person = bean.getPsnname() == null ? "" : bean.getPsnname();
            if (!TextUtils.isEmpty(bean.getUsername())) {
                person = person + "（" + bean.getUsername() + "）";
            }
            holder.person.setText(person);
            holder.department.setText(bean.getDeptment_name());
            holder.corp.setText(bean.getCorp_name());
            // The date and score are formatted by Utils.getdates and DoubleTrans and put into one
            // line of text.
            holder.dateScore.setText("获得日期：" + Utils.getdates(bean.getGet_datetime())
                    + "  成绩：" + DoubleTrans.doubleTrans(bean.getPass_score()) + "分");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView person;
            final TextView department;
            final TextView corp;
            final TextView dateScore;

            ViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.certificate_icon);
                person = (TextView) itemView.findViewById(R.id.certificate_person);
                department = (TextView) itemView.findViewById(R.id.certificate_department);
                corp = (TextView) itemView.findViewById(R.id.certificate_corp);
                dateScore = (TextView) itemView.findViewById(R.id.certificate_date_score);
            }
        }
    }
}
