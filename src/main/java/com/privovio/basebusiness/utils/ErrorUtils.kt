/*
 * Turns a Throwable into a localized message for users. The extension first checks connectivity,
 * then unwraps a composite cause and one level of cause, and picks a string by exception type. The
 * argument form needs JvmName because both functions compile to the same JVM signature.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.utils.NetworkUtils
import com.privovio.basebusiness.unifi.utils.getCompositeCause
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

object ErrorUtils {
    /**
     * Returns "" for a null receiver or when building the message throws. The offline check comes
     * before the error type is examined.
     */
    // The argument form, as most callers write it.
    @JvmName("getErrorMessageOf") fun getErrorMessage(error: Throwable?): String = error.getErrorMessage()

    fun Throwable?.getErrorMessage(): String {
        if (null == this) return ""
        try {
            val context = App.context
            val appToast = App.baseComponent.appToast
            if (!NetworkUtils.isNetworkConnected())
                return context.getString(R.string.uum_no_network)
            // If getCompositeCause yields a value, it replaces the receiver before the type is
            // checked.
            var e = getCompositeCause() ?: this
            // Only one level of cause is unwrapped. For example, a RuntimeException wrapping a
            // SocketTimeoutException gives the timeout text, while deeper chains fall to the
            // unknown message.
            e = e.cause ?: e
            return when (e) {
                is TimeoutException, is SocketTimeoutException ->
                    context.getString(R.string.uum_network_timeout)
                is ConnectException, is UnknownHostException ->
                    context.getString(R.string.uum_no_network)
                is RetrofitResponseException -> appToast.getExceptionMessage(e)
                is AppToastException -> context.getString(e.msgRes)
                else -> context.getString(R.string.uum_unifi_unknow)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""

    }
}
