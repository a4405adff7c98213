/*
 * Draws a circular progress indicator: a background circle, an arc that sweeps clockwise from the
 * top by the progress value, and the percentage text.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class CircleProgressView(context: Context) : View(context) {

    private var radius = 0F
    private var bgPaint: Paint = Paint()
    private var progressPaint: Paint = Paint()
    private var textPaint: Paint = Paint()

    /**
     * Every change redraws the view; each unit is 3.6 degrees, so 25 gives a 90-degree arc and 100
     * a full circle.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2.0F
        val centerY = height / 2.0F

        canvas.drawCircle(centerX, centerY, radius, bgPaint)

        val angle = 3.6F * progress
        canvas.drawArc(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
            -90F,
            angle,
            false,
            progressPaint
        )
        // Moves the baseline by half of ascent plus descent (ascent is negative), so the glyphs
        // sit vertically centered on centerY.
        val textY = centerY - (textPaint.ascent() + textPaint.descent()) / 2.0F
        canvas.drawText("$progress%", centerX, textY, textPaint)
    }
}
