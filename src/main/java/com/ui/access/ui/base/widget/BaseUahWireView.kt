/*
 * Fits a background bitmap supplied by a subclass into the view's measured height and computes the
 * scale and side margins that subclasses draw with. An exact-width onMeasure calls setWidth, which
 * reloads the bitmap through resetParams and derives the scale. It then stores the scale through
 * setScaleWithoutInvalidate. The results reach subclasses through the protected scale, margin and
 * bitmap-size fields.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.View
import com.privovio.basebusiness.extensions.dp
import com.privovio.data.models.device.DeviceConfig
import timber.log.Timber

abstract class BaseUahWireView(context: Context) : View(context) {

    private var mWidth = 0
    private var mHeight = 0

    protected var writingOutlineOffset = 0F
        private set
    protected var writingOutlineRadiusCorner = 0F
        private set
    protected lateinit var writingOutlinePaint: Paint
        private set
    protected lateinit var writingNegLinePaint: Paint
        private set
    protected lateinit var writingPosLinePaint: Paint
        private set

    protected var scale = 0F
    protected var mMarginVertical = 0F
    protected var mMarginHorizontal = 0F

    protected var mBitmapWidth = 0
    protected var mBitmapHeight = 0

    protected var isInputTerminals: Boolean? = null
    protected var configs: List<DeviceConfig>? = null
    protected var isOnline: Boolean = false
    private lateinit var bg: Bitmap

    /**
     * Reloads the bitmap from the subclass and caches its pixel size; the scale math divides by
     * these sizes.
     */
    private fun resetParams() {
        bg = getBgBitmap()
        mBitmapWidth = bg.width
        mBitmapHeight = bg.height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Only an exact width drives layout; otherwise mWidth keeps its last value (0 before any
        // exact pass) and the scale is left unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec)
            setWidth(mWidth.toFloat())
        }
        // mHeight may have been lowered by setWidth when the bitmap had to shrink to fit the
        // width.
        setMeasuredDimension(mWidth, mHeight)
    }

    private fun setWidth(width: Float) {
        resetParams()
        // Example: height 400, vertical margin 20 and bitmap height 190 give scale 2; a 200-wide
        // bitmap then spans 400, so a width of 500 leaves a 50 margin on each side.
        var _scale: Float = (mHeight - 2 * mMarginVertical) / mBitmapHeight
        mMarginHorizontal = (width - (mBitmapWidth * _scale)) / 2
        // Each side margin must clear the outline offset plus 6 dp.
        val minMarginHorizontal = writingOutlineOffset + 6.dp
        // Keep room for the outline: shrink the scale and recompute the height
        if (mMarginHorizontal < minMarginHorizontal) {
            _scale = (width - (2 * minMarginHorizontal)) / mBitmapWidth
            mHeight = (_scale * mBitmapHeight + 2 * mMarginVertical).toInt()
            mMarginHorizontal = minMarginHorizontal
        }
        setScaleWithoutInvalidate(_scale)
    }

    /**
     * Sets the scale without calling invalidate because it runs during measurement; resetParams
     * here fetches the bitmap a second time in the same pass.
     */
    private fun setScaleWithoutInvalidate(scale: Float) {
        this.scale = scale
        resetParams()
        Timber.d("scale:$scale")
    }

    abstract fun getBgBitmap(): Bitmap
}
