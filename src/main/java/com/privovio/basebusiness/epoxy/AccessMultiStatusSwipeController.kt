/*
 * Swipe-capable counterpart of the status controller with the same full-width loading and error
 * rows; subclasses must supply the swipe layout for each item position and may override the empty
 * content build.
 */
package com.privovio.basebusiness.epoxy

import androidx.annotation.LayoutRes
import com.privovio.basebusiness.epoxy.error.AccessErrorModelModel_
import com.privovio.basebusiness.epoxy.loading.AccessLottieAnimationLoadingModelModel_
import com.privovio.library.epoxy.MultiStatusSwipeController

abstract class AccessMultiStatusSwipeController : MultiStatusSwipeController() {

    override fun buildLoadingView() {
        add(
            AccessLottieAnimationLoadingModelModel_()
                .id(ACCESS_GENERAL_LOADING_ID)
                .spanSizeOverride { _, _, _ ->
                    totalSpanSize
                }
        )
    }

    override fun buildErrorView() {
        // A null or empty message falls back to the base error view; otherwise the message is
        // shown with the retry listener.
        if (errorText.isNullOrEmpty()) {
            super.buildErrorView()
        } else {
            add(
                AccessErrorModelModel_()
                    .message(errorText!!)
                    .clickListener(retryClickListener)
                    .id(ACCESS_GENERAL_ERROR_ID)
                    .spanSizeOverride { _, _, _ ->
                        totalSpanSize
                    }
            )
        }
    }

    override fun buildContentModels() {

    }

    /**
     * Must return a layout resource id for the swipe item at this position.
     */
    @LayoutRes
    abstract override fun getSwipeLayoutResourceId(position: Long): Int

    companion object {

        private const val ACCESS_GENERAL_LOADING_ID = "Access General Loading"
        private const val ACCESS_GENERAL_ERROR_ID = "Access General Error"

    }
}
