/*
 * Turns a path, file, uri or avatar url into a loader. Plain loads get a GlideImageLoader over a
 * Uri, uniFiLoad gets one over a ResourceModel path, and avatars get an AvatarLoader.
 */
package com.privovio.basebusiness.imageloader

import android.net.Uri
import androidx.core.net.toUri
import com.privovio.basebusiness.imageloader.avatar.AvatarLoader
import java.io.File
import kotlin.LazyThreadSafetyMode

class ImageLoaderManager {
    companion object {
        /**
         * Created on first access under a lock, so all threads share one manager.
         */
        val instance: ImageLoaderManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ImageLoaderManager()
        }

        // The getter form most callers write.
        @JvmName("instanceOf") fun getInstance(): ImageLoaderManager = instance
    }

    fun load(path: String?): ImageLoaderStrategy {
        return if (path == null) {
            // A null path still yields a loader, built on a Uri parsed from an empty string.
            load(Uri.parse(""))
        } else {
            load(path.toUri())
        }
    }

    fun load(file: File) = load(Uri.fromFile(file))

    fun load(uri: Uri): ImageLoaderStrategy = GlideImageLoader(uri = uri)

    fun loadAvatar(url: String?): AvatarLoader {
        return AvatarLoader(url = url, withResourceModel = isWithResourceModel(url))
    }

    fun loadAvatarForListItem(url: String?, viewHeight: Int): AvatarLoader {
        // The radius is the height scaled and truncated, so a viewHeight of 100 gives 21.
        return loadAvatar(url)
            .radius((viewHeight * 0.21052632f).toInt())
    }

    private fun isWithResourceModel(url: String?): Boolean = url?.startsWith("https://") == false


    fun uniFiLoad(path: String?): ImageLoaderStrategy =
        GlideImageLoader(path = path).withResourceModel()

}
