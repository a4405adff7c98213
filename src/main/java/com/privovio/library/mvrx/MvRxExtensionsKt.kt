/*
 * Property delegates for a BaseActivity that read a Parcelable argument stored in its intent
 * extras under Mavericks.KEY_ARG, caching the value after it is read.
 */
@file:JvmName("MvRxExtensionsKt")

package com.privovio.library.mvrx

import android.os.Parcelable
import com.airbnb.mvrx.Mavericks
import com.privovio.library.BaseActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Activity Args
 */
 inline fun <reified T : BaseActivity> T._activityArgsProvider(): Any? = intent.extras?.get(Mavericks.KEY_ARG)

/**
 * This throws IllegalArgumentException when the intent or the extra is missing. Because nothing is
 * cached after a failure, the next access looks the value up again.
 */
inline fun <reified V : Parcelable> args(): ReadOnlyProperty<BaseActivity, V> = object : ReadOnlyProperty<BaseActivity, V> {
    private var value: V? = null

    override fun getValue(
            thisRef: BaseActivity,
            property: KProperty<*>
    ): V {
        if (value == null) {
            val intent = thisRef.intent ?: throw IllegalArgumentException("There are no activity intent!")

            value = intent.getParcelableExtra<V>(Mavericks.KEY_ARG)
                    ?: throw IllegalArgumentException("MvRx arguments not found at key MvRx.KEY_ARG!")
        }
        return value ?: throw IllegalArgumentException("")
    }
}

inline fun <reified V : Parcelable> argsOrNull(): ReadOnlyProperty<BaseActivity, V?> = object : ReadOnlyProperty<BaseActivity, V?> {
    // The read flag also caches a null result, so a missing extra is looked up only once and later
    // changes to the intent are not seen.
    private var read = false
    private var value: V? = null

    override fun getValue(thisRef: BaseActivity, property: KProperty<*>): V? {
        if (!read) {
            value = thisRef.intent?.getParcelableExtra(Mavericks.KEY_ARG)
            read = true
        }

        return value
    }
}
