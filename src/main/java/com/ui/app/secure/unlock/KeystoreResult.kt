package com.ui.app.secure.unlock

/**
 * Outcome of toggling a keystore-backed feature; a failed disable has no value of its own.
 */
enum class KeystoreResult {
    /**
     * User has successfully enabled feature that requires keystore to be unlocked.
     */
    ENABLING_SUCCESS,

    /**
     * User has failed to enable feature that requires keystore to be unlocked.
     */
    ENABLING_FAILED,

    /**
     * User has successfully disabled feature that requires keystore to be unlocked.
     */
    DISABLING_SUCCESS
}
