/*
 * Holds the geometry of the editing frame and paints it onto a canvas supplied by its view.
 * configure stores sizes, colours and the two arrow drawables, and setContentPosition then derives
 * the outer, stroke and inner rectangles and the arrow bounds. Both must run before onDraw, which
 * dereferences the drawables. onDraw chooses a style from the drag mode: idle and edge drags fill
 * a band whose hole is cut by a reversed inner path, a centre drag strokes an outline, and any
 * other mode draws nothing.
 */
package com.ui.policy.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ItemEditorDecorDrawer {

    public static final int MODE_DRAG_LEFT = 1;

    public static final int MODE_DRAG_CENTER = 2;

    public static final int MODE_DRAG_RIGHT = 3;

    public static final int MODE_DRAG_BODY = 4;

    /**
     * Defaults to 0, which draws nothing until setDragMode is called; ItemEditDecorView sets -1 at
     * once.
     */
    private int mDragMode;

    protected Drawable mArrowLeftDrawable;

    protected Drawable mArrowRightDrawable;

    private int mArrowWidth;

    private int mArrowHeight;

    private float mOuterRadius;

    private float mOuterStokeWidth;

    protected float mInnerRadius;

    private int mOuterColor;

    /**
     * Right limit for the filled band, widened by the inner padding in onDraw.
     */
    protected int mMaxWidth;

    /**
     * Width of each side band that holds an arrow; the inner rect is inset by it from the outer
     * rect.
     */
    protected int mInnerPaddingHorizontal;

    private int mInnerPaddingVertical;


    private boolean mOnlyShowArrowWhenDragging = true;


    /**
     * Content span plus one inner padding on each side.
     */
    protected final RectF mOuterRect = new RectF();
    /**
     * Inset by half the stroke width so the stroked outline stays inside the outer rect.
     */
    private final RectF mOuterRectForStroke = new RectF();
    protected final RectF mInnerRect = new RectF();

    private final Path mBorderPath = new Path();
    /**
     * Eight values as x,y radius pairs for top-left, top-right, bottom-right and bottom-left, the
     * order Path.addRoundRect expects.
     */
    private final float[] mBorderRadii = new float[8];

    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemEditorDecorDrawer() {
    }

    public void onDraw(Canvas canvas) {

        // Clears any transfer mode left on the shared paint, so drawing uses the default
        // source-over.
        mPaint.setXfermode(null);

        // MODE_DRAG_BODY and any unknown value fall through both branches and draw nothing.
        if (mDragMode == -1 || mDragMode == MODE_DRAG_LEFT || mDragMode == MODE_DRAG_RIGHT) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mOuterColor);

            mBorderPath.reset();
            // Clamps the fill to about the screen: outer -500..3000 with padding 20 and maxWidth
            // 1080 draws -20..1100.
            float displayLeft = Math.max(0 - getInnerPaddingHorizontal(), mOuterRect.left);
            float displayRight = Math.min(mMaxWidth + getInnerPaddingHorizontal(), mOuterRect.right);
            mBorderPath.addRoundRect(displayLeft, mOuterRect.top, displayRight, mOuterRect.bottom, mOuterRadius, mOuterRadius, Path.Direction.CW);

            // The counter-clockwise inner rect cuts a hole so that only the border (or the dragged edge) is filled
            if (mOnlyShowArrowWhenDragging && mDragMode != -1) {
                // Left drag: the hole runs from the left band's inner edge to the right end at
                // full height, so only the left band stays filled. Its corners are square where it
                // meets the band and rounded on the right.
                if (mDragMode == MODE_DRAG_LEFT) {
                    updateBorderPathRadii(0, 0, mOuterRadius, mOuterRadius, mOuterRadius, mOuterRadius, 0, 0);
                    mBorderPath.addRoundRect(displayLeft + mInnerPaddingHorizontal, mOuterRect.top, displayRight, mOuterRect.bottom, mBorderRadii, Path.Direction.CCW);
                } else if (mDragMode == MODE_DRAG_RIGHT) {
                    updateBorderPathRadii(mOuterRadius, mOuterRadius, 0, 0, 0, 0, mOuterRadius, mOuterRadius);
                    mBorderPath.addRoundRect(displayLeft, mOuterRect.top, displayRight - mInnerPaddingHorizontal, mOuterRect.bottom, mBorderRadii, Path.Direction.CCW);
                }
            } else {
                // Idle, or when arrows stay visible, the hole is the inner rect, leaving a ring
                // that is one padding wide at the sides and one vertical padding at top and
                // bottom.
                mBorderPath.addRoundRect(displayLeft + mInnerPaddingHorizontal, mInnerRect.top, displayRight - mInnerPaddingHorizontal, mInnerRect.bottom, mInnerRadius, mInnerRadius, Path.Direction.CCW);
            }
            // With the path's default winding fill, the clockwise outer and counter-clockwise
            // inner shapes cancel, so the hole is left unpainted.
            canvas.drawPath(mBorderPath, mPaint);
            // Arrows are drawn after the fill so they sit on top of the band.
            onDrawArrow(canvas);
        } else if (mDragMode == MODE_DRAG_CENTER) {
            // A centre drag shows only the stroked outline, without arrows.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mOuterStokeWidth);
            mPaint.setColor(mOuterColor);
            canvas.drawRoundRect(mOuterRectForStroke, mOuterRadius, mOuterRadius, mPaint);
        }




    }


    private void updateBorderPathRadii(float leftTopX, float leftTopY, float rightTopX, float rightTopY, float rightBottomX, float rightBottomY,
                                       float leftBottomX, float leftBottomY) {
        mBorderRadii[0] = leftTopX;
        mBorderRadii[1] = leftTopY;
        mBorderRadii[2] = rightTopX;
        mBorderRadii[3] = rightTopY;
        mBorderRadii[4] = rightBottomX;
        mBorderRadii[5] = rightBottomY;
        mBorderRadii[6] = leftBottomX;
        mBorderRadii[7] = leftBottomY;
    }


    /**
     * Idle shows both arrows; an edge drag shows only that edge's arrow. Both drawables must be
     * non-null.
     */
    protected void onDrawArrow(Canvas canvas) {
        if (mDragMode != MODE_DRAG_RIGHT) {
            mArrowLeftDrawable.draw(canvas);
        }

        if (mDragMode != MODE_DRAG_LEFT) {
            mArrowRightDrawable.draw(canvas);
        }
    }


    public void setContentPosition(float left, float top, float right, float bottom) {
        // Truncated to int, so the arrow centring below rounds down.
        int height = (int) (bottom - top);

        mOuterRect.set(left - mInnerPaddingHorizontal, top, right + mInnerPaddingHorizontal, bottom);
        mOuterRectForStroke.set(mOuterRect.left + mOuterStokeWidth / 2,
                mOuterRect.top + mOuterStokeWidth / 2,
                mOuterRect.right - mOuterStokeWidth / 2,
                mOuterRect.bottom - mOuterStokeWidth / 2);
        mInnerRect.set(mOuterRect.left + mInnerPaddingHorizontal,
                mOuterRect.top + mInnerPaddingVertical,
                mOuterRect.right - mInnerPaddingHorizontal,
                mOuterRect.bottom - mInnerPaddingVertical);


        // Centres the arrow in the left band: outer.left 80, padding 40 and arrow width 16 give x
        // 92..108; top 10, height 60 and arrow height 20 give y 30..50.
        mArrowLeftDrawable.setBounds((int) (mOuterRect.left + (mInnerPaddingHorizontal - mArrowWidth) / 2),
                (int) (top + (height - mArrowHeight) / 2),
                (int) (mOuterRect.left + (mInnerPaddingHorizontal + mArrowWidth) / 2),
                (int) (top + (height + mArrowHeight) / 2)

        );
        // Mirror of the left arrow: outer.right 320 with the same sizes gives x 292..308.
        mArrowRightDrawable.setBounds((int) (mOuterRect.right - (mInnerPaddingHorizontal-mArrowWidth) / 2.0F - mArrowWidth),
                (int) (top + (height - mArrowHeight) / 2),
                (int) (mOuterRect.right - (mInnerPaddingHorizontal-mArrowWidth) / 2 ),
                (int) (top + (height + mArrowHeight) / 2)

        );

    }


    /**
     * The view also uses this paint for its hardware layer.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public void setOnlyShowArrowWhenDragging(boolean onlyShowArrowWhenDragging) {
        mOnlyShowArrowWhenDragging = onlyShowArrowWhenDragging;
    }

    public RectF getOuterRect() {
        return mOuterRect;
    }

    public RectF getInnerRect(){
        return mInnerRect;
    }

    public int getInnerPaddingHorizontal(){
        return mInnerPaddingHorizontal;
    }

    /**
     * Only stores values; call setContentPosition afterwards so the rectangles and arrow bounds
     * use them.
     */
    public void configure(Drawable arrowLeftDrawable, Drawable arrowRightDrawable,
                          int arrowWidth, int arrowHeight, int outerRadius, float outerStokeWidth,
                          int innerRadius, int innerPaddingHorizontal, int innerPaddingVertical,
                          int borderColor, int maxWidth){
        mArrowLeftDrawable = arrowLeftDrawable;
        mArrowRightDrawable = arrowRightDrawable;
        mArrowWidth = arrowWidth;
        mArrowHeight = arrowHeight;
        mOuterRadius = outerRadius;
        mOuterStokeWidth = outerStokeWidth;
        mInnerRadius = innerRadius;
        mInnerPaddingHorizontal = innerPaddingHorizontal;
        mInnerPaddingVertical = innerPaddingVertical;
        mOuterColor = borderColor;
        mMaxWidth = maxWidth;
    }


    /**
     * Does not redraw; the view must invalidate for the new style to appear.
     */
    public void setDragMode(int dragMode){
        mDragMode = dragMode;
    }


}
