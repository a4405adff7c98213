/*
 * Reuses the door board drawing with a different background drawable, three POE ports instead of
 * four, and the left port column moved 6 reference units to the left.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils

/**
 * desc   : wire 接线板
 */
class UahWireView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UahDoorWireView(context, attrs, defStyleAttr) {

    override val bgBitmap: Bitmap
        get() = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_uah_bg,
            BitmapFactory.Options()
        )

    /**
     * 绘制三个接口
     */
    override fun drawPort(canvas: Canvas) {
        // Three ports spaced 28 reference units apart (109, 137, 165), using the first three of
        // the parent's four port keys.
        val port1On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p1-exit")
        val port2On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p2-enter")
        val port3On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p3-camera")
        drawWritingPoePoint(canvas, 109f, port1On)
        drawWritingPoePoint(canvas, 137f, port2On)
        drawWritingPoePoint(canvas, 165f, port3On)
    }

    /**
     * Moves the left port points to reference x 89 instead of 95, and the left outline's right
     * edge to 102 instead of 108.
     */
    override val leftWritingPortPointCircleOffset: Float
        get() = -6f

}
