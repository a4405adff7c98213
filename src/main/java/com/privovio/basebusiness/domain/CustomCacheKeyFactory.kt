/*
 * Builds Media3 cache keys by MD5-hashing the DataSpec key when it is non-empty, and the URI
 * string otherwise. The distinct prefixes keep keys from the two branches from ever being equal.
 */
package com.privovio.basebusiness.domain

import android.annotation.SuppressLint
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import com.privovio.library.utils.Md5Utils
import timber.log.Timber

class CustomCacheKeyFactory : CacheKeyFactory {
   @SuppressLint("RestrictedApi")
   override fun buildCacheKey(dataSpec: DataSpec): String {
      // A null key counts as empty and so falls back to the URI.
      val customKey = dataSpec.key ?: ""
      val defaultKey = dataSpec.uri.toString()
      val finalKey = if (customKey.isNotEmpty()) "custom_key_${Md5Utils.stringToMd5(customKey)}" else "default_key_${Md5Utils.stringToMd5(defaultKey)}"
      Timber.d("buildCacheKey $finalKey")
      return finalKey
   }
}
