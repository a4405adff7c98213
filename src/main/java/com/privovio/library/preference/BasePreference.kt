package com.privovio.library.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * A private SharedPreferences file named [name]; [multiProcess] opens it in multi-process mode.
 */
open class BasePreference @JvmOverloads constructor(context: Context, name: String, multiProcess: Boolean = false) {

    protected val mSharedPreferences: SharedPreferences =
        @Suppress("DEPRECATION")
        context.getSharedPreferences(name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE)

    protected fun getSharedPreferences(): SharedPreferences = mSharedPreferences

    protected fun edit(): SharedPreferences.Editor = mSharedPreferences.edit()

    /** Removes every value of this preference file. */
    fun clear() = mSharedPreferences.edit().clear().apply()
}
