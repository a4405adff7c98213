@file:JvmName("NotificationHelperKt")

package com.privovio.basebusiness.notification

import android.annotation.SuppressLint
import android.content.Context

// Reads the vendor DND system property through the hidden SystemProperties class.
@SuppressLint("PrivateApi")
fun Context.dndEnabled(): String {
    val systemProperties = classLoader.loadClass("android.os.SystemProperties")
    // The method is static, so the receiver argument is ignored. Any reflection failure propagates
    // to the caller.
    val dndEnabled = systemProperties.getMethod("get", String::class.java)
        .invoke(systemProperties, "vendor.ubnt.talk.dndEnabled") as String
    return dndEnabled
}
