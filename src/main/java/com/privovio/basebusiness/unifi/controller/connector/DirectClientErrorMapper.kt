/*
 * Converts a failure into a Flowable that errors with an app-level exception, matching the shape
 * onErrorResumeNext expects. Checks run in a fixed priority: two-factor required, then
 * unauthorised, then invalid NCA token, then timeout. The first match wins, and any other error
 * passes through unchanged. Each check walks the cause chain, then tests the members of the
 * top-level error if it is an RxJava 2 or RxJava 3 CompositeException.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.http.InvalidNcaTokenException
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.unifi.error.DirectConnectionTimeoutException
import com.privovio.basebusiness.unifi.error.WrongCredentialsException
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeoutException

/**
 * Maps errors from a direct console connection to the app's error types, looking through
 * the cause chain and the members of composite exceptions.
 */
internal object DirectClientErrorMapper : Function<Throwable, Publisher<out Connection>> {
    override fun apply(error: Throwable): Publisher<out Connection> {
        val mappedError = when {
            error.anyInChain { it is TwoFaRequiredException } -> {
                // Looks for the TwoFaRequiredException to take its response from: the error
                // itself, its direct cause, or the first composite member. Deeper causes are not
                // searched, so twoFaError can be null and the response then passed is null.
                val twoFaError = error as? TwoFaRequiredException
                    ?: error.cause as? TwoFaRequiredException
                    ?: error.firstTwoFaInComposite()
                TwoFactorAuthException(error, twoFaError?.response)
            }

            error.anyInChain { it is UnauthorisedException } ->
                WrongCredentialsException(error)

            error.anyInChain { it is InvalidNcaTokenException } ->
                com.privovio.basebusiness.unifi.error.InvalidNcaTokenException(error)

            error.anyInChain { it is TimeoutException } ->
                DirectConnectionTimeoutException(error)

            else -> error
        }
        return Flowable.error(mappedError)
    }

    private fun Throwable.compositeExceptions(): List<Throwable>? {
        return when (this) {
            is CompositeException -> exceptions
            is io.reactivex.rxjava3.exceptions.CompositeException -> exceptions
            else -> null
        }
    }

    private fun Throwable.anyInChain(predicate: (Throwable) -> Boolean): Boolean {
        var current: Throwable? = this
        while (current != null) {
            if (predicate(current)) return true
            current = current.cause
        }
        // After the cause walk, the members of the top-level error are also tested with the
        // predicate if it is a composite.
        return compositeExceptions()?.any(predicate) == true
    }

    private fun Throwable.firstTwoFaInComposite(): TwoFaRequiredException? {
        return compositeExceptions()
            ?.filterIsInstance<TwoFaRequiredException>()
            ?.firstOrNull()
    }
}
