/*
 * Carries one-shot UI events from the MFA screens to collectors of events through a shared flow
 * that replays nothing. emit uses tryEmit with a one-slot buffer, so it never suspends; events
 * with no collector, or beyond a full buffer, are dropped.
 */
package com.ui.core.ui.sso.mfa

import com.ui.core.ui.sso.UiSSO
import com.ui.core.ui.sso.arch.vm.UiViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UiMFAController : UiViewModel() {

    private val _events = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val events: Flow<Event> = _events.asSharedFlow()

    fun emit(action: Event) {
        _events.tryEmit(action)
    }

    interface Event {

        /**
         * TrustedDevice and MethodsBottomSheet do not extend Event themselves; only their nested
         * types do, unlike LostAccessBottomSheet.
         */
        interface TrustedDevice {
            data class StartFlow(
                val authResponse: UiSSO.AuthResponse
            ) : Event

        }

        interface LostAccessBottomSheet : Event {
            data object Collapse : LostAccessBottomSheet
            data object Expand : LostAccessBottomSheet
        }

        interface MethodsBottomSheet {
            data object Collapse : Event
            data object Expand : Event
        }
    }
}
