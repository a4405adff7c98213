/*
 * Signs in with SSO credentials from a delivered UniFi session, finds the console whose id matches
 * deviceId, and opens the main screen with it. The lookup runs on an IO thread and pushes its
 * single result or error into a BehaviorSubject. The activity listens to that subject only between
 * onStart and onStop, so a result arriving while stopped is kept and handled on the next start.
 * Dependencies are injected in onCreate, and the session callback relies on them being set.
 */
package com.ui.app.ui.uri

import android.content.Intent
import android.os.Bundle
import com.ui.app.inject.UlpInjector
import com.ui.session.UniFiAppUriActivity
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.router.Router
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * An instance of this class would be responsible for resolving the
 * unifi app uri, ensuring the account has a access to the unifi
 * console withe deviceId.
 *
 * If successfully, would navigate to the main page
 */
class UniFiAppUriResolverActivity : UniFiAppUriActivity() {

    @Inject
    lateinit var uniFiRepository: UniFiRepository

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var securedDataStreamManager: SecuredDataStreamManager

    /**
     * Both start already disposed so dispose() can be called safely before the first real
     * subscription.
     */
    private var controllerDisposable: Disposable = Disposables.disposed()
    private var controllerRelayDisposable: Disposable = Disposables.disposed()

    /**
     * Keeps the last controller or error, so a subscriber added later in onStart still receives
     * it, a terminal error included.
     */
    private val controllerRelay: BehaviorSubject<ControllerInfo> = BehaviorSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UlpInjector.inject(this)
    }

    override fun onUniFiSession(session: Map<String, String>, deviceId: String) {
        Timber.d("=onUniFiSession=$deviceId")
        // Only keys are logged, the session carries credentials
        session.forEach {
            Timber.d("${it.key}==>")
        }

        // Cancels a lookup still running from an earlier session before starting a new one.
        controllerDisposable.dispose()
        // Activate UniFi session from the input session
        val signInUniFi = signInUniFi(session)

        // Get specified controller out of the controller list
        val getController = uniFiRepository.getControllers()
                .onErrorReturn {
                    // A failed fetch becomes an empty list, so first throws NoSuchElementException
                    // and the relay gets that error instead of the original failure.
                    listOf()
                }
                .map { it.first { it.id == deviceId } }

        // andThen starts the lookup only after login completes; a login error skips it and goes
        // straight to controllerRelay::onError.
        controllerDisposable = signInUniFi.andThen(getController)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(controllerRelay::onNext, controllerRelay::onError)
    }

    override fun onUniFiSessionError(error: Throwable) {
        Timber.w(error, "UniFi Session error!")
        finish()
    }

    private fun signInUniFi(session: Map<String, String>): Completable {


        // A missing ssoEmail or ssoPassword key yields an error Completable rather than throwing,
        // so it reaches the relay by the same path.
        val email = session["ssoEmail"] ?: return Completable.error(IllegalArgumentException("email cannot be null"))
        val password = session["ssoPassword"] ?: return Completable.error(IllegalArgumentException("Password cannot be null"))
        return uniFiRepository.loginSso(email, password)
    }

    override fun onStart() {
        super.onStart()

        controllerRelayDisposable.dispose()
        // Subscribing replays the held value, so a controller found while stopped is handled here.
        controllerRelayDisposable = controllerRelay.subscribe(::onUcoreControllerFound, ::onUcoreControllerError)
    }

    private fun onUcoreControllerFound(controller: ControllerInfo) {
                appPreference.setSelectedDeviceConsole(controller)

                Router.build("/ulp/main")
                        .with("EXTRA_CONTROLLER", controller)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .go(this)

                finish()
    }

    private fun onUcoreControllerError(error: Throwable) {
        Timber.w(error, "Error while getting UniFi App Session")
        finish()
    }

    /**
     * Only the UI subscription ends here; the lookup itself keeps running until onDestroy.
     */
    override fun onStop() {
        controllerRelayDisposable.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        controllerDisposable.dispose()
        super.onDestroy()
    }
}
