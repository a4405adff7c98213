package com.privovio.basebusiness.imageloader.glide

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.InputStream

/**
 * Glide's entry for the app: the request manager of a view or context, with the app's own
 * [ResourceModel] loader registered once, on first use.
 */
object UniFiGlide {

    @Volatile
    private var registered = false

    @JvmStatic
    fun with(context: Context): RequestManager {
        register(context)
        return Glide.with(context)
    }

    @JvmStatic
    fun with(view: View): RequestManager {
        register(view.context)
        return Glide.with(view)
    }

    private fun register(context: Context) {
        if (registered) return
        synchronized(this) {
            if (registered) return
            val appContext = context.applicationContext
            Glide.get(appContext).registry.prepend(
                ResourceModel::class.java,
                InputStream::class.java,
                ResourceModelLoaderFactor(appContext)
            )
            registered = true
        }
    }
}
