/*
 * Shows a CommonDrawable in Compose: local drawables go to a default loader, while URL and file
 * sources load through the Landscapist Glide composable. Remote sources are first turned into a
 * string URI, and strings starting with either proxy prefix are wrapped in ResourceModel instead
 * of being passed as plain strings. A Glide builder and options given to the constructor take
 * priority over those from composition locals, and the chosen ones are provided again around the
 * inner GlideImage. Placeholder and error drawables are taken from the arguments first, then from
 * the drawable itself.
 */
package com.privovio.basebusiness.ui.compose

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageBySource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.LocalGlideRequestBuilder
import com.skydoves.landscapist.glide.LocalGlideRequestOptions
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.util.img.UiImageLoader
import com.ui.core.ui.util.img.UiImageLoaderDefault
import com.ui.core.ui.util.img.colorFilterDefault
import com.ui.core.ui.util.img.painter
import com.privovio.basebusiness.imageloader.glide.ResourceModel

/**
 * Each constructor value is optional: a null builder or options means the ambient composition
 * local is used, and requestListener is a factory lambda handed to GlideImage unchanged.
 */
internal class AccessGlideImageLoader(
    private val requestBuilder: RequestBuilder<Drawable>? = null,
    private val requestOptions: RequestOptions? = null,
    private val requestListener: (() -> RequestListener<Any>)? = null
) : UiImageLoader {
    /**
     * Handles every CommonDrawable.Local, so local resources never reach Glide.
     */
    private val defaultLoader = UiImageLoaderDefault()

    @Composable
    override fun Image(
        drawable: CommonDrawable,
        modifier: Modifier,
        placeholder: CommonDrawable.Local?,
        errorFallback: CommonDrawable.Local?,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Local is checked before IO so that only remote or file sources continue past this block.
        if (drawable is CommonDrawable.Local) {
            defaultLoader.Image(
                drawable,
                modifier,
                placeholder,
                errorFallback,
                contentDescription,
                alignment,
                contentScale,
                alpha,
                colorFilter
            )
            return
        }
        // After this check the drawable is smart-cast to IO, and the assignment below compiles
        // only because Url and File cover every IO case.
        if (drawable !is CommonDrawable.IO) error("Unsupported drawable source type ${drawable::class.java.name}")
        val str = when (drawable) {
            is CommonDrawable.IO.Url -> drawable.url.toString()
            is CommonDrawable.IO.File -> Uri.fromFile(drawable.file).toString()
        }
        // An explicit placeholder or errorFallback wins, and the drawable's own is used only when
        // the argument is null.
        GlideImage(
            uri = str,
            modifier = modifier,
            placeholder = placeholder ?: drawable.placeholder,
            errorFallback = errorFallback ?: drawable.fallback,
            contentDescription,
            alignment,
            contentScale,
            alpha,
            colorFilter
        )
    }

    @Composable
    private fun GlideImage(
        uri: String,
        modifier: Modifier,
        placeholder: CommonDrawable.Local?,
        errorFallback: CommonDrawable.Local?,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // The constructor value wins, and the ambient local is read only when it is null.
        val requestBuilder = requestBuilder
            ?: LocalGlideRequestBuilder.current
        val requestOptions = requestOptions
            ?: LocalGlideRequestOptions.current
        // Providing the resolved values again makes the library's GlideImage read them from its
        // composition locals.
        CompositionLocalProvider(
            LocalGlideRequestBuilder provides requestBuilder,
            LocalGlideRequestOptions provides requestOptions
        ) {
            // The model lambda is remembered with this loader and uri as keys, so it is rebuilt
            // only when either one changes.
            com.skydoves.landscapist.glide.GlideImage(
                imageModel = remember(this@AccessGlideImageLoader, uri) {
                    { if (isConsoleResource(uri)) ResourceModel(uri) else uri }
                },
                modifier = modifier,
                requestListener = this@AccessGlideImageLoader.requestListener,
                imageOptions = ImageOptions(
                    alignment = alignment,
                    contentDescription = contentDescription,
                    contentScale = contentScale,
                    colorFilter = colorFilter,
                    alpha = alpha
                ),
                loading = placeholder?.let { placeholder ->
                    {
                        // Fills the image's bounds while loading, and an explicit colorFilter
                        // overrides the placeholder's default filter.
                        ImageBySource(
                            source = placeholder.painter(),
                            modifier = Modifier.matchParentSize(),
                            alignment = alignment,
                            contentScale = contentScale,
                            contentDescription = contentDescription,
                            colorFilter = colorFilter
                                ?: placeholder.colorFilterDefault(),
                            alpha = alpha,
                        )
                    }
                },
                failure = errorFallback?.let { errorFallback ->
                    {
                        // Drawn on load failure with the same sizing and filter priority as the
                        // placeholder.
                        ImageBySource(
                            source = errorFallback.painter(),
                            modifier = Modifier.matchParentSize(),
                            alignment = alignment,
                            contentScale = contentScale,
                            contentDescription = contentDescription,
                            colorFilter = colorFilter
                                ?: errorFallback.colorFilterDefault(),
                            alpha = alpha,
                        )
                    }
                }
            )
        }
    }

    internal fun isConsoleResource(uri: String): Boolean {
        return uri.startsWith("/proxy/access") || uri.startsWith("/proxy/users")
    }
}
