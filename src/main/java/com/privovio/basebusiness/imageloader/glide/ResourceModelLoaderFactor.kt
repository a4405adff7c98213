/*
 * Builds the resource model loader for Glide. The multi-model factory is not consulted, and each
 * build returns a new loader bound to the stored context.
 */
package com.privovio.basebusiness.imageloader.glide

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class ResourceModelLoaderFactor(private val context: Context) : ModelLoaderFactory<ResourceModel, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ResourceModel, InputStream> {
        return ResourceModelLoader(
            context
        )
    }

    override fun teardown() {

    }
}
