/*
 * Gives each RecyclerView item offsets so that grid columns stay equally wide, with the given
 * spacing between columns, none at the outer edges, and the same spacing under every item. Outside
 * a GridLayoutManager, items get only the bottom gap.
 */
package com.dorletro.sxw.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Equal gaps of the given dp between grid columns and below each item. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(Context context, int spacingDp) {
        // Converted to pixels once, using the density at construction time.
        spacing = SizeUtils.dip2Px(context, spacingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These defaults make left and right 0 when the grid checks below fail.
        int spanCount = 1, column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Worked example with 3 spans and spacing 30: column 0 gets left 0 / right 20, column 1
        // gets 10 / 10, and column 2 gets 20 / 0. Every column loses 20px in total, and each gap
        // between columns adds up to 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
