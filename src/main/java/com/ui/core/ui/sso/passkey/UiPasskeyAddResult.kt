/*
 * Lists three outcomes of adding a passkey: success, failure and cancellation.
 */
package com.ui.core.ui.sso.passkey

object UiPasskeyAdd {

    enum class Result {

        Success,
        Fail,
        Cancel
    }
}
