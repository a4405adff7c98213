package com.privovio.basebusiness.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: [spacing] px between columns and between rows, none at
 * the outer edges. With ignoreSpaceFullSize, items spanning the whole row get no gap at all.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean ignoreSpaceFullSize;

    private GridSpacingItemDecoration(Builder builder) {
        this.spacing = builder.spacing;
        this.ignoreSpaceFullSize = builder.ignoreSpaceFullSize;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) lm;
        int spanCount = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spanSize = lookup.getSpanSize(position);
        if (ignoreSpaceFullSize && spanSize == spanCount) {
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        // Each cell gives up its share of the gaps, so all cells stay the same width.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + spanSize) * spacing / spanCount;
        if (row > 0) {
            outRect.top = spacing;
        }
    }

    public static final class Builder {
        private int spacing;
        private boolean ignoreSpaceFullSize;

        public Builder spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder ignoreSpaceFullSize(boolean ignore) {
            this.ignoreSpaceFullSize = ignore;
            return this;
        }

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }
    }
}
