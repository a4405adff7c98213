/*
 * Builds one Glide request for an ImageView, or hands a model to Landscapist's GlideImage in
 * Compose. Chained setters record choices in a single mutable ImageLoaderOptions.Builder. into()
 * builds the options when it is called and copies each chosen option onto the request, so every
 * setter must run before into(). The model is a ResourceModel over path when withResourceModel()
 * was called, and the uri otherwise. An optional callback is attached as a Glide RequestListener
 * before the request starts on the view.
 */
package com.privovio.basebusiness.imageloader

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.privovio.basebusiness.extensions.withData
import com.privovio.basebusiness.imageloader.glide.ResourceModel
import com.privovio.basebusiness.imageloader.glide.UniFiGlide
import com.privovio.library.transformation.BlurTransformation

/**
 * Which constructor value gets loaded depends on withResourceModel, not on which value is
 * non-null. A loader built with only a path needs withResourceModel() set, and one built with only
 * a uri must not have it set.
 */
class GlideImageLoader(
    private var uri: Uri? = null,
    private var path: String? = null,
) : ImageLoaderStrategy {

    /**
     * Every setter writes here and returns this. Each into() or IntoCompose() call builds a fresh
     * snapshot from the builder's current state.
     */
    private var builder = ImageLoaderOptions.Builder()

    override fun into(view: ImageView, callback: ImageLoaderCallback?) {
        val options = builder.build()

        // The resource-model branch ignores uri and the plain branch ignores path.
        val glideRequest = if (options.withResourceModel) {
            UniFiGlide.with(view).load(ResourceModel(path))
        } else {
            UniFiGlide.with(view).load(uri)
        }

        options.signatureKey?.let {
            glideRequest.signature(ObjectKey(it))
        }

        // When both a drawable and a resource id are given, both reach the request, and the
        // resource id comes last.
        options.placeholderDrawable?.let {
            glideRequest.placeholder(it)
        }
        (options.placeholderResId != 0).withData {
            glideRequest.placeholder(options.placeholderResId)
        }

        options.errorDrawable?.let {
            glideRequest.error(it)
        }
        (options.errorResId != 0).withData {
            glideRequest.error(options.errorResId)
        }

        options.noFade.withData {
            glideRequest.dontAnimate()
        }

        // Shape and scale steps run in this fixed order no matter what order the setters were
        // called in: circle, rounded, centerCrop, centerInside, then fitCenter.
        options.asCircle.withData {
            glideRequest.circleCrop()
        }

        options.roundTransformParam?.let {
            // The corners are rounded on the CenterCrop result, in a single transform call that
            // takes the radius from the param.
            glideRequest.transform(CenterCrop(), RoundedCorners(it.radius))
        }

        options.centerCrop.withData {
            glideRequest.centerCrop()
        }

        options.centerInside.withData {
            glideRequest.centerInside()
        }

        options.fitCenter.withData {
            glideRequest.fitCenter()
        }

        // Only a false flag changes the request; true leaves Glide's default caching in place.
        options.cacheInMemory.not().withData {
            glideRequest.skipMemoryCache(true)
        }

        options.cacheOnDisk.not().withData {
            glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
        }

        options.imageSize?.let {
            // Image size is read but not applied to the request.
        }

        // Blur is added through apply with its own RequestOptions, after the shape steps above.
        options.blurTransformation.withData {
            glideRequest.apply(RequestOptions.bitmapTransform(BlurTransformation(35, 1)))
        }

        // Without a callback no listener is attached, so into(view) reports nothing.
        callback?.let {
            glideRequest.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    callback.onError()
                    // Returning false lets Glide still handle the failure itself, including any
                    // error drawable; the callback only observes.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    callback.onSuccess()
                    // Returning false lets Glide set the loaded drawable on the view as usual.
                    return false
                }
            })
        }
        // Starts the load, so every option has to be on glideRequest before this line.
        glideRequest.into(view)
    }

    override fun signatureKey(signatureKey: String?): ImageLoaderStrategy {
        builder.signatureKey = signatureKey
        return this
    }

    override fun placeholder(@DrawableRes placeholderResId: Int): ImageLoaderStrategy {
        builder.placeholderResId = placeholderResId
        return this
    }

    override fun placeholder(drawable: Drawable?): ImageLoaderStrategy {
        builder.placeholderDrawable = drawable
        return this
    }

    override fun error(@DrawableRes errorResId: Int): ImageLoaderStrategy {
        builder.errorResId = errorResId
        return this
    }

    override fun error(drawable: Drawable?): ImageLoaderStrategy {
        builder.errorDrawable = drawable
        return this
    }

    override fun noFade(): ImageLoaderStrategy {
        builder.noFade = true
        return this
    }

    override fun asCircle(): ImageLoaderStrategy {
        builder.asCircle = true
        return this
    }

    override fun roundTransform(roundTransformParam: RoundTransformParam): ImageLoaderStrategy {
        builder.roundTransformParam = roundTransformParam
        return this
    }

    override fun centerCrop(): ImageLoaderStrategy {
        builder.centerCrop = true
        return this
    }

    /**
     * This is not part of ImageLoaderStrategy, so it can only be reached through a
     * GlideImageLoader reference, as uniFiLoad does.
     */
    fun withResourceModel(): ImageLoaderStrategy {
        builder.withResourceModel = true
        return this
    }

    override fun blurTransformation(): ImageLoaderStrategy {
        builder.blurTransformation = true
        return this
    }

    override fun into(view: ImageView) {
        into(view, null)
    }

    @Composable
    override fun IntoCompose(
        modifier: Modifier,
        imageOptions: ImageOptions,
        onLoading: @Composable () -> Unit,
        onFailure: @Composable () -> Unit,
    ) {
        // Only the withResourceModel flag is read from the builder here. Placeholder, error, shape
        // and cache choices do not reach GlideImage, which takes its look from imageOptions.
        val model = if (builder.build().withResourceModel) {
            // GlideImage uses the same Glide, which knows ResourceModel only once UniFiGlide has
            // registered its loader.
            UniFiGlide.with(LocalContext.current.applicationContext)
            ResourceModel(path)
        } else {
            uri
        }
        GlideImage(
            imageModel = { model },
            modifier = modifier,
            imageOptions = imageOptions,
            loading = { onLoading() },
            failure = { onFailure() }
        )
    }
}
