/*
 * Holds the settings for one image load: placeholder and error image (as a resource id or a
 * drawable), memory and disk caching, fade, scale mode, circle crop, blur, rounded corners and a
 * signature key. Options are made either directly or by filling a Builder and calling build(),
 * which hands the builder's fields to the primary constructor in order.
 */
package com.privovio.basebusiness.imageloader

import android.graphics.drawable.Drawable

class ImageLoaderOptions(
    val placeholderResId: Int,
    val placeholderDrawable: Drawable?,
    val errorResId: Int,
    val errorDrawable: Drawable?,
    val cacheInMemory: Boolean,
    val cacheOnDisk: Boolean,
    val noFade: Boolean,
    transform: ImageLoaderTransform?,
    imageSize: ImageSize?,
    val asCircle: Boolean,
    val centerCrop: Boolean,
    val centerInside: Boolean,
    val fitCenter: Boolean,
    val withResourceModel: Boolean,
    val blurTransformation: Boolean,
    val roundTransformParam: RoundTransformParam?,
    val signatureKey: String?
) {
    /**
     * The transform and image size slots get null here, not the builder's getters, which return
     * null anyway.
     */
    constructor(builder: Builder) : this(
        builder.placeholderResId,
        builder.placeholderDrawable,
        builder.errorResId,
        builder.errorDrawable,
        builder.cacheInMemory,
        builder.cacheOnDisk,
        builder.noFade,
        null,
        null,
        builder.asCircle,
        builder.centerCrop,
        builder.centerInside,
        builder.fitCenter,
        builder.withResourceModel,
        builder.blurTransformation,
        builder.roundTransformParam,
        builder.signatureKey
    )

    // The transform and image size arguments are accepted but not kept.
    val imageSize: ImageSize?
        get() = null

    /**
     * The defaults are 0 for resource ids, null for drawables, caching on, and all fade, shape and
     * scale flags off. cacheInMemory, cacheOnDisk, centerInside and fitCenter are val, so every
     * built options object has true, true, false and false for them.
     */
    class Builder {
        var placeholderResId: Int = 0
        var placeholderDrawable: Drawable? = null
        var errorResId: Int = 0
        var errorDrawable: Drawable? = null
        val cacheInMemory: Boolean = true
        val cacheOnDisk: Boolean = true
        var noFade: Boolean = false
        val transform: ImageLoaderTransform?
            get() = null
        val imageSize: ImageSize?
            get() = null
        var asCircle: Boolean = false
        var centerCrop: Boolean = false
        val centerInside: Boolean = false
        val fitCenter: Boolean = false
        var withResourceModel: Boolean = false
        var blurTransformation: Boolean = false
        var roundTransformParam: RoundTransformParam? = null
        var signatureKey: String? = null

        /**
         * Each call makes a new options object from the builder's current values, so the builder
         * can be changed and built again.
         */
        fun build() = ImageLoaderOptions(this)
    }

    companion object

    class ImageSize {

    }
}
