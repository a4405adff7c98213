package com.ui.app.ui.account

import kotlinx.coroutines.flow.StateFlow

object QrCodeAuthPane {
    sealed interface VM {
        val qrAuthPaneState: StateFlow<State>

        fun onConfirmCodeClicked()
        fun closeSingInSheet()
        fun closeQrReaderSheet()

        /**
         * A new State starts with codeConfirmState Idle and handlingDeepLink false unless they are
         * given.
         */
        data class State(
            val isQrScannerVisible: Boolean,
            val isSignInConfirmVisible: Boolean,
            val codeConfirmState: CodeConfirmState = CodeConfirmState.Idle,
            val signInCode: String,
            val handlingDeepLink: Boolean = false
        )
        enum class CodeConfirmState {
            /**
             * Not used to confirm qr code yet.
             * */
            Idle,
            /**
             * qr code confirmation is in progress.
             * */
            InProgress,
            /**
             * failure in confirmation of qr code.
             * */
            Failed
        }

        /**
         * Callers that omit fromDeepLink are treated as not coming from a deep link.
         */
        fun onQrCodeDetected(content: String, fromDeepLink: Boolean = false)
    }
}
