/*
 * Wraps a controller as a one-argument function, so handleRecoveryTwoFaError can be passed where a
 * (TwoFactorAuthException) -> Unit is expected.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.data.TwoFactorAuthException
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to UCoreConnectController.handleRecoveryTwoFaError.
class HandleRecoveryTwoFaErrorReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, UCoreConnectController::class.java, "handleRecoveryTwoFaError", "handleRecoveryTwoFaError(Lcom/privovio/basebusiness/data/TwoFactorAuthException;)V", 0),
    Function1<TwoFactorAuthException, Unit> {
    /**
     * Casts the stored receiver back to UCoreConnectController and forwards the exception; a
     * receiver of another type throws ClassCastException.
     */
    override fun invoke(p1: TwoFactorAuthException) {
        (this.receiver as UCoreConnectController).handleRecoveryTwoFaError(p1)
    }
}
