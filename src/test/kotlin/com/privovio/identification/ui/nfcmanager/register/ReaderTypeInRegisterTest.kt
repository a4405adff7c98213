package com.privovio.identification.ui.nfcmanager.register

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card enrolled at a door reader in type-in mode, from the card inventory (Settings tab): Front Door Reader is
 * picked, the console opens a session at it, the card held there is handed to the phone, named and saved, and the
 * session ends at the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReaderTypeInRegisterTest {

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
    fun aCardReadAtTheFrontDoorReaderIsNamedAndSavedAndTheSessionEnds() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        click(main.window.decorView, main.getString(R.string.uum_card_inventory))
        val inventory = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val root = inventory.window.decorView
        assertTrue(StartFlow.idleUntil(30_000) { "Spare card (100202)" in StartFlow.texts(root) })
        compose.onNodeWithText(app.getString(R.string.uum_nfc_add_new)).performClick()

        click(root, "Front Door Reader")
        val console = cloud.console()
        assertTrue(StartFlow.idleUntil(30_000) { console.records("nfc_session").any { it.get("status").asString == "reading" } })
        val card = console.readCard("reader-1", "04A1B2C3D4")!!
        val alias = StartFlow.idleUntil(30_000) { field(root) != null }
        assertTrue("no alias field: ${StartFlow.texts(root)}", alias)
        assertTrue(StartFlow.idleUntil(30_000) { console.records("nfc_session").single().get("status").asString == "exited" })

        field(root)!!.setText("Desk card")
        compose.onNodeWithText(app.getString(R.string.uum_done)).performClick()
        assertTrue(StartFlow.texts(root).toString(),
            StartFlow.idleUntil(30_000) { "Desk card (${card.get("display_id").asString})" in StartFlow.texts(root) })
        assertEquals("Desk card", console.records("nfc").single { it.get("token") == card.get("token") }.get("alias").asString)
    }

    private fun field(root: View) = find(root) { it is EditText && it.isShown && it.id == R.id.etContent } as EditText?

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it, once it shows. */
    private fun click(root: View, text: String) {
        StartFlow.idleUntil(30_000) { find(root) { it is TextView && it.isShown && it.text.toString() == text } != null }
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }
}
