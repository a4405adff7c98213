/*
 * Shows a sliding connection-status panel for the shared console connector and turns the
 * connector's events into sign-in screens, dialogs and MFA launches. onStart subscribes to the
 * connector's state stream twice and its event stream once, then starts the connector, and onStop
 * clears those subscriptions. Each state change first slides the panel in or out, then sets the
 * step text, then applies any error message and the retry button. Dialog and MFA results go back
 * to the connector, which then emits new states. While the controller step is shown, a repeating
 * timer updates the speed message from the time since the panel first appeared.
 */
package com.privovio.basebusiness.unifi

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.dynamicanimation.animation.DynamicAnimation
import com.lzf.easyfloat.EasyFloat
import com.privovio.basebusiness.App
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.spring
import com.privovio.basebusiness.extensions.toV3Flowable
import com.privovio.basebusiness.mfa.MfaActivity
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.DashboardLoadTimeUtils
import com.privovio.basebusiness.ui.TfaTokenDialog
import com.privovio.basebusiness.ui.UserCredentialsDialogFragment
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ControllerClientAlreadyConnected
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ControllerClientConnected
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.GoToAuthentication
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.GoToControllers
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.IPv6Error
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ShowLogin
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ShowMfa
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ShowMfaRecovery
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ShowTfaDialog
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionEvent.ShowTfaDialogRecovery
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.Authenticating
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.Connected
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.Connecting
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.Error
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.Idle
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.WaitingForConnect
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.WaitingForInternet
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState.WaitingForUserInput
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.router.Router
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import androidx.viewbinding.ViewBinding
import timber.log.Timber

/**
 * Activity which has a console and handles the console login lifecycle.
 * Also displays the connection status.
 *
 * @see getBottomViewHeight
 *
 */
abstract class ConsoleActivity<V : ViewBinding> : MvRxActivityWithBinding<V>(), TfaTokenDialog.Callback,
    UserCredentialsDialogFragment.EventListener {

    /**
     * Must be assigned before onCreate reads the console extra; reading an unassigned lateinit
     * throws.
     */
    lateinit var appController: AppController

    /**
     * Read only by goToControllers, when it is asked to clear the stored console selection.
     */
    lateinit var appPreference: AppPreference

    private val tag = this::class.simpleName

    /**
     * Read from App.baseComponent when the activity instance is built, so that component must
     * exist by then; every callback here drives this one connector.
     */
    private val smartConnector: UCoreConnectController = App.baseComponent.smartConnector
    /**
     * Starts false; show pushes true and each hide pushes false. The speed timer's takeWhile reads
     * its current value, and onStart passes only changed values to
     * onConnectionStatusVisibilityChanged.
     */
    private val connectionStatusVisible = BehaviorSubject.createDefault(false)
    /**
     * Holds the subscriptions made in onStart. onStop calls clear, not dispose, so the same
     * container can take the next onStart's subscriptions.
     */
    private val connectionStatusDisposable = CompositeDisposable()

    /**
     * The last two-step dialog shown. It is dismissed and dropped once a token is entered for
     * either tag.
     */
    private var tfaDialog: TfaTokenDialog? = null

    /**
     * The pending delayed hide after Connected. It starts disposed, so the first dispose call does
     * nothing, and show cancels it so a reconnect is not hidden by an old timer.
     */
    private var hideDisposable = Disposable.disposed()

    /**
     * When the panel first appeared in the current show cycle, in epoch milliseconds; null while
     * hidden. The speed message measures elapsed time from it.
     */
    private var connectionStatusStartTimestamp: Long? = null
    /**
     * The repeating speed-message timer; it reads as disposed while no timer runs, which lets
     * showConnectingToController start a new one.
     */
    private var connectionSpeedMessageDisposable = Disposable.disposed()
    /**
     * True only while the controller step is the shown step; the timer's takeWhile ends the timer
     * once it turns false.
     */
    private var isAllowedConnectionSpeedMessageUpdate = false

    private lateinit var easyFloat: EasyFloat.Builder

    /**
     * Registered in onStart only if still null, so each instance registers each contract once
     * across stop/start cycles.
     */
    private var mfaLauncher: ActivityResultLauncher<MfaActivityExtras>? = null
    private var mfaRecoveryLauncher: ActivityResultLauncher<MfaActivityExtras>? = null

    /**
     * Null when the layout has no view with this id; then every state-driven panel update is
     * skipped, though events are still handled.
     */
    private var connectionStatusView: ConnectionStatusView? = null

    /**
     * When true, onStart does not hide the panel and state changes skip the slide in/out, leaving
     * only the text updates.
     */
    private var statusAlwaysVisible = false
    /**
     * Subclasses return false to make onStart skip all launcher registration, subscriptions and
     * the connector start.
     */
    protected open var canHandleConnectionStatus = true

    /**
     * Exposes the BehaviorSubject itself, so a new subscriber gets the current value at once.
     */
    fun observeConnectionStatusVisibility(): Observable<Boolean> = connectionStatusVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only when the intent carries a console under this key is it handed to the app
        // controller; without the extra the app controller is left as it was.
        intent.getParcelableExtra<ControllerInfo>("EXTRA_CONTROLLER")?.let {
            appController.setConsoleInfo(it)
        }

        connectionStatusView = findViewById<ConnectionStatusView?>(R.id.connectionStatusView)?.apply {
            // The reconnect button restarts the connector, the same call onStart makes.
            reconnectClickListener = {
                smartConnector.startWithAutoRetry()
            }
            // The troubleshoot button opens a help article through the openUrl extension.
            openTroubleshootClickListener = {
                this@ConsoleActivity.openUrl("https://help.vendor.example/hc/en-us/articles/connection-troubleshooting")
            }
        }
    }

    private fun isPossibleToHandleConnectionStatus(): Boolean {
        // Both must hold: the connector already has a console set, and the subclass has not opted
        // out.
        return smartConnector.isControllerInfoSet && canHandleConnectionStatus
    }

    override fun onStart() {
        super.onStart()

        if (!isPossibleToHandleConnectionStatus()) {
            // With this early return nothing is subscribed, so onStop's clear has nothing to
            // clear.
            return
        }

        mfaRecoveryLauncher = mfaRecoveryLauncher ?: registerForActivityResult(MfaActivity.contract) { result ->
            onMfaRecoveryResult(result)
        }
        mfaLauncher = mfaLauncher ?: registerForActivityResult(MfaActivity.contract) { result ->
            onMfaResult(result)
        }

        // First stream: the state is mapped to (state, isDirect, showRetry). showRetry is true
        // only for Idle or Error while the connector is not in silent auto-retry; for example,
        // Error with silent retry on gives false, so no retry button shows while it retries by
        // itself. distinctUntilChanged on the triple stops an identical emission from running the
        // animations again.
        smartConnector.states()
            .map { state ->
                Triple(
                    state.connectionState,
                    state.isDirect,
                    !state.silentAutoRetry() && (state.connectionState == Idle || state.connectionState is Error),
                )
            }
            .toV3Flowable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (connectionState, isDirect, showRetry) ->
                    Timber.d("onConnectionStateChanged $connectionStatusView")
                    connectionStatusView?.let {
                        // The panel's parent must be a ViewGroup, or this cast throws.
                        onConnectionStateChanged(it.parent as ViewGroup, it, connectionState, showRetry, isDirect)
                    }
                }, {
                    Timber.w(it, "error listening for state")
                }
            )
            .addTo(connectionStatusDisposable)

        // Second stream: it reacts to changes of (isDirect, state) and, for any state other than
        // Connected, sets the panel's direct mode; for direct mode it also shows the controller
        // step at once.
        smartConnector.states()
            .map {
                Pair(it.isDirect, it.connectionState)
            }
            .distinctUntilChanged()
            .toV3Flowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (isDirect, connectionState) ->
                    connectionStatusView?.let {
                        if (connectionState != Connected) {
                            prepareLayoutForController(it.parent as ViewGroup, it, isDirect)
                        }
                    }
                }, {
                    Timber.w(it, "error listening for isDirect")
                }
            )
            .addTo(connectionStatusDisposable)

        // Third stream: one-off requests for navigation, dialogs and MFA, all handled on the main
        // thread.
        smartConnector.connectionEvents()
            .toV3Flowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connectionEvent ->
                    onConnectionEvent(
                        connectionStatusView,
                        connectionEvent
                    )
                },
                { throwable -> Timber.w(throwable, "Error while listening for outputs") }
            )
            .addTo(connectionStatusDisposable)

        // Called on every onStart once the three subscriptions exist.
        smartConnector.startWithAutoRetry()

        // The panel is made VISIBLE but, unless always visible, transparent and pushed down by its
        // own height, so show can spring it up. Before layout the height is 0, so that offset is 0
        // too.
        connectionStatusView?.apply {
            visibility = View.VISIBLE
            if (!statusAlwaysVisible) {
                alpha = 0f
                translationY = height.toFloat()
            }
        }

        // observeOn comes before distinctUntilChanged, so the subclass hook always runs on the
        // main thread and only for changed values.
        observeConnectionStatusVisibility()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({ isVisible ->
                onConnectionStatusVisibilityChanged(isVisible)
            }, { error ->
                Timber.w(error, "Error observing console connection status visibility changes.")
            }).addTo(connectionStatusDisposable)
    }

    private fun onConnectionEvent(connectionStatusView: ConnectionStatusView?, connectionEvent: ConnectionEvent) {
        // The connected events need nothing here; the other events map to navigation, a dialog or
        // an MFA launcher.
        when (connectionEvent) {
            ControllerClientAlreadyConnected -> {}
            ControllerClientConnected -> {}
            is GoToAuthentication -> goToAuthentication(connectionEvent.reason, connectionEvent.throwable)
            is GoToControllers -> goToControllers(connectionEvent.resetSelectedController)
            IPv6Error -> {
                // do nothing
            }

            ShowLogin -> showLoginDialog()
            is ShowMfa -> showMfa(connectionEvent.extras)
            is ShowMfaRecovery -> showMfaRecovery(connectionEvent.extras)
            ShowTfaDialog -> showTwoFaDialog()
            ShowTfaDialogRecovery -> showTwoFaDialog(DIALOG_TWO_FACTOR_AUTH_RECOVERY)

        }
    }

    private fun goToAuthentication(reason: String?, throwable: Throwable?) {
        // Clears the task and opens the authentication route with forceAuth set, so this activity
        // and its back stack are gone.
        Router.build("/ulp/authentication")
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            )
            .with("forceAuth", true)
            .go(this)
    }

    private fun showMfa(extras: MfaActivityExtras) {
        // The launcher is set in onStart before the event subscription, so it exists when this
        // event arrives; its result goes to onMfaResult.
        mfaLauncher?.launch(extras)
    }

    private fun showMfaRecovery(extras: MfaActivityExtras) {
        // Same as showMfa, but the result goes to the recovery handler.
        mfaRecoveryLauncher?.launch(extras)
    }

    private fun onMfaResult(result: MfaResult) {
        smartConnector.handleMfaResult(result)
    }

    private fun onMfaRecoveryResult(result: MfaResult) {
        smartConnector.handleRecoveryMfaResult(result)
    }

    private fun isVisibleConnectionView(connectionStatusView: ConnectionStatusView): Boolean {
        // Counts as visible when VISIBLE and not pushed down by its full height. Example: height
        // 120 with translationY 120 is hidden, translationY 60 is visible.
        return connectionStatusView.visibility == View.VISIBLE && connectionStatusView.translationY < connectionStatusView.height
    }

    private fun goToControllers(resetSelectedController: Boolean = false) {
        // When asked, the stored console selection is cleared before the task is cleared and the
        // list route is opened.
        if (resetSelectedController) {
            appPreference.selectedDeviceConsole = null
        }
        Router.build("/ulp/controller/list")
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            )
            .go(this)
    }

    private fun showLoginDialog() {
        // The fixed tag lets the fragment manager hold the dialog under a known name; the result
        // comes back through onEvent.
        UserCredentialsDialogFragment.createInstance()
            .show(supportFragmentManager, DIALOG_CONTROLLER_CREDENTIALS)
    }

    private fun showTwoFaDialog(tag: String = DIALOG_TWO_FACTOR_AUTH) {
        // Each call builds a new dialog and the field keeps only the latest one. The tag decides
        // which connector call the token goes to.
        val localTfaDialog = TfaTokenDialog()
        localTfaDialog.show(supportFragmentManager, tag)
        tfaDialog = localTfaDialog
    }

    override fun onMultiFactorAuthCancelled(tag: String?) {
        // Cancelling the normal two-step dialog cancels the login in the connector. Cancelling the
        // recovery dialog leaves for full authentication. Any other tag is ignored.
        if (tag == DIALOG_TWO_FACTOR_AUTH) {
            smartConnector.cancelLogin()
        } else if (tag == DIALOG_TWO_FACTOR_AUTH_RECOVERY) {
            goToAuthentication("mfa-cancelled", Exception())
        }
    }

    override fun onMultiFactorAuthTokenEntered(tag: String?, token: CharSequence) {
        // Tokens are routed by tag: normal sign-in goes to setTwoFactorAuthToken, recovery goes to
        // signInRecovery. Both dismiss the dialog and drop the reference.
        if (tag == DIALOG_TWO_FACTOR_AUTH) {
            smartConnector.setTwoFactorAuthToken(token.toString())
            tfaDialog?.dismiss()
            tfaDialog = null
        } else if (tag == DIALOG_TWO_FACTOR_AUTH_RECOVERY) {
            smartConnector.signInRecovery(token.toString())
            tfaDialog?.dismiss()
            tfaDialog = null
        }
    }

    /**
     * The console's sign-in asked again: Cancel ends the sign-in as the two-step prompt's Cancel does. Submit keeps
     * the credentials in the console's local sign-in, and the connector connects again with them (of the console's
     * device it reads only the address).
     */
    override fun onEvent(dialog: DialogInterface, tag: String?, event: UserCredentialsDialogFragment.Event) {
        when (event) {
            UserCredentialsDialogFragment.Event.Cancel -> smartConnector.cancelLogin()
            is UserCredentialsDialogFragment.Event.Submit -> {
                // Takes the connector's current state; with no console set, the submit is ignored.
                val console = smartConnector.states().blockingFirst().controllerInfo ?: return
                val consoles = App.baseComponent.localConsolesInfoRepoImpl
                // Looked up by the console's MAC address; if no row is stored, the chain ends
                // empty and neither the connector update nor the restart runs.
                consoles.get(console.macAddress)
                    .map { it.copy(username = event.username, password = event.password) }
                    // the store keeps a console's first row (its insert ignores a second): the row is replaced
                    .flatMap { info -> consoles.delete(info.macAddress).andThen(consoles.save(info)).andThen(Maybe.just(info)) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ info ->
                        smartConnector.setController(console, WiredControllerDevice(info.platform, info.macAddress,
                            info.name, info.ipAddress, console.firmwareVersion, supportsUniFiOs = true, isManaged = true,
                            isDiscoveryDevice = info.isDiscoveryDevice), info)
                        // The connector is given the rebuilt device and stored info before it
                        // restarts, so the new attempt uses the saved credentials.
                        smartConnector.startWithAutoRetry()
                    }, { Timber.w(it, "Error keeping the console's credentials") })
            }
        }
    }

    /**
     * The order matters: show runs before showConnectingToController, so the start timestamp
     * exists before the elapsed time is measured. For example, the first Authenticating state sets
     * the timestamp, then measures about 0 ms and shows DEFAULT.
     */
    private fun onConnectionStateChanged(
        root: ViewGroup,
        connectionStatusView: ConnectionStatusView,
        connectionState: ConnectionState,
        showRetry: Boolean,
        isDirect: Boolean,
    ) {
        Timber.d("onConnectionStateChanged $connectionState $isDirect")
        // Every state slides the panel in except Connected and Idle, which slide it out.
        if (!statusAlwaysVisible) {
            when (connectionState) {
                is Connected -> {
                    // Connected passes its state, so hide can keep the panel up briefly before
                    // sliding it away.
                    hide(connectionStatusView, connectionState)
                }

                is Connecting -> {
                    show(connectionStatusView)
                }

                is Idle -> {
                    hide(connectionStatusView, connectionState)
                }

                is Error -> {
                    show(connectionStatusView)
                }

                WaitingForInternet, WaitingForUserInput, Authenticating -> {
                    // we should show connection status immediately
                    show(connectionStatusView)
                }

                WaitingForConnect -> {
                    show(connectionStatusView)
                }
            }
        }

        // Second pass: it picks the step text for the state.
        when (connectionState) {
            is Connected -> showConnected(root, connectionStatusView, isDirect)
            Authenticating -> showConnectingToController(root, connectionStatusView)
            // In direct mode the controller step is already shown by prepareLayoutForController,
            // so only a non-direct connection needs it here.
            Connecting -> if (!isDirect) {
                showConnectingToController(root, connectionStatusView)
            } // do nothing. wait until Connected state
            // WaitingForInternet resets the panel, then picks the controller or internet step from
            // isDirect.
            WaitingForInternet -> showConnecting(root, connectionStatusView, isDirect)
            is Error,
            WaitingForConnect,
            WaitingForUserInput,
            is Idle,
            -> {
                // nothing to do
            }

        }

        // Runs last, so an error message lands on top of whatever step was just set.
        applyError(root, connectionStatusView, connectionState, showRetry)
    }

    private fun applyError(root: ViewGroup, connectionStatusView: ConnectionStatusView, connectionState: ConnectionState, showRetry: Boolean) {
        // Exhaustive over the states. Missing credentials gets its own message, the other error
        // kinds share the generic failure text, and ConnectionClosed or any non-error state gives
        // null, which leaves the step text unchanged.
        val errorMessage = when (connectionState) {
            Error.MissingCredentials -> root.context.getString(R.string.uum_generic_missing_local_credentials_for_console)
            Error.NoInternet -> root.context.getString(R.string.ulp_connection_fail)
            Error.UnableToConnect,
            Error.UnableToConnectToCloud,
            Error.ControllerUpdating,
            Error.ControllerOffline,
            Error.NoPermission,
            -> root.context.getString(R.string.ulp_connection_fail)
            Error.ConnectionClosed,
            Connected,
            Connecting,
            Idle,
            WaitingForConnect,
            WaitingForInternet,
            Authenticating,
            WaitingForUserInput,
            -> null
        }

        errorMessage?.let { message ->
            root.beginDelayedTransition()

            // The error is always shown on the controller step.
            connectionStatusView.showError(ConnectionStatusView.Step.CONNECTING_TO_CONTROLLER, message)
        }

        // Every state change other than Connecting or Authenticating ends with the speed-message flag cleared.
        if (connectionState != Connecting && connectionState != Authenticating) {
            // Clearing the flag makes the speed timer's takeWhile end it at its next tick.
            isAllowedConnectionSpeedMessageUpdate = false
        }
        // Applied on every state change, so the button tracks showRetry exactly.
        connectionStatusView.showRetry(showRetry)
    }

    private fun hide(connectionStatusView: ConnectionStatusView, connectionState: ConnectionState) {
        // The cloud status banner is hidden at once on both paths.
        connectionStatusView.hideCloudStatusBanner()
        // Only a Connected state with the panel still in view waits CONNECTED_HIDE_DELAY_SECONDS,
        // so the connected text stays readable. Idle, or a panel already out of view, slides out
        // at once.
        if (connectionState is Connected && isVisibleConnectionView(connectionStatusView)) {
            // Cancels any earlier pending hide so only one timer is ever waiting.
            hideDisposable.dispose()
            hideDisposable = AndroidSchedulers.mainThread()
                .scheduleDirect({
                    hide(connectionStatusView)
                    Timber.d("hide 1")
                }, CONNECTED_HIDE_DELAY_SECONDS, TimeUnit.SECONDS)
        } else {
            hide(connectionStatusView)
            Timber.d("hide 2")
        }
        // Visibility is reported false at once, even when the slide-out is delayed.
        connectionStatusVisible.onNext(false)
    }

    private fun hide(connectionStatusView: ConnectionStatusView) {
        // Clearing the timestamp makes the next show start a fresh timing.
        connectionStatusStartTimestamp = null
        // Springs down by the panel's own height and fades out, the same resting position onStart
        // sets.
        connectionStatusView.spring(DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(connectionStatusView.height.toFloat())
        connectionStatusView.spring(DynamicAnimation.ALPHA).animateToFinalPosition(0f)
        // Stops the speed timer together with the panel.
        connectionSpeedMessageDisposable.dispose()
    }

    /**
     * Hook for subclasses; it gets each change on the main thread, starting in each onStart with
     * the subject's current value.
     */
    open fun onConnectionStatusVisibilityChanged(isVisible: Boolean) {
    }

    private fun show(connectionStatusView: ConnectionStatusView) {
        // Cancels a pending delayed hide so a new attempt right after Connected is not hidden by
        // the old timer.
        hideDisposable.dispose()
        // An existing timestamp is kept, so Connecting followed by Authenticating keeps counting
        // from the first show.
        if (connectionStatusStartTimestamp == null) {
            connectionStatusStartTimestamp = System.currentTimeMillis()
        }

        connectionStatusView.spring(DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
        connectionStatusView.spring(DynamicAnimation.ALPHA).animateToFinalPosition(1f)
        connectionStatusVisible.onNext(true)
    }

    private fun showConnecting(root: ViewGroup, connectionStatusView: ConnectionStatusView, isDirect: Boolean) {
        // The panel is reset before the step is chosen.
        resetConnectionView(connectionStatusView)
        if (isDirect) {
            showConnectingToController(root, connectionStatusView)
        } else {
            showConnectingToInternet(root, connectionStatusView)
        }
    }

    private fun showConnectingToInternet(root: ViewGroup, connectionStatusView: ConnectionStatusView) {
        // The internet step has no speed message, so the timer is told to stop.
        isAllowedConnectionSpeedMessageUpdate = false
        root.beginDelayedTransition()
        connectionStatusView.setConnectingToInternet()
    }

    private fun showConnectingToController(root: ViewGroup, connectionStatusView: ConnectionStatusView) {
        isAllowedConnectionSpeedMessageUpdate = true
        root.beginDelayedTransition()

        // Elapsed time since the panel appeared; null when hidden or never shown.
        val duration = connectionStatusStartTimestamp?.let { (System.currentTimeMillis() - it) }

        connectionStatusView.setConnectingToController(
            when {
                duration == null -> ConnectionStatusView.ConnectionSpeedState.DEFAULT
                duration >= SLOW_CONNECTION_DURATION_MILLIS -> ConnectionStatusView.ConnectionSpeedState.SLOW
                duration >= OK_CONNECTION_DURATION_MILLIS -> ConnectionStatusView.ConnectionSpeedState.OK_PLEASE_WAIT
                else -> ConnectionStatusView.ConnectionSpeedState.DEFAULT
            }
        )

        // At most one timer runs at a time. Every MESSAGE_UPDATE_PERIOD_SECONDS it calls this
        // method again to refresh the speed state; that call finds the timer still running and
        // starts none. takeWhile ends the timer once the flag clears or the panel is reported
        // hidden, after which a later call can start a new one.
        if (isAllowedConnectionSpeedMessageUpdate && connectionSpeedMessageDisposable.isDisposed) {
            connectionSpeedMessageDisposable = Flowable.interval(
                MESSAGE_UPDATE_PERIOD_SECONDS, MESSAGE_UPDATE_PERIOD_SECONDS,
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile { isAllowedConnectionSpeedMessageUpdate && connectionStatusVisible.value == true }
                .subscribeBy(
                    onNext = {
                        showConnectingToController(root, connectionStatusView)
                    },
                    onError = {
                        Timber.w(it, "Error updating connection speed")
                    }
                )
        }
    }

    private fun showConnected(root: ViewGroup, connectionStatusView: ConnectionStatusView, isDirect: Boolean) {
        // Starts the dashboard load-time recording as soon as the connection is made.
        DashboardLoadTimeUtils.startRecording()

        // Connected ends any speed-message updates.
        isAllowedConnectionSpeedMessageUpdate = false
        root.beginDelayedTransition()

        connectionStatusView.setConnected(isDirect)
    }

    private fun prepareLayoutForController(root: ViewGroup, connectionStatusView: ConnectionStatusView, isDirect: Boolean) {
        root.beginDelayedTransition()

        // Set on every non-Connected change of isDirect, so the panel's layout mode follows the
        // connection type.
        connectionStatusView.isDirectConnect = isDirect

        if (isDirect) {
            // Direct connections skip the internet step and go straight to the controller step.
            showConnectingToController(root, connectionStatusView)
        }
    }

    private fun resetConnectionView(connectionStatusView: ConnectionStatusView) {
        connectionStatusView.reset()
    }

    override fun onStop() {
        // Pending timers are cancelled and the subscriptions cleared before super.onStop, so no
        // panel updates run while stopped; onStart subscribes again.
        hideDisposable.dispose()
        connectionSpeedMessageDisposable.dispose()
        connectionStatusDisposable.clear()
        super.onStop()
    }

    private fun ViewGroup.beginDelayedTransition() {
        // Disabled the animations
    }

    /**
     * Override this method and return pixels amount that should be used for adjusting your bottom view layout margin.
     */
    open fun getBottomViewHeight(): Int {
        // The base class asks for no margin adjustment.
        return 0
    }

    companion object {
        /**
         * Dialog tags: the two-step callbacks compare against these to tell normal sign-in from
         * recovery.
         */
        private const val DIALOG_CONTROLLER_CREDENTIALS = "controllerCredentialsDialog"
        private const val DIALOG_TWO_FACTOR_AUTH = "twoFactorAuthDialog"
        private const val DIALOG_TWO_FACTOR_AUTH_RECOVERY = "twoFactorAuthDialogRecovery"

        /**
         * With the 3 s refresh, the message moves from DEFAULT to OK_PLEASE_WAIT at about the
         * first tick and to SLOW at about the second, measured from when the panel first appeared.
         */
        private const val SLOW_CONNECTION_DURATION_MILLIS = 6000L

        private const val OK_CONNECTION_DURATION_MILLIS = 3000L
        private const val MESSAGE_UPDATE_PERIOD_SECONDS = 3L

        /**
         * How long the connected text stays up before the panel slides out.
         */
        private const val CONNECTED_HIDE_DELAY_SECONDS = 2L
    }
}
