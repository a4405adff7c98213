/*
 * Backs the account picker sheet. It streams shared accounts into accountsData, matches them
 * against the logged-in SSO account to build picker rows, and handles row clicks to switch, add,
 * delete or sign out. accountsData feeds the _accounts list and is also the lookup table that
 * turns a clicked row back into an account and its auth. Navigation and toasts go out through
 * jumpEventRequest in MvRx state, and the sign-out choice goes through a separate dialog stream.
 * Until accountsData has emitted, row lookups return null and clicks on rows are dropped.
 */
package com.ui.app.ui.account

import com.airbnb.mvrx.Loading
import com.ui.access.app.R
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.authentication.sso.chooser.toAccounts
import com.ui.core.ui.account.UiAccountPickerScreen
import com.ui.core.ui.common.CommonString
import com.ui.sso.account.UiAccount
import com.ui.sso.auth.UiAuth
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.account.SharedAccountHelper
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.unifi.UserData
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import java.util.UUID

class AccountViewModel(
    state: AccountState,
    private val authHelper: AuthHelper,
    private val sharedAccountHelper: SharedAccountHelper,
    private val appPreference: AppPreference,
    private val appController: AppController,
    private val securedDataStreamManager: SecuredDataStreamManager
) : MvRxViewModel<AccountState>(state),
    UiAccountPickerSheet.VM {

    /**
     * Gets the view model factories from the component returned by UlpInjector; the cast throws if
     * that component is not a UlpComponent.
     */
    companion object :
        DaggerMvRxViewModelFactory<AccountViewModel, AccountState>(
            AccountViewModel::class.java,
            {
                (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories()
            }
        )

    /**
     * Keeps the latest map so findSharedAccount can read it synchronously; the keys become picker
     * rows and the values are the auth objects passed to switchSharedAccount.
     */
    private val accountsData = BehaviorProcessor.create<Map<UiAccount, UiAuth>>()

    private val _accounts = MutableStateFlow<List<UiAccountPickerScreen.Account>>(emptyList())
    private val _mode = MutableStateFlow(UiAccountPickerScreen.Mode.DEFAULT)
    /**
     * Starts as the edit label because _mode starts in DEFAULT; onActionModeClicked keeps the
     * label and the mode in step.
     */
    private val _actionModeText = MutableStateFlow<CommonString>(CommonString.Res(R.string.uum_edit))
    private val _title = MutableStateFlow<CommonString>(CommonString.Res(R.string.your_accounts))
    /**
     * The sheet starts hidden; openSheet, closeSheet and onAccountClicked change only its visible
     * flag.
     */
    private val _state: MutableStateFlow<UiAccountPickerSheet.State> =
        MutableStateFlow(UiAccountPickerSheet.State(false))

    override val accounts: StateFlow<List<UiAccountPickerScreen.Account>> = _accounts

    override val btnActionModeText: StateFlow<CommonString> = _actionModeText

    /**
     * A fixed label that is never updated.
     */
    override val btnAddAccountText: StateFlow<CommonString> = MutableStateFlow<CommonString>(CommonString.Res(R.string.add_account))

    override val mode: StateFlow<UiAccountPickerScreen.Mode> = _mode

    override val title: StateFlow<CommonString> = _title

    /**
     * A publish processor keeps no history, so a ShowSignOut emitted while nothing collects
     * dialogEvents() is lost.
     */
    private val dialogEvents = PublishProcessor.create<DialogEvent>()

    init {
        logStateChanges()
        // Records the starting local-login flag and selected console; onResume later passes
        // selectConsole to appController after a silent switch.
        setState {
            copy(
                isLoggedInLocally = authHelper.isLoggedInLocally(),
                selectConsole = appPreference.getSelectedDeviceConsole()
            )
        }
        loadAccounts()

        // Fetch errors are swallowed, so accountsData and the rows keep their previous values.
        sharedAccountHelper
            .fetchSharedAccounts()
            .subscribe({
                accountsData.onNext(it)
            }, {})
            .disposeOnClear()

        // For each emitted map, reads the logged-in SSO account and builds rows with its UUID. Any
        // error in this chain, including a uuid that UUID.fromString cannot parse, reaches the
        // empty handler and ends the subscription, so later maps produce no rows.
        accountsData
            .flatMapSingle {
                val accounts = it.keys
                securedDataStreamManager.getLoggedInSSOAccount()
                    .map {
                        accounts.toAccounts(UUID.fromString(it.uuid))
                    }
                    .toV3Single()
            }
            .subscribe({ list ->
                if (list.isEmpty()) {
                    if (!authHelper.isLoggedInLocally()) {
                        jumpEventChange(JumpEvent.OpenLoginScreen(false, false))
                    }
                } else {
                    _accounts.value = list
                }
            }, {
            }).disposeOnClear()
    }

    /**
     * Navigation and toast requests are written into jumpEventRequest through launchUiEffect, not
     * sent straight to the screen.
     */
    private fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(jumpEventRequest = it)
        }
    }

    private fun loadAccounts() {
        withState {
            // Skips the call while a request is in flight, so repeated calls do not start a second
            // fetch.
            if (it.accountsRequest is Loading) return@withState
            execute(getAccountOb()) {
                copy(accountsRequest = it)
            }
        }
    }

    private fun getAccountOb(): Single<UserData> {
        // The map call only fixes the element type as UserData. The Single is then converted to
        // the RxJava 2 type that execute takes, and isUiAccount is stored on success.
        return authHelper.getUserData().map<UserData> { it }
            .toV2Single()
            .doOnSuccess {
                setState { copy(isUiAccount = it.isUiAccount) }
            }
    }

    /**
     * A local login signs out of Access only. Mobile flavors ask the user through a dialog, and
     * other flavors sign out of every UI app.
     */
    fun logoutClick() {
        withState {
            if (authHelper.isLoggedInLocally()) {
                signOutFromAccess()
            } else if (FlavorsUtils.isMobileFlavors()) {
                dialogEvents.offer(DialogEvent.ShowSignOut)
            } else {
                signOutFromAllUIApps()
            }
        }
    }

    fun signOutFromAccess() {
        withState {
            // Both sign-out paths share logoutRequest, so neither can start while either one is
            // loading.
            if (it.logoutRequest is Loading) return@withState
            execute(authHelper.logOut(false)) { copy(logoutRequest = it) }
        }
    }

    fun signOutFromAllUIApps() {
        withState {
            if (it.logoutRequest is Loading) return@withState
            execute(authHelper.logOut(true)) { copy(logoutRequest = it) }
        }

    }

    fun summaryClickAction() {
        // Opens the picker only when there is no local login.
        if (!authHelper.isLoggedInLocally()) {
            openSheet()
        }
    }

    override fun state(): StateFlow<UiAccountPickerSheet.State> =
        _state

    override fun closeSheet() {
        _state.value = _state.value.copy(visible = false)
    }

    fun openSheet() {
        _state.value = _state.value.copy(visible = true)
    }

    override suspend fun onAccountClicked(account: UiAccountPickerScreen.Account) {
        // Hides the sheet first. Clicking the account that is already logged in does nothing more.
        val (account, auth) = findSharedAccount(account) ?: return
        _state.value = _state.value.copy(visible = false)
        Timber.e("onAccountClicked")

        val uuid = securedDataStreamManager.getLoggedInSSOAccount().blockingGet()!!.uuid
        if (account.uuid.toString() != uuid) {
            Timber.e("onAccountClicked 222")
            onAuthSelected(auth)
        }
    }

    private fun findSharedAccount(account: UiAccountPickerScreen.Account): Pair<UiAccount, UiAuth>? {
        val data = accountsData.value ?: return null
        // A row's id is compared with the hash code of each key's uuid. If two uuids share a hash,
        // the first entry in the map's iteration order wins.
        return data.entries.firstOrNull { item ->
            item.key.uuid.hashCode() == account.id
        }?.let { item ->
            item.key to item.value
        }
    }

    override suspend fun onActionModeClicked() {
        // Toggles between the two modes. The label below is chosen from the new mode, so DEFAULT
        // shows edit and EDIT shows done.
        _mode.value =
            when (_mode.value) {
                UiAccountPickerScreen.Mode.DEFAULT -> UiAccountPickerScreen.Mode.EDIT
                UiAccountPickerScreen.Mode.EDIT -> UiAccountPickerScreen.Mode.DEFAULT
            }
        _actionModeText.value =
            when (_mode.value) {
                UiAccountPickerScreen.Mode.DEFAULT -> CommonString.Res(R.string.uum_edit)
                UiAccountPickerScreen.Mode.EDIT -> CommonString.Res(R.string.uum_done)
            }
    }

    /**
     * With ignoreResult, action still runs on success before the early return, and isSwitching is
     * reset, but no navigation or toast follows.
     */
    private fun onAuthSelected(auth: UiAuth, ignoreResult: Boolean = false, action: (() -> Unit)? = null) {
        // isSwitching is set when the switch is subscribed and cleared on every completion and
        // error path. onResume passes ignoreResult = true: its action still restores the console,
        // but no navigation or toast follows.
        authHelper.switchSharedAccount(auth)
            .doOnSubscribe { setState { copy(isSwitching = true) } }
            .subscribeBy(
                onComplete = {
                    action?.invoke()
                    if (ignoreResult) {
                        setState { copy(isSwitching = false) }
                        return@subscribeBy
                    }
                    jumpEventChange(JumpEvent.OpenConsolesList)
                    setState { copy(isSwitching = false) }
                },
                onError = { error ->
                    if (ignoreResult) {
                        setState { copy(isSwitching = false) }
                        return@subscribeBy
                    }
                    if (authHelper.isAuthError(error)) {
                        jumpEventChange(JumpEvent.ShowToast(R.string.shared_account_session_expired))
                        jumpEventChange(JumpEvent.OpenLoginScreen(true, true))
                    } else {
                        jumpEventChange(JumpEvent.ShowToast(R.string.signin_connectivity_issue))
                    }
                    setState { copy(isSwitching = false) }
                },
            )
            .disposeOnClear()
    }

    override suspend fun onAddAccountClicked() {
        jumpEventChange(JumpEvent.OpenLoginScreen(true, false))
    }

    override suspend fun onDeleteAccount(account: UiAccountPickerScreen.Account) {
        val (account, _) = findSharedAccount(account) ?: return

        val uuid = securedDataStreamManager.getLoggedInSSOAccount().blockingGet()!!.uuid
        // Deleting the account that is logged in goes through logoutClick's sign-out branches. Any
        // other account is removed directly, and the result is not observed.
        if (account.uuid == UUID.fromString(uuid)) {
            logoutClick()
        } else {
            sharedAccountHelper
                .removeSharedAccount(account.uuid)
                .subscribe()
                .disposeOnClear()
        }
    }

    /**
     * Exposes the publish processor as a Flow for the screen to collect.
     */
    fun dialogEvents() = dialogEvents.asFlow()

    fun onResume() {
        withState {
            viewModelScope.launch {
                // Mobile flavors and sessions that are still logged in skip the silent restore.
                if (FlavorsUtils.isMobileFlavors()) return@launch
                if (authHelper.isLoggedIn() || authHelper.isLoggedInLocally()) {
                    Timber.i("onResume ignore user login")
                    return@launch
                }
                // Silently switch back to the account marked with a trailing icon and restore its console
                _accounts.value
                    .firstOrNull { it.trailingIcon != null }
                    ?.run { findSharedAccount(this) }
                    ?.let { pair ->
                        val auth = pair.second
                        onAuthSelected(auth, true) {
                            it.selectConsole?.let { console ->
                                appController.setConsoleInfo(console)
                            }
                        }
                    }
            }
        }
    }
}
