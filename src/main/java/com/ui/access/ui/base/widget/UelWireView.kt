/*
 * Draws a wiring diagram: a background bitmap is scaled to fill the view width minus fixed 60dp
 * side margins, and orange wire stubs and blue status dots are placed over it using a design grid
 * 180 units wide and 337.2 units tall. onMeasure sets the scale from an exact width and grows the
 * height to fit the scaled bitmap plus 16dp for the bottom stubs, so drawing depends on measure
 * having run first. onDraw paints the bitmap. Only when configs is non-empty and isOnline is true
 * does it add the port dots and the left, right and bottom relay stubs, each lit by asking
 * AccessUtils about a key in configs.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.data.models.device.DeviceConfig
import timber.log.Timber

class UelWireView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {}

    private val orangePointPaint: Paint
    private val bluePointPaint: Paint

    private var scale: Float = 1f

    /**
     * Decoded once at construction; its pixel size feeds mBitmapWidth and mBitmapHeight, which
     * every coordinate calculation multiplies by scale.
     */
    private var bg: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_elevator_bg, BitmapFactory.Options())
    private var isOnline = false

    private var mWidth = 0
    /**
     * Starting height; onMeasure only ever raises it, so a later smaller scale keeps the larger
     * height.
     */
    private var mHeight = 335.dp


    /**
     * Scale is the width left after both margins divided by the bitmap width, e.g. a 1080px view
     * with 180px margins and a 720px bitmap gives 720 / 720 = 1.0; on a pad that result is divided
     * by 2.1, so the bitmap is less than half as wide.
     */
    private fun setWidth(width: Float) {
        setScaleWithoutInvalidate(
            if (AppUtils.isPad(context)) { // 添加pad视图特殊处理
                (width - mMarginHorizontal * 2) / mBitmapWidth / 2.1f
            } else {
                (width - mMarginHorizontal * 2) / mBitmapWidth
            }
        )
    }

    private fun resetParams() {
        mBitmapWidth = bg.width
        mBitmapHeight = bg.height
    }


    init {
        resetParams()
        orangePointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.orange_fca325)
            style = Paint.Style.FILL
            strokeWidth = 1.dp.toFloat()
        }
        bluePointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.uiBlue6)
            style = Paint.Style.FILL
            strokeWidth = 1.dp.toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Scale is only recomputed for an exact width; otherwise mWidth and scale keep their
        // previous values (0 and 1 before the first exact pass).
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec)
            setWidth(mWidth.toFloat())
        }
        // The extra 16dp is room for the bottom stubs, which drawOtherRelay draws from the
        // bitmap's bottom edge 16dp downward.
        if (mHeight < mBitmapHeight * scale + 16.dp) {
            mHeight = (mBitmapHeight * scale).toInt() + 16.dp
        }
        this.setMeasuredDimension(mWidth, mHeight)

    }

    /**
     * Pixel gap left and right of the bitmap; the left relay stubs are drawn inside the left gap.
     */
    private val mMarginHorizontal = 60.dp

    private var mBitmapWidth: Int = bg.width
    private var mBitmapHeight = bg.height

    private val circleRadius get() = 1.5f.dp

    private val circlePortRadius get() = 1.5f.dp

    /**
     * Stores the scale without requesting a redraw; it is only reached from onMeasure, where
     * layout and drawing follow.
     */
    private fun setScaleWithoutInvalidate(scale: Float) {
        this.scale = scale
        resetParams()
        Timber.d("scale:$scale")
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBg(canvas)
        // Without configs, or while offline, only the bare bitmap is shown.
        if (configs.isNullOrEmpty() || isOnline.not()) {
            return
        }
        drawPort(canvas)
        drawLeftRelay(canvas)
        drawRightRelay(canvas)
        drawOtherRelay(canvas)
    }

    // 如需顶格 , margin 为左右margin
    private fun getXAxisCoordinateWithMarginOrNot(margin: Float, marginOrNot: Boolean = true): Float {
        // Maps a design x in 0..180 units to view pixels, e.g. 90 gives half the scaled bitmap
        // width plus the left margin; with marginOrNot false the result is a plain length, used as
        // a spacing step.
        return margin / 180F * mBitmapWidth * scale + if (marginOrNot) mMarginHorizontal else 0
    }

    private fun getYAxisCoordinate(margin: Float): Float {
        // Same mapping vertically over 337.2 units; because getMarginVertical returns 0 the
        // mapping is linear, so callers add and multiply its results, and a nonzero vertical
        // margin would be counted once per summed term.
        return margin / 337.2f * mBitmapHeight * scale + getMarginVertical()
    }

    private fun drawPort(canvas: Canvas) {
        val isWiringP1On = AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p1")
        val isWiringP2On = AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p2")
        val isWiringP3On = AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p3")
        val isWiringP4On = AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p4")
        // All port dots share one row at 10.5 units; the dot at 41.5 marks the device online, and
        // the P1 to P4 dots sit about 19 units apart.
        val y = getYAxisCoordinate(10.5f)
        val x = getXAxisCoordinateWithMarginOrNot(41.5f)
        if (isOnline) canvas.drawCircle(x, y, circlePortRadius, bluePointPaint)

        val p1x = getXAxisCoordinateWithMarginOrNot(71f)
        if (isWiringP1On) canvas.drawCircle(p1x, y, circlePortRadius, bluePointPaint)

        // P2 is placed at the bitmap's horizontal centre.
        val p2x = getXAxisCoordinateWithMarginOrNot(90f)
        if (isWiringP2On) canvas.drawCircle(p2x, y, circlePortRadius, bluePointPaint)

        val p3x = getXAxisCoordinateWithMarginOrNot(109f)
        if (isWiringP3On) canvas.drawCircle(p3x, y, circlePortRadius, bluePointPaint)

        val p4x = getXAxisCoordinateWithMarginOrNot(128.5f)
        if (isWiringP4On) canvas.drawCircle(p4x, y, circlePortRadius, bluePointPaint)


    }

    // 左侧 1 - 9 line
    private fun drawLeftRelay(canvas: Canvas) {
        // Positions 0 to 8 are the nine relays on the left edge.
        for (i in 0 until 9) {
            drawLeftRelay(i, canvas)
        }
    }

    private fun drawLeftRelay(position: Int, canvas: Canvas) {
        val ncLiner = AccessUtils.getUelWiringNcKey(position)
        val comLiner = AccessUtils.getUelWiringComKey(position)
        val noLiner = AccessUtils.getUelWiringNoKey(position)
        val isNcOn = AccessUtils.isWiringLineOn(configs, ncLiner)
        val isComOn = AccessUtils.isWiringLineOn(configs, comLiner)
        val isNoOn = AccessUtils.isWiringLineOn(configs, noLiner)

        val x = getXAxisCoordinateWithMarginOrNot(42.5f)

        // nc 横线
        val ncStartXAxis = mMarginHorizontal - 16.dp
        // Stubs span the 16dp just left of the bitmap, ending at its left edge.
        val ncEndXAxis = mMarginHorizontal

        // Each relay takes three rows of 10.1 units, 30.3 units in all; for position 2 the NC stub
        // sits at 28 + 60.6 = 88.6 units, COM at 97.6 and NO at 106.6.
        val ncYAxis = getYAxisCoordinate(28f) + getYAxisCoordinate(10.1f) * 3 * position
        if (isNcOn) canvas.drawLine(ncStartXAxis.toFloat(), ncYAxis, ncEndXAxis.toFloat(), ncYAxis, orangePointPaint)


        val comStartXAxis = ncStartXAxis
        val comEndXAxis = ncEndXAxis

        val comYAxis = ncYAxis + getYAxisCoordinate(9f)
        if (isComOn) canvas.drawLine(comStartXAxis.toFloat(), comYAxis, comEndXAxis.toFloat(), comYAxis, orangePointPaint)

        val noStartXAxis = comStartXAxis
        val noEndXAxis = comEndXAxis
        val noYAxis = comYAxis + getYAxisCoordinate(9f)
        if (isNoOn) {
            canvas.drawLine(noStartXAxis.toFloat(), noYAxis, noEndXAxis.toFloat(), noYAxis, orangePointPaint)
        }

        // The dot uses a 30.2-unit step from 36.5, so for position 2 it lands at 96.9 units,
        // beside the COM stub.
        if (AccessUtils.isWiringRelayOn(configs, comLiner, ncLiner, noLiner)) {
            canvas.drawCircle(
                x, getYAxisCoordinate(36.5F) + getYAxisCoordinate(30.2f) * position, circleRadius, bluePointPaint
            )
        }
    }

    // 右侧 10-18 line
    private fun drawRightRelay(canvas: Canvas) {
        // Positions 9 to 17 are the right-edge relays; subtracting 9 gives them the same row
        // heights as the left column.
        for (i in 9 until 18) {
            drawRightRelay(i, canvas)
        }
    }

    private fun drawRightRelay(position: Int, canvas: Canvas) {
        val ncLiner = AccessUtils.getUelWiringNcKey(position)
        val comLiner = AccessUtils.getUelWiringComKey(position)
        val noLiner = AccessUtils.getUelWiringNoKey(position)
        val isNcOn = AccessUtils.isWiringLineOn(configs, ncLiner)
        val isComOn = AccessUtils.isWiringLineOn(configs, comLiner)
        val isNoOn = AccessUtils.isWiringLineOn(configs, noLiner)

        // Dots on this side sit at 135.5 units instead of 42.5.
        val x = getXAxisCoordinateWithMarginOrNot(135.5f)

        // nc 横线
        val ncStartXAxis = (mBitmapWidth * scale + mMarginHorizontal)
        // These stubs start at the bitmap's right edge and run 16dp outward.
        val ncEndXAxis = (mBitmapWidth * scale + mMarginHorizontal + 16.dp)

        val ncYAxis = getYAxisCoordinate(28f) + getYAxisCoordinate(10.1f) * 3 * (position - 9)
        if (isNcOn) canvas.drawLine(ncStartXAxis.toFloat(), ncYAxis, ncEndXAxis, ncYAxis, orangePointPaint)


        val comStartXAxis = ncStartXAxis.toFloat()
        val comEndXAxis = ncEndXAxis.toFloat()

        val comYAxis = ncYAxis + getYAxisCoordinate(9f)
        if (isComOn) canvas.drawLine(comStartXAxis.toFloat(), comYAxis, comEndXAxis, comYAxis, orangePointPaint)

        val noStartXAxis = comStartXAxis
        val noEndXAxis = comEndXAxis
        val noYAxis = comYAxis + getYAxisCoordinate(9f)
        if (isNoOn) {
            canvas.drawLine(noStartXAxis.toFloat(), noYAxis, noEndXAxis, noYAxis, orangePointPaint)
        }

        if (AccessUtils.isWiringRelayOn(configs, comLiner, ncLiner, noLiner)) {
            canvas.drawCircle(
                x, getYAxisCoordinate(36.5F) + getYAxisCoordinate(30.2f) * (position - 9), circleRadius, bluePointPaint
            )
        }
    }

    // 下侧 14 line
    private fun drawOtherRelay(canvas: Canvas) {
        for (i in 0 until 14) {
            drawOtherRelay(i, canvas)
        }
    }

    private fun drawOtherRelay(position: Int, canvas: Canvas) {
        val liner = AccessUtils.getUelWiringOtherKey(position)
        val isOn = AccessUtils.isWiringLineOn(configs, liner)
        if (isOn) {
            // With no vertical margin the bitmap's bottom is its scaled height; the 16dp length
            // matches the height reserved in onMeasure.
            val startYAxis = mBitmapHeight * scale
            val endYAxis = mBitmapHeight * scale + 16.dp

            // The first stub is at 24 units and each further one adds a 10.1-unit length, so
            // position 3 sits at 24 + 30.3 = 54.3 units from the bitmap's left edge.
            val x = getXAxisCoordinateWithMarginOrNot(24f) + getXAxisCoordinateWithMarginOrNot(10.1f, false) * position
            canvas.drawLine(x, startYAxis, x, endYAxis, orangePointPaint)

        }
    }

    private fun drawBg(canvas: Canvas) {
        // Painted first so that the stubs and dots appear on top of it.
        canvas.drawBitmap(bg, getMatrix(mMarginHorizontal.toFloat(), getMarginVertical()), null)
    }

    // scale bg position margin -> border

    private fun getMatrix(startX: Float, startY: Float): Matrix {
        // Scaling first and translating afterwards keeps the offset in view pixels rather than
        // multiplying it by scale.
        val matrix = Matrix().apply { // 小图缩放，
            setScale(scale, scale)
            postTranslate(startX, startY)
        }
        return matrix
    }

    /**
     * Vertical offset of the bitmap, added to every y coordinate.
     */
    private fun getMarginVertical(): Float = 0f

    /**
     * Device settings looked up by wiring key; null or empty suppresses all overlays.
     */
    private var configs: List<DeviceConfig>? = null

}
