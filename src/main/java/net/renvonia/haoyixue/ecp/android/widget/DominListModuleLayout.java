/*
 * Builds one question block from a DominGradeBean.DataBean. It inflates item_dominlist_register,
 * shows the bean's code name as the question text, and hosts the caller's adapter in a vertical
 * RecyclerView with 10 dp item spacing. Everything is fixed at construction, because init runs
 * from the constructor using the bean, adapter and index passed in. Tapping the question text
 * hands the bean to the onLayoutClick listener, which must be set before the first tap.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.adapter.DominListAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.DominGradeBean;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;

/**
 * DominListModuleLayout封装类
 *
 */
public final class DominListModuleLayout extends LinearLayout {
    private TextView indexNumber;
    private TextView questionContent;
    private RecyclerView recyclerView;
    DominGradeBean.DataBean dataBean;
    DominListAdapter adapter;
    private int index;
    private onLayoutClick onLayoutClick;
    private Context context;
    private WebView questionWebview;

    public void setOnLayoutClick(onLayoutClick onLayoutClick) {
        this.onLayoutClick = onLayoutClick;
    }

    public DominListModuleLayout(Context context, DominGradeBean.DataBean dataBean, DominListAdapter adapter, int index) {
        this(context,dataBean,adapter,index,null);
    }

    public DominListModuleLayout(Context context, DominGradeBean.DataBean dataBean, DominListAdapter adapter, int index, @Nullable AttributeSet attrs) {
       this(context,dataBean,adapter,index, attrs, -1);
    }

    public DominListModuleLayout(Context context, DominGradeBean.DataBean dataBean, DominListAdapter adapter, int index, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        this.dataBean = dataBean;
        this.adapter = adapter;
        this.index = index;
        init();
    }

    private void init() {

        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.item_dominlist_register, this,
                true);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        indexNumber = (TextView) view.findViewById(R.id.index);
        questionContent = (TextView) view.findViewById(R.id.question);
        questionWebview= (WebView) view.findViewById(R.id.questonweb);
        // The web view and the index number both start hidden. The index text is still filled in,
        // so showing it needs only a visibility change.
        questionWebview.setVisibility(GONE);
        indexNumber.setText(String.valueOf(index));
        indexNumber.setVisibility(GONE);
        questionContent.setText(dataBean.getCode_name());
        questionContent.setTextColor(context.getResources().getColor(R.color.black));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The 10 dp spacing is converted by DensityUtils.dip2px before it is handed to
        // ItemDecoration.
        int space = DensityUtils.dip2px(context, 10);
        recyclerView.addItemDecoration(new ItemDecoration(space, false, true, false, true));
        // The caller's adapter is attached by reference, so any later changes the caller makes to
        // it appear here.
        recyclerView.setAdapter(adapter);

        questionContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at construction, not a fresh copy.
                onLayoutClick.onclick(dataBean);
            }
        });
    }

    /**
     * 布局点击lisiner
     */
    public interface onLayoutClick {
        void onclick(DominGradeBean.DataBean bean);
    }
}
