package com.ui.app.ui.setting

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Settings tab's rows that PolicyTest and CardInventoryTest leave: the console's page and its admins
 * open signed in, in AuthorizedWebViewActivity with the account's sign-in cookie; the tab's foot shows the console's
 * OS version as its Access info reports it. (The TouchPass row is not shown for the
 * stand-in's Access 2.4.0: isSupportApplePassSetting is false there.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTabTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun theConsolesPageAndItsAdminsOpenSignedIn() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil { main.getString(R.string.uum_tab_general) in StartFlow.texts(main.window.decorView) }
        val root = main.window.decorView

        val console = clicked(root, app.getString(R.string.uum_control_plane))
        assertEquals(AuthorizedWebViewActivity::class.java.name, console.component!!.className)
        val url = console.getStringExtra("extras.url")!!
        assertTrue(url, url.endsWith("/device/console-0001?appview=true"))
        val page = StartFlow.open(console)
        StartFlow.idleUntil { shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl == url }
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // the account's cookie is set for the domain the page is on, as the app names it
        val cookie = CookieManager.getInstance().getCookie(".ui.com")
        assertTrue("cookie: $cookie", cookie.orEmpty().contains("UBIC_AUTH=${App.baseComponent.uniFiCore!!.ssoClient.uiAuthToken}"))

        val admins = clicked(root, app.getString(R.string.uum_admins))
        assertEquals(AuthorizedWebViewActivity::class.java.name, admins.component!!.className)
        assertTrue(admins.getStringExtra("extras.url")!!, admins.getStringExtra("extras.url")!!.endsWith("/device/console-0001/admins?appview=true"))

        val osVersion = app.getString(R.string.ulp_settings_unifi_os_version, "4.0.0")
        StartFlow.idleUntil {
            osVersion in StartFlow.texts(root) || run {
                all(root).toList().filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 300) }
                false
            }
        }
        assertTrue(StartFlow.texts(root).toString(), osVersion in StartFlow.texts(root))
    }

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    /** Taps the row that holds the shown text [text], scrolling the shown lists to it, and gives what it started. */
    private fun clicked(root: View, text: String): Intent {
        fun label() = find(root) { it is TextView && it.isShown && it.text.toString() == text }
        StartFlow.idleUntil {
            label() != null || run {
                all(root).toList().filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 300) }
                false
            }
        }
        val label = label() ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        return StartFlow.nextStartedActivity(app) ?: error("'$text' opened nothing")
    }
}
