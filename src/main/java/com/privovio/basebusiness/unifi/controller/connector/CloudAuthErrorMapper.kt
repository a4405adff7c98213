/*
 * Turns a failure from a cloud connection attempt into a Flowable error, swapping recognised
 * authentication failures for the app's own exceptions and passing every other error through
 * unchanged. hasFailure matches a type anywhere on the cause chain, or among the top-level members
 * of an RxJava 2 or RxJava 3 CompositeException.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.http.InvalidNcaTokenException
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.unifi.error.WrongCredentialsException
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * Класс для трансляции ошибок подключения к контроллеру через облако
 */
internal object CloudAuthErrorMapper : Function<Throwable, Publisher<Connection>> {

    /**
     * Branches are tried in order, so an error holding both a two-factor requirement and an
     * unauthorised failure becomes TwoFactorAuthException.
     */
    override fun apply(error: Throwable): Publisher<Connection> = when {
        // [TwoFaRequiredException] преобразуется в ошибку двухфакторной аутентификации
        error.hasFailure<TwoFaRequiredException>() -> {
            // The instance is looked for only as the error itself, its direct cause, or a
            // composite member. If it sits deeper in the cause chain, hasFailure still matches but
            // e is null, and errorResponse is then null.
            val e = error as? TwoFaRequiredException
                ?: error.cause as? TwoFaRequiredException
                ?: compositeExceptions(error)?.filterIsInstance<TwoFaRequiredException>()?.firstOrNull()
            val errorResponse = e?.response
            // The whole original error is kept as the cause, next to the server response when one
            // was found.
            Flowable.error(TwoFactorAuthException(error, errorResponse))
        }
        // UnauthorisedException транслируется в ошибку неверных учётных данных
        error.hasFailure<UnauthorisedException>() -> {
            Flowable.error(WrongCredentialsException(error))
        }
        error.hasFailure<InvalidNcaTokenException>() -> {
            // The fully qualified name picks the app's exception over the imported library class
            // with the same simple name.
            Flowable.error(com.privovio.basebusiness.unifi.error.InvalidNcaTokenException(error))
        }
        else -> Flowable.error(error)
    }

    /**
     * True when this throwable or any cause below it is a T.
     */
    private inline fun <reified T : Throwable> Throwable.causedBy() = getException { it is T } != null

    /**
     * Composite members are checked only by their own type; their causes are not walked.
     */
    private inline fun <reified T : Throwable> Throwable.hasFailure() = causedBy<T>() || with(this) {
        when (this) {
            is CompositeException -> exceptions
            is io.reactivex.rxjava3.exceptions.CompositeException -> getExceptions()
            else -> null
        }?.any { it is T } == true
    }

    private fun compositeExceptions(error: Throwable): List<Throwable>? {
        return when (error) {
            is CompositeException -> error.exceptions
            is io.reactivex.rxjava3.exceptions.CompositeException -> error.exceptions
            else -> null
        }
    }

    /**
     * Follows cause links from this throwable until the predicate matches, and returns null when
     * the chain ends without a match.
     */
    private fun Throwable.getException(predicate: (Throwable) -> Boolean): Throwable? {
        var error = this
        while (!predicate(error)) error = error.cause ?: return null
        return error
    }
}
