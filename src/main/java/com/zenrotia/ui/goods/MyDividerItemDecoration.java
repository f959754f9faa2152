/*
 * The divider drawable comes from the theme's listDivider attribute, and setDrawable can replace
 * it. getItemOffsets reserves room for the divider and onDraw paints it inside that room; both use
 * hasDivider, so they agree on which rows get one. Without a drawable, nothing is reserved or
 * drawn.
 */
package com.zenrotia.ui.goods;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider after each row (below for VERTICAL = 1, right of it for HORIZONTAL = 0), except
 * after the last row and after the row at skipPosition (-1 skips none). With padding on, vertical
 * dividers start 16dp from the left edge.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable drawable;
    private final int skipPosition;
    private final int orientation;
    /**
     * This is true by default. setHavePadding(false) starts vertical dividers at the parent's left
     * padding instead.
     */
    private boolean havePadding = true;
    private final int paddingLeft;

    public MyDividerItemDecoration(Context context, int skipPosition, int orientation) {
        this.skipPosition = skipPosition;
        this.orientation = orientation;
        // The drawable is read before recycle() releases the TypedArray.
        android.content.res.TypedArray a = context.obtainStyledAttributes(ATTRS);
        drawable = a.getDrawable(0);
        a.recycle();
        // This converts 16 dp to pixels: at density 2.0 it gives 32 px, and the cast drops any
        // fraction.
        paddingLeft = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setHavePadding(boolean havePadding) {
        this.havePadding = havePadding;
    }

    private boolean hasDivider(RecyclerView parent, View child, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // getItemCount counts adapter items. For example, with 5 items, positions 0 to 3 get a
        // divider and 4 does not; with skipPosition 2, position 2 gets none either.
        return position != RecyclerView.NO_POSITION && position != skipPosition
                && position < state.getItemCount() - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child, state)) continue;
            // The bounds include decorations and margins, so the divider sits inside the offset
            // reserved by getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == 0) {
                // Adding the translation keeps the divider with a row while it animates.
                int right = bounds.right + Math.round(child.getTranslationX());
                // The divider is a strip of intrinsic width ending at the row's right edge,
                // spanning the parent's height minus its padding.
                drawable.setBounds(right - drawable.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                int left = parent.getPaddingLeft() + (havePadding ? paddingLeft : 0);
                // The divider is a strip of intrinsic height ending at the row's bottom, from left
                // (plus 16 dp when padding is on) to the parent's right padding.
                drawable.setBounds(left, bottom - drawable.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            }
            drawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null || !hasDivider(parent, view, state)) {
            // Rows without a divider get zero offsets, so they take no extra space.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == 0) {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        }
    }
}
