/*
 * Turns the shared drawable model into Compose drawing. Local drawables become painters, and icons
 * take their tint and description from explicit arguments, then the icon's own data, then the
 * surrounding content color. Image picks a default color filter for the drawable's kind, then
 * hands drawing to the UiImageLoader found in the composition.
 */
package com.ui.core.ui.util.img

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.util.stringPlain

/**
 * Vector painters are remembered across recompositions, while bitmap and resource sources are
 * wrapped directly; IO sources and any other subtype throw.
 */
@Composable
fun CommonDrawable.Local.painter(): Painter {
    return when (this) {
        is CommonDrawable.Local.Vector -> rememberVectorPainter(vector)
        is CommonDrawable.Local.BitmapImage -> BitmapPainter(imageBitmap)
        is CommonDrawable.Local.Resource -> painterResource(resource)
        is CommonDrawable.IO -> error("painter() should be never called for Url or File source")
        else -> error("Unsupported subtype of CommonDrawable")
    }
}

@Composable
fun Icon(
    icon: CommonIcon,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    contentDescription: String? = null,
) {
    val painter: Painter = icon.painter()
    // An explicit tint wins, then the icon's tint function, then the content color with
    // LocalContentAlpha applied; with both null, black content and alpha 0.6, the icon draws black
    // at 0.6.
    val colorResolved: Color = tint ?: icon.tint?.tintColor?.invoke()
        ?: LocalContentColor.current.copy(LocalContentAlpha.current)
    // An explicit description overrides the icon's stored one.
    val contentDescriptionFinal: String? = contentDescription
        ?: icon.contentDescription?.stringPlain()

    Icon(
        painter = painter,
        contentDescription = contentDescriptionFinal,
        modifier = modifier,
        tint = colorResolved,
    )
}

@Composable
fun CommonDrawable.colorFilterDefault() : ColorFilter? {
    // Icons are tinted without the content alpha that Icon applies, and images get no filter.
    return when (this) {
        is CommonIcon -> {
            ColorFilter.tint(
                color = tint?.tintColor?.invoke() ?: LocalContentColor.current,
            )
        }
        is CommonImage -> {
            null
        }
        else -> error("Unsupported subtype of CommonDrawable")
    }
}

@Composable
fun Image(
    image: CommonDrawable,
    modifier: Modifier = Modifier,
    local: CommonDrawable.Local? = null,
    placeholder: CommonDrawable.Local? = null,
    contentDescription: String? = image.contentDescription?.stringPlain(),
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    val imageLoader = LocalUiImageLoader.current
    // A caller's filter replaces the default entirely, so passing one turns off automatic icon
    // tinting.
    val colorFilterFinal = colorFilter ?: image.colorFilterDefault()

    // How the drawable is actually loaded and drawn depends on the provided loader.
    with(imageLoader) {
        Image(
            drawable = image,
            modifier = modifier,
            local = local,
            placeholder = placeholder,
            contentDescription = contentDescription,
            alignment = alignment,
            scale = scale,
            alpha = alpha,
            colorFilter = colorFilterFinal,
        )
    }
}

/**
 * The tint function always returns this color.
 */
fun Color.asIconTint(id: String) : CommonIcon.Tint = CommonIcon.Tint(id = id, tintColor = { this })
