package com.ui.app.ui.setting.general

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rxcache.stategy.RxCacheStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The console's general settings, opened from the Settings tab's "General" row. The stand-in's console does
 * not say it supports changing the PIN length (no support_change_pin_length), so the screen's rule refuses it: the
 * "Pin code" row shows the error toast, no PIN page opens and the console keeps its length.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GeneralSettingsTest {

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
    fun aPinLengthChangeTheConsoleDoesNotSupportIsRefused() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil { main.getString(R.string.uum_tab_general) in StartFlow.texts(main.window.decorView) }
        click(main.window.decorView, main.getString(R.string.uum_tab_general))
        val general: Activity = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("nothing started"))
        val root = general.window.decorView

        click(root, app.getString(R.string.uum_pin_code))
        StartFlow.idleUntil { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast()!!
        val shown = ShadowToast.getTextOfLatestToast() ?: StartFlow.texts(toast.view!!).joinToString()
        assertTrue(shown, shown.contains(app.getString(R.string.ulp_setting_not_support_change_pin_length)))
        StartFlow.idleUntil(1_000) { false }
        assertFalse(app.getString(R.string.uum_pin_length) in StartFlow.texts(root))
        assertTrue(app.getString(R.string.uum_pin_code) in StartFlow.texts(root))
        assertEquals(6, App.baseComponent.uniFiRepository.getAccessSetting(RxCacheStrategy.OnlyRemote).blockingFirst().pinCodeLength)
    }

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it. */
    private fun click(root: View, text: String) {
        StartFlow.idleUntil { find(root) { it is TextView && it.isShown && it.text.toString() == text } != null }
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text } ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        StartFlow.idleUntil(1_000) { false }
    }
}
