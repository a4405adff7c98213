/*
 * Supplies Media3 data sources that read through a disk cache and write newly fetched data into it
 * in 5 MB fragments.
 */
package com.privovio.basebusiness.domain

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import com.privovio.basebusiness.App

class VideoCacheDataSourceFactory(private val context: Context) : DataSource.Factory {

    @SuppressLint("UnsafeOptInUsageError")
    override fun createDataSource(): DataSource {
        // Looked up on every call, so App.instance must already be set.
        val simpleCache = App.instance.getExoplayerSimpleCache()
        return CacheDataSource(
            simpleCache,
            DefaultDataSourceFactory(
                context,
                "exoplayer"
            ).createDataSource(),
            FileDataSource(),
            // 5 MB cache fragments
            CacheDataSink(simpleCache, 5242880L),
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null,
            CustomCacheKeyFactory()
        )
    }

}
