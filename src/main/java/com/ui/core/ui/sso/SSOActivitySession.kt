package com.ui.core.ui.sso

import android.content.Context
import com.ui.core.ui.sso.arch.vm.UiViewModel
import com.ui.core.ui.sso.mfa.MFARoutingDestination
import com.ui.unifi.core.base.Environment
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.sso.SsoClient
import com.ui.unifi.core.sso.models.TwoFaRequiredResponse
import com.ui.unifi.core.storage.Storage
import com.ui.unifi.core.storage.UcoreStorage
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One sign-in on the cloud account screens, kept by the hosting fragment: the [ssoClient] and
 * [ssoStorage] of an SDK core of the screens' own (the host gets the session cookie through
 * [UiSSO.AuthResponse]), the typed credentials, and, once the account asks for a second step, the
 * [mfaParams].
 */
class SSOActivitySession(
    context: Context,
    val pkceParams: UiSSO.PKCEParams?,
    environment: Environment = Environment.PRODUCTION,
) : UiViewModel() {

    // The SDK's own client: it trusts the certificates the user (or -Dunifi.trusted.certs) trusts.
    private val core = UniFiCore(context.applicationContext, MemoryStorage(), environment)

    val ssoStorage: UcoreStorage = core.ucoreStorage

    val ssoClient: SsoClient = core.ssoClient

    /** What was typed on the sign-in screen; the second step signs in again with them and the code. */
    var username: String = ""
    var password: String = ""

    /** The second steps the account offers, from the last sign-in that asked for one. */
    var mfaParams: TwoFaRequiredResponse? = null

    /** What the screens ask of the host fragment: a step to show, a step back, a finished sign-in. */
    sealed class Event {
        data class ShowMfa(val destination: MFARoutingDestination) : Event()
        data object Back : Event()
        data class SignedIn(val authResponse: UiSSO.AuthResponse) : Event()
        data object ForgotPassword : Event()
        data object CreateAccount : Event()
    }

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val events: Flow<Event> = _events.asSharedFlow()

    fun emit(event: Event) {
        _events.tryEmit(event)
    }

    private class MemoryStorage : Storage {
        private val values = ConcurrentHashMap<String, String>()
        override fun getString(key: String): String? = values[key]
        override fun setString(key: String, value: String?) {
            if (value == null) values.remove(key) else values[key] = value
        }
    }
}
