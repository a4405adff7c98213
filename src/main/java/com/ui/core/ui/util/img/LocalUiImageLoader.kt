package com.ui.core.ui.util.img

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.ui.core.ui.common.CommonDrawable

/**
 * The loader CommonDrawable.Image draws with. An app that loads pictures from URLs or files
 * provides its own; the default draws local drawables, and for a URL or file the given local
 * picture or placeholder.
 */
val LocalUiImageLoader: ProvidableCompositionLocal<UiImageLoader> =
    staticCompositionLocalOf { LocalOnlyImageLoader }

private object LocalOnlyImageLoader : UiImageLoader {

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
        val shown = drawable as? CommonDrawable.Local ?: local ?: placeholder ?: return
        Image(
            painter = shown.painter(),
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
