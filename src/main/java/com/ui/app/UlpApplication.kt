/*
 * Runs app-wide startup work: it injects dependencies, clears logs after an upgrade, and registers
 * the notification subscription when a user is already logged in. It also listens for login-state
 * changes. Each SSO login builds the in-app rate configuration, marking the user internal only
 * when the SSO account reports isUiAccount. The rate manager gets a callback that opens a support
 * form in an authorized web view.
 */
package com.ui.app

import android.app.Application
import com.alvavia.da.nfcv2.R
import bolts.Task
import com.ui.app.inject.UlpInjector
import com.ui.component.ApplicationLife
import com.ui.component.IModuleConfig
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.apprate.AppRateConfig
import com.privovio.basebusiness.apprate.AppRateManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.notification.NotificationSubscribeImpl
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.LoginState
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.log.LoggerManager
import javax.inject.Inject
import timber.log.Timber

class UlpApplication : ApplicationLife(), IModuleConfig {
    private val logger = LoggerManager.get().getLogger("http", "UlpApplication")
    @Inject
    lateinit var notificationSubscribeImpl: NotificationSubscribeImpl
    @Inject
    lateinit var mAppPreference: AppPreference
    @Inject
    lateinit var userProfileManager: UserProfileManager
    @Inject
    lateinit var securedDataStreamManager: SecuredDataStreamManager
    @Inject
    lateinit var uniFiRepository: UniFiRepository
    @Inject
    lateinit var appConsoleDataSource: IAppConsoleDataSource
    @Inject
    lateinit var appRateManager: AppRateManager
    @Inject
    lateinit var authHelper: AuthHelper

    override fun onCreate(application: Application) {
        super.onCreate(application)
        // Must come before any use of the lateinit @Inject fields below, which throw if read
        // before they are set.
        UlpInjector.inject(this)
        tryDeleteLogsIfUpgradeDone()
        // Checked only at startup; a user who logs in later is not registered here.
        if (authHelper.isLoggedIn()) {
            notificationSubscribeImpl.registerSubscribe()
        }
        // Fires on every LOGGED_IN_SSO emission, so the rate manager can be set up more than once
        // in a process.
        authHelper.loginStateChanges().subscribe {
            if (it == LoginState.LOGGED_IN_SSO) {
                Timber.d("Logged in SSO")
                initAppRateConfig(application)
            }
        }
    }

    private fun initAppRateConfig(application: Application) {
        //init in App Rate
        securedDataStreamManager.loggedInSSOAccount.map {
            appConsoleDataSource.database
            // This flag becomes isInternalUser; a failed account lookup is turned into false just
            // below.
            it.isUiAccount
        }
            .onErrorReturnItem(false)
            .toObservable()
            .scheduler()
            .subscribe({ isDefaultAccount ->
                appRateManager.init(
                    AppRateConfig(
                        enable = FlavorsUtils.isMobileFlavors(),
                        packageName = application.packageName,
                        isInternalUser = isDefaultAccount,
                        appName = application.getString(R.string.app_name),
                        debug = false,
                    )
                ) {
                    val ssoWebUrl = "https://support.vendor.example/supportform?appview=true"
                    val toolbarTitle =
                        application.getString(com.ui.access.app.R.string.uum_submit_support_ticket)
                    // Runs only when the rate manager calls back, opening the support form from
                    // the application context under a localized title.
                    AuthorizedWebViewActivity.open(
                        application,
                        ssoWebUrl,
                        toolbarTitle
                    )
                }
            }, {
                // Lookup errors were already replaced by false upstream, so this handler only sees
                // failures after that point, such as from appRateManager.init.
                logger.e("error while init rate ", it)
            })
    }

    private fun tryDeleteLogsIfUpgradeDone() {
        // Runs off the main thread; the callable returns null because the Task result is never
        // read.
        Task.callInBackground {
            val appVersionCode = 2534
            val lastAppVersionCode = mAppPreference.lastVersionCode
            // Logs are deleted only when the built-in code exceeds the stored one. For example, a
            // stored 2500 leads to 2534 being stored and the logs deleted. Later launches compare
            // 2534 with 2534 and skip.
            if (appVersionCode > lastAppVersionCode) {
                mAppPreference.lastVersionCode = appVersionCode
                Utils.deleteLogs(applicationContext)
            }
            null
        }
    }

    override fun onTerminate(application: Application) {

    }
}
