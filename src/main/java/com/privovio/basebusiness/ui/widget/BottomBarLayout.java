package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: a row of {@link BottomBarItem}s kept in step with a ViewPager. Tapping a
 * tab selects it, moves the pager to it and tells the listener.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    @Nullable
    private ViewPager viewPager;
    @Nullable
    private OnItemSelectedListener listener;
    private int currentItem = 0;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position, false);
        }
    };

    public BottomBarLayout(@NonNull Context context) {
        this(context, null);
    }

    public BottomBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tabs with [newItems], each taking an equal share of the width.
     */
    public void addItems(@NonNull List<BottomBarItem> newItems) {
        removeAllViews();
        items.clear();
        items.addAll(newItems);
        for (int i = 0; i < items.size(); i++) {
            BottomBarItem item = items.get(i);
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            final int position = i;
            item.setOnClickListener(v -> select(position, true));
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        select(position, true);
    }

    @Nullable
    public BottomBarItem getBottomItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    private void select(int position, boolean movePager) {
        if (position < 0 || position >= items.size()) return;
        int previous = currentItem;
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == position);
        }
        if (movePager && viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
        if (previous != position && listener != null) {
            listener.onItemSelected(items.get(position), previous, position);
        }
    }
}
