// Stand-in for com.murgupluoglu:flagkit-android (not served by Maven Central): the flag image of a
// country, found among the app's drawables by its ISO country code ("us", "de", ...).
package com.murgupluoglu.flagkit

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale

object FlagKit {

    /**
     * The drawable named after the lower-case country code, or 0 when the app has none.
     */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getResId(context: Context?, countryCode: String): Int {
        if (context == null) return 0
        val name = countryCode.lowercase(Locale.ROOT).let { if (it == "do") "ic_do" else it }
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
