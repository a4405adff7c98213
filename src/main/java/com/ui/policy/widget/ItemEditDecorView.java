/*
 * A custom View that draws an editing frame around one item's content and turns horizontal touch
 * drags into edge or whole-item drag callbacks. Touches go through onTouchEvent into a
 * GestureDetectorCompat. onDown picks a drag mode from where x falls against the drawer's
 * rectangles, onScroll reports the horizontal movement since the previous scroll to a
 * DragListener, and up or cancel resets the mode and reports the stop. mDragMode is mirrored into
 * the ItemEditorDecorDrawer through setDragMode, so the frame is drawn in the matching style.
 * Callers place the frame with setContentPosition, and onSizeChanged repeats that placement with
 * the new height.
 */
package com.ui.policy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.ui.policy.R;
import com.privovio.data.models.Draggable;

public class ItemEditDecorView<T extends Draggable> extends View {

    /**
     * The item being edited, passed back in every callback; onScroll and the stop callback do
     * nothing while it is null.
     */
    protected T mItemData;

    /**
     * -1 means no drag is active; any other value is one of the ItemEditorDecorDrawer.MODE_DRAG_*
     * constants.
     */
    private int mDragMode = -1;

    /**
     * Checked only in onDown, so a change takes effect at the next touch-down.
     */
    private boolean mDragEnabled = true;

    private boolean mDragCenterEnabled = true;

    private DragListener<T> mDragListener;

    protected ItemEditorDecorDrawer mDecorDrawer;

    /**
     * Gap kept between the frame and the view's own padding on every side; setContentPosition
     * applies it.
     */
    private int mDecorDrawerPadding;

    /**
     * Field initializers run after View's super constructor, so getContext() is valid here. The
     * callbacks use mDecorDrawer, which the constructor creates later, but they only run once
     * touches arrive.
     */
    private GestureDetectorCompat mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

        // Raw x distance already reported during this gesture, so onScroll can send just the
        // increment.
        private float mLastDraggedDistance;

        @Override
        public boolean onDown(MotionEvent e) {
            if (!mDragEnabled) {
                return false;
            }
            float x = e.getX();
            boolean onDrag = false;
            // Only touches within the decor (including its horizontal padding) start a drag
            if (!(x > mDecorDrawer.getOuterRect().right + mDecorDrawer.getInnerPaddingHorizontal() ||
                    x < mDecorDrawer.getOuterRect().left - mDecorDrawer.getInnerPaddingHorizontal())) {
                // When the inner rect is narrower than two paddings, the edge zones overlap: inner
                // width 30 with padding 20 gives 30 < 40, so body mode is chosen and the edge is
                // settled on the first scroll.
                if (mDecorDrawer.getInnerRect().width() <  2 * mDecorDrawer.getInnerPaddingHorizontal()) {
                    setDragMode(ItemEditorDecorDrawer.MODE_DRAG_BODY);
                    onDrag = true;
                } else if (x > mDecorDrawer.getInnerRect().right - mDecorDrawer.getInnerPaddingHorizontal()) {
                    // With inner rect 100..300 and padding 20, x > 280 drags the right edge, x <
                    // 120 the left, and 120..280 the centre; x exactly 120 or 280 matches no
                    // branch, so onDrag stays false.
                    setDragMode(ItemEditorDecorDrawer.MODE_DRAG_RIGHT);
                    onDrag = true;
                } else if (x < mDecorDrawer.getInnerRect().left + mDecorDrawer.getInnerPaddingHorizontal()) {
                    setDragMode(ItemEditorDecorDrawer.MODE_DRAG_LEFT);
                    onDrag = true;
                } else if (x > mDecorDrawer.getInnerRect().left + mDecorDrawer.getInnerPaddingHorizontal() &&
                        x < mDecorDrawer.getInnerRect().right - mDecorDrawer.getInnerPaddingHorizontal()) {
                    // Returns before the listener is told anything, so a disabled centre touch
                    // starts no drag.
                    if(!mDragCenterEnabled){
                        return false;
                    }
                    setDragMode(ItemEditorDecorDrawer.MODE_DRAG_CENTER);
                    onDrag = true;
                }

                // onDragStart can receive MODE_DRAG_BODY, which is replaced by LEFT or RIGHT on
                // the first scroll.
                if(mDragListener!=null&&onDrag){
                    mDragListener.onDragStart(mItemData,mDragMode);
                }
                // Each new gesture starts counting its distance from zero.
                mLastDraggedDistance = 0;
            }


            // If onDown returns false the detector does not consume ACTION_DOWN, so the view gets
            // no further events of that gesture.
            return onDrag;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Nothing can be reported without a listener, an item, or both events.
            if (mDragListener == null||mItemData==null||e1==null||e2==null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            // Raw (screen) coordinates measure the total travel since touch-down, unaffected by
            // the view moving during the drag.
            float draggedDistance = e2.getRawX() - e1.getRawX();
            // A narrow item decides which edge to drag from the scroll direction
            if (mDragMode == ItemEditorDecorDrawer.MODE_DRAG_BODY) {
                // Once the mode is LEFT or RIGHT it stays that way for the rest of the gesture.
                setDragMode(draggedDistance > 0 ? ItemEditorDecorDrawer.MODE_DRAG_RIGHT : ItemEditorDecorDrawer.MODE_DRAG_LEFT);
            }

            // A vetoed event leaves mLastDraggedDistance unchanged, so its movement is carried
            // into the next delta: last 10, vetoed at 25, next 30 gives a delta of 20.
            if(onInterceptDragScrollEvent(mItemData,mDragMode)){
                return false;
            }

            // Total distances 10, 25, 18 produce deltas 10, 15, -7.
            float deltaDragDistance = draggedDistance - mLastDraggedDistance;

            boolean onDragged = mDragListener.onDragged(mItemData, mDragMode, deltaDragDistance);
            mLastDraggedDistance = draggedDistance;

            // Finger position in view coordinates, sent after the size change so the listener sees
            // both in order.
            mDragListener.onDragFingerMove(e2.getX(), e2.getY());
            return onDragged;
        }
    });

    public ItemEditDecorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemEditDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The drawer must exist before initAttrs configures it and before its paint is used for
        // the layer.
        mDecorDrawer = createDrawer();
        // The drawer starts in the idle mode -1, matching this view.
        mDecorDrawer.setDragMode(mDragMode);
        initAttrs(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_HARDWARE, mDecorDrawer.getPaint());
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected ItemEditorDecorDrawer createDrawer() {
        return new ItemEditorDecorDrawer();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each attribute falls back to a dimension or color resource; getDimensionPixelOffset
        // truncates, so the stroke width is a whole number of pixels widened to float.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PolicyItemEditDecorView, defStyleAttr, defStyleAttr);
        Drawable arrowLeftDrawable = typedArray.getDrawable(R.styleable.PolicyItemEditDecorView_policy_arrow_left_drawable);
        Drawable arrowRightDrawable = typedArray.getDrawable(R.styleable.PolicyItemEditDecorView_policy_arrow_right_drawable);

        int arrowWidth = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_arrow_width, getResources().getDimensionPixelSize(R.dimen.policy_decor_arrow_width));
        int arrowHeight = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_arrow_height, getResources().getDimensionPixelSize(R.dimen.policy_decor_arrow_height));

        int outerRadius = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_outer_radius, getResources().getDimensionPixelSize(R.dimen.policy_decor_outer_radius));

        float outerStokeWidth = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_outer_stokeWidth, getResources().getDimensionPixelSize(R.dimen.policy_decor_outer_stroke_width));

        int innerRadius = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_inner_radius, getResources().getDimensionPixelSize(R.dimen.policy_decor_inner_radius));

        int innerPaddingHorizontal = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_inner_padding_horizontal, getResources().getDimensionPixelSize(R.dimen.policy_decor_inner_padding_horizontal));
        int innerPaddingVertical = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_inner_padding_vertical, getResources().getDimensionPixelSize(R.dimen.policy_decor_inner_padding_vertical));

        mDecorDrawerPadding = typedArray.getDimensionPixelOffset(R.styleable.PolicyItemEditDecorView_policy_decor_padding, getResources().getDimensionPixelSize(R.dimen.policy_decor_padding));

        int outerColor = typedArray.getColor(R.styleable.PolicyItemEditDecorView_policy_outer_color, getResources().getColor(R.color.colorPrimaryDark));

        // The screen width becomes the drawer's maxWidth, limiting how far the filled frame
        // extends to the right.
        mDecorDrawer.configure(arrowLeftDrawable, arrowRightDrawable, arrowWidth, arrowHeight, outerRadius, outerStokeWidth, innerRadius, innerPaddingHorizontal, innerPaddingVertical, outerColor, getResources().getDisplayMetrics().widthPixels);
        // The TypedArray must be recycled only after every value has been read.
        typedArray.recycle();
    }

    public void setDragListener(DragListener<T> dragListener) {
        mDragListener = dragListener;
    }

    public void setItemData(T item) {
        mItemData = item;
    }

    public void setDragAdsorptionTool(DragAdsorptionTool dragAdsorptionTool) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The detector runs first, so onDown and onScroll handle an event before the up or cancel
        // handling below.
        boolean consumed = mGestureDetectorCompat.onTouchEvent(event);

        int action = event.getActionMasked();
        // Every up or cancel the view receives clears the mode to -1 and reports a stop.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            setDragMode(-1);
            if (mDragListener != null && mItemData != null) {
                mDragListener.onDragStopped(mItemData);
            }
            // Redraws the frame in its idle style.
            postInvalidate();
        }


        return consumed;
    }

    /**
     * Keeps this view and the drawer in the same mode; it does not redraw by itself.
     */
    protected void setDragMode(int dragMode) {
        mDragMode = dragMode;
        mDecorDrawer.setDragMode(mDragMode);
    }

    /**
     * With inner padding 20, decor padding 8 and outer 80..220, the content arguments are 92..208.
     * setContentPosition turns them into 100..200, and the drawer widens that back to 80..220, so
     * only the height changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the vertical bounds from the new height. The current content span is widened
        // by the decor padding first, since setContentPosition insets it by that padding again.
        setContentPosition(mDecorDrawer.getOuterRect().left + mDecorDrawer.getInnerPaddingHorizontal() - mDecorDrawerPadding, mDecorDrawer.getOuterRect().right - mDecorDrawer.getInnerPaddingHorizontal() + mDecorDrawerPadding);
    }

    /**
     * Insets left and right by the decor padding and derives top and bottom from the view's
     * padding and current height: height 100, paddings 4 and decor padding 8 give top 12 and
     * bottom 88.
     */
    public void setContentPosition(float contentLeft, float contentRight) {
        contentLeft += mDecorDrawerPadding;
        contentRight -= mDecorDrawerPadding;
        int contentTop = getPaddingTop() + mDecorDrawerPadding;
        int contentBottom = getHeight() - getPaddingBottom() - mDecorDrawerPadding;
        mDecorDrawer.setContentPosition(contentLeft, contentTop, contentRight, contentBottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is drawn over whatever the superclass draws.
        mDecorDrawer.onDraw(canvas);
    }

    public void setDragEnabled(boolean dragEnabled) {
        mDragEnabled = dragEnabled;
    }

    public void setOnlyShowArrowWhenDragging(boolean onlyShowArrowWhenDragging) {
        mDecorDrawer.setOnlyShowArrowWhenDragging(onlyShowArrowWhenDragging);
    }

    /**
     * Outer width minus both side bands, which is the content span last passed to the drawer:
     * outer 80..220 with padding 20 gives 100.
     */
    public float getContentWidth() {
        return mDecorDrawer.getOuterRect().width() - mDecorDrawer.getInnerPaddingHorizontal() * 2;
    }

    public float getContentLeft() {
        return mDecorDrawer.getOuterRect().left + mDecorDrawer.getInnerPaddingHorizontal();
    }

    public float getContentRight() {
        return mDecorDrawer.getOuterRect().right - mDecorDrawer.getInnerPaddingHorizontal();
    }

    public T getItemData() {
        return mItemData;
    }

    public int getInnerPaddingHorizontal() {
        return mDecorDrawer.getInnerPaddingHorizontal();
    }

    /**
     * Read in onDown; when false, touches in the centre zone start no drag.
     */
    public void setCenterDragEnabled(boolean dragCenterEnabled){
        mDragCenterEnabled = dragCenterEnabled;
    }

    /**
     * Callbacks arrive as onDragStart, then pairs of onDragged and onDragFingerMove per scroll,
     * then onDragStopped on up or cancel.
     */
    public interface DragListener<T extends Draggable> {

        void onDragStart(T data,int dragMode);

        /**
         * The return value is what onScroll returns to the gesture detector.
         */
        boolean onDragged(T data, int dragMode, float deltaDragDistance);

        void onDragFingerMove(float x, float y);

        void onDragStopped(T data);
    }

    /**
     * Returning true skips onDragged and onDragFingerMove for that scroll event; the default never
     * vetoes.
     */
    protected boolean onInterceptDragScrollEvent(T data,int dragMode){
        return false;
    }



}
