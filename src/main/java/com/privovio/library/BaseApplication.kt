/*
 * Application base that registers an activity lifecycle callback in attachBaseContext and
 * unregisters that same object in onTerminate. In onAppCreate it initializes Mavericks with debug
 * mode off. When debugMavericks returns true, the state stores run under a StrictMode thread
 * policy that detects network calls and shows a dialog.
 */
package com.privovio.library

import android.content.Context
import android.os.StrictMode
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.asContextElement
import com.ui.component.ComponentApplication
import com.privovio.library.lifecycle.ActivityLifecycleForRxLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi

abstract class BaseApplication : ComponentApplication() {

    /**
     * The instance is kept so that onTerminate can unregister exactly the object that was
     * registered.
     */
    private var activityLifecycleForRxLifecycle: ActivityLifecycleForRxLifecycle? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        registerActivityLifecycleCallbacks(
            ActivityLifecycleForRxLifecycle().also { activityLifecycleForRxLifecycle = it }
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        activityLifecycleForRxLifecycle?.let { unregisterActivityLifecycleCallbacks(it) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onAppCreate() {
        val threadPolicy = StrictMode.ThreadPolicy.Builder()
            .detectNetwork()
            .penaltyDialog()
            .build()
        // A true result turns the thread policy into a coroutine context element applied to the
        // Mavericks state stores. The empty context adds nothing, so stores run as they normally
        // would.
        val coroutineContext = if (debugMavericks()) {
            threadPolicy.asContextElement()
        } else {
            EmptyCoroutineContext
        }
        Mavericks.initialize(
            debugMode = false,
            viewModelConfigFactory = MavericksViewModelConfigFactory(
                debugMode = false,
                storeContextOverride = coroutineContext
            )
        )
    }

    /**
     * 为 true 时，Mavericks 的状态存储在网络检测的 StrictMode 策略下运行
     */
    abstract fun debugMavericks(): Boolean
}
