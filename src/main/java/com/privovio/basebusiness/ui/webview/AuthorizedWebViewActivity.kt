/*
 * Shows a WebView that opens its URL only after session cookies have been set. onCreate shows the
 * loading layout and passes the WebView, loading view and cookie manager to
 * AuthorizedWebViewHelper. The helper's success callback loads the URL from the intent. In
 * setup-console mode its finish callback posts SetupConsoleEvent on the default EventBus and
 * closes the screen. The URL, title and mode come from the extras that newIntent writes, and
 * onDestroy releases the helper before it destroys the WebView.
 */
package com.privovio.basebusiness.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpActivityWebviewBinding
import com.privovio.basebusiness.events.SetupConsoleEvent
import com.privovio.basebusiness.utils.applySettingsCloseTransition
import com.privovio.basebusiness.utils.applySettingsOpenTransition
import com.privovio.library.BaseActivityWithBinding
import org.greenrobot.eventbus.EventBus

class AuthorizedWebViewActivity : BaseActivityWithBinding<UlpActivityWebviewBinding>() {

    override fun shouldMakeStatusBarIconDark(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): UlpActivityWebviewBinding = UlpActivityWebviewBinding.inflate(inflater)

    private val cookieManager: CookieManager by lazy { CookieManager.getInstance() }
    /**
     * Because this is lazy, a missing extra throws only when the helper's success callback first
     * reads it, not at launch.
     */
    private val url: String by lazy { intent?.getStringExtra(EXTRA_URL) ?: throw IllegalStateException("Url not provided") }
    private val titleStr: String by lazy { intent?.getStringExtra(EXTRA_TITLE) ?: throw IllegalStateException("Title not provided") }
    /**
     * This defaults to false when the extra is absent, so the helper skips its page-finished
     * checks.
     */
    private val isSetupConsole: Boolean by lazy { intent?.getBooleanExtra(EXTRA_SETUP_CONSOLE, false) ?: false }

    private val webViewHelper = AuthorizedWebViewHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        // The loading layout covers the WebView until the helper hides it on the first page that
        // becomes visible.
        binding.loadingLayout.root.isVisible = true
        binding.loadingLayout.root.setBackgroundColor(ContextCompat.getColor(this, R.color.content_page_bg))

        // The core supplies the auth token and trusted-device headers that the helper turns into
        // cookies.
        val core: UniFiCore = App.baseComponent.uniFiCore!!

        webViewHelper.setUp(
            webView = binding.webview,
            loadingView = binding.loadingLayout.root,
            cookieManager = cookieManager,
            unifiCore = core,
            isSetupConsole = isSetupConsole,
            onSuccess = {
                binding.webview.loadUrl(url)
            },
            onFinishSetupConsole = {
                EventBus.getDefault().post(SetupConsoleEvent())
                finish()
            }
        )
    }

    private fun setupToolbar() {
        title = titleStr
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // This runs after back handling, as the closing counterpart of the transition applied in
        // open.
        applySettingsCloseTransition()
        return true
    }

    override fun onDestroy() {
        // The helper is released first so that a pending cookie callback cannot call loadUrl on a
        // destroyed WebView.
        webViewHelper.release()
        binding.webview.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "extras.url"
        private const val EXTRA_TITLE = "extras.title"
        private const val EXTRA_SETUP_CONSOLE = "extras.setup_console"

        fun open(context: Context, url: String, title: String, isSetupConsole: Boolean = false) {
            // The open transition is applied only when context is an Activity; any other context
            // just starts the screen.
            context.startActivity(newIntent(context, url, title, isSetupConsole))
            (context as? Activity)?.applySettingsOpenTransition()
        }

        fun newIntent(context: Context, url: String, title: String, isSetupConsole: Boolean) =
            Intent(context, AuthorizedWebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SETUP_CONSOLE, isSetupConsole)
                // NEW_TASK is needed so that startActivity also works from a non-Activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }
}
