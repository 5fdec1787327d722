package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.adapter.CommPopTagAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseTagBean;

/**
 * A full-width drop-down filter shown under a filter bar (showAsDropDown). Built with a list of
 * strings it is a single-choice list that reports the tapped row through
 * setOnItemSelectedListener; built with tag groups it shows them through CommPopTagAdapter
 * (multi-select grids with back / confirm) and reports through setOnItemSelectedListeners.
 * A tap outside closes it.
 */
public class CommonFilterPop extends PopupWindow {

    private final ListView listView;
    private CommPopTagAdapter tagAdapter;

    /**
     * Single-choice list of the given texts.
     */
    public CommonFilterPop(Context context, List<String> itemTexts) {
        super(context);
        listView = createList(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, itemTexts));
        init();
    }

    /**
     * Multi-select tag groups; the int only tells this constructor from the other one.
     */
    public CommonFilterPop(Context context, List<CourseTagBean.DataBean> tagGroups, int type) {
        super(context);
        listView = createList(context);
        tagAdapter = new CommPopTagAdapter(context, tagGroups);
        listView.setAdapter(tagAdapter);
        init();
    }

    private static ListView createList(Context context) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return listView;
    }

    private void init() {
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Called with the position of the tapped row of the string list.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Called when back or confirm is tapped in the tag list.
     */
    public void setOnItemSelectedListeners(CommPopTagAdapter.OnBackOrConfigClick listener) {
        if (tagAdapter != null) {
            tagAdapter.setBackOrConfigClick(listener);
        }
    }
}
