/*
 * Asks a subclass for a Decoration per adapter position and uses it twice: first to set the row's
 * outer gaps during layout, then to paint those gaps before the rows are drawn. A view at
 * NO_POSITION, or a null decoration, gets no gap and no paint.
 */
package com.dralero.stewardworkers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration decided per position: getItemOffsets(position) gives the gaps (px) on each
 * side of that row, and the Decoration paints them.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Called during both layout and drawing for the same position, so it should return matching
     * gaps both times; null leaves the row without gaps.
     */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed reports NO_POSITION (-1), and the subclass is never asked about it.
        Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
        if (decoration != null) {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
            if (decoration != null) {
                decoration.drawItemOffsets(c, parent.getContext(), child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            }
        }
    }

    public abstract static class Decoration {
        /**
         * Gap sizes in px; no constructor takes them, so a subclass or caller sets them.
         */
        public int left, right, top, bottom;

        /**
         * Paints the gaps around the row whose bounds are given.
         */
        public abstract void drawItemOffsets(Canvas c, Context context, int l, int t, int r, int b);
    }

    /**
     * Fills the gaps with one colour resource.
     */
    public static class ColorDecoration extends Decoration {
        private final int colorRes;

        public ColorDecoration(int colorRes) {
            this.colorRes = colorRes;
        }

        @Override
        public void drawItemOffsets(Canvas c, Context context, int l, int t, int r, int b) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, colorRes));
            // The top and bottom strips span the full width plus both side gaps, which fills the
            // corners, while the side strips span only the row height. For example, a row at l=0,
            // t=100, r=1080 with top=10 gets a top strip from y=90 to y=100.
            c.drawRect(l - left, t - top, r + right, t, paint);
            c.drawRect(l - left, b, r + right, b + bottom, paint);
            c.drawRect(l - left, t, l, b, paint);
            c.drawRect(r, t, r + right, b, paint);
        }
    }
}
