/*
 * Declares a chained image-loading contract: each setter returns an ImageLoaderStrategy so calls
 * can be strung together. The chain ends with into() for an ImageView, optionally with a nullable
 * callback, or with IntoCompose() for Compose. IntoCompose takes Landscapist ImageOptions plus
 * composables for the loading and failure states, which by default show nothing.
 */
package com.privovio.basebusiness.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.ImageOptions

interface ImageLoaderStrategy {

    fun into(view: ImageView)

    fun into(view: ImageView, callback: ImageLoaderCallback?)

    fun placeholder(placeholderResId: Int): ImageLoaderStrategy

    fun placeholder(drawable: Drawable?): ImageLoaderStrategy

    fun error(errorResId: Int): ImageLoaderStrategy

    fun error(drawable: Drawable?): ImageLoaderStrategy

    fun noFade(): ImageLoaderStrategy

    fun centerCrop(): ImageLoaderStrategy

    fun asCircle(): ImageLoaderStrategy

    fun blurTransformation(): ImageLoaderStrategy

    fun roundTransform(roundTransformParam: RoundTransformParam): ImageLoaderStrategy

    fun signatureKey(signatureKey: String?): ImageLoaderStrategy


    @Composable
    fun IntoCompose(
        modifier: Modifier = Modifier,
        options: ImageOptions = ImageOptions(),
        placeHolderComposable: @Composable () -> Unit = {},
        errorComposable: @Composable () -> Unit = {}
    )
}
