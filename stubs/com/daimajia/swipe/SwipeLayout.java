// Stand-in for the swipe library's SwipeLayout (com.daimajia.swipe is not served): a FrameLayout
// whose last child (the surface) is dragged sideways to uncover the first child (the bottom view,
// e.g. a delete button) at the drag edge. It tells listeners when it starts opening, opens, starts
// closing and closes, and calls OnLayout listeners after each layout pass.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private boolean clickToClose = false;
    private Status lastStatus = Status.Close;
    private boolean open = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getSurfaceView() && getBottomView() != null && isEdgeEnabled();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getDragRange();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                int range = getDragRange();
                return dragEdge == DragEdge.Left ? Math.max(0, Math.min(left, range))
                        : Math.max(-range, Math.min(left, 0));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                layoutBottomView();
                dispatchStatus(true);
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onUpdate(SwipeLayout.this, left, top);
                }
                invalidate();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                int offset = Math.abs(releasedChild.getLeft());
                float towardOpen = dragEdge == DragEdge.Left ? xvel : -xvel;
                boolean shouldOpen = towardOpen > 0 || (towardOpen == 0 && offset > getDragRange() / 2);
                open = shouldOpen;
                dragHelper.settleCapturedViewAt(shouldOpen ? openLeft() : 0, 0);
                invalidate();
            }
        });
    }

    private boolean isEdgeEnabled() {
        if (!swipeEnabled) return false;
        return dragEdge == DragEdge.Left ? leftSwipeEnabled : rightSwipeEnabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int openLeft() {
        return dragEdge == DragEdge.Left ? getDragRange() : -getDragRange();
    }

    /** The bottom view sits at the drag edge; in PullOut mode it moves along with the surface. */
    private void layoutBottomView() {
        View bottom = getBottomView();
        View surface = getSurfaceView();
        if (bottom == null || surface == null) return;
        int width = bottom.getMeasuredWidth();
        int edgeLeft = dragEdge == DragEdge.Left ? 0 : getWidth() - width;
        if (showMode == ShowMode.PullOut) {
            edgeLeft = dragEdge == DragEdge.Left ? surface.getLeft() - width : surface.getRight();
        }
        bottom.layout(edgeLeft, bottom.getTop(), edgeLeft + width, bottom.getTop() + bottom.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null) {
            int surfaceLeft = open ? openLeft() : 0;
            surface.layout(surfaceLeft, surface.getTop(), surfaceLeft + surface.getMeasuredWidth(), surface.getBottom());
        }
        layoutBottomView();
        for (OnLayout l : new ArrayList<>(onLayoutListeners)) {
            l.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        if (clickToClose && getOpenStatus() == Status.Open && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && isOnSurface(ev)) {
            return true;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clickToClose
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                && getOpenStatus() == Status.Open && isOnSurface(event)) {
            close();
        }
        return true;
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        return surface != null && ev.getX() >= surface.getLeft() && ev.getX() < surface.getRight();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getLeft() == 0) return Status.Close;
        return Math.abs(surface.getLeft()) >= getDragRange() ? Status.Open : Status.Middle;
    }

    private void dispatchStatus(boolean notify) {
        Status status = getOpenStatus();
        if (status == lastStatus) return;
        Status previous = lastStatus;
        lastStatus = status;
        if (!notify) return;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            if (status == Status.Open) {
                if (previous == Status.Close) l.onStartOpen(this);
                l.onOpen(this);
            } else if (status == Status.Close) {
                if (previous == Status.Open) l.onStartClose(this);
                l.onClose(this);
            } else if (previous == Status.Close) {
                l.onStartOpen(this);
            } else {
                l.onStartClose(this);
            }
        }
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth) {
        open(smooth, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveSurface(true, smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveSurface(false, smooth, notify);
    }

    private void moveSurface(boolean toOpen, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        open = toOpen;
        if (surface == null) return;
        int targetLeft = toOpen ? openLeft() : 0;
        if (smooth && isLaidOut()) {
            dragHelper.smoothSlideViewTo(surface, targetLeft, surface.getTop());
            invalidate();
        } else {
            surface.offsetLeftAndRight(targetLeft - surface.getLeft());
            layoutBottomView();
            dispatchStatus(notify);
            invalidate();
        }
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
}
