/*
 * Draws a circular connection timer: a dashed rail with a solid arc that grows with the time
 * elapsed since progressStarted, or, once error is set, a translucent disc that expands and then
 * gets a border. Both modes read wall-clock time in onDraw and keep invalidating until their
 * animation ends. Setting progressStarted clears the error and restarts timing, and changing
 * fullSweepTime rebases startAngle so the arc continues from where it is at the new speed.
 */
package com.privovio.basebusiness.unifi.controller.connector.view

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

// Error animation time in milliseconds
private const val ANIMATION_TIME = 250f

// Full progress circle in degrees
private const val MAX_SWEEP = 360f

class ConnectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val dashWidth: Float = Utils.dp2px(context, 5f).toFloat()
    private val errorBorderWidth: Float = Utils.dp2px(context, 2f).toFloat()
    private val progressRectF = RectF()
    private val errorRect = RectF()

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connectingProgressDashes)
        style = Paint.Style.STROKE
        strokeWidth = dashWidth
        pathEffect = DashPathEffect(floatArrayOf(Utils.dp2px(context, 1f).toFloat(), Utils.dp2px(context, 3f).toFloat()), 0f)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = dashWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val errorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white25)
        style = Paint.Style.FILL
    }
    private val errorBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connectingProgressErrorBorder)
        style = Paint.Style.STROKE
        strokeWidth = errorBorderWidth
    }

    var progressStarted: Long? = null
        set(value) {
            field = value
            error = false
            invalidate()
        }

    /** Angle in degrees from which the current progress sweep starts */
    var startAngle = 0f

    /**
     * Only a real change stamps errorSet and redraws, so setting the same value again does not
     * restart the error animation; errorSet is also stamped when error returns to false.
     */
    var error: Boolean = false
        set(value) {
            if (field != value) {
                errorSet = System.currentTimeMillis()
                field = value
                invalidate()
            }
        }

    var errorSet: Long? = null

    /** Animation full view duration in millis */
    var fullSweepTime: Int = 60000
        set(value) {
            startAngle = currentAngle
            progressStarted = System.currentTimeMillis()
            field = value
        }

    /**
     * A linear sweep from startAngle across the degrees left to 360 over fullSweepTime ms; for
     * example, startAngle 0, fullSweepTime 60000 and 15000 ms elapsed give 90°. The value passes
     * 360 once the time runs out, and it is 0 while progressStarted is null.
     */
    private val currentAngle: Float
        get() = progressStarted?.let { start ->
            val startFromRemain = MAX_SWEEP - startAngle
            val animationDuration = (System.currentTimeMillis() - start).toFloat()
            (animationDuration / fullSweepTime) * startFromRemain + startAngle
        } ?: 0f

    init {
        // Rotate so that drawing starts at the top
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
        // Insets by half the stroke width so the stroke is not clipped at the view edges.
        val offset = dashWidth / 2f
        progressRectF.set(offset, offset, measuredWidth - offset, measuredHeight - offset)
        val borderOffset = errorBorderWidth / 2
        errorRect.set(borderOffset, borderOffset, measuredWidth - borderOffset, measuredHeight - borderOffset)
    }

    override fun onDraw(canvas: Canvas) {
        if (error) {
            drawError(canvas)
        } else {
            val mid = width / 2f
            // Progress rail
            canvas.drawCircle(mid, mid, mid - dashWidth / 2, dashPaint)
            val sweep = currentAngle
            // Progress
            canvas.drawArc(progressRectF, 0f, sweep.coerceAtMost(MAX_SWEEP), false, progressPaint)
            // Redraws every frame until the sweep passes 360°, after which the full circle stays
            // static.
            if (sweep <= MAX_SWEEP) invalidate()
        }
    }

    private fun drawError(canvas: Canvas) {
        errorSet?.let { errorStart ->
            val animationDuration = (System.currentTimeMillis() - errorStart).toFloat()
            // The disc radius grows linearly from 0 to half the width over ANIMATION_TIME ms, so
            // 125 ms gives half the final radius.
            val animationPosition = (animationDuration / ANIMATION_TIME).coerceAtMost(1f)
            val mid = width / 2f
            canvas.drawCircle(mid, mid, mid * animationPosition, errorPaint)
            // ANIMATION_TIME milliseconds delay before border animation starts
            if (animationDuration > ANIMATION_TIME) {
                canvas.drawArc(errorRect, 0f, MAX_SWEEP, false, errorBorderPaint)
            } else {
                invalidate()
            }
        }
    }
}
