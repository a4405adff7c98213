package com.privovio.library.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * A private SharedPreferences file named [name].
 */
open class BasePreference(context: Context, name: String) {

    protected val mSharedPreferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun edit(): SharedPreferences.Editor = mSharedPreferences.edit()

    /** Removes every value of this preference file. */
    fun clear() = mSharedPreferences.edit().clear().apply()
}
