/*
 * Models a subtitle either as a bare string resource or as a string resource paired with text.
 */
package com.ui.app.ui.login.mfav2

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
sealed class Subtitle {
    data class String(
        @StringRes val res: Int,
    ) : Subtitle()

    data class Spannable(
        @StringRes val res: Int,
        val text: kotlin.String,
    ) : Subtitle()
}
