/*
 * Renders one polygonal zone whose vertices are stored as fractions of the view's width and
 * height. The zone is filled with a translucent tint of a fixed default color, then its outline is
 * stroked. refreshZone swaps in the vertex list and schedules a redraw. onDraw rebuilds the shared
 * path from those points on every pass and closes it back to the first vertex.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.ui.access.ui.device.camera.zone.MotionZonesView

class DetectionZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint
    private val fillPaint: Paint
    private val defaultColor = Color.parseColor("#AB46BC")

    private val path: Path
    private var points: List<PointF> = listOf()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = MotionZonesView.dpToPx(2F)
            color = defaultColor
        }

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // 0.25 × 255 truncates to 63, so the fill is about a quarter opaque.
            color = ColorUtils.setAlphaComponent(defaultColor, (0.25F * 255).toInt())
        }

        path = Path()
    }

    /**
     * Maps a fractional coordinate to pixels: 0.5 on a 400-px-wide view gives 200.
     */
    private fun Float.x(): Float {
        return this * width
    }

    private fun Float.y(): Float {
        return this * height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An empty list draws nothing, and this check keeps first() from throwing.
        if (points.isEmpty()) return

        val startX = points.first().x.x()
        val startY = points.first().y.y()

        path.reset()
        path.moveTo(startX, startY)

        points.drop(1).forEach { point ->
            path.lineTo(point.x.x(), point.y.y())
        }

        // Returning to the start closes the outline; the fill is drawn first so the stroke sits on
        // top of it.
        path.lineTo(startX, startY)

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, paint)

    }

    /**
     * Replaces the vertices and schedules a redraw.
     */
    fun refreshZone(points: List<PointF>, color: String?) {
        this.points = points
        invalidate()
    }
}
