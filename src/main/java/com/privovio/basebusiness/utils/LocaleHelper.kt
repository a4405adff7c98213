/*
 * Forces the app's and a given context's resources onto a language code, but only below API 33.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LocaleHelper {

    fun setLocale(context: Context, applicationContext: Context, code: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        // The code is split on dashes. For example, "zh-TW" gives Locale("zh", "TW") and "en"
        // gives Locale("en"), while parts after a second dash are dropped.
        val split = code.split("-")
        val locale = if (split.size > 1) {
            Locale(split[0], split[1])
        } else {
            Locale(split[0])
        }
        val resConfig = Configuration()
        resConfig.setLocale(locale)
        // Both contexts are updated, each using the given context's display metrics.
        applicationContext.resources.updateConfiguration(resConfig, context.resources.displayMetrics)
        context.resources.updateConfiguration(resConfig, context.resources.displayMetrics)
    }
}
