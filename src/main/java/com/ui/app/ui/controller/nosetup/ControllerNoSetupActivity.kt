/*
 * Shows a screen for when no controller is set up yet. The install-guide label opens the setup
 * guide in a browser, and the OK label goes through the back-icon handler. Back navigation either
 * just closes the screen or goes to the controller list, depending on a flag in the launching
 * intent.
 */
package com.ui.app.ui.controller.nosetup

import android.os.Bundle
import android.widget.TextView
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.library.BaseActivity
import com.privovio.router.Router
import com.ui.access.app.R

class ControllerNoSetupActivity : BaseActivity() {
    /**
     * Read once from the launching intent. It defaults to false when the extra is absent, which
     * sends back presses to the controller list.
     */
    private val onlyGoBack: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_ONLY_GO_BACK", false)
    }
    private val tvOk by lazy { findViewById<TextView>(R.id.tvOk) }
    private val tvInstallGuide by lazy { findViewById<TextView>(R.id.tvInstallGuide) }

    override fun initContentView() = R.layout.ulp_activity_controller_no_setup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvOk.setOnClickListener { onBackIconClicked() }

        tvInstallGuide.setOnClickListener { openUrl("https://setup-guide.example/install") }
    }

    override fun onBackPressedSupport() {
        if (onlyGoBack) {
            super.onBackPressedSupport()
            return
        }
        // The list route is started before finish(), so the user lands on the controller list
        // instead of the previous screen.
        Router.build("/ulp/controller/list").go(this)
        finish()
    }

    override fun shouldMakeStatusBarIconDark() = true
}
