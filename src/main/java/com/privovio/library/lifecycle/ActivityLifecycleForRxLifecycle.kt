package com.privovio.library.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.trello.rxlifecycle3.android.FragmentEvent

/**
 * Registered by BaseApplication: for every FragmentActivity it watches the fragments and publishes
 * each lifecycle step of a FragmentLifecycleable fragment on its subject.
 */
class ActivityLifecycleForRxLifecycle : Application.ActivityLifecycleCallbacks {

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        private fun emit(f: Fragment, event: FragmentEvent) {
            (f as? FragmentLifecycleable)?.provideLifecycleSubject()?.onNext(event)
        }

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = emit(f, FragmentEvent.ATTACH)
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = emit(f, FragmentEvent.CREATE)
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
            emit(f, FragmentEvent.CREATE_VIEW)
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.START)
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.RESUME)
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.PAUSE)
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.STOP)
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.DESTROY_VIEW)
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.DESTROY)
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = emit(f, FragmentEvent.DETACH)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
