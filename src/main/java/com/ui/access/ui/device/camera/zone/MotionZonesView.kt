package com.ui.access.ui.device.camera.zone

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import com.privovio.data.models.device.Zone

/**
 * Draws a camera's zones over its snapshot, each point a fraction of the view's size, and lets the user drag the
 * corners of the zone being edited. A move that would make two of its sides cross is not taken. When a drag ends,
 * the zone's new points go to the listener set by [setOnZoneChanged].
 */
class MotionZonesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var zones: List<Zone> = emptyList()
    private var editZoneIndex = -1
    private var onZoneChanged: ((Int, List<PointF>) -> Unit)? = null
    private var draggedPoint = -1

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2F)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val path = Path()

    /** Shows these zones; the view edits copies, so the zones given stay as they are. */
    fun setZones(zones: List<Zone>) {
        this.zones = zones.map { it.copy() }
        invalidate()
    }

    /** The zone whose corners the user may drag, by its index in the zones shown. */
    fun setEditZoneIndex(index: Int) {
        editZoneIndex = index
        invalidate()
    }

    fun setOnZoneChanged(listener: (Int, List<PointF>) -> Unit) {
        onZoneChanged = listener
    }

    private fun editedPoints(): MutableList<PointF>? =
        zones.getOrNull(editZoneIndex)?.points?.toMutableList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        zones.forEachIndexed { index, zone ->
            val points = zone.points ?: return@forEachIndexed
            if (points.isEmpty()) return@forEachIndexed
            val color = runCatching { Color.parseColor(zone.color) }.getOrDefault(DEFAULT_COLOR)
            path.reset()
            points.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(p.x * width, p.y * height) else path.lineTo(p.x * width, p.y * height)
            }
            path.close()
            fillPaint.color = ColorUtils.setAlphaComponent(color, (0.25F * 255).toInt())
            strokePaint.color = color
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
            if (index == editZoneIndex) {
                points.forEach { canvas.drawCircle(it.x * width, it.y * height, HANDLE_RADIUS_DP * density(), handlePaint) }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val points = editedPoints() ?: return false
        if (width == 0 || height == 0) return false
        val x = (event.x / width).coerceIn(0F, 1F)
        val y = (event.y / height).coerceIn(0F, 1F)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // the corner nearest to the touch, if it lies within the touch radius
                val reach = TOUCH_RADIUS_DP * density()
                draggedPoint = points.indices.minByOrNull { distance(points[it], event.x, event.y) }
                    ?.takeIf { distance(points[it], event.x, event.y) <= reach } ?: -1
                if (draggedPoint >= 0) parent?.requestDisallowInterceptTouchEvent(true)
                return draggedPoint >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggedPoint < 0) return false
                val moved = points.toMutableList().also { it[draggedPoint] = PointF(x, y) }
                if (!sidesCross(moved)) {
                    zones[editZoneIndex].points = moved
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (draggedPoint < 0) return false
                draggedPoint = -1
                onZoneChanged?.invoke(editZoneIndex, points.map { PointF(it.x, it.y) })
                return true
            }
        }
        return false
    }

    private fun distance(point: PointF, touchX: Float, touchY: Float): Float {
        val dx = point.x * width - touchX
        val dy = point.y * height - touchY
        return kotlin.math.sqrt(dx * dx + dy * dy)
    }

    /** Whether two sides of the closed polygon that share no corner cross each other. */
    private fun sidesCross(points: List<PointF>): Boolean {
        val n = points.size
        if (n < 4) return false
        val sides = (0 until n).map { Line2D(points[it], points[(it + 1) % n]) }
        for (i in 0 until n) {
            for (j in i + 1 until n) {
                val adjacent = j == i + 1 || (i == 0 && j == n - 1)
                if (!adjacent && sides[i].intersects(sides[j])) return true
            }
        }
        return false
    }

    private fun density(): Float = resources.displayMetrics.density

    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#586CED")
        private const val HANDLE_RADIUS_DP = 6F
        private const val TOUCH_RADIUS_DP = 24F

        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
    }
}
