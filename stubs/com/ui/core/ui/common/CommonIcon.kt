// Stand-in for the UI kit library's com.ui.core.ui.common.CommonIcon (library not served): a one-colour picture
// drawn in its tint (or the current content colour).
package com.ui.core.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ui.core.ui.R

interface CommonIcon : CommonDrawable.Local {
    val tint: Tint?

    fun tinted(tint: Tint): CommonIcon

    /** The same picture with [contentDescription] read out for it. */
    fun withContentDescription(contentDescription: CommonString?): CommonIcon

    /** [id] tells two tints apart (equality); [tintColor] gives the colour when drawn. */
    class Tint(val id: String, val tintColor: @Composable () -> Color) {
        override fun equals(other: Any?) = other is Tint && other.id == id
        override fun hashCode() = id.hashCode()
    }

    data class Res(
        @DrawableRes val drawableRes: Int,
        override val tint: Tint? = null,
        override val contentDescription: CommonString? = null,
    ) : CommonIcon, CommonDrawable.Local.Resource {
        override val resource: Int get() = drawableRes

        override fun tinted(tint: Tint): CommonIcon = copy(tint = tint)

        override fun withContentDescription(contentDescription: CommonString?): CommonIcon =
            copy(contentDescription = contentDescription)
    }

    /** The media player's icons, each drawn in [tint] (Color.Unspecified keeps the picture's own colours). */
    object Player {
        @Composable
        fun Close(tint: Color) = Icon(painterResource(R.drawable.ic_close_primary_24_outlined), null, tint = tint)

        @Composable
        fun PlayerFullscreen(tint: Color) = Icon(painterResource(R.drawable.ic_fullscreen_enter), null, tint = tint)
    }
}
