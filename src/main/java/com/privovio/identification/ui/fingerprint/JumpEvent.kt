/*
 * Sealed set of fingerprint-screen jump events: register, replace, or finish with a flag.
 */
package com.privovio.identification.ui.fingerprint

sealed interface JumpEvent {
    class RegisterFingerprint : JumpEvent
    class ReplaceFingerprint : JumpEvent
    data class FinishActivity(val finishActivity: Boolean) : JumpEvent
}
