package com.privovio.identification.ui.nfcmanager.register

import android.app.Application
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ralvelor.nfclib.license.LicenseManager
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Enrolling a card by tapping it on the phone, from the card inventory's "Add new" (the hidden debug switch that shows
 * the phone's scan is on, and the phone's NFC is on): the scan dialog opens, but the NFC library's licence is refused,
 * so the screen never listens for a tag (no foreground dispatch) and the console gets no card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NfcTapRegisterTest {

    @get:Rule
    val compose = createEmptyComposeRule()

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
    fun theScanDialogOpensButTheRefusedLicenceKeepsThePhoneFromReadingACard() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        StartFlow.saveCloudSignInAndConsole(app)
        App.baseComponent.appPreference.showRegisterCard = true
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        click(main.window.decorView, main.getString(R.string.uum_card_inventory))
        val inventory = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        StartFlow.idleUntil { "Spare card (100202)" in StartFlow.texts(inventory.window.decorView) }
        compose.onNodeWithText(app.getString(R.string.uum_nfc_add_new)).performClick()
        assertTrue(StartFlow.idleUntil { inventory.findViewById<View>(com.privovio.identification.R.id.ll_scan_register)?.isShown == true })

        val scan = inventory.findViewById<View>(com.privovio.identification.R.id.ll_scan_register)
        StartFlow.fingerTap(scan)
        assertTrue(StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(LicenseManager.isLicenseValid())
        assertEquals(null, shadowOf(NfcAdapter.getDefaultAdapter(inventory)).enabledActivity)
        assertEquals(3, cloud.console().records("nfc").size)
    }

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun click(root: View, text: String) {
        StartFlow.idleUntil { find(root) { it is TextView && it.isShown && it.text.toString() == text } != null }
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        StartFlow.idleUntil(1_000) { false }
    }
}
