/*
 * Draws an elevator wiring diagram: a background bitmap scaled to the view width, with port dots
 * along the top and 18 relay rows, floors 0–8 on the left and 9–17 on the right, each optionally
 * labelled with a floor name. onMeasure derives `scale` from an exact width, and every coordinate
 * helper multiplies by it, so measurement must happen before drawing. Positions are given in a 180
 * × 337.2 design space that is mapped onto the bitmap's pixel size times `scale`, then offset by
 * the horizontal margin. setData supplies the wiring and floor configs plus the online flag, and
 * onDraw only draws the dots, lines and labels when wiring data exists and the device is online.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.device.DeviceConfig

import timber.log.Timber

class UelMappingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Decoded once at construction; its pixel size is cached by resetParams and used as the
     * unscaled size for every coordinate.
     */
    private var bg: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_elevator_bg, BitmapFactory.Options())
    private var scale = 1F
    private var mBitmapWidth = 0
    private var mBitmapHeight = 0
    /**
     * Starting height; onMeasure only ever raises it, never lowers it.
     */
    private var mHeight = getDp(335)
    private var mWidth = 0
    /**
     * Horizontal space on each side of the bitmap, used for the connector lines and the floor
     * labels.
     */
    private var mMarginHorizontal = getDp(50)

    /**
     * Blue filled paint marks lit relays and ports; gray 1dp stroke marks rows that have a name
     * but whose relay is off.
     */
    private val bluePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.uiBlue6)
        style = Paint.Style.FILL
    }

    private val grayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.uum_neutral_4)
        style = Paint.Style.STROKE
        strokeWidth = Utils.dp2px(context, 1F).toFloat()
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.uum_neutral_10)
        style = Paint.Style.FILL
        textSize = Utils.dp2px(context, 12F).toFloat()
    }

    // 平板上的scale再除以2.1
    private fun setWidth(width: Float) {
        // Example: a width of 1080 px, a 150 px margin and a 390 px wide bitmap give (1080 − 300)
        // / 390 = 2.0 on a phone, or about 0.952 on a tablet.
        setScaleWithoutInvalidate(if (AppUtils.isPad(context)) (width - 2 * mMarginHorizontal) / mBitmapWidth / 2.1f else (width - 2 * mMarginHorizontal) / mBitmapWidth)
    }

    private fun resetParams() {
        mBitmapWidth = bg.width
        mBitmapHeight = bg.height
    }

    init {
        resetParams()
    }

    /**
     * The height spec is not consulted. If the width mode is not EXACTLY, mWidth and scale keep
     * their previous values.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec)
            setWidth(mWidth.toFloat())
        }
        // Grows the height to fit the scaled bitmap plus 16dp, so a larger scale on a wide screen
        // never clips the image.
        if (mHeight < mBitmapHeight * scale + getDp(16)) {
            mHeight = (mBitmapHeight * scale).toInt() + getDp(16)
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    private fun getCircleRadius(): Float = getDp(1.5F).toFloat()

    private fun getCirclePortRadius(): Float = getDp(1.5F).toFloat()

    /**
     * Does not call invalidate, because it runs from onMeasure, which is already followed by
     * layout and drawing.
     */
    private fun setScaleWithoutInvalidate(scale: Float) {
        this.scale = scale
        Timber.d("scale:$scale")
        resetParams()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBg(canvas)
        if (!wiringConfigs.isNullOrEmpty() && isOnline) {
            drawPort(canvas)
            drawLeftRelay(canvas)
            drawRightRelay(canvas)
        }
    }

    /**
     * Maps a design-space x (0–180) onto view pixels; for example, 90 lands on the horizontal
     * middle of the scaled bitmap.
     */
    private fun getXAxisCoordinate(margin: Float) = margin / 180F * mBitmapWidth * scale + mMarginHorizontal

    /**
     * Maps a design-space y (0–337.2) onto view pixels; the vertical margin is currently 0.
     */
    private fun getYAxisCoordinate(margin: Float) = margin / 337.2f * mBitmapHeight * scale + getMarginVertical()

    private fun drawLeftRelay(canvas: Canvas) {
        for (floor in 0..8) {
            drawLeftRelay(floor, canvas)
        }
    }

    private fun drawLeftRelay(floor: Int, canvas: Canvas) {
        //线条起点在左边距内缩16dp
        val startX = (mMarginHorizontal - getDp(16)).toFloat()
        val xAxisCoordinate = getXAxisCoordinate(42.5F)
        val ncKey = AccessUtils.getUelWiringNcKey(floor)
        val comKey = AccessUtils.getUelWiringComKey(floor)
        val noKey = AccessUtils.getUelWiringNoKey(floor)
        val isFloorRelayOn = AccessUtils.isWiringRelayOn(wiringConfigs, comKey, ncKey, noKey)
        // Because the vertical margin is 0, this equals getYAxisCoordinate(36.5 + 30.2 × floor);
        // for example, floor 8 gives 278.1 of the 337.2 design height.
        val y = getYAxisCoordinate(36.5F) + getYAxisCoordinate(30.2F) * floor
        var roomNumber = AccessUtils.getUelRelayFloorName(floorConfigs, floor)
        if (isFloorRelayOn) {
            canvas.drawCircle(xAxisCoordinate, y, getCircleRadius(), bluePaint)
        }
        //有房间号就绘制节点 & 线条
        if (roomNumber.isNotBlank()) {
            val paint = if (isFloorRelayOn) {
                bluePaint
            } else {
                grayPaint
            }
            canvas.drawCircle(xAxisCoordinate, y, getCircleRadius(), paint)
            //绘制连接线
            canvas.drawLine(startX, y, xAxisCoordinate, y, paint)

            val textRect = Rect(0, y.toInt() - getDp(10), mMarginHorizontal, y.toInt() + getDp(10))
            // getTextBounds replaces the rectangle's contents with the text's measured bounds, so
            // only the resulting width is used for the overflow check.
            textPaint.getTextBounds(roomNumber, 0, roomNumber.length, textRect)

            //剩余画布的宽度半屏 - paddingHorizontal(5dp)
            val maxWidth = mMarginHorizontal / 2 - getDp(5)

            //处理文字的宽度已经超出控件的宽度
            if (textRect.width() >= maxWidth) {
                val fullName = roomNumber
                var num = 1
                // Truncation starts from one character plus "..." and keeps adding characters
                // while the next longer prefix plus "..." stays narrower than maxWidth.
                roomNumber = fullName.substring(0, num) + "..."
                //num不能超过length，否则substring会越界崩溃
                while (maxWidth > textPaint.measureText(fullName.substring(0, num + 1) + "...")) {
                    num++
                    roomNumber = fullName.substring(0, num) + "..."
                }
            }
            textPaint.getTextBounds(roomNumber, 0, roomNumber.length - 1, textRect)

            // 居中对齐
            // 通过 Paint.FontMetrics 可以拿到文本在绘制时的高度等参数
            // descent:基于基线可以到达的最底下距离
            // ascent:基于基线可以达到的最高上方距离
            // top:整体上可以达到的最高点
            // bottom:整体上可以到达的最底部
            // leading:上一行之间的间距

            val fontMetrics = textPaint.fontMetrics
            // Centres the text's full top-to-bottom extent on y; for example, top −14 and bottom 4
            // give dy = 9 − 4 = 5, so the glyphs span y − 9 to y + 9.
            val dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            val baseline = y + dy
            // textPaint is shared by both sides, so the alignment is set before every label:
            // right-aligned here, left-aligned on the right side.
            textPaint.textAlign = Paint.Align.RIGHT
            //画房间号
            canvas.drawText(roomNumber, ((mMarginHorizontal - textRect.left) / 2).coerceAtLeast(0).toFloat(), baseline, textPaint)
        }
    }

    private fun drawRightRelay(canvas: Canvas) {
        // Floors 9–17 reuse the same nine row positions as the left side, through floor − 9.
        for (floor in 9..17) {
            drawRightRelay(floor, canvas)
        }
    }

    private fun drawRightRelay(floor: Int, canvas: Canvas) {
        val xAxisCoordinate = getXAxisCoordinate(135.5F)
        //线条终点在图片右侧再外扩16dp
        val width = mBitmapWidth * scale + mMarginHorizontal + getDp(16)
        val ncKey = AccessUtils.getUelWiringNcKey(floor)
        val comKey = AccessUtils.getUelWiringComKey(floor)
        val noKey = AccessUtils.getUelWiringNoKey(floor)
        val isFloorRelayOn = AccessUtils.isWiringRelayOn(wiringConfigs, comKey, ncKey, noKey)

        // Floor 9 sits on row 0 at design y 36.5, level with floor 0 on the left.
        val y = getYAxisCoordinate(36.5F) + getYAxisCoordinate(30.2F) * (floor - 9)
        var roomNumber = AccessUtils.getUelRelayFloorName(floorConfigs, floor)
        if (isFloorRelayOn) {
            canvas.drawCircle(xAxisCoordinate, y, getCircleRadius(), bluePaint)
        }
        //有房间号就绘制节点 & 线条
        if (roomNumber.isNotBlank()) {
            val paint = if (isFloorRelayOn) {
                bluePaint
            } else {
                grayPaint
            }
            canvas.drawCircle(xAxisCoordinate, y, getCircleRadius(), paint)
            //绘制连接线
            canvas.drawLine(xAxisCoordinate, y, width, y, paint)
            // The label column starts at the end of the connector line, 16dp beyond the scaled
            // bitmap's right edge; the text itself is drawn 10dp further out.
            val textRect = Rect(width.toInt(), y.toInt() - getDp(10), width.toInt() + mMarginHorizontal, y.toInt() + getDp(10))
            textPaint.getTextBounds(roomNumber, 0, roomNumber.length, textRect)

            //剩余画布的宽度半屏 - paddingHorizontal(5dp)
            val maxWidth = mMarginHorizontal / 2 - getDp(5)

            //处理文字的宽度已经超出控件的宽度
            if (textRect.width() >= maxWidth) {
                val fullName = roomNumber
                var num = 1
                roomNumber = fullName.substring(0, num) + "..."
                //num不能超过length，否则substring会越界崩溃
                while (maxWidth > textPaint.measureText(fullName.substring(0, num + 1) + "...")) {
                    num++
                    roomNumber = fullName.substring(0, num) + "..."
                }
            }

            val fontMetrics = textPaint.fontMetrics
            val dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            val baseline = y + dy
            textPaint.textAlign = Paint.Align.LEFT
            //画房间号
            canvas.drawText(roomNumber, width + getDp(10), baseline, textPaint)
        }
    }

    // 只有线连上了,点才会亮
    private fun drawPort(canvas: Canvas) {
        val isP1On = AccessUtils.isWiringLineOn(wiringConfigs, "wiring_state_poe-p1")
        val isP2On = AccessUtils.isWiringLineOn(wiringConfigs, "wiring_state_poe-p2")
        val isP3On = AccessUtils.isWiringLineOn(wiringConfigs, "wiring_state_poe-p3")
        val isP4On = AccessUtils.isWiringLineOn(wiringConfigs, "wiring_state_poe-p4")
        // All ports share one row at design y 10.5. P1–P4 sit at x 71, 90, 109 and 128.5, roughly
        // 19 design units apart.
        val top = getYAxisCoordinate(10.5F)
        val left = getXAxisCoordinate(41.5F)
        // The dot at x 41.5 reflects only the online state, not any wiring key.
        if (isOnline) {
            canvas.drawCircle(left, top, getCirclePortRadius(), bluePaint)
        }
        val p1 = getXAxisCoordinate(71F)
        if (isP1On) {
            canvas.drawCircle(p1, top, getCirclePortRadius(), bluePaint)
        }
        // P2 sits at the horizontal center of the drawn bitmap.
        val p2 = getXAxisCoordinate(90F)
        if (isP2On) {
            canvas.drawCircle(p2, top, getCirclePortRadius(), bluePaint)
        }
        val p3 = getXAxisCoordinate(109F)
        if (isP3On) {
            canvas.drawCircle(p3, top, getCirclePortRadius(), bluePaint)
        }
        val p4 = getXAxisCoordinate(128.5F)
        if (isP4On) {
            canvas.drawCircle(p4, top, getCirclePortRadius(), bluePaint)
        }
    }

    private fun drawBg(canvas: Canvas) {
        canvas.drawBitmap(bg, getMatrix(mMarginHorizontal.toFloat(), getMarginVertical()), null)
    }

    /**
     * The scale is applied first and the translation after it, so the margin offset stays in
     * unscaled view pixels.
     */
    private fun getMatrix(x: Float, y: Float): Matrix {
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(x, y)
        return matrix
    }

    /**
     * Both config lists stay null until setData is called, and onDraw skips all wiring drawing
     * while wiringConfigs is null or empty.
     */
    private var wiringConfigs: List<DeviceConfig>? = null

    private var floorConfigs: List<DeviceConfig>? = null


    private var isOnline = false
    /**
     * Replaces all three inputs at once and only invalidates, because the data does not affect the
     * view's measured size.
     */
    fun setData(wiringConfigs: List<DeviceConfig>, isOnLine: Boolean, floorConfigs: List<DeviceConfig>) {
        this.isOnline = isOnLine
        this.wiringConfigs = wiringConfigs
        this.floorConfigs = floorConfigs
        invalidate()
    }

    /**
     * Added to every y coordinate and to the bitmap's vertical offset.
     */
    private fun getMarginVertical() = 0F

}
