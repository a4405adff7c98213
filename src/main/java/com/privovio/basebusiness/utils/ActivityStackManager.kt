/*
 * Keeps a process-wide list of weak references to activities, in the order they were added.
 * Callers register and unregister activities, and getActivityStack rebuilds a strong list that
 * skips collected ones. The newest live activity is therefore the last element.
 */
package com.privovio.basebusiness.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * ClassName : ActivityStackManager
 * Description : 通过弱引用维护的Activity堆栈
 */
class ActivityStackManager private constructor() {
    private object SingletonHolder {
        val holder = ActivityStackManager()
    }

    companion object {
        private val instance = SingletonHolder.holder

        /**
         * The list is shared through the companion object, so every caller sees the same stack,
         * and nothing synchronizes access to it.
         */
        private val activities = ArrayList<WeakReference<Activity>>()

        fun addActivity(activity: Activity) {
            activities.add(WeakReference(activity))
        }

        fun removeActivity(activity: Activity) {
            val iterator = activities.iterator()
            while (iterator.hasNext()) {
                // Only the first matching entry is removed, so an activity added twice needs two
                // removals.
                if (iterator.next().get() == activity) {
                    iterator.remove()
                    break
                }
            }
        }

        /**
         * The result is a new list built on every call, so changes to it do not affect the stored
         * references.
         */
        fun getActivityStack(): List<Activity> {
            val activityList = ArrayList<Activity>()
            activities.forEach {
                val item = it.get()
                if (item != null) {
                    activityList.add(item)
                }
            }
            return activityList
        }
    }
}
