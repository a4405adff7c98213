/*
 * Runs a sign-in-by-code flow. authenticate() asks AuthHelper for a login token, polls until that
 * token is approved, then logs in with the returned JWT. Each step records an SsoTokenAuthState
 * both in a BehaviorProcessor and in the MvRx state. initSsoTokenState() must be called to turn
 * that processor into pane states: a QR bitmap of the token's URL while polling, Loading
 * otherwise. Those states are exposed through state(), and onCleared() stops the mapping.
 */
package com.ui.app.ui.authentication.sso.token

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ui.access.app.R
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.utils.SsoAuthQrCodeHelper
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager

import io.reactivex.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

class SsoTokenViewModel(
    private val state: SsoTokenState,
    private val context: Context,
    private val authHelper: AuthHelper,
    private val appToast: AppToast
) : MvRxViewModel<SsoTokenState>(state), SsoTokenAuthPane.VM {

    /**
     * Instances are built from the view model factories of the UlpComponent that UlpInjector
     * returns for the factory's argument.
     */
    companion object : DaggerMvRxViewModelFactory<SsoTokenViewModel, SsoTokenState>(
        viewModelClass = SsoTokenViewModel::class.java,
        viewModelFactories = {
            (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories()
        }
    ) {
        // Error correction level H lets the code survive heavy damage, and MARGIN 1 keeps a
        // one-module quiet zone around the symbol.
        private val qrHints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1,
            EncodeHintType.DATA_MATRIX_SHAPE to SymbolShapeHint.FORCE_SQUARE
        )
    }

    private val logger = LoggerManager.get().getLogger("ui", "SsoTokenViewModel")
    /**
     * Starts already disposed, so onCleared() can dispose it even when initSsoTokenState() was
     * never called.
     */
    private var disposable: Disposable = Disposable.disposed()
    /**
     * Holds the running token, poll and login chain so that it can be cancelled before a restart
     * or by stopAuthenticate().
     */
    private var ssoTokenDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * The pane sees Loading until the first mapped state arrives.
     */
    private val authTokenPaneState: MutableStateFlow<SsoTokenAuthPane.VM.State> =
        MutableStateFlow(SsoTokenAuthPane.VM.State.Loading)

    /**
     * A BehaviorProcessor replays its latest value, so a subscription made after authenticate()
     * still starts from the current step.
     */
    private val ssoTokenState: BehaviorProcessor<SsoTokenAuthState> =
        BehaviorProcessor.createDefault(SsoTokenAuthState.Uninitialized)

    init {
        this.logStateChanges()
    }

    override fun state(): StateFlow<SsoTokenAuthPane.VM.State> {
        return authTokenPaneState
    }

    /**
     * Every step goes through here, so the QR mapping and the MvRx state always see the same
     * value.
     */
    private fun setState(state: SsoTokenAuthState) {
        ssoTokenState.offer(state)
        setState {
            copy(ssoTokenAuthState = state)
        }
    }

    /**
     * Also triggered when token generation fails, as a fallback to the regular SSO sign-in.
     */
    override fun signInClicked() {
        launchUiEffect(
            uiEffect = UiEffect.OpenSSOAuth,
        ) { copy(uiEffectRequest = it) }
    }

    fun initSsoTokenState() {
        logger.i("initSsoTokenState")
        disposable = ssoTokenState.flatMapSingle { state ->
            when (state) {
                is SsoTokenAuthState.AuthSuccessful -> {
                    Single.just(SsoTokenAuthPane.VM.State.Loading)
                }

                is SsoTokenAuthState.Authenticating -> {
                    Single.just(SsoTokenAuthPane.VM.State.Loading)
                }

                is SsoTokenAuthState.GeneratingToken -> {
                    Single.just(SsoTokenAuthPane.VM.State.Loading)
                }

                is SsoTokenAuthState.GeneratingTokenFail -> {
                    Single.just(SsoTokenAuthPane.VM.State.Loading)
                }

                is SsoTokenAuthState.PollingAuthTokenApproval -> {
                    // For PollingAuthTokenApproval("abc"), the QR encodes the URL built from
                    // "abc", while the Loaded state shows "abc" itself as the typed code.
                    val url = SsoAuthQrCodeHelper.createUrl(state.token)
                    createQrCode(url).map { bitmap ->
                        SsoTokenAuthPane.VM.State.Loaded(
                            code = state.token,
                            qrCode = bitmap
                        )
                    }
                }

                is SsoTokenAuthState.Uninitialized -> {
                    Single.just(SsoTokenAuthPane.VM.State.Loading)
                }

                is SsoTokenAuthState.RegeneratingToken -> {
                    Single.just(SsoTokenAuthPane.VM.State.Loading)
                }
            }
        }.subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { state ->
                    authTokenPaneState.value = state
                },
                onError = {
                    Timber.w(it, "Error while observing SsoTokenAuthState")
                },
            )
    }

    /**
     * Encoding is deferred until subscription. An encoder exception becomes onError, which ends
     * the whole state subscription in initSsoTokenState().
     */
    private fun createQrCode(token: String): Single<Bitmap> {
        return Single.fromCallable {
            val qrWriter = QRCodeWriter()
            val bitMatrix = qrWriter.encode(
                token,
                BarcodeFormat.QR_CODE,
                512,
                512,
                qrHints
            )

            val bmpWidth = bitMatrix.width
            val bmpHeight = bitMatrix.height
            // Pixels are stored row by row: with width 512, module (3, 2) lands at index 2*512+3 =
            // 1027.
            val pixels = IntArray(bmpWidth * bmpHeight)

            for (y in 0 until bmpHeight) {
                for (x in 0 until bmpWidth) {
                    pixels[y * bmpWidth + x] = if (bitMatrix[x, y]) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                }
            }

            Bitmap.createBitmap(
                bmpWidth,
                bmpHeight,
                Bitmap.Config.ARGB_8888
            ).apply {
                // The stride equals the width because the rows in the array are packed with no
                // padding.
                setPixels(
                    pixels,
                    0,
                    bmpWidth,
                    0,
                    0,
                    bmpWidth,
                    bmpHeight
                )
            }
        }
    }

    /**
     * Cancels any chain in flight and returns to Uninitialized, which the pane shows as Loading.
     */
    fun stopAuthenticate() {
        ssoTokenDisposable?.dispose()
        setState(SsoTokenAuthState.Uninitialized)
    }

    /**
     * While a token is being generated, extra calls are ignored; in any other state, the running
     * chain is cancelled and a new one is started.
     */
    fun authenticate() = withState { state ->
        if (state.ssoTokenAuthState is SsoTokenAuthState.GeneratingToken) {
            return@withState
        }
        ssoTokenDisposable?.dispose()
        logger.i("authenticate")
        ssoTokenDisposable = generateSsoAuthTokenAndLogin()
            .doOnSubscribe {
                setState(SsoTokenAuthState.GeneratingToken)
            }.execute { copy(ssoTokenAuthRequest = it) }
    }

    private fun generateSsoAuthTokenAndLogin(): Completable {
        // The 30-second timeout covers only the token request, not the approval polling that
        // follows it.
        return authHelper.generateLoginToken().toV2Single()
            .timeout(30, TimeUnit.SECONDS)
            .doOnError { e ->
                logger.i("generateLoginToken error " + e.stackTraceToString())
                // doOnError does not swallow the failure: after the toast, the state change and
                // the sign-in effect, the error still reaches execute.
                appToast.showError(context.getString(R.string.auth_login_with_code_failed))
                setState(SsoTokenAuthState.GeneratingTokenFail)
                signInClicked()
            }
            .doOnSubscribe {
                setState(SsoTokenAuthState.GeneratingToken)
            }.flatMapCompletable { generateLoginTokenResponse ->
                pollSsoAuthTokenLogin(generateLoginTokenResponse)
            }.doOnComplete {
                // Reached only after the JWT login completes.
                logger.d("LoginViewModel sso auth token")
                setState(SsoTokenAuthState.AuthSuccessful)
            }
    }

    private fun pollSsoAuthTokenLogin(generateLoginTokenResponse: String): Completable {
        // While this call is pending, the token is on screen as a QR code for approval elsewhere.
        return authHelper.pollLoginTokenApproval(generateLoginTokenResponse).toV2Single()
            .doOnSubscribe {
                setState(SsoTokenAuthState.PollingAuthTokenApproval(generateLoginTokenResponse))
            }.flatMapCompletable { jwtToken ->
                logInUsingJwtToken(jwtToken)
            }.onErrorResumeNext {
                // Any failure while waiting for approval starts over with a fresh token
                regenerateSsoAuthTokenAndLogin(generateLoginTokenResponse)
            }
    }

    private fun regenerateSsoAuthTokenAndLogin(oldToken: String): Completable {
        // Every polling or login failure nests a fresh generation chain, so the cycle goes on
        // until a login succeeds, a generation fails, or the chain is disposed.
        return generateSsoAuthTokenAndLogin()
            .doOnSubscribe {
                setState(SsoTokenAuthState.RegeneratingToken(oldToken))
            }
    }

    private fun logInUsingJwtToken(jwtToken: String): Completable {
        return authHelper.logInUsingJwtToken(jwtToken).toV2Completable()
            .doOnSubscribe {
                setState(SsoTokenAuthState.Authenticating)
            }
    }

    /**
     * Only the pane-state subscription is disposed here.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    override fun isForceAuth(): Boolean {
        // Read from the constructor's initial state, so later MvRx state changes do not affect it.
        return state.forceAuth
    }

    override fun onNavigationClicked() {
        launchUiEffect(
            uiEffect = UiEffect.Close,
        ) { copy(uiEffectRequest = it) }
    }
}
