/*
 * Shows a shimmering placeholder with one to four tab slots. setTabCount only stores the count;
 * refresh shows that many slots. Becoming visible triggers refresh and starts the shimmer, and any
 * other visibility stops it.
 */
package com.privovio.basebusiness.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.privovio.basebusiness.databinding.UlpAccessUserDeviceTabShimmerBinding

@SuppressLint("NonConstantResourceId")
class UserDeviceLoadingView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {


    private var tabCount = 3

    private val maxTabCount = 4

    /**
     * Inflating into this view on first access means the layout is added only when a tab or the
     * shimmer is first touched.
     */
    private val binding by lazy {
        UlpAccessUserDeviceTabShimmerBinding
            .inflate(LayoutInflater.from(context), this, true)
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility argument belongs to changedView, possibly an ancestor, so this view's own
        // state is checked too.
        if (this.visibility == VISIBLE && visibility == VISIBLE) {
            refresh()
            binding.shimmerFrameLayout.startShimmer()
        } else {
            binding.shimmerFrameLayout.stopShimmer()
        }
    }


    fun setTabCount(count: Int) {
        // A count of 6 becomes 4. This takes effect on the next refresh.
        tabCount = count.coerceAtMost(maxTabCount)
    }

    fun refresh() {
        binding.tab1.isVisible = false
        binding.tab2.isVisible = false
        binding.tab3.isVisible = false
        binding.tab4.isVisible = false

        // Each slot shows only if the count reaches its index, so 2 shows tab1 and tab2, and zero
        // or less hides all.
        binding.tab1.isVisible = tabCount > 0
        binding.tab2.isVisible = tabCount > 1
        binding.tab3.isVisible = tabCount > 2
        binding.tab4.isVisible = tabCount > 3
    }
}
