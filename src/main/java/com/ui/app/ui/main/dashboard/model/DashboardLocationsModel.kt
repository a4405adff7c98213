/*
 * Reuses an Epoxy Carousel to lay out location items in a two-column grid with 8 dp spacing
 * instead of a horizontal strip. Snapping is turned off, and nested scrolling is disabled so the
 * enclosing list does the scrolling. setHeight optionally gives every child a fixed height, which
 * is applied as each child attaches.
 */
package com.ui.app.ui.main.dashboard.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.ui.access.app.R
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.widget.GridSpacingItemDecoration
import com.privovio.library.utils.DeviceUtils

class DashboardLocationsModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {
    private val SPAN_COUNT = 2

    /**
     * A value of -1 or any other non-positive value means unset, and children then keep the size
     * their own layout gives them.
     */
    private var modelHeight : Int = -1

    init {
        setNestedScrollingEnabled(false)

    }

    fun setHeight(height: Int) {
        modelHeight = height
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)

        // Example: after setHeight(120), each child attached later gets full cell width and 120 px
        // height; children already attached keep their earlier size.
        if (modelHeight > 0) {
            child.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            child.layoutParams.height = modelHeight
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val screenWidth: Int = DeviceUtils.getScreenWidth(context)
        val horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.dashboard_horizontal_space)
        val locationItemWidth = context.resources.getDimensionPixelSize(R.dimen.dashboard_location_item_width)

        // With two spans, items fill rows two at a time, left to right.
        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        setOverScrollMode(View.OVER_SCROLL_NEVER)
        addItemDecoration(
            GridSpacingItemDecoration.newBuilder()
                .spacing(8.dp)
                .build()
        )
        return layoutManager
    }

    override fun getSnapHelperFactory(): SnapHelperFactory? {
        // Returning null stops Carousel from attaching a snap helper, which a grid does not need.
        return null
    }
}
