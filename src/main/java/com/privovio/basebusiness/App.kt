package com.privovio.basebusiness

import android.annotation.SuppressLint
import android.content.Context

import com.privovio.basebusiness.inject.component.BaseComponent

import org.webrtc.EglBase

class App : BaseBusinessApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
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

        /**
         * Created once when the companion loads, so every caller shares one EGL context.
         */
        val eglContext: EglBase = EglBase.create()


    }
}
