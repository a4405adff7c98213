/*
 * Epoxy status controller that renders a full-width Lottie loading row and, when an error message
 * is set, a full-width error row with the retry listener; with no message it defers to the base
 * error view.
 */
package com.privovio.basebusiness.epoxy

import com.privovio.basebusiness.epoxy.error.AccessErrorModelModel_
import com.privovio.basebusiness.epoxy.loading.AccessLottieAnimationLoadingModelModel_
import com.privovio.library.epoxy.MultiStatusController

public open class AccessMultiStatusController : MultiStatusController() {

    /**
     * Adds no content; subclasses override this to add their models.
     */
    override fun buildContentModels() {

    }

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

    /**
     * Constant ids keep the loading and error rows stable across rebuilds so Epoxy can diff them.
     */
    companion object {

        private const val ACCESS_GENERAL_LOADING_ID = "Access General Loading"
        private const val ACCESS_GENERAL_ERROR_ID = "Access General Error"

    }
}
