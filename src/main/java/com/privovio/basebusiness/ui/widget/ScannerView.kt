/*
 * Draws a radar-style display clipped to the oval inscribed in the view: rings, a rotating line
 * with a fading quadrant trailing it, and one dot per ScannerItem. onSizeChanged rebuilds the
 * geometry and the sweep gradient. onDraw derives one angle from the clock for both the sweep and
 * the line, then invalidates so it redraws every frame. setDevices supplies the items, and each is
 * placed by its discovery time and its signal strength, smoothed per id in normalizedDistances.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class ScannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @Keep
    data class ScannerItem(val id: String, val discoveryTime: Long, val signalStrength: Float)

    private var viewRect: RectF = RectF()
    private var sweepRect: RectF = RectF()
    private var fillPaint: Paint = Paint()
    private var itemPaint: Paint = Paint()
    private var centerRect: RectF = RectF()
    private var strokePaint: Paint = Paint()
    private var arcPaint: Paint = Paint()
    private var scannerColor: Int = 0
    private var clipPath: Path = Path()
    private var items: List<ScannerItem> = emptyList()
    private var mutableRect: RectF = RectF()
    /**
     * For each item id, the recent clamped signal strengths whose average sets the dot's distance
     * from the center.
     */
    private var normalizedDistances: MutableMap<String, MutableList<Float>> = mutableMapOf()

    companion object {
        // Held in the companion, so these sizes are shared by every ScannerView.
        private var CENTER_DIAMETER: Int = 0
        private var FIRST_OVAL: Int = 0
        private var SECOND_OVAL: Int = 0
        private var ITEM_DIAMETER: Float = 0f
    }

    fun setDevices(items: List<ScannerItem>) {
        // No invalidate is needed here because onDraw keeps requesting frames, so the next frame
        // uses the new list.
        this.items = items
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.right = width.toFloat()
        viewRect.bottom = height.toFloat()
        //画中心点圆点
        centerRect.apply {
            left = (w / 2).toFloat() - CENTER_DIAMETER / 2f
            top = (h / 2) - CENTER_DIAMETER / 2f
            right = left + CENTER_DIAMETER
            bottom = top + CENTER_DIAMETER
        }
        // Spans from the origin to half the view size; renderSweep translates it so this corner
        // sits at the center.
        sweepRect.set(0f, 0f, width / 2f, height / 2f)
        // Fades along the rectangle's x axis from the scanner color at 30% of its alpha to
        // transparent at half the width.
        arcPaint.shader = LinearGradient(
                0f,
                0f,
                width / 2f,
                0f,
                adjustAlpha(scannerColor, 0.3f),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
        )
        clipPath.reset()
        clipPath.addOval(viewRect, Path.Direction.CW)
    }

    private fun adjustAlpha(color: Int, factor: Float): Int {
        // Example: alpha 255 with factor 0.3 gives 76.5, rounded to 77.
        return Color.argb(
                (Color.alpha(color) * factor).roundToInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        )
    }

    /**
     * 每2500毫秒旋转一周，返回对应角度。
     */
    private fun calculateAngle(time: Long): Double {
        // Example: time 3750 gives 1250 / 2500 = 0.5, which is 180 degrees.
        val x = time % 2500 / 2500f
        return x * 360.0
    }

    override fun onDraw(canvas: Canvas) {
        val angle = calculateAngle(System.currentTimeMillis())
        canvas.apply {
            clipPath(clipPath)
            renderCircles(this)
            renderItems(this)
            renderSweep(this, angle.toFloat())
            renderScannerLine(this, angle)
        }
        // Requests another frame unconditionally, so the animation keeps running while the view is
        // drawn.
        invalidate()
    }

    private fun renderCircles(canvas: Canvas) {
        canvas.drawOval(centerRect, fillPaint)
        mutableRect.set(centerRect)
        // enlarge mutates mutableRect, so each ring grows from the previous one rather than from
        // the center dot.
        canvas.drawOval(mutableRect.enlarge(FIRST_OVAL), strokePaint)
        canvas.drawOval(mutableRect.enlarge(SECOND_OVAL), strokePaint)
        // Taken after the two fixed rings; the four steps then reach the left edge, e.g. a left of
        // 100 gives rings at 75, 50, 25 and 0.
        val extend = (mutableRect.left / 4).toInt()
        repeat(4) {
            canvas.drawOval(mutableRect.enlarge(extend), strokePaint)
        }
    }

    private fun renderItems(canvas: Canvas) {
        items.forEach {
            // The angle comes from the discovery time, so each dot stays where the line pointed
            // when the item was found.
            val angle = calculateAngle(it.discoveryTime)
            val radians = Math.toRadians(angle)
            // Fades from opaque to clear over each 2500 ms since discovery, then restarts; 1250 ms
            // after discovery gives 0.5, which is alpha 127.
            val alphaFactor = 1 - ((System.currentTimeMillis() - it.discoveryTime) % 2500 / 2500f)
            itemPaint.alpha = (alphaFactor * 255).toInt()
            val distance = getNormalizedDistance(it)
            // Distance scales half the width and half the height separately, so dots lie on an
            // ellipse in a non-square view.
            canvas.drawCircle(
                    (width / 2f + cos(radians) * distance * width / 2).toFloat(),
                    (height / 2f + sin(radians) * distance * height / 2.0).toFloat(),
                    ITEM_DIAMETER,
                    itemPaint
            )
        }
    }

    private fun getNormalizedDistance(item: ScannerItem): Float {
        val value = item.signalStrength.coerceIn(0.1f, 0.9f)
        val values = normalizedDistances.getOrPut(item.id) {
            mutableListOf()
        }
        // Runs every frame, so this keeps a rolling window; removal happens only above 20, so at
        // most 21 values are averaged.
        if (values.size > 20) values.removeAt(0)
        values += value

        return values.average().toFloat()
    }

    //扫描线
    private fun renderScannerLine(canvas: Canvas, angle: Double) {
        val radians = Math.toRadians(angle)
        canvas.drawLine(
                width / 2f,
                height / 2f,
                (width / 2f + cos(radians) * width / 2).toFloat(),
                (height / 2f + sin(radians) * height / 2.0).toFloat(),
                fillPaint
        )
    }

    private fun renderSweep(canvas: Canvas, angle: Float) {
        canvas.apply {
            save()
            // Rotating by angle - 90 makes the quadrant cover the 90 degrees behind the scanner
            // line; save and restore keep this transform off the line drawn next.
            rotate(angle - 90, this@ScannerView.width / 2f, this@ScannerView.height / 2f)
            translate(this@ScannerView.width / 2f, this@ScannerView.height / 2f)
            drawRect(sweepRect, arcPaint)
            restore()
        }
    }

    /**
     * Grows the receiver in place on every side and returns it for chaining.
     */
    private fun RectF.enlarge(extend: Int): RectF {
        left -= extend
        top -= extend
        bottom += extend
        right += extend
        return this
    }
}
