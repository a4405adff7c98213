/*
 * Builds a module-level Dagger graph from an application-wide base component the first time it is
 * needed, then uses it to inject activities, fragments, services and IApplicationLife objects.
 * Each public entry point first gets the base component from a context and passes it to
 * injectIfNecessary. That method builds the module injector, keeps it as the root component and
 * lets it inject this object's dispatching injector fields. The generated injection is expected to
 * call setInjected, and only then are androidInjector or applicationLifeInjector used.
 */
package com.ui.component.inject

import android.app.Activity
import android.app.Service
import android.content.Context
import androidx.fragment.app.Fragment
import com.ui.component.IApplicationLife
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

abstract class BaseModuleInjector<T : DaggerComponent> : HasAndroidInjector {

    abstract fun getBaseComponent(context: Context): DaggerComponent
    abstract fun moduleInjector(daggerComponent: DaggerComponent): AndroidInjector<out BaseModuleInjector<T>>

    private var rootComponent: T? = null

    @Volatile
    private var needToInject = true

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    fun getComponent(context: Context): T {
        injectIfNecessary(getBaseComponent(context))
        // Non-null here once injectIfNecessary returns, because that method assigns rootComponent
        // before it runs the injection.
        return rootComponent!!
    }

    fun inject(activity: Activity) {
        injectIfNecessary(getBaseComponent(activity))
        androidInjector.inject(activity)
    }

    fun inject(fragment: Fragment) {
        // A detached fragment has no context, so no build happens here, and androidInjector must
        // already be set by an earlier call or the lateinit access throws.
        val c = fragment.context
        if (c != null) {
            injectIfNecessary(getBaseComponent(c))
        }
        androidInjector.inject(fragment)
    }

    fun inject(service: Service) {
        injectIfNecessary(getBaseComponent(service.applicationContext))
        androidInjector.inject(service)
    }

    fun inject(applicationLife: IApplicationLife) {
        injectIfNecessary(getBaseComponent(applicationLife.applicationContext))
        applicationLifeInjector.inject(applicationLife)
    }

    // The base graph the module component was built from.
    private var builtFrom: DaggerComponent? = null

    @Suppress("UNCHECKED_CAST")
    private fun injectIfNecessary(component: DaggerComponent) {
        // A new base graph (a new Application in the same process, as each Robolectric test makes) builds it again.
        if (builtFrom !== component) needToInject = true
        // Double-checked under a lock on this object, so concurrent first calls build the graph
        // only once.
        if (needToInject) {
            synchronized(this) {
                if (needToInject) {
                    val injector = moduleInjector(component)
                    // The object returned by moduleInjector is used both as the root component T
                    // and as the injector, so it must implement both.
                    rootComponent = injector as T
                    builtFrom = component
                    (injector as AndroidInjector<BaseModuleInjector<T>>).inject(this)
                    // The inject call must reach setInjected, or this throws IllegalStateException
                    // and the next call tries to build again.
                    check(!needToInject) {
                        "The AndroidInjector returned from applicationInjector() did not inject the " + "DaggerApplication"
                    }
                }
            }
        }
    }

    /**
     * Marks injection as done, and injectIfNecessary checks this right after its inject call.
     */
    fun setInjected() {
        needToInject = false
    }

    lateinit var applicationLifeInjector: DispatchingAndroidInjector<IApplicationLife>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
