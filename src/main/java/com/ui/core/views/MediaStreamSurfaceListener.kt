/*
 * Relays surface texture events to a TextureEglRenderer by posting each call to the Android main
 * thread. Every posted task is kept in subs, so cancel() can drop calls that have not run yet.
 */
package com.ui.core.views

import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Suppress("OverridingDeprecatedMember")
internal class MediaStreamSurfaceListener(
        private val renderer: TextureEglRenderer,
        private val view: View
) : TextureView.SurfaceTextureListener {

    private val subs = CompositeDisposable()

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        subs.add(AndroidSchedulers.mainThread().scheduleDirect {
            renderer.onSurfaceTextureAvailable(surface, width, height)
        })
    }

    /**
     * Returns true at once, before the posted renderer call has run.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        subs.add(AndroidSchedulers.mainThread().scheduleDirect {
            renderer.onSurfaceTextureDestroyed(surface)
        })
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        subs.add(AndroidSchedulers.mainThread().scheduleDirect {
            renderer.onSurfaceTextureSizeChanged(surface, width, height)
        })
    }
    
    /**
     * clear disposes pending posts but keeps subs usable, so the same listener can be registered
     * again after cancel.
     */
    fun cancel() {
        subs.clear()
    }

    /**
     * Frame updates are not forwarded to the renderer.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
