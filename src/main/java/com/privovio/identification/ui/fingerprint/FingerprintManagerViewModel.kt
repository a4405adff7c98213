/*
 * Drives a fingerprint management screen: it loads fingerprint usage and devices, starts
 * enrollment on a chosen device and polls its status, cancels it, and sets or clears fingerprint
 * asset ids for a user or a visitor. Each public action reads the current state through withState,
 * does nothing while its own request is Loading, and records that request's Async in its own state
 * field through execute. Registration polling is a separate subscription held in queryDisposable,
 * so a new registration, a cancel or onCleared can stop it without touching the other requests.
 * Visitor changes go through serverHolder.visitorService, and other users' changes go through
 * identificationRepository.
 */
package com.privovio.identification.ui.fingerprint

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.fingerprint.FingerprintRegistrationStatus
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FingerprintManagerViewModel(
    initState: FingerprintManagerState,
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val serverHolder: ServerHolder,
    private val uniFiRepository: UniFiRepository,
    private val identificationRepository: IdentificationRepository
) : MvRxViewModel<FingerprintManagerState>(initState) {

    /**
     * Starts out already disposed, so dispose() can be called before any poll has begun without a
     * null check.
     */
    private var queryDisposable: Disposable = Disposables.disposed()

    companion object : DaggerMvRxViewModelFactory<FingerprintManagerViewModel, FingerprintManagerState>(
        FingerprintManagerViewModel::class.java,
        { viewModelContext ->
            (IdentificationInjector.getComponent(viewModelContext) as IdentificationComponent)
                .viewModelFactories()
        }
    )

    init {
        logStateChanges()
        // Loads devices as soon as the view model is built, with the loading indicator shown.
        refresh(true)
    }

    fun refresh(showLoading: Boolean) {
        loadFingerprintDevices(showLoading)
    }

    private fun loadFingerprintDevices(showLoading: Boolean) {
        withState {
            // While an earlier load is still in flight, a new refresh is dropped, even if it asked
            // for a different showLoading.
            if (it.fingerprintDevicesRequest is Loading) return@withState

            setState { copy(showLoading = showLoading) }

            // combineLatest calls the combiner once both fetches have emitted, and again whenever
            // either one emits later. Usage and devices are written to state inside the combiner
            // rather than taken from execute's result, and showLoading is cleared there too.
            val observable = BusinessUtilsK.doOnIO(
                Observable.combineLatest(
                    identificationRepository.fetchFingerprintUsage(),
                    identificationRepository.fetchFingerprintDevices(),
                    { usageResp, devicesResp ->
                        val usage = usageResp.data
                        // A null device list becomes empty, so later lookups by MAC find nothing
                        // instead of failing.
                        val devices = devicesResp.data ?: emptyList()
                        setState { copy(fingerprintUsage = usage, fingerprintDevices = devices, showLoading = false) }
                    }
                )
            )
            disposeOnClear(execute(observable) { async ->
                copy(fingerprintDevicesRequest = async)
            })
        }
    }

    fun startFingerprintRegistration(deviceMac: String) {
        withState {
            if (it.fingerprintRegistrationRequest is Loading) return@withState

            // Stops any poll from an earlier session. Clearing the registration state keeps the
            // screen from showing that older session's status.
            queryDisposable.dispose()
            setState { copy(fingerprintRegistrationState = null) }

            val observable = identificationRepository.startFingerprintRegistration(
                deviceMac, it.userType, it.userId
            ).doOnNext { resp ->
                val sessionId = resp.data?.sessionId
                setState {
                    // Looks up the device among the devices already loaded. If the list has not
                    // loaded or lacks this MAC, currentRegisterFingerprintDevice becomes null.
                    val registerDevice = fingerprintDevices.find { device -> device.deviceMac == deviceMac }
                    copy(fingerprintRegistrationState = resp.data, currentRegisterFingerprintDevice = registerDevice)
                }
                // Polling starts only when the start response carries a non-empty session id.
                // Otherwise state keeps the response and no follow-up query is made.
                if (!sessionId.isNullOrEmpty()) {
                    queryFingerprintRegistrationState(sessionId)
                }
            }
            disposeOnClear(execute(observable) { async ->
                copy(fingerprintRegistrationRequest = async)
            })
        }
    }

    private fun queryFingerprintRegistrationState(sessionId: String) {
        // The server may hand out a new session id while polling; later queries use the latest one.
        var currentSessionId = sessionId
        // Each time a query completes, repeatWhen subscribes again one second later. The loop goes
        // query, completion, a 1 s wait, query again, until takeUntil passes a response whose
        // status isCompleted and ends the stream. retry(2) sits before repeatWhen, so each round
        // of queries gets up to two resubscriptions on error.
        val observable = BusinessUtilsK.doOnIO(
            Observable.defer {
                // defer reads currentSessionId again on every subscription, so each repeat or
                // retry asks with the newest session id.
                identificationRepository.queryFingerprintRegistrationState(currentSessionId)
            }
                .retry(2)
                .doOnNext { resp ->
                    resp.data?.sessionId?.takeIf { sId -> sId.isNotEmpty() }
                        ?.let { sId -> currentSessionId = sId }
                    // Every poll response replaces the registration state, including its progress
                    // and message, so the screen follows the server step by step.
                    setState {
                        copy(fingerprintRegistrationState = resp.data)
                    }
                }
                .repeatWhen { complete -> complete.delay(1, TimeUnit.SECONDS) }
                .takeUntil { resp ->
                    resp.data?.status.also {
                        resp.data?.progress
                        val message = resp.data?.message
                        Timber.i("queryFingerprintRegistrationState status=$it, $message")
                    }?.isCompleted() == true
                }
        )

        // Kept apart from disposeOnClear so a new registration or a cancel can stop only this
        // poll. Once retries are used up, an error ends polling and the session is shown as failed.
        queryDisposable = observable.subscribe(
            {},
            { t ->
                Timber.e(t, "queryFingerprintRegistrationState error")
                // If there is no registration state yet, the ?.copy leaves it null and nothing is
                // marked failed.
                setState { copy(fingerprintRegistrationState = fingerprintRegistrationState?.copy(status = FingerprintRegistrationStatus.FAILED)) }
            }
        )
    }

    fun deleteFingerprint(userId: String) {
        withState {
            if (it.deleteFingerprintRequest is Loading) return@withState

            val observable = BusinessUtilsK.doOnIO(
                if (userId.isEmpty()) {
                    // With an empty userId, only the first id in args' fingerprintIds is deleted.
                    // If there is none, the call returns without sending a request.
                    val id = it.args?.fingerprintIds?.firstOrNull() ?: return@withState
                    identificationRepository.deleteFingerprint(id).toObservable()
                } else {
                    if (it.args?.isForVisitor() == true) {
                        // Modify fingerprint for visitor's personal info.
                        val visitorService = serverHolder.visitorService ?: return@withState
                        visitorService.editVisitor(
                            userId,
                            AddOrUpdateVisitorParam(
                                fingerprint_asset_ids = emptyList()
                            )
                        )
                    } else {
                        // Clear user's fingerprints.
                        identificationRepository.updateUserFingerprint(userId).toObservable()
                    }
                }.doOnNext {
                    // The local id list is emptied only after the server call emits, not when the
                    // request is sent.
                    setState {
                        copy(fingerprintIds = emptyList())
                    }
                }
            )
            disposeOnClear(execute(observable.errorCheck()) { async ->
                copy(deleteFingerprintRequest = async)
            })
        }
    }

    fun updateUserFingerprint(userId: String, assetsId: String) {
        withState {
            // The asset list that is sent holds only assetsId, for a visitor and for a user alike.
            if (it.fingerprintUpdateRequest is Loading) return@withState

            val observable = BusinessUtilsK.doOnIO(
                if (it.args?.isForVisitor() == true) {
                    // Modify fingerprint for visitor's personal info.
                    val visitorService = serverHolder.visitorService ?: return@withState
                    visitorService.editVisitor(
                        userId,
                        AddOrUpdateVisitorParam(fingerprint_asset_ids = listOf(assetsId))
                    )
                } else {
                    identificationRepository.updateUserFingerprint(userId, listOf(assetsId)).toObservable()
                }
            )

            disposeOnClear(execute(observable.errorCheck()) { async ->
                copy(fingerprintUpdateRequest = async)
            })
        }
    }

    fun cancelFingerprintRegistration() {
        withState {
            // A cancel needs a session id from the current registration state; without one nothing
            // is sent.
            val sessionId = it.fingerprintRegistrationState?.sessionId ?: return@withState
            if (it.cancelFingerprintRequest is Loading) return@withState

            // The poll is stopped before the cancel request, so a status reply that arrives late
            // cannot write over the state afterwards.
            queryDisposable.dispose()

            val observable = BusinessUtilsK.doOnIO(
                identificationRepository.cancelFingerprintRegistration(sessionId)
            )
            disposeOnClear(execute(observable) { async ->
                copy(cancelFingerprintRequest = async)
            })
        }
    }

    fun locateDevice(deviceMac: String) {
        val service = serverHolder.accessService ?: return
        // The MAC is sent in lowercase, whatever case the caller passed.
        val mac = deviceMac.lowercase()
        // The reducer copy() leaves state unchanged: the call runs for its effect on the device,
        // and its result is not stored.
        execute(
            service.locateDevice(mac)
                .scheduler()
                .errorCheck()
        ) { copy() }
    }

    fun jumpEventRequest(jumpEvent: JumpEvent) {
        // The event is also kept in jumpEventRequest.
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = jumpEvent) }
    }

    override fun onCleared() {
        super.onCleared()
        // The poll subscription is not registered with disposeOnClear, so it has to be disposed
        // here.
        queryDisposable.dispose()
    }
}
