package com.ui.core.ui.util.img

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.ui.core.ui.common.CommonDrawable

/**
 * Draws local drawables (vector, bitmap, resource) with their painter. It loads nothing: for a
 * URL or file source it draws the given local drawable, else the placeholder, else nothing.
 */
class UiImageLoaderDefault : UiImageLoader {

    @Composable
    override fun Image(
        drawable: CommonDrawable,
        modifier: Modifier,
        local: CommonDrawable.Local?,
        placeholder: CommonDrawable.Local?,
        contentDescription: String?,
        alignment: Alignment,
        scale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        val source = drawable as? CommonDrawable.Local ?: local ?: placeholder ?: return
        androidx.compose.foundation.Image(
            painter = source.painter(),
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
