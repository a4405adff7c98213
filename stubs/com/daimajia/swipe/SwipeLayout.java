// Stand-in for com.daimajia.swipe:library (not served by Maven Central): a row whose top (last)
// child can be dragged sideways to uncover the bottom (first) child, such as a Delete button.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Right, Top, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private final int touchSlop;

    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private boolean clickToClose = false;
    private boolean open = false;

    private float downX;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public void removeOnLayoutListener(OnLayout listener) {
        onLayoutListeners.remove(listener);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getTranslationX() == 0f) {
            return Status.Close;
        }
        return surface.getTranslationX() == openOffset() ? Status.Open : Status.Middle;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(openOffset(), smooth, notify, true);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0f, smooth, notify, false);
    }

    public void toggle() {
        if (open) close(); else open();
    }

    /**
     * Where the surface rests when open: moved aside by the bottom view's width, away from the
     * drag edge.
     */
    private float openOffset() {
        View bottom = getCurrentBottomView();
        int width = bottom == null ? 0 : bottom.getWidth();
        return dragEdge == DragEdge.Left ? width : -width;
    }

    private boolean canSwipe() {
        if (!swipeEnabled || getCurrentBottomView() == null) return false;
        return dragEdge == DragEdge.Left ? leftSwipeEnabled : rightSwipeEnabled;
    }

    private void moveTo(float offset, boolean smooth, boolean notify, boolean opening) {
        View surface = getSurfaceView();
        if (surface == null) return;
        boolean changed = open != opening;
        open = opening;
        if (notify && changed) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (opening) l.onStartOpen(this); else l.onStartClose(this);
            }
        }
        if (smooth) {
            surface.animate().translationX(offset).setDuration(200).start();
        } else {
            surface.animate().cancel();
            surface.setTranslationX(offset);
        }
        if (notify && changed) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (opening) l.onOpen(this); else l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getCurrentBottomView();
        if (bottomView != null) {
            // The bottom view sits against the drag edge, under the surface.
            int w = bottomView.getMeasuredWidth();
            int h = bottomView.getMeasuredHeight();
            int l = dragEdge == DragEdge.Left ? 0 : getWidth() - w;
            bottomView.layout(l, 0, l + w, h);
        }
        for (OnLayout listener : new ArrayList<>(onLayoutListeners)) {
            listener.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                View surface = getSurfaceView();
                startOffset = surface == null ? 0f : surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        if (open && clickToClose && ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging) {
            close();
            return true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return super.onTouchEvent(ev);
        View surface = getSurfaceView();
        if (surface == null) return super.onTouchEvent(ev);
        float max = openOffset();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = startOffset + ev.getX() - downX;
                offset = max < 0 ? Math.max(max, Math.min(0f, offset)) : Math.min(max, Math.max(0f, offset));
                surface.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(surface.getTranslationX()) > Math.abs(max) / 2) open(); else close();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
