/*
 * Builds a module-level Dagger component from App.baseComponent once, on the first getComponent or
 * inject call, then hands activity, fragment, service and IApplicationLife injection to the
 * DispatchingAndroidInjector that component filled in. A subclass supplies moduleInjector, and the
 * injector it returns must inject this object. During that injection setInjected has to be called,
 * or the check throws IllegalStateException. A volatile flag with double-checked locking keeps the
 * setup to one run across threads.
 */
package com.privovio.basebusiness.inject

import android.app.Activity
import android.app.Service
import android.content.Context

import androidx.fragment.app.Fragment

import com.ui.component.IApplicationLife
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.App

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * BaseModuleInjector is responsible for injecting [IApplicationLife], [Service],
 * [Activity], and [Fragment] instances
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseModuleInjector<T : DaggerComponent> : HasAndroidInjector {

    /**
     * Set by the component's inject(this); reading it before injectIfNecessary has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private var rootComponent: T? = null
    @Volatile
    private var needToInject = true

    /**
     * The context is unused; every call returns the same App.baseComponent.
     */
    private fun getBaseComponent(context: Context): DaggerComponent = App.baseComponent

    abstract fun moduleInjector(daggerComponent: DaggerComponent): AndroidInjector<out BaseModuleInjector<T>>

    fun getComponent(context: Context): T {
        injectIfNecessary(getBaseComponent(context))
        // Non-null here because injectIfNecessary stores the component before it returns.
        return rootComponent!!
    }

    fun inject(activity: Activity) {
        injectIfNecessary(getBaseComponent(activity))

        androidInjector.inject(activity)
    }

    fun inject(fragment: Fragment) {
        // A detached fragment has no context, so setup is skipped and androidInjector may still be
        // uninitialized.
        fragment.context?.let { injectIfNecessary(getBaseComponent(it)) }
        androidInjector.inject(fragment)
    }

    fun inject(service: Service) {
        val context = service.applicationContext
        injectIfNecessary(getBaseComponent(context))

        androidInjector.inject(service)
    }

    fun inject(applicationLife: IApplicationLife) {
        val context = applicationLife.applicationContext
        injectIfNecessary(getBaseComponent(context))

        androidInjector.inject(applicationLife)
    }

    private fun injectIfNecessary(baseComponent: DaggerComponent) {
        if (needToInject) {
            synchronized(this) {
                if (needToInject) {
                    val appInjector = moduleInjector(baseComponent)

                    // The returned injector is itself kept as the component; the unchecked cast
                    // means a wrong type surfaces only where T is used.
                    rootComponent = appInjector as T

                    (appInjector as AndroidInjector<Any>).inject(this)

                    // Fails fast if the injection did not call setInjected.
                    @Suppress("SENSELESS_COMPARISON")
                    check(!needToInject) {
                        ("The AndroidInjector returned from applicationInjector() did not "
                                + "inject the DaggerApplication")
                    }
                }
            }
        }
    }

    fun setInjected() {
        needToInject = false
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
