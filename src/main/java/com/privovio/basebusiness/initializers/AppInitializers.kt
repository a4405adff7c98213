/*
 * Runs every injected initializer against the application, one after another, in the set's
 * iteration order.
 */
package com.privovio.basebusiness.initializers

import android.app.Application
import com.privovio.basebusiness.base.AppInitializer

class AppInitializers(private val initializers:Set<@JvmSuppressWildcards AppInitializer>) {
    fun init(application: Application) {
        for (initializer in initializers) {
            initializer.init(application)
        }

    }
}
