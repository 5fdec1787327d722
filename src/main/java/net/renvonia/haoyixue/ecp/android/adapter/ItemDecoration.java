package net.renvonia.haoyixue.ecp.android.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the same gap on the chosen sides of every item. The flags follow the order of Rect: left,
 * top, right, bottom; a grid passes all four, a horizontal strip only right (or left), a vertical
 * list top and bottom.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean left;
    private boolean top;
    private boolean right;
    private boolean bottom;

    public ItemDecoration(int space, boolean left, boolean top, boolean right, boolean bottom) {
        this.space = space;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left ? space : 0, top ? space : 0, right ? space : 0, bottom ? space : 0);
    }
}
