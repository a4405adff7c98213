/*
 * Sets up a WebView and replaces its cookies with auth cookies before the caller loads a page.
 * setUp applies the settings and a WebViewClient, then setAuthCookies clears all cookies and
 * builds a list from the SSO token plus the trusted-device headers. setCookies writes the whole
 * list in parallel and calls onSuccess once every write completes. The single setCookiesDisposable
 * field tracks whichever stage is running, so release or a repeated setUp cancels pending work.
 */
package com.privovio.basebusiness.ui.webview

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.utils.Utils
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

class AuthorizedWebViewHelper {
    private val TAG = "AuthorizedWebViewHelper"

    /**
     * The field starts disposed, so calling dispose before setUp has no effect.
     */
    private var setCookiesDisposable: Disposable = Disposables.disposed()

    fun setUp(
        webView: WebView,
        loadingView: View,
        cookieManager: CookieManager,
        unifiCore: UniFiCore,
        isSetupConsole: Boolean,
        onSuccess: () -> Unit,
        onFinishSetupConsole: () -> Unit
    ) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView.settings.userAgentString = "UniFi ${Utils.getUserAgent(webView.context)}"
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Cached content is used whenever present, even if stale, and the network only on a miss.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                Timber.tag(TAG).d("onPageCommitVisible: $url")

                loadingView.isVisible = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!isSetupConsole) {
                    return
                }

                Timber.tag(TAG).d("onPageFinished: $url")
                if (url.isNullOrEmpty()) {
                    return
                }

                // A URL ending in "?access_setup_done=true" finishes setup, while "TRUE" or "1"
                // fail strict parsing, become null and count as false.
                val isDone = Uri.parse(url).getQueryParameter("access_setup_done")?.toBooleanStrictOrNull() ?: false
                if (isDone) {
                    onFinishSetupConsole()
                }
            }
        }

        setAuthCookies(
            cookieManager = cookieManager,
            unifiCore = unifiCore,
            onSuccess = onSuccess
        )
    }

    fun release() {
        setCookiesDisposable.dispose()
    }

    private fun setAuthCookies(
        cookieManager: CookieManager,
        unifiCore: UniFiCore,
        onSuccess: () -> Unit
    ) {
        setCookiesDisposable.dispose()
        // removeAllCookies gives no cancel handle, so this placeholder is checked inside its
        // callback instead.
        val clearingDisposable = Disposables.empty()
        setCookiesDisposable = clearingDisposable
        cookieManager.removeAllCookies { success ->
            if (clearingDisposable.isDisposed) return@removeAllCookies
            // Without a token, no cookies are written and onSuccess runs at once, so the page
            // loads with all cookies cleared.
            val cookies = unifiCore.ssoClient.uiAuthToken?.let { "UBIC_AUTH=$it" } ?: return@removeAllCookies onSuccess.invoke()
            val cookiesList = mutableListOf(cookies)
            // Each trusted-device header pair becomes one name=value cookie string.
            val cookiesTDListToAdd = unifiCore.trustedDeviceHelper
                .getHeaders()
                .map { (name, value) -> "${name}=${value}" }
                .toList()
            cookiesList.addAll(cookiesTDListToAdd)

            setCookies(cookieManager, cookiesList, onSuccess)
        }
    }

    private fun setCookies(
        cookieManager: CookieManager,
        cookies: List<String>,
        onSuccess: () -> Unit
    ) {
        setCookiesDisposable.dispose()
        // merge completes once every write has completed; if one errors, the error is only logged
        // and onSuccess is never called.
        setCookiesDisposable = Completable.merge(cookies.map { cookie -> setCookieCompletable(cookieManager, cookie) })
            .subscribe (
                { onSuccess.invoke() },
                { throwable -> Timber.w(throwable, "Error setting cookies") })
    }

    /**
     * This wraps the callback-based setCookie and completes when the callback fires, whatever its
     * boolean result.
     */
    private fun setCookieCompletable(cookieManager: CookieManager, cookie: String): Completable =
        Completable.create { emitter ->
            cookieManager.setCookie(".ui.com", cookie) { emitter.onComplete() }
        }
}
