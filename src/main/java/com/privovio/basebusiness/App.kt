package com.privovio.basebusiness

import android.annotation.SuppressLint
import android.content.Context

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.privovio.basebusiness.inject.component.BaseComponent
import com.tencent.mmkv.MMKV
import java.io.File

import org.webrtc.EglBase

class App : BaseBusinessApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The preferences and the database key live in MMKV, read from the first callbacks on.
        MMKV.initialize(base)
        // Set here, before onCreate, so getContext() and baseComponent work from the earliest
        // callbacks. Reading instance before this throws, since it is lateinit.
        instance = this
    }

    override fun inject(component: BaseComponent?) {
        component?.inject(this)
    }

    fun setInCall(inCall: Boolean) {
    }
    val talkIsOnHook: Boolean?
        get() = null

    // The most recently started activity that is still alive, or null.
    val topActivity: android.app.Activity?
        get() = com.privovio.basebusiness.utils.ActivityStackManager.getActivityStack().lastOrNull()

    // One video cache for the whole process: SimpleCache allows a single instance per folder.
    private val simpleCacheInstance by lazy {
        SimpleCache(
            File(cacheDir, "exoplayer"),
            LeastRecentlyUsedCacheEvictor(EXOPLAYER_CACHE_BYTES),
            StandaloneDatabaseProvider(this)
        )
    }

    fun getExoplayerSimpleCache(): SimpleCache = simpleCacheInstance

    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App
            private set

        @JvmStatic
        val baseComponent: BaseComponent
            get() = instance.component!!


        @JvmStatic
        fun getContext(): Context {
            return instance.applicationContext
        }

        // The property and getter forms that Kotlin callers write for the two above.
        val context: Context @JvmName("contextOf") get() = getContext()

        @JvmName("baseComponentOf")
        fun getBaseComponent(): BaseComponent = baseComponent

        @JvmName("instanceOf")
        fun getInstance(): App = instance

        private const val EXOPLAYER_CACHE_BYTES = 100L * 1024 * 1024

        /**
         * Created once when the companion loads, so every caller shares one EGL context.
         */
        val eglContext: EglBase = EglBase.create()


    }
}
