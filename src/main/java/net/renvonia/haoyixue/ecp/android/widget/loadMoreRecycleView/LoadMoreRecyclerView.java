package net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView that asks for the next page (OnLoadMoreEvent.loadMore) when the user scrolls to
 * its last row, and shows the state of that load in a footer row. The footer needs a
 * HeaderAndFooterRecyclerViewAdapter around the list's adapter. States, set by the screen:
 * loading (no new request while it lasts), completed (ready for the next page), no more data
 * (end text; not shown while the rows do not fill the list unless setShowEmptyViewWhenFewData
 * (true)), network error (a tap on the footer retries: the given listener, or loadMore when
 * none is given).
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private static final int STATE_COMPLETED = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE_DATA = 2;
    private static final int STATE_NETWORK_ERROR = 3;

    private final FrameLayout footerView;
    private final TextView footerText;
    private OnLoadMoreEvent onLoadMoreEvent;
    private OnListLoadNextPageListener retryListener;
    private boolean showEmptyViewWhenFewData;
    private int state = STATE_COMPLETED;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(0xFF999999);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setVisibility(GONE);
        footerView = new FrameLayout(context);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.addView(footerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state != STATE_NETWORK_ERROR) {
                    return;
                }
                if (retryListener != null) {
                    retryListener.onLoadNextPage(v);
                } else if (onLoadMoreEvent != null) {
                    setLoadMoreStateLoading();
                    onLoadMoreEvent.loadMore();
                }
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            ((HeaderAndFooterRecyclerViewAdapter) adapter).setFooterView(footerView);
        }
    }

    public void setOnLoadMoreEvent(OnLoadMoreEvent onLoadMoreEvent) {
        this.onLoadMoreEvent = onLoadMoreEvent;
    }

    /**
     * Whether the end-of-list text is shown even when the rows do not fill the list.
     */
    public void setShowEmptyViewWhenFewData(boolean show) {
        this.showEmptyViewWhenFewData = show;
        updateFooter();
    }

    public void setLoadMoreStateLoading() {
        setState(STATE_LOADING);
    }

    public void setLoadMoreResultCompleted() {
        setState(STATE_COMPLETED);
    }

    public void setLoadMoreResultNoMoreData() {
        setState(STATE_NO_MORE_DATA);
    }

    /**
     * @param retryListener told when the footer is tapped to retry; null: loadMore is asked again
     */
    public void setLoadMoreResultNetworkError(OnListLoadNextPageListener retryListener) {
        this.retryListener = retryListener;
        setState(STATE_NETWORK_ERROR);
    }

    private void setState(int state) {
        this.state = state;
        updateFooter();
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (state != STATE_COMPLETED || onLoadMoreEvent == null || adapter == null
                || adapter.getItemCount() == 0 || getChildCount() == 0) {
            return;
        }
        // At the end of the list (the empty footer itself may not be laid out): nothing more to
        // scroll to, or the last row fully shown.
        LayoutManager manager = getLayoutManager();
        if (!canScrollVertically(1) || (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() >= adapter.getItemCount() - 2)) {
            setLoadMoreStateLoading();
            onLoadMoreEvent.loadMore();
        }
    }

    private void updateFooter() {
        switch (state) {
            case STATE_LOADING:
                showFooterText("正在加载...");
                break;
            case STATE_NETWORK_ERROR:
                showFooterText("网络异常，点击重新加载");
                break;
            case STATE_NO_MORE_DATA:
                showFooterText("没有更多数据了");
                if (!showEmptyViewWhenFewData) {
                    // Whether the rows fill the list is known only after the new rows are laid out.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (state == STATE_NO_MORE_DATA && !showEmptyViewWhenFewData
                                    && !canScrollVertically(1) && !canScrollVertically(-1)) {
                                footerText.setVisibility(GONE);
                            }
                        }
                    });
                }
                break;
            default:
                footerText.setVisibility(GONE);
                break;
        }
    }

    private void showFooterText(String text) {
        footerText.setText(text);
        footerText.setVisibility(VISIBLE);
    }
}
