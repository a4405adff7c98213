// Stand-in for the app's copy of uCrop's GestureCropImageView (its source is not in the project):
// uCrop's own view (com.yalantis:ucrop, served) with the two members the thumbnail screen adds, a
// one-argument setImageUri and a synchronous cropImage() of the framed part of the picture.
package com.ui.app.ui.main.dashboard.thumbnail.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import java.io.File

class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.yalantis.ucrop.view.GestureCropImageView(context, attrs, defStyle) {

    private val cropRect = RectF()

    init {
        // The frame, grid, dimming and aspect ratio start from uCrop's styled attributes, as in uCrop's UCropView
        context.obtainStyledAttributes(attrs, com.yalantis.ucrop.R.styleable.ucrop_UCropView).apply {
            processStyledAttributes(this)
            recycle()
        }
    }

    override fun setCropRect(cropRect: RectF) {
        super.setCropRect(cropRect)
        this.cropRect.set(cropRect)
    }

    /** Loads [uri]; the output path uCrop asks for is a file in the cache. */
    fun setImageUri(uri: Uri) {
        setImageUri(uri, Uri.fromFile(File(context.cacheDir, "thumbnail_crop.jpg")))
    }

    /** The part of the shown picture inside the crop frame, or null while none is shown. */
    fun cropImage(): Bitmap? {
        val bitmap = viewBitmap ?: return null
        if (cropRect.isEmpty) return bitmap
        val inverse = Matrix()
        if (!mCurrentImageMatrix.invert(inverse)) return null
        val rect = RectF(cropRect).also { inverse.mapRect(it) }
        val left = rect.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = rect.top.toInt().coerceIn(0, bitmap.height - 1)
        val width = rect.width().toInt().coerceIn(1, bitmap.width - left)
        val height = rect.height().toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }
}
