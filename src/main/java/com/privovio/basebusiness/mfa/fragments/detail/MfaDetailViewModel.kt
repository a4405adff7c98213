/*
 * Drives a multi-factor verification detail screen by turning the fixed MfaDetailData into a
 * sealed State and publishing every change through a BehaviorSubject. The authenticator type and
 * the enterManually flag set the title, subtitle, action buttons and input settings, and decide
 * between a pending push-approval screen and a code-entry screen. Listener callbacks for loading,
 * unauthorized errors and finished resends each build a modified copy of the current state and
 * assign it. Each assignment goes through the state setter, which emits to subscribers, so all
 * updates must replace state rather than change it in place.
 */
package com.privovio.basebusiness.mfa.fragments.detail

import androidx.lifecycle.ViewModel
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.R
import com.privovio.basebusiness.mfa.helpers.MfaActionsHelper
import com.privovio.basebusiness.mfa.helpers.MfaInputHelper
import com.privovio.basebusiness.mfa.model.MfaDetailData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Ten seconds in milliseconds (10,000), added to the current wall-clock time in resendDelay().
 */
val RESEND_DELAY = TimeUnit.SECONDS.toMillis(10)

class MfaDetailViewModel(
    private val data: MfaDetailData
) : ViewModel(), MfaDetailListener {

    // The initializer writes the backing field directly, so nothing is emitted before stateSubject exists.
    private var state: State = determineInitialState()
        set(value) {
            field = value
            // Every assignment emits, including intermediate ones, so toggleLoader(true) followed
            // by an error handler produces two emissions.
            stateSubject.onNext(value)
        }

    // createDefault reads the state computed above, so this declaration must stay below the state
    // property for the subject to start with a real value.
    private val stateSubject: BehaviorSubject<State> = BehaviorSubject.createDefault(state)


    // PUBLIC API ######################################################################################

    fun state(): Observable<State> {
        // The BehaviorSubject replays the latest state, so a new subscriber receives the current
        // screen at once.
        return stateSubject
    }

    override fun handleUnauthorizedError() {
        // An unauthorized response marks the typed code as wrong on the input screen but switches
        // the push screen to its denied variant.
        when (val localState = state) {
            is State.ShowInput -> showTokenError(localState)
            is State.ShowPendingVerify -> showVerifyDenied(localState)
        }
    }

    override fun toggleLoader(show: Boolean) {
        // Only isLoading changes; every other field of the current variant is kept.
        state = when (val localState = state) {
            is State.ShowInput -> localState.copy(isLoading = show)
            is State.ShowPendingVerify -> localState.copy(isLoading = show)
        }
    }

    override fun onResendDone(isInitialCode: Boolean) {
        val localState = state

        // For the initial code the existing resend enable time is kept; otherwise it moves to ten
        // seconds from now, e.g. a call at 1,000,000 ms gives enableAt 1,010,000.
        val actionState = if (isInitialCode) {
            // Avoid changing ActionState if this is the initial code.
            localState.actionState.resendState
        } else {
            localState.actionState.resendState.copy(enableAt = resendDelay())
        }

        // The input branch always restarts the input's own resend timer and clears loading. The
        // push branch rebuilds the initial state, which discards a denied screen and restores the
        // pending title, image and fresh resend time.
        state = when (localState) {
            is State.ShowInput -> {
                localState.copy(
                    actionState = localState.actionState.copy(
                        resendState = actionState
                    ),
                    inputState = localState.inputState.copy(
                        enableResendAt = resendDelay(),
                    ),
                    isLoading = false
                )
            }
            is State.ShowPendingVerify -> determineInitialState()
        }
    }


    // STATE #######################################################################################

    private fun determineInitialState(): State {
        // All three parts are shared by both variants; the input state is built even when the push
        // screen ignores it.
        val title = determineScreenTitle()
        val subtitle = determineScreenSubtitle()
        val actionState = determineButtonState()

        val inputState = determineInputState()

        // Only a Push authenticator not entered manually waits for approval; Push with
        // enterManually, and every other type, shows code entry.
        return if (data.authenticator is TwoFaAuthenticator.Push && !data.enterManually) {
            State.ShowPendingVerify(
                title = title,
                subtitle = subtitle,
                image = R.drawable.img_mfa_verify,
                actionState = actionState,
            )
        } else {
            State.ShowInput(
                title = title,
                subtitle = subtitle,
                actionState = actionState,
                inputState = inputState,
            )
        }
    }

    // title and image hold resource ids, and isLoading defaults to false in both variants.
    sealed class State {
        abstract val title: Int
        abstract val subtitle: Subtitle
        abstract val actionState: MfaActionsHelper.ActionsState
        abstract val isLoading: Boolean

        data class ShowPendingVerify(
            override val title: Int,
            override val subtitle: Subtitle,
            val image: Int,
            override val actionState: MfaActionsHelper.ActionsState,
            override val isLoading: Boolean = false,
        ) : State()

        data class ShowInput(
            override val title: Int,
            override val subtitle: Subtitle,
            override val actionState: MfaActionsHelper.ActionsState,
            val inputState: InputState,
            override val isLoading: Boolean = false,
        ) : State()
    }

    // The parameter shadows the state property, so the assignment below needs the this@ qualifier.
    private fun showVerifyDenied(state: State.ShowPendingVerify) {
        val shown = state.copy(
            title = R.string.mfa_title_verify_denied,
            subtitle = Subtitle.String(R.string.mfa_subtitle_verify_denied),
            image = R.drawable.img_mfa_verify_denied,
            actionState = state.actionState.copy(
                showEnterManually = false,
            ),
            isLoading = false,
        )
        this@MfaDetailViewModel.state = shown
    }

    private fun showTokenError(state: State.ShowInput) {

        // Backup uses the code wording, matching the CODE input type chosen for it; all other
        // types use the token wording.
        val error = when (data.authenticator) {
            is TwoFaAuthenticator.Backup -> R.string.mfa_code_error
            else -> R.string.mfa_token_error
        }

        // Only the error and loading flag change, so the input type and resend time survive the
        // error.
        val shown = state.copy(
            inputState = state.inputState.copy(
                error = error
            ),
            isLoading = false,
        )

        this@MfaDetailViewModel.state = shown
    }


    // TITLE & SUBTITLE ############################################################################

    private fun determineScreenTitle() = when (val authenticator = data.authenticator) {
        is TwoFaAuthenticator.Push -> if (data.enterManually) R.string.mfa_title_verify_manually else R.string.mfa_title_verify
        is TwoFaAuthenticator.Email -> R.string.mfa_title_email
        is TwoFaAuthenticator.Sms -> R.string.mfa_title_sms
        is TwoFaAuthenticator.Totp -> R.string.mfa_title_authenticator
        is TwoFaAuthenticator.Backup -> R.string.mfa_title_backup
        is TwoFaAuthenticator.Unknown -> R.string.generic_empty
        is TwoFaAuthenticator.WebAuthn -> R.string.generic_empty
    }

    // Email, Sms and Totp share one template filled with the address, phone number or
    // authenticator name; Unknown and WebAuthn get an empty string resource.
    private fun determineScreenSubtitle() = when (val authenticator = data.authenticator) {
        is TwoFaAuthenticator.Push -> {
            val res = if (data.enterManually) R.string.mfa_subtitle_verify_manually else R.string.mfa_subtitle_verify
            Subtitle.String(res)
        }
        is TwoFaAuthenticator.Email -> Subtitle.Spannable(R.string.six_digit_code_sent_to, authenticator.email)
        is TwoFaAuthenticator.Sms -> Subtitle.Spannable(R.string.six_digit_code_sent_to, authenticator.phoneNumber)
        is TwoFaAuthenticator.Totp -> Subtitle.Spannable(R.string.six_digit_code_sent_to, authenticator.name)
        is TwoFaAuthenticator.Backup -> Subtitle.String(R.string.mfa_subtitle_backup)
        is TwoFaAuthenticator.Unknown -> Subtitle.String(R.string.generic_empty)
        is TwoFaAuthenticator.WebAuthn -> Subtitle.String(R.string.generic_empty)
    }


    // ACTIONS #####################################################################################

    private fun isDefaultAuthenticator(): Boolean {
        return data.isDefaultAuthenticator
    }

    // For example, a default Push authenticator with others available, not entered manually, gives
    // trust off, manual on, others on and resend on. A default Sms authenticator without others
    // gives trust on and the other three off.
    private fun determineButtonState(): MfaActionsHelper.ActionsState {
        val isPush = data.authenticator is TwoFaAuthenticator.Push

        val showTrustDevice = !isPush && isDefaultAuthenticator()
        val showManual = isPush && !data.enterManually
        // Switching to other authenticators is offered only from the default one, and never while
        // entering a push code manually.
        val showOthers = isDefaultAuthenticator() && data.hasOtherAuthenticators && !data.enterManually
        val showResend = isPush && !data.enterManually

        val resendAt = resendDelay()
        // Arguments are positional, so their order must match the ResendState constructor; the
        // third is true for every type except Push.
        val resendState = MfaActionsHelper.ActionsState.ResendState(showResend, resendAt, !isPush)
        return MfaActionsHelper.ActionsState(showTrustDevice, showManual, showOthers, resendState)
    }


    // INPUT #######################################################################################

    data class InputState(
        val type: MfaInputHelper.InputType,
        val error: Int? = null,
        val enableResendAt: Long?
    )

    // Only Sms and Email get an input resend timer. The when has no else, so a new authenticator
    // type must be added here before this compiles.
    private fun determineInputState(): InputState {
        val type = determineInputType()

        // One Time Code authenticators need to have showing the resend after a delay
        val resendDelay = when (data.authenticator) {
            is TwoFaAuthenticator.Sms, is TwoFaAuthenticator.Email -> resendDelay()
            is TwoFaAuthenticator.Totp, is TwoFaAuthenticator.Push, is TwoFaAuthenticator.Unknown, is TwoFaAuthenticator.Backup, is TwoFaAuthenticator.WebAuthn -> null
        }

        return InputState(type, null, resendDelay)
    }

    private fun determineInputType(): MfaInputHelper.InputType = when (data.authenticator) {
        is TwoFaAuthenticator.Backup -> MfaInputHelper.InputType.CODE
        else -> MfaInputHelper.InputType.TOKEN
    }


    // RESEND OTPs #################################################################################

    private fun resendDelay(): Long {
        // Returns an absolute timestamp, not a duration: at 5,000 ms it returns 15,000. Each call
        // reads the clock again, so times within one state may differ slightly.
        return System.currentTimeMillis() + RESEND_DELAY
    }


    // FACTORY #####################################################################################

    sealed class Subtitle {
        /**
         * This nested String hides kotlin.String inside Subtitle, which is why Spannable spells
         * out kotlin.String.
         */
        data class String(val res: Int) : Subtitle()
        data class Spannable(val res: Int, val text: kotlin.String) : Subtitle()
    }

    // Creation goes through this factory, which passes the MfaDetailData the constructor requires.
    interface Factory {
        fun create(data: MfaDetailData): MfaDetailViewModel
    }
}
