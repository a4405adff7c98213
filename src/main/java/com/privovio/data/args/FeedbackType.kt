/*
 * Int codes for the kinds of feedback, kept only in source as an annotation.
 */
package com.privovio.data.args

import androidx.annotation.Keep

@Retention(AnnotationRetention.SOURCE)
@Keep
annotation class FeedbackType {
    companion object {
        const val APP = 1
        const val HOTEL = 2
        const val UA_DEVICE = 3
    }
}
