/*
 * Epoxy model for an empty-state block with an optional image, a description, and a tip that is
 * either plain text or a spannable with clickable links. When fillViewport is set, binding
 * stretches the root to the height the parent RecyclerView has left after its other children. It
 * does this at once if the root is already laid out, or otherwise once through a one-shot layout
 * listener.
 */
package com.privovio.basebusiness.ui.model

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumEmptyWithTipLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import timber.log.Timber

/**
 * 当你在 RecyclerView 中使用这个模型时，它会根据 RecyclerView 的剩余高度来调整自己的高度，以填充屏幕的剩余空间。
 * */
@EpoxyModelClass
abstract class EmptyWithTipModel : ViewBindingEpoxyModelWithHolder<UumEmptyWithTipLayoutBinding>() {
    @EpoxyAttribute
    @DrawableRes
    var emptyRes: Int? = null
    @EpoxyAttribute
    var emptyDesc: String = ""
    @EpoxyAttribute
    var emptyTip: String = ""
    @EpoxyAttribute
    var emptyTipSpannable: SpannableStringBuilder? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null
    /**
     * Off by default, in which case the root keeps its layout height.
     */
    @EpoxyAttribute
    var fillViewport = false

    override fun UumEmptyWithTipLayoutBinding.bind() {
        val v = this
        if (fillViewport) {
            // Measuring needs settled child heights, so if the root is not laid out yet or a
            // layout is pending, the calculation waits for the next layout change.
            if (v.root.isLaidOut && !v.root.isLayoutRequested) {
                (v.root.parent as? RecyclerView)?.let {
                    val layoutParams = v.root.layoutParams
                    // Example: a RecyclerView 1000 tall with 20 padding at the top and bottom
                    // gives 960; with a used height of 500, the root gets 460.
                    val displayHeight = it.height - it.paddingTop - it.paddingBottom
                    val usedHeight = getUsedHeight(it)
                    val remainingHeight = displayHeight - usedHeight
                    Timber.d("displayHeight: $displayHeight, usedHeight: $usedHeight, remainingHeight: $remainingHeight")
                    // A zero or negative remainder leaves the current height unchanged.
                    if (remainingHeight > 0) {
                        layoutParams.height = remainingHeight
                        v.root.layoutParams = layoutParams
                        v.root.postInvalidate()
                    }
                }
            } else {
                v.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself on its first call, so each listener added
                        // resizes the root at most once.
                        v.removeOnLayoutChangeListener(this)
                        (v.parent as? RecyclerView)?.let {
                            val layoutParams = v.layoutParams
                            val displayHeight = it.height - it.paddingTop - it.paddingBottom
                            val usedHeight = getUsedHeight(it)
                            val remainingHeight = displayHeight - usedHeight
                            Timber.d("displayHeight: $displayHeight, usedHeight: $usedHeight, remainingHeight: $remainingHeight")
                            if (remainingHeight > 0) {
                                layoutParams.height = remainingHeight
                                v.layoutParams = layoutParams
                                v.postInvalidate()
                            }
                        }
                    }
                })
            }
        }
        // When emptyRes is null, the image view is left as it is.
        emptyRes?.let {
            v.ivEmpty.setImageResource(it)
        }
        v.tvEmpty.text = emptyDesc
        v.tvEmptyTip.text = emptyTipSpannable ?: emptyTip // ?: 左边不为null 就使用左边的 否则使用右边的
        // LinkMovementMethod lets ClickableSpans in the spannable react to taps; plain text leaves
        // the movement method unchanged.
        emptyTipSpannable?.let {
            v.tvEmptyTip.movementMethod = LinkMovementMethod.getInstance()
        }
        v.root.setOnClickListener(clickListener)
    }

    /**
     * Adds the heights of the RecyclerView's current children except the last one. With fewer than
     * two children the range is empty and the result is 0; for heights 300, 200 and 460 it returns
     * 500.
     */
    private fun getUsedHeight(recyclerView: RecyclerView): Int {
        var height = 0
        for (i in 0 until recyclerView.childCount - 1) {
            val child = recyclerView.getChildAt(i)
            height += child.height
        }
        return height
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_empty_with_tip_layout
    }
}
