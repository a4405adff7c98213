package com.privovio.basebusiness

import com.privovio.basebusiness.initializers.AppInitializers
import com.privovio.basebusiness.inject.component.BaseComponent
import com.privovio.basebusiness.inject.component.DaggerBaseComponent
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.PermanentPreference
import com.privovio.basebusiness.unifi.UCoreStorage
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.privovio.basebusiness.utils.ActivityStackManager
import com.privovio.library.BaseApplication
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Builds the app-wide [BaseComponent] before the modules' hooks run, lets the subclass inject
 * itself from it, then runs every [com.privovio.basebusiness.base.AppInitializer].
 */
abstract class BaseBusinessApplication : BaseApplication() {

    var component: BaseComponent? = null
        private set

    lateinit var appInitializers: AppInitializers

    lateinit var deviceScanner: DeviceScanner

    internal lateinit var uidbUpdater: UiDBUpdater.Impl

    lateinit var appPreference: AppPreference

    lateinit var permanentPreference: PermanentPreference

    lateinit var uCoreStorage: UCoreStorage

    private val resumedActivities = BehaviorSubject.create<Activity>()

    abstract fun inject(component: BaseComponent?)

    /** Emits the activity resumed last, then each activity as it is resumed. */
    fun observeResumedActivity(): Observable<Activity> = resumedActivities

    override fun onAppCreate() {
        super.onAppCreate()
        val baseComponent = DaggerBaseComponent.builder()
            .application(this)
            .build()
        component = baseComponent
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = resumedActivities.onNext(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityStackManager.addActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) = ActivityStackManager.removeActivity(activity)
        })
        inject(baseComponent)
        appInitializers.init(this)
    }

    override fun debugMavericks(): Boolean = false
}
