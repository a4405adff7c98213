/*
 * Backs the account chooser with the list of shared accounts and turns user actions into
 * navigation events. Accounts from the shared account helper flow into a BehaviorProcessor. Its
 * latest map fills the picker state flows and moves the screen from Loading to Loaded, or, when
 * the map is empty, requests the login screen. Clicks and the primary button look up the chosen
 * entry in that map and emit a selection event through events(). A login request raised before
 * anyone subscribes is held for the next subscriber.
 */
package com.ui.app.ui.authentication.sso.chooser

import androidx.lifecycle.ViewModel

import com.ui.access.app.R
import com.ui.core.ui.account.UiAccountPickerScreen
import com.ui.core.ui.account.UiAccountScreen
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.sso.account.UiAccount
import com.ui.sso.auth.UiAuth
import com.privovio.basebusiness.extensions.toV3Completable
import com.privovio.basebusiness.extensions.toV3Flowable
import com.privovio.basebusiness.unifi.account.SharedAccountHelper

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

/**
 * Both subscriptions started in init live until onCleared disposes them, so the view model must be
 * cleared to stop observing accounts.
 */
class AccountChooserViewModelImpl(
    private val sharedAccountHelper: SharedAccountHelper
) : ViewModel(), AccountChooserViewModel {

    /* ================================================================================================================
     * View model
     * ================================================================================================================ */

    private val _accounts = MutableStateFlow<List<UiAccountPickerScreen.Account>>(emptyList())
    override val accounts: StateFlow<List<UiAccountPickerScreen.Account>> = _accounts
    private val _actionModeText = MutableStateFlow(CommonString.Res(R.string.uum_edit))
    override val btnActionModeText: StateFlow<CommonString> = _actionModeText
    override val btnAddAccountText: MutableStateFlow<CommonString.Res> = MutableStateFlow(CommonString.Res(R.string.add_account))
    private val _mode = MutableStateFlow(UiAccountPickerScreen.Mode.DEFAULT)
    override val mode: StateFlow<UiAccountPickerScreen.Mode> = _mode
    private val _title = MutableStateFlow(CommonString.Res(R.string.your_accounts))
    override val title: StateFlow<CommonString> = _title
    override val appIcon: StateFlow<CommonImage> = MutableStateFlow(CommonImage.Res(R.drawable.ic_access_logo_large))
    override val appName: StateFlow<UiAccountScreen.AppName> =
        MutableStateFlow(UiAccountScreen.AppName.Text(CommonString.Res(com.alvavia.da.nfcv2.R.string.app_name)))
    private val _primaryButtonTitle = MutableStateFlow<CommonString>(CommonString.Str(""))
    override val primaryButtonTitle: StateFlow<CommonString> = _primaryButtonTitle
    override val secondaryButtonTitle = MutableStateFlow(CommonString.Res(R.string.select_another_account))
    override val subtitle = MutableStateFlow(CommonString.Res(R.string.sign_in_to_get_started))
    /**
     * Stays Loading until the first non-empty accounts map arrives, and goes back to Loading after
     * a selection.
     */
    private val _screenState = MutableStateFlow<AccountChooserViewModel.ScreenState>(AccountChooserViewModel.ScreenState.Loading)
    override val screenState: StateFlow<AccountChooserViewModel.ScreenState> = _screenState

    /**
     * Keeps the latest accounts map so click handlers can read value synchronously; it is null
     * until the first emission.
     */
    private val accountsData = BehaviorProcessor.create<Map<UiAccount, UiAuth>>()
    /**
     * A PublishProcessor replays nothing, so events emitted while no one subscribes are lost; only
     * the empty-accounts login request is buffered around this.
     */
    private val _events = PublishProcessor.create<Event>()
    /**
     * Holds the login event raised while nobody listens to events(), until the next subscriber.
     */
    @Volatile
    private var pendingLoginEvent: Event? = null

    private val disposables = CompositeDisposable()

    init {
        // Errors are only logged; after one, this stream stops and accountsData keeps its last
        // map.
        sharedAccountHelper.fetchSharedAccounts().toV3Flowable()
            .subscribeBy(
                onError = { Timber.w(it, "Error observing accounts") },
                onNext = accountsData::onNext
            )
            .addTo(disposables)

        accountsData.subscribeBy(
            onError = { Timber.w(it, "Error handling accounts") },
            onNext = { accounts: Map<UiAccount, UiAuth> ->
                if (accounts.isEmpty()) {
                    val event = Event.OpenLoginScreen(forceAuth = false)
                    // Emitting with no subscribers would drop the event, so it is parked in
                    // pendingLoginEvent for events() to hand over.
                    if (_events.hasSubscribers()) _events.onNext(event) else pendingLoginEvent = event
                } else {
                    // Clears any parked login request, so a later subscriber is not sent to login
                    // once accounts exist.
                    pendingLoginEvent = null
                    // The first key in the map's iteration order is preselected and names the
                    // primary button; with accounts A then B, the title is built from A's
                    // username.
                    val firstAccount = accounts.keys.first()

                    _accounts.value = accounts.keys.toAccounts(selectedAccount = firstAccount.uuid)
                    _primaryButtonTitle.value = CommonString.Res(R.string.uum_continue_as, listOf(firstAccount.username))
                    _screenState.value = AccountChooserViewModel.ScreenState.Loaded
                }
            }
        ).addTo(disposables)
    }

    /* ================================================================================================================
     * Events
     * ================================================================================================================ */

    fun events(): Flowable<Event> = Flowable.defer {
        // Runs once per subscription: the parked event is taken and cleared, so only the first
        // subscriber after it was raised receives it, ahead of live events.
        val pending = pendingLoginEvent
        pendingLoginEvent = null
        if (pending != null) _events.startWithItem(pending) else _events
    }

    /* ================================================================================================================
     * User actions
     * ================================================================================================================ */

    override suspend fun onAccountClicked(account: UiAccountPickerScreen.Account) {
        findSharedAccount(account)?.let { onAuthSelected(it.second) }
    }

    private fun findSharedAccount(account: UiAccountPickerScreen.Account): Pair<UiAccount, UiAuth>? {
        return accountsData.value?.entries
            ?.find {
                // Picker items are matched by comparing their id with the hash code of each
                // account's uuid; with no match or no accounts yet, the null result makes callers
                // do nothing.
                account.id == it.key.uuid.hashCode()
            }
            ?.let { it.key to it.value }
    }

    private fun onAuthSelected(auth: UiAuth) {
        _events.onNext(Event.SharedAccountSelected(auth, forceAuthOnError = true))
        // Loading hides the picker; only a later non-empty accounts emission sets Loaded again.
        _screenState.value = AccountChooserViewModel.ScreenState.Loading
    }

    override suspend fun onActionModeClicked() {
        // The two modes toggle: DEFAULT becomes EDIT and the button reads done, EDIT becomes
        // DEFAULT and it reads edit.
        val mode = when (_mode.value) {
            UiAccountPickerScreen.Mode.DEFAULT -> UiAccountPickerScreen.Mode.EDIT
            UiAccountPickerScreen.Mode.EDIT -> UiAccountPickerScreen.Mode.DEFAULT
        }

        _mode.value = mode
        _actionModeText.value = when (mode) {
            UiAccountPickerScreen.Mode.DEFAULT -> CommonString.Res(R.string.uum_edit)
            UiAccountPickerScreen.Mode.EDIT -> CommonString.Res(R.string.uum_done)
        }
    }

    override suspend fun onAddAccountClicked() {
        // Unlike the automatic empty-list request, this one forces authentication and is not
        // parked when events() has no subscriber.
        _events.onNext(Event.OpenLoginScreen(forceAuth = true))
    }

    override suspend fun onDeleteAccount(account: UiAccountPickerScreen.Account) {
        // Only the account half of the pair is used; the removal is not awaited and its errors are
        // only logged.
        findSharedAccount(account)?.let { (sharedAccount) ->
            sharedAccountHelper.removeSharedAccount(sharedAccount.uuid).toV3Completable()
                .subscribeBy(
                    onError = { Timber.w(it, "Error removing shared account") }
                )
                .addTo(disposables)
        }
    }

    override suspend fun onPrimaryButtonClicked() {
        // Selects the first entry, the one whose username titles the primary button; with no
        // accounts nothing happens.
        accountsData.value?.entries?.firstOrNull()?.let { onAuthSelected(it.value) }
    }

    /* ================================================================================================================
     * View model internals
     * ================================================================================================================ */

    override fun onCleared() {
        // Disposing before super stops the account subscriptions and any removals still in flight.
        disposables.dispose()
        super.onCleared()
    }

    /* ================================================================================================================
     * Interior
     * ================================================================================================================ */

    sealed class Event {
        /**
         * forceAuth separates the user's add-account request from the automatic one raised when no
         * accounts exist.
         */
        data class OpenLoginScreen(val forceAuth: Boolean) : Event()
        data class SharedAccountSelected(
            val auth: UiAuth,
            val forceAuthOnError: Boolean
        ) : Event()
    }

    /**
     * Builds the view model around a given helper.
     */
    interface Factory {
        fun create(
            sharedAccountHelper: SharedAccountHelper
        ): AccountChooserViewModelImpl
    }
}
