package com.privovio.basebusiness.unifi.connect

import androidx.lifecycle.DefaultLifecycleObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privovio.basebusiness.unifi.controller.connector.ConnectionOptions
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.basebusiness.unifi.controller.model.Controller
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.utils.NetworkUtils
import com.privovio.basebusiness.unifi.utils.Optional
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.net.SocketException
import java.security.cert.Certificate
import com.ui.unifi.core.base.net.client.MissingDataClientException
import com.ui.unifi.core.base.net.client.SocketOpenException
import com.ui.unifi.core.http.exceptions.LoginFailedException
import com.privovio.basebusiness.unifi.error.DirectConnectionTimeoutException
import com.privovio.basebusiness.unifi.error.MissingCredentialsException
import com.privovio.basebusiness.unifi.error.MissingHostException
import com.privovio.basebusiness.unifi.error.WrongCredentialsException
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * As a DefaultLifecycleObserver, an implementation can be added to a Lifecycle; callbacks it does
 * not override do nothing.
 */
interface ConnectController : DefaultLifecycleObserver {
    /**
     * [Flowable] for [ConnectionEvent]s notifying about local controller state.
     */
    fun connectionEvents(): Flowable<ConnectionEvent>

    /**
     * [Flowable] of latest [State].
     */
    fun states(): Flowable<State>

    /**
     * Starts controller connection sequence.
     */
    fun start()

    /**
     * Starts controller connection sequence with auto-retries.
     */
    fun startWithAutoRetry(maxRetryTimes: Int = Int.MAX_VALUE)

    /**
     * Stops observing ConnectController state and ends any ongoing attempts to connect.
     */
    fun stop()

    fun reset()

    /**
     * Interrupt any ongoing connection attempt and immediately try to reconnect.
     */
    fun retryImmediately()

    /**
     * Retrieves current [UCoreControllerClient].
     */
    fun getControllerClient(): UCoreControllerClient?

    /**
     * Sets current [UCoreControllerClient].
     */
    fun setControllerClient(controllerClient: UCoreControllerClient?)

    /**
     * Returns a [Single] of a [UCoreControllerClient].
     *
     * A previously connected client is returned instantly, otherwise new connection is created,
     * which may change [ConnectionState] and emit corresponding [ConnectionEvent].
     */
    fun getClient(): Single<UCoreControllerClient>

    /**
     * @return stream of all controller connections.
     */
    fun clients(): Flowable<Optional<UCoreControllerClient>>
    /**
     * @return stream of all controller connections that are authenticated and ready to use by
     * client.
     */
    fun ensureClients(): Flowable<UCoreControllerClient>

    /**
     * A [Flowable] that emits a new and authenticated [UCoreControllerClient] whenever current
     * connection gets lost.
     *
     * #onComplete is never emitted, as attempts to reconnect will be done until the [stop] is called.
     */
    fun ensureConnections(): Flowable<UCoreControllerClient>

    /**
     * Sets [Controller] to be used on next connection attempts.
     */
    fun setControllerInfo(controllerInfo: Controller)

    /**
     * A check to see if current [Controller] has been set.
     *
     * Can be used as a lightweight alternative to [states] flowable.
     */
    fun isControllerInfoSet(): Boolean

    /**
     * Updates current [State] with user provided credentials for the controller.
     */
    fun setConnectionCredentials(username: String, password: String)

    fun handleMfaResult(result: MfaResult)

    fun handleRecoveryMfaResult(result: MfaResult)

    fun setTwoFactorAuthToken(token: String)

    /**
     * twoFaToken may be omitted; null is passed when no token is given.
     */
    fun signInRecovery(twoFaToken: String? = null)

    /**
     * Must be called when user decides to abort authentication process by cancelling it.
     *
     * Will emit a new [ConnectionEvent.GoToControllers] event with
     * [ConnectionEvent.GoToControllers.resetSelectedController] set to true.
     */
    fun cancelLogin()

    /**
     * Trusts the given [certificates].
     */
    fun trustCertificates(certificates: Array<Certificate>)

    /**
     * Must be called when user decides not to trust given certificates.
     *
     * Will emit a new [ConnectionEvent.GoToControllers] event with
     * [ConnectionEvent.GoToControllers.resetSelectedController] set to true.
     */
    fun certificateTrustDeclined()
    class ErrorReporterImpl : ErrorReporter {
        override fun report(throwable: Throwable) {
            // Records the throwable as a non-fatal report; it is neither rethrown nor logged
            // locally.
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * Forwards each call to NetworkUtils unchanged, so code holding a NetworkUtilsFacade can be
     * given another implementation.
     */
    class NetworkUtilsFacadeImpl : NetworkUtilsFacade {
        override fun isVpn() = NetworkUtils.isVpn()

        override fun isLocalNetwork() = NetworkUtils.isLocalNetwork()

        /**
         * Callers must handle SocketException, since the answer depends on reading the device's
         * network interfaces.
         */
        @Throws(SocketException::class)
        override fun isIpV6Only() = NetworkUtils.isIPv6Only()
    }

    /**
     * Used to provide interface with limited exposure of NetworkUtils.
     */
    interface NetworkUtilsFacade {
        fun isVpn(): Boolean
        fun isLocalNetwork(): Boolean

        @Throws(SocketException::class)
        fun isIpV6Only(): Boolean
    }

    /**
     * Signals that the logged-in user has no Protect permission.
     */
    class NoProtectPermissionException : Exception("Has no Protect Permission")
    class NoNetworkException : Exception("No network")
    class DeviceOfflineException : Exception("Device is offline")
    class LocalDeviceNotFoundException : Exception("Local device not found")
    class DeviceNotFoundException : Exception("Device not found")
    class DeviceUpdatingException : Exception("Device is updating")

    /**
     * Events emitted while connecting to a controller.
     */
    sealed class ConnectionEvent {
        /**
         * Emitted when all authenticated [UCoreControllerClient] and all stream subscribers are
         * available at the same time for the first time.
         *
         * This update can be skipped or arrive too early/late to be used as a proxy to identify
         * future streams as being ready.
         */
        object ControllerClientConnected : ConnectionEvent()

        /**
         * Emitted when a new [UCoreControllerClient] is created but an authenticated
         * [UCoreControllerClient] already exist.
         */
        object ControllerClientAlreadyConnected : ConnectionEvent()

        /**
         * Emitted when a [UCoreControllerClient] does not exist at all AND a connect flow
         * cannot happen automatically.
         */
        object NoControllerClient : ConnectionEvent()

        /**
         * Emitted when there is no direct device data and no cloud is available.
         */
        object VpnError : ConnectionEvent()

        /**
         * Emitted when there is no direct device data and no local device is found.
         */
        object LocalDeviceNotFound : ConnectionEvent()

        /**
         * Emitted when there is no direct device data, no local device is found and there is an
         * IPv6 only link.
         */
        object IPv6Error : ConnectionEvent()

        /**
         * Emitted when there is no password to connect to.
         */
        object GoToAuthentication : ConnectionEvent()

        /**
         * Emitted when the user should be sent to the controller list.
         */
        data class GoToControllers(val resetSelectedController: Boolean = false) : ConnectionEvent()

        /**
         * Emitted when user need to verify 2FA while signing in
         */
        object ShowTfaDialog : ConnectionEvent()

        /**
         * A data class compares array properties by reference, so equals and hashCode are
         * overridden to compare the certificates by content. Two events with the same host and
         * equal certificates in distinct arrays are then equal, which matters when events are
         * compared or deduplicated.
         */
        data class UntrustedCertificatesDetected(val host: String, val certificates: Array<Certificate>) : ConnectionEvent() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Rejects null and any other type before the cast below, so the cast cannot throw.
                if (javaClass != other?.javaClass) return false
                other as UntrustedCertificatesDetected
                if (host != other.host) return false
                // Order and length both count: the same certificates in a different order are not
                // equal.
                return certificates.contentEquals(other.certificates)
            }

            /**
             * Must stay consistent with equals: it hashes the host and the array contents, never
             * the array identity.
             */
            override fun hashCode(): Int = host.hashCode() * 31 + certificates.contentHashCode()
        }

        data class ShowMfa(val extras: MfaActivityExtras) : ConnectionEvent()

        data class ShowMfaRecovery(val extras: MfaActivityExtras) : ConnectionEvent()

        object ShowTfaDialogRecovery : ConnectionEvent()

        object ShowLogin : ConnectionEvent()

        object ShowCloudOutage : ConnectionEvent()
    }

    /**
     * Used to describe a connection state of a current controller.
     */
    sealed class ConnectionState {
        object Idle : ConnectionState()

        object WaitingForUserInput : ConnectionState()

        object Authenticating : ConnectionState()

        object WaitingForInternet : ConnectionState()

        object WaitingForConnect : ConnectionState()

        object Connecting : ConnectionState()

        object Connected : ConnectionState()

        /**
         * Grouping every failure under Error lets callers test "is Error" instead of listing each
         * case; a new failure kind belongs here to be covered by such checks.
         */
        sealed class Error : ConnectionState() {
            object ConnectionClosed : Error()
            object UnableToConnect : Error()
            object NoPermission : Error()
            object NoInternet : Error()
            object ControllerUpdating : Error()
            object ControllerOffline : Error()
            object UnableToConnectToCloud : Error()
            object MissingCredentials : Error()
        }
    }

    interface ErrorReporter {
        fun report(throwable: Throwable)
    }

    /**
     * Immutable snapshot of the connection. The defaults describe a not-started, idle connection
     * with no controller and no options, so a missing controllerInfo means setControllerInfo has
     * not supplied one.
     */
    data class State(
        val isStarted: Boolean = false,
        val isDirect: Boolean = false,
        val isLocal: Boolean = false,
        val autoRetriesUsed: Int = 0,
        val maxAutoRetries: Int = Int.MAX_VALUE,
        val connectionState: ConnectionState = ConnectionState.Idle,
        val controllerInfo: ControllerInfo? = null,
        val connectionOptions: ConnectionOptions? = null
    ) {
        /**
         * True while retries remain, so a failed attempt can be retried without surfacing to the
         * user. Example: with maxAutoRetries = 3, it is true for autoRetriesUsed 0, 1 and 2 and
         * false from 3 on. With maxAutoRetries = 0 it is false from the start. With the default
         * Int.MAX_VALUE it stays true unless the counter reaches that value.
         */
        fun silentAutoRetry(): Boolean = autoRetriesUsed < maxAutoRetries
    }
}

/**
 * Matches only this throwable or a direct member of an RxJava 2 CompositeException. Causes and
 * RxJava 3 composites are not inspected, and the other plain checks below follow the same rule.
 */
fun Throwable.isDeviceNotFoundError(): Boolean {
    return (this is ConnectController.DeviceNotFoundException)
            || (this is CompositeException && exceptions.any { it is ConnectController.DeviceNotFoundException })
}

fun Throwable.isDeviceOfflineError(): Boolean {
    return (this is ConnectController.DeviceOfflineException)
            || (this is CompositeException && exceptions.any { it is ConnectController.DeviceOfflineException })
}

fun Throwable.isDeviceUpdatingError(): Boolean {
    return (this is ConnectController.DeviceUpdatingException)
            || (this is CompositeException && exceptions.any { it is ConnectController.DeviceUpdatingException })
}

/**
 * An unresolvable host and NoNetworkException both count as having no internet. Each is matched
 * directly or as a composite member.
 */
fun Throwable.isInternetError(): Boolean {
    return when {
        this is UnknownHostException -> true
        this is CompositeException && exceptions.any { it is UnknownHostException } -> true
        this is ConnectController.NoNetworkException -> true
        this is CompositeException && exceptions.any { it is ConnectController.NoNetworkException } -> true
        else -> false
    }
}

fun Throwable.isLocalDeviceNotFoundError(): Boolean {
    return (this is ConnectController.LocalDeviceNotFoundException)
            || (this is CompositeException && exceptions.any { it is ConnectController.LocalDeviceNotFoundException })
}

fun Throwable.isLoginFailedError(): Boolean {
    return (this is LoginFailedException)
            || (this is CompositeException && exceptions.any { it is LoginFailedException })
}

fun Throwable.isMissingCredentialsError(): Boolean {
    return (this is MissingCredentialsException)
            || (this is CompositeException && exceptions.any { it is MissingCredentialsException })
}

fun Throwable.isMissingDataClientError(): Boolean {
    return (this is MissingDataClientException)
            || (this is CompositeException && exceptions.any { it is MissingDataClientException })
}

fun Throwable.isMissingHostError(): Boolean {
    return (this is MissingHostException)
            || (this is CompositeException && exceptions.any { it is MissingHostException })
}

fun Throwable.isNoProtectPermissionError(): Boolean {
    return (this is ConnectController.NoProtectPermissionException)
            || (this is CompositeException && exceptions.any { it is ConnectController.NoProtectPermissionException })
}

fun Throwable.isWrongCredentialsError(): Boolean {
    return (this is WrongCredentialsException)
            || (this is CompositeException && exceptions.any { it is WrongCredentialsException })
}

fun Throwable.isDirectConnectionTimeoutException(): Boolean {
    // Walks this throwable and each of its causes until the cause is null. CompositeException
    // members are checked only themselves, not their causes.
    return generateSequence(this) { it.cause }.any { it is DirectConnectionTimeoutException }
            || (this is CompositeException && exceptions.any { it is DirectConnectionTimeoutException })
}

fun Throwable.isSocketException(): Boolean {
    return generateSequence(this) { it.cause }.any { it is SocketException }
            || (this is CompositeException && exceptions.any { it is SocketException })
}

fun Throwable.isSocketOpenException(): Boolean {
    return generateSequence(this) { it.cause }.any { it is SocketOpenException }
            || (this is CompositeException && exceptions.any { it is SocketOpenException })
}

fun Throwable.isInvalidCredentialsError(): Boolean {
    val ex = when (this) {
        is CompositeException -> exceptions.firstOrNull { it is HttpException }
        is io.reactivex.rxjava3.exceptions.CompositeException -> exceptions.firstOrNull { it is HttpException }
        else -> generateSequence(this) { it.cause }.firstOrNull { it is HttpException }
    }

    // True only when the first HttpException found, whether a direct member of an RxJava 2 or 3
    // CompositeException or anywhere in the cause chain, has status 500. Later HttpExceptions are
    // never examined.
    return (ex as? HttpException)?.code() == 500
}
