package com.privovio.basebusiness.unifi.connect

import com.ui.unifi.core.base.net.client.MissingDataClientException
import com.ui.unifi.core.base.net.client.SocketOpenException
import com.ui.unifi.core.http.exceptions.LoginFailedException
import com.privovio.basebusiness.unifi.error.DirectConnectionTimeoutException
import com.privovio.basebusiness.unifi.error.MissingCredentialsException
import com.privovio.basebusiness.unifi.error.MissingHostException
import com.privovio.basebusiness.unifi.error.WrongCredentialsException
import io.reactivex.exceptions.CompositeException
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Matches only this throwable or a direct member of an RxJava 2 CompositeException. Causes and
 * RxJava 3 composites are not inspected, and the other plain checks below follow the same rule.
 */
fun Throwable.isDeviceNotFoundError(): Boolean {
    return (this is ConnectController.DeviceNotFoundException)
            || (this is CompositeException && exceptions.any { it is ConnectController.DeviceNotFoundException })
}

fun Throwable.isDeviceOfflineError(): Boolean {
    return (this is ConnectController.DeviceOfflineException)
            || (this is CompositeException && exceptions.any { it is ConnectController.DeviceOfflineException })
}

fun Throwable.isDeviceUpdatingError(): Boolean {
    return (this is ConnectController.DeviceUpdatingException)
            || (this is CompositeException && exceptions.any { it is ConnectController.DeviceUpdatingException })
}

/**
 * An unresolvable host and NoNetworkException both count as having no internet. Each is matched
 * directly or as a composite member.
 */
fun Throwable.isInternetError(): Boolean {
    return when {
        this is UnknownHostException -> true
        this is CompositeException && exceptions.any { it is UnknownHostException } -> true
        this is ConnectController.NoNetworkException -> true
        this is CompositeException && exceptions.any { it is ConnectController.NoNetworkException } -> true
        else -> false
    }
}

fun Throwable.isLocalDeviceNotFoundError(): Boolean {
    return (this is ConnectController.LocalDeviceNotFoundException)
            || (this is CompositeException && exceptions.any { it is ConnectController.LocalDeviceNotFoundException })
}

fun Throwable.isLoginFailedError(): Boolean {
    return (this is LoginFailedException)
            || (this is CompositeException && exceptions.any { it is LoginFailedException })
}

fun Throwable.isMissingCredentialsError(): Boolean {
    return (this is MissingCredentialsException)
            || (this is CompositeException && exceptions.any { it is MissingCredentialsException })
}

fun Throwable.isMissingDataClientError(): Boolean {
    return (this is MissingDataClientException)
            || (this is CompositeException && exceptions.any { it is MissingDataClientException })
}

fun Throwable.isMissingHostError(): Boolean {
    return (this is MissingHostException)
            || (this is CompositeException && exceptions.any { it is MissingHostException })
}

fun Throwable.isNoProtectPermissionError(): Boolean {
    return (this is ConnectController.NoProtectPermissionException)
            || (this is CompositeException && exceptions.any { it is ConnectController.NoProtectPermissionException })
}

fun Throwable.isWrongCredentialsError(): Boolean {
    return (this is WrongCredentialsException)
            || (this is CompositeException && exceptions.any { it is WrongCredentialsException })
}

fun Throwable.isDirectConnectionTimeoutException(): Boolean {
    // Walks this throwable and each of its causes until the cause is null. CompositeException
    // members are checked only themselves, not their causes.
    return generateSequence(this) { it.cause }.any { it is DirectConnectionTimeoutException }
            || (this is CompositeException && exceptions.any { it is DirectConnectionTimeoutException })
}

fun Throwable.isSocketException(): Boolean {
    return generateSequence(this) { it.cause }.any { it is SocketException }
            || (this is CompositeException && exceptions.any { it is SocketException })
}

fun Throwable.isSocketOpenException(): Boolean {
    return generateSequence(this) { it.cause }.any { it is SocketOpenException }
            || (this is CompositeException && exceptions.any { it is SocketOpenException })
}

fun Throwable.isInvalidCredentialsError(): Boolean {
    val ex = when (this) {
        is CompositeException -> exceptions.firstOrNull { it is HttpException }
        is io.reactivex.rxjava3.exceptions.CompositeException -> exceptions.firstOrNull { it is HttpException }
        else -> generateSequence(this) { it.cause }.firstOrNull { it is HttpException }
    }

    // True only when the first HttpException found, whether a direct member of an RxJava 2 or 3
    // CompositeException or anywhere in the cause chain, has status 500. Later HttpExceptions are
    // never examined.
    return (ex as? HttpException)?.code() == 500
}
