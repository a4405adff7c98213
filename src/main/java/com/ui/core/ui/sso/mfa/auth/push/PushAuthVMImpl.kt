package com.ui.core.ui.sso.mfa.auth.push

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.mfa.MFARoutingDestination
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.mfa.auth.BaseMFAAuthVM
import com.ui.core.ui.sso.utils.auth.AuthHelper
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * Sends the push (the sign-in already sent it when push is the account's default step) and polls
 * the cloud until the push is approved; a push turned down shows the denied scene, from which a
 * resend starts again.
 */
internal open class PushAuthVMImpl(
    savedState: SavedStateHandle,
    session: SSOActivitySession,
    activityController: UiMFAController,
    private val vibrator: AndroidVibrator,
) : BaseMFAAuthVM(savedState, session, activityController), PushAuthVM {

    internal class Modal(
        savedState: SavedStateHandle,
        session: SSOActivitySession,
        activityController: UiMFAController,
        vibrator: AndroidVibrator,
    ) : PushAuthVMImpl(savedState, session, activityController, vibrator) {
        init {
            setupAsModal()
        }
    }

    override val layoutType = MutableStateFlow(PushAuthVM.LayoutType.AUTH)

    private val authenticator: TwoFaAuthenticator.Push? =
        session.mfaParams?.authenticators?.filterIsInstance<TwoFaAuthenticator.Push>()?.firstOrNull()

    private var polling: Job? = null

    init {
        init()
        poll()
    }

    override fun sendCodeAction(): Completable = session.ssoClient.sendMfaPushNotification()
        .doOnComplete { layoutType.value = PushAuthVM.LayoutType.AUTH }
        .doOnComplete { poll() }

    override fun initialCodeSendAction(): Completable =
        if (authenticator == null || authenticator == session.mfaParams?.defaultAuthenticator) Completable.complete() else sendCodeAction()

    override suspend fun onEnterCodeManuallyClicked() {
        session.emit(SSOActivitySession.Event.ShowMfa(MFARoutingDestination.Verify))
    }

    private fun poll() {
        if (polling?.isActive == true) return
        polling = viewModelScope.launch {
            while (isActive) {
                delay(POLL_INTERVAL_MS)
                try {
                    val user = session.ssoClient.mfaPollLogin(session.password).await()
                    handleAuthenticated(AuthHelper.createAuthResponse(user, session.ssoStorage, session.pkceParams))
                    return@launch
                } catch (e: UnauthorisedException) {
                    // Still waiting for the approval; anything else means the push was turned down.
                    if ((e.cause as? ApiRequestException)?.body?.contains(PENDING) != true) {
                        layoutType.value = PushAuthVM.LayoutType.DENIED
                        vibrator.vibrate(AndroidVibrator.Pattern.TICK)
                        return@launch
                    }
                } catch (e: IOException) {
                    // Try again at the next poll.
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Try again at the next poll.
                }
            }
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 2_000L
        const val PENDING = "MFA_PUSH_PENDING"
    }
}
