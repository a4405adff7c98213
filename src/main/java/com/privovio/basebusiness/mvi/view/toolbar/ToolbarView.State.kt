/*
 * Immutable toolbar settings whose defaults show no logo, separator, back button or title. title
 * is a string resource id, and @Keep protects the class from shrinking.
 */
package com.privovio.basebusiness.mvi.view.toolbar

import androidx.annotation.Keep
import com.privovio.basebusiness.R

@Keep
data class State(
    val withLogo: Boolean = false,
    val withSeparator: Boolean = false,
    val backButtonResource: Int = R.drawable.uum_arrow_left,
    val withBackButton: Boolean = false,
    val title: Int? = null,
)
