/*
 * Draws a tip bubble: a square with three rounded corners, turned 45 degrees counterclockwise so
 * its sharp corner points right, with text on top. onMeasure must run before onDraw, since it
 * sizes the square and builds the corner radii that drawing uses.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

/**
 * 侧边栏提示的View
 */
class SideBarTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mText: String = ""

    private var mTextPaint: Paint = Paint()
    private var mCenterTextStartX: Float = 0f
    private var mCenterTextStartY: Float = 0f

    /**
     * 矩形的左侧长度
     */
    private var mRectWidth: Int = 0

    /**
     * item高度
     */
    private var mRectItemHeight: Int = 0
    private var mBackgroundPaint: Paint = Paint()
    private var mBackgroundPath: Path = Path()

    private lateinit var mRadii: FloatArray
    private var mBackgroundRect: RectF = RectF()
    /**
     * Vertical centre of the bubble in view coordinates.
     */
    private var mTranslateY: Float = 0f
    private var mScreenHeight: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(mText)) {
            return
        }
        // Turns the centre into a top edge kept inside 0..mScreenHeight-height; with height 70 and
        // screen 500, centre 20 gives 0 and centre 480 gives 430.
        var translateY = mTranslateY - mRectItemHeight * 0.5f
        if (translateY < 0) {
            translateY = 0f
        } else if (translateY + mRectItemHeight > mScreenHeight) {
            translateY = mScreenHeight - mRectItemHeight
        }
        canvas.translate(0f, translateY)
        mBackgroundRect.set(0f, 0f, mRectWidth.toFloat(), mRectItemHeight.toFloat())
        mBackgroundPath.addRoundRect(mBackgroundRect, mRadii, Path.Direction.CW)
        canvas.save()
        // Only the background is rotated; restore keeps the text upright.
        canvas.rotate(-45f, (mRectWidth / 2).toFloat(), (mRectItemHeight / 2).toFloat())
        canvas.drawPath(mBackgroundPath, mBackgroundPaint)
        canvas.restore()
        canvas.drawText(mText, mCenterTextStartX, mCenterTextStartY, mTextPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width 100 gives a 70 by 70 square with radius 35.
        mRectWidth = (measuredWidth * 0.7).toInt()
        mRectItemHeight = mRectWidth
        val radius = (mRectItemHeight * 0.5).toFloat()
        // Pairs run top-left, top-right, bottom-right, bottom-left, so only bottom-right stays
        // sharp.
        mRadii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            0f,
            0f,
            radius,
            radius
        )
    }
}
