/*
 * Callbacks for resend completion, loader toggling and unauthorized errors.
 */
package com.privovio.basebusiness.mfa.fragments.detail

interface MfaDetailListener {

    fun onResendDone(isInitialCode: Boolean)

    fun toggleLoader(show: Boolean)

    fun handleUnauthorizedError()
}
