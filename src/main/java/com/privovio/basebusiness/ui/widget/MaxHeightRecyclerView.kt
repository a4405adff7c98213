/*
 * A RecyclerView whose height is capped by the heightMax attribute, or by the offered height less
 * 80 dp when heightMax is 0. The cap takes effect by passing RecyclerView an AT_MOST height spec.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.getDp

class MaxHeightRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr){

    var heightMax = 0

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MaxHeightRecyclerView,
                0, 0
        ).apply {
            try {
                heightMax = getInteger(R.styleable.MaxHeightRecyclerView_heightMax, 0 )
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val size = MeasureSpec.getSize(heightSpec)
        // A zero height limit becomes the parent's size minus 80 dp, computed on every measure.
        val limit = if (heightMax == 0) size - 80.getDp() else heightMax

        // The cap applies only below the offered size: with size 1000, a limit of 600 gives
        // AT_MOST 600, while a limit of 1200, or an offered size of 0, keeps the original spec.
        val maxHeightSpec = if (limit in 1..(size - 1)) {
            MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        } else heightSpec

        super.onMeasure(widthSpec, maxHeightSpec)
    }
}
