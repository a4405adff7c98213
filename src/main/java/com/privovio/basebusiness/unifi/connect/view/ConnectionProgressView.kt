/*
 * Draws a circular progress ring whose arc grows with wall-clock time since progressStarted, plus
 * an error state that replaces it. Angles come from currentAngle, which is recomputed on every
 * draw rather than stored. onDraw keeps calling invalidate until the arc passes 360 degrees, or
 * until the error fill animation finishes. Setting progressStarted clears error, and changing
 * fullSweepTime restarts the clock from the current angle, so the arc continues without a jump.
 */
package com.privovio.basebusiness.unifi.connect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.utils.Utils

private const val ANIMATION_TIME = 250f

private const val MAX_SWEEP = 360f

class ConnectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Sweep that is already present at the view
     */
    var startAngle = 0f

    /**
     * Time of progress start in millis till epoch
     */
    var progressStarted: Long? = null
        set(value) {
            // A new start time also ends any error state, through the error setter.
            field = value
            error = false
            invalidate()
        }

    /**
     * Time in millis needed for full sweep of 360 degrees
     */
    var fullSweepTime = 60000
        set(value) {
            // Reads currentAngle before field changes, so the snapshot uses the old duration; e.g.
            // halfway at 180 degrees with a new value of 10000 ms, the arc then reaches 360 in 10
            // s.
            startAngle = currentAngle
            progressStarted = System.currentTimeMillis()
            field = value
        }

    /**
     * Time of error set in millis till epoch
     */
    var errorSet: Long? = null

    var error = false
        set(value) {
            // Acts only on a real change, so repeated sets don't restart the error animation
            // timestamp.
            if (value != field) {
                errorSet = System.currentTimeMillis()
                field = value
                invalidate()
            }
        }

    private val progressRectF = RectF()
    private val errorRect = RectF()
    private val dashPaint: Paint
    private val progressPaint: Paint
    private val errorPaint: Paint
    private val errorBorderPaint: Paint
    private val dashWidth: Float = Utils.dp2px(context, 5f).toFloat()
    private val errorBorderWidth: Float = Utils.dp2px(context, 2f).toFloat()

    init {
        dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.connectingProgressDashes)
            style = Paint.Style.STROKE
            strokeWidth = dashWidth
            pathEffect = DashPathEffect(
                floatArrayOf(Utils.dp2px(context, 1f).toFloat(), Utils.dp2px(context, 3f).toFloat()), 0f
            )
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.STROKE
            strokeWidth = dashWidth
            strokeCap = Paint.Cap.ROUND
        }

        errorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white25)
            style = Paint.Style.FILL
        }

        errorBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.connectingProgressErrorBorder)
            style = Paint.Style.STROKE
            strokeWidth = errorBorderWidth
        }

        // Angle 0 in drawArc points right, so rotating the whole view puts the arc's start at the
        // top.
        rotation = -90f
    }


    fun setProgressPaintColor(@ColorInt color: Int) {
        progressPaint.color = color
    }

    fun setDashPaintColor(@ColorInt color: Int) {
        dashPaint.color = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Insets each rect by half its stroke width so the stroke lies fully inside the view
        // bounds.
        val progressPaintOffset = dashWidth / 2
        progressRectF.set(
            progressPaintOffset,
            progressPaintOffset,
            measuredWidth - progressPaintOffset,
            measuredHeight - progressPaintOffset
        )

        val offset = errorBorderWidth / 2
        errorRect.set(offset, offset, measuredWidth - offset, measuredHeight - offset)
    }

    override fun onDraw(canvas: Canvas) {
        if (error) {
            drawError(canvas)
        } else {
            // Uses width for both centre coordinates, so the circle is centred only when the view
            // is square.
            val halfSize = width / 2f
            //Draw full view dash circle
            canvas.drawCircle(halfSize, halfSize, halfSize - dashWidth / 2, dashPaint)

            val currentAngle = currentAngle
            //Draw progress arc
            canvas.drawArc(
                progressRectF,
                0f,
                Math.min(currentAngle, MAX_SWEEP),
                false,
                progressPaint
            )
            // Keeps redrawing each frame while the arc is still growing; once past 360 degrees,
            // redraws stop until something invalidates again.
            if (currentAngle <= MAX_SWEEP) {
                invalidate()
            }
        }
    }

    private fun drawError(canvas: Canvas) {
        errorSet?.let {
            // With errorSet null nothing is drawn, since the block is skipped.
            val elapsed = (System.currentTimeMillis() - it).toFloat()
            // Grows the fill radius linearly over 250 ms; e.g. 125 ms after the error gives ratio
            // 0.5, so half the radius.
            val animationRatio = Math.min(1f, elapsed / ANIMATION_TIME)
            val halfSize = width / 2f

            //Draw semi transparent circle
            canvas.drawCircle(halfSize, halfSize, halfSize * animationRatio, errorPaint)

            // The border ring appears only after the fill animation has finished; until then each
            // frame requests another draw.
            if (elapsed > ANIMATION_TIME) {
                canvas.drawArc(errorRect, 0f, MAX_SWEEP, false, errorBorderPaint)
            } else {
                invalidate()
            }
        }
    }

    private val currentAngle: Float
        get() = progressStarted?.let {
            val timeElapsed = System.currentTimeMillis() - it
            // Interpolates from startAngle toward 360 by the elapsed fraction; e.g. startAngle 0,
            // fullSweepTime 60000, 15000 ms elapsed gives 90 degrees. Values above 360 are
            // possible and are clamped in onDraw.
            startAngle + (MAX_SWEEP - startAngle) * (timeElapsed / fullSweepTime.toFloat())
        } ?: 0f
}
