/*
 * Builds the settings screen and routes each settings entry either to an in-app screen or to a web
 * page. The injected controller supplies the list adapter, and its callback is wired here so each
 * row tap calls one handler. The web handlers take the selected console id and a domain from
 * fetchConsoleUrlParam. The adoptedByUcs flag decides whether pages are built on the
 * organisation's domain or on a fixed portal host. invalidate copies the shared main view model
 * state into the controller and then asks it to show content.
 */
package com.ui.app.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentMainSettingsBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.MainViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.NfcAddArgs
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class SettingsMainFragment : MvRxFragmentWithBinding<UlpFragmentMainSettingsBinding>() {
    /**
     * The controller holds the list adapter, receives taps through its callback and gets its data
     * from invalidate.
     */
    @Inject
    lateinit var controller: SettingsMainController

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * activityViewModel scopes this view model to the host activity, so this screen reads the same
     * state instance the activity holds.
     */
    private val mainViewModel by activityViewModel(MainViewModel::class)

    override fun initInjector() {
        // Fills the three lateinit fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentMainSettingsBinding {
        // The third argument is false because the fragment attaches the returned root view itself.
        return UlpFragmentMainSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UlpFragmentMainSettingsBinding, savedInstanceState: Bundle?) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // A new callback is assigned on every view creation, and each handler captures this
        // fragment as the navigation origin.
        controller.callback = object : SettingsMainController.Callback {
            override fun onPoliciesClicked() {
                Router.build("/access_group/main")
                    .go(this@SettingsMainFragment)
            }

            override fun onGeneralClicked() {
                Router.build("/ulp/setting/general")
                    .go(this@SettingsMainFragment)
            }

            override fun onSettingsMoreClicked() {
                unifiSiteManageClicked()
            }

            override fun onReleaseNotesClicked() {
                unifiNotesClicked()
            }

            override fun onConsoleClicked() {
                unifiOsClicked()
            }

            override fun onCardInventoryClicked() {
                // Mavericks reads fragment arguments under the "mavericks:arg" key, so the target
                // screen receives these NfcAddArgs with isFrom marking card inventory as the
                // origin.
                Router.build("/nfc/manage")
                    .with("mavericks:arg", NfcAddArgs(isFrom = "FROM_CARD_INVENTORY"))
                    .go(this@SettingsMainFragment)
            }

            override fun onTouchPassManagerClicked() {
                Router.build("/touch_pass/manager")
                    .go(this@SettingsMainFragment)
            }

            override fun onConsoleAdminsClicked() {
                unifiOsAdminsClicked()
            }

            override fun onAlarmManagerClicked() {
                alarmManagerClicked()
            }
        }
    }

    private fun unifiOsAdminsClicked() {
        val (consoleId, domain) = fetchConsoleUrlParam()
        // With adoptedByUcs, both the domain and the console id go into the URL; otherwise only
        // the id is used on a fixed host. For example, id c1 gives the path /device/c1/admins with
        // appview=true.
        val url = if (uniFiScopesValidator.adoptedByUcs) {
            String.format("https://%1\$s/device/%2\$s/admins?appview=true", domain, consoleId)
        } else {
            String.format("https://portal.vendor.example/device/%1\$s/admins?appview=true", consoleId)
        }
        AuthorizedWebViewActivity.open(this.requireContext(), url, getString(R.string.uum_admins))
    }

    private fun alarmManagerClicked() {
        val (consoleId, domain) = fetchConsoleUrlParam()
        val url = if (uniFiScopesValidator.adoptedByUcs) {
            // Uses the consoles/access path rather than the device path, and adds no appview
            // parameter.
            String.format("https://%1\$s/consoles/%2\$s/access/alarm-manager", domain, consoleId)
        } else {
            String.format("https://portal.vendor.example/consoles/%1\$s/access/alarm-manager", consoleId)
        }
        AuthorizedWebViewActivity.open(this.requireContext(), url, getString(R.string.uum_alarm_manager))
    }

    private fun unifiOsClicked() {
        val (consoleId, domain) = fetchConsoleUrlParam()
        val url = if (uniFiScopesValidator.adoptedByUcs) {
            String.format("https://%1\$s/device/%2\$s?appview=true", domain, consoleId)
        } else {
            String.format("https://portal.vendor.example/device/%1\$s?appview=true", consoleId)
        }
        AuthorizedWebViewActivity.open(this.requireContext(), url, getString(R.string.uum_control_plane))
    }

    private fun unifiNotesClicked() {
        // Opens a fixed page with a literal title, so it needs no console parameters.
        AuthorizedWebViewActivity.open(
            this.requireContext(),
            "https://community.vendor.example/releases",
            "community.vendor.example"
        )
    }

    private fun unifiSiteManageClicked() {
        // Only the domain matters here; the console id is discarded.
        val (_, domain) = fetchConsoleUrlParam()
        val url = if (uniFiScopesValidator.adoptedByUcs) {
            String.format("https://%1\$s", domain)
        } else {
            "https://portal.vendor.example"
        }
        AuthorizedWebViewActivity.open(this.requireContext(), url, getString(R.string.uum_unifi_portal))
    }

    // Returns the selected console id and the domain the console pages are served from
    private fun fetchConsoleUrlParam(): Pair<String, String?> {
        // If no console is selected, the id becomes empty, which leaves an empty path segment such
        // as /device//admins.
        val consoleId = appPreference.selectedDeviceConsoleId ?: ""
        // Callers read this domain only when adoptedByUcs is true, and it is null when orgManage
        // is null. Their other branches build the host themselves and ignore it.
        val domain = if (uniFiScopesValidator.adoptedByUcs) {
            uniFiScopesValidator.orgManage?.domain
        } else {
            ".vendor.example"
        }
        return Pair(consoleId, domain)
    }

    override fun invalidate(
        binding: UlpFragmentMainSettingsBinding
    ) = withState(mainViewModel) {
        // withState reads the current state synchronously. Mavericks calls invalidate again on
        // each state change, so these fields stay current.
        controller.controllerInfo = it.controllerInfo
        controller.hasCachedTouchPass = it.hasCachedTouchPass
        // Runs after both fields are set, so the controller shows its content with the values just
        // copied.
        controller.showContent(true)
    }
}
