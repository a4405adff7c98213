/*
 * Models a line segment between two points and tests whether two segments intersect, using
 * slope-intercept form. Setting any coordinate marks the cached slope and intercept as stale, and
 * intersects() recomputes them lazily on both lines before comparing. Vertical segments are those
 * whose slope comes out infinite and are handled separately. The top-level helpers compare ranges
 * on one axis and compare floats with a tolerance.
 */
package com.ui.access.ui.device.camera.zone

import android.graphics.PointF
import kotlin.math.min
import kotlin.math.abs

class Line2D(point1: PointF, point2: PointF) {
    constructor(x1: Float, y1: Float, x2: Float, y2: Float) : this(
        PointF(x1, y1),
        PointF(x2, y2)
    )

    private var slope = 0f
    private var yIntercept = 0f
    /**
     * True when a coordinate has changed since the slope and intercept were last derived; the init
     * block sets it through the setters.
     */
    private var recalculate = true

    var x1 = Float.NaN
        set(x) {
            field = x
            recalculate = true
        }
    var y1 = Float.NaN
        set(y) {
            field = y
            recalculate = true
        }

    var x2: Float = Float.NaN
        set(x) {
            field = x
            recalculate = true
        }
    var y2: Float = Float.NaN
        set(y) {
            field = y
            recalculate = true
        }

    fun setPoint1(x: Float, y: Float) {
        x1 = x
        y1 = y
    }

    fun setPoint2(x: Float, y: Float) {
        x2 = x
        y2 = y
    }

    private fun recalculate() {
        if (!recalculate) {
            return
        }
        recalculate = false
        // Example: (0,0) to (2,4) gives slope 2 and intercept 0. Equal x values with different y
        // divide by zero and give an infinite slope; the intercept is then left as it was.
        slope = (y1 - y2) / (x1 - x2)
        if (isVertical()) {
            return
        }
        yIntercept = y1 - slope * x1
    }


    /**
     * Runs after the property initializers, so it replaces the NaN defaults and leaves recalculate
     * true.
     */
    init {
        x1 = point1.x
        y1 = point1.y
        x2 = point2.x
        y2 = point2.y
    }

    private fun isVertical(): Boolean {
        return slope.isInfinite()
    }

    fun intersects(line2: Line2D): Boolean {
        recalculate()
        line2.recalculate()
        // Two vertical segments meet only if they share an x and their y ranges overlap.
        if (isVertical() && line2.isVertical()) {
            return floatsEqual(x1, line2.x1)
                    && linesOverlap(y1, y2, line2.y1, line2.y2)
        }
        if (isVertical()) {
            return verticalIntersectsNonVertical(this, line2)
        }
        if (line2.isVertical()) {
            return verticalIntersectsNonVertical(line2, this)
        }
        // Parallel segments meet only when they are collinear and their x ranges overlap.
        if (floatsEqual(slope, line2.slope)) {
            return floatsEqual(yIntercept, line2.yIntercept) &&
                    linesOverlap(x1, x2, line2.x1, line2.x2)
        }
        // Solves slope1·x + b1 = slope2·x + b2. For example, y=x and y=-x+2 meet at x=1, which
        // must lie within the x ranges of both segments.
        val x = -(yIntercept - line2.yIntercept) / (slope - line2.slope)
        return checkX(x) && line2.checkX(x)
    }

    private fun checkX(x: Float): Boolean {
        return x >= min(x1, x2) && x <= kotlin.math.max(x1, x2)
    }

    private fun checkY(y: Float): Boolean {
        return y >= min(y1, y2) && y <= kotlin.math.max(y1, y2)
    }

    private fun getY(x: Float): Float {
        if (isVertical()) {
            throw UnsupportedOperationException("Y value not available for line \"x = $x\"")
        }
        return x * slope + yIntercept
    }

    companion object {
        private fun verticalIntersectsNonVertical(
            vertical: Line2D,
            nonVertical: Line2D
        ): Boolean {
            // Evaluates the non-vertical line at the vertical line's x and checks that the
            // resulting y lies within the vertical segment.
            val x = vertical.x1
            return nonVertical.checkX(x) &&
                    vertical.checkY(nonVertical.getY(x))
        }

    }
}

/**
 * Whether the range spanned by (l1, l2) overlaps the range spanned by (l3, l4) on one axis.
 */
internal fun linesOverlap(l1: Float, l2: Float, l3: Float, l4: Float): Boolean {
    return maxOf(l1, l2) >= minOf(l3, l4) && minOf(l1, l2) <= maxOf(l3, l4)
}

/**
 * Test whether two floats are equal (absolute tolerance 1e-7).
 */
internal fun floatsEqual(f1: Float, f2: Float): Boolean = abs(f1 - f2) < 1e-7f
