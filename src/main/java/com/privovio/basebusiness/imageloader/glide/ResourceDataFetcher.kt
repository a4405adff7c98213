/*
 * Streams an image for Glide by asking the app's resource repository for the bytes at the model's
 * path and handing them to Glide's callback as an in-memory stream. loadData starts the request
 * and cancel disposes its subscription; the two share the disposable field.
 */
package com.privovio.basebusiness.imageloader.glide

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.privovio.basebusiness.App
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.ByteArrayInputStream
import java.io.InputStream
import timber.log.Timber

class ResourceDataFetcher(private val context: Context, private val model: ResourceModel) :
    DataFetcher<InputStream> {
    /**
     * Starts as an already-disposed handle, so a cancel before any load has nothing live to stop.
     */
    private var disposable: Disposable = Disposables.disposed()
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {

        // Fails fast on a null or empty path instead of calling the repository.
        if (model.path.isNullOrEmpty()) {
            callback.onLoadFailed(NullPointerException("deviceId or avatar is null"))
            return
        }
        val resourceRepository = App.getBaseComponent().resourceRepository
        disposable =
            resourceRepository
                .fetchResource(model.path)
                .subscribe({
                    Timber.d("load Data success")
                    callback.onDataReady(ByteArrayInputStream(it))
                }, {
                    Timber.w(it, "load Data error")
                    callback.onLoadFailed(RuntimeException(it))
                })

    }

    override fun cleanup() {

    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun cancel() {
        disposable.dispose()
    }
}
