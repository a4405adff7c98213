/*
 * Tells Glide which resource models it can load, and pairs each one with a cache key and a fetcher
 * that reads its bytes.
 */
package com.privovio.basebusiness.imageloader.glide

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

class ResourceModelLoader(private val context: Context) : ModelLoader<ResourceModel, InputStream> {
    override fun buildLoadData(
        model: ResourceModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {

        // The key is the model itself, so two models with the same path share cached results.
        return ModelLoader.LoadData(ObjectKey(model), ResourceDataFetcher(context, model))

    }

    override fun handles(model: ResourceModel): Boolean {
        return !TextUtils.isEmpty(model.path)
    }
}
