package com.privovio.identification.ui.fingerprint

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Fingerprints on a reader, from the Users tab's new-user form on a console with fingerprint readers (its Fingerprint
 * row opens /fingerprint/manage; a saved user's row is not editable while the console's users all have e-mails): the
 * console's readers are listed; a session on Front Door Reader left before it ends is cancelled at the console; a
 * second steps through its scans at the console stand-in until the fingerprint is uploaded and shown as added on the
 * form; the fingerprint's detail then removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FingerprintTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().supportFingerprintDevices()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun aCancelledSessionEndsAtTheConsoleAFingerprintIsRegisteredFromTheNewUserFormAndRemoved() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        // the toolbar's add action, touched where its laid-out item shows
        StartFlow.fingerTap(StartFlow.menuButton(main.findViewById<Toolbar>(R.id.toolbar), R.id.menu_add_action))
        StartFlow.idleUntil(30_000) { shadowOf(app).latestPopupWindow != null }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddUser))
        val form = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val row = app.getString(R.string.uum_access_fingerprint)
        var opened: Intent? = null
        fun manage(): ActivityController<FingerprintManagerActivity> {
            click(form.window.decorView, row)
            opened = StartFlow.nextStartedActivity(app) ?: error("no $row in ${StartFlow.texts(form.window.decorView)}")
            return Robolectric.buildActivity(FingerprintManagerActivity::class.java, opened).setup()
        }

        // leaving a session before it ends cancels it at the console
        val firstScreen = manage()
        val first = firstScreen.get()
        assertTrue(StartFlow.texts(first.window.decorView).toString(), click(first.window.decorView, "Back Door Reader", check = true))
        click(first.window.decorView, "Front Door Reader")
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().records("fingerprint_session").any { it.get("status").asString == "scanning" } })
        // (the app cancels only a session it holds: the user leaves once the screen shows the scan under way)
        val scanning = app.getString(R.string.uum_access_fingerprint_registration_message_in_progress)
        assertTrue(StartFlow.idleUntil(30_000) { scanning in StartFlow.texts(first.window.decorView) })
        // (the screen pauses, which sends the cancel; its view model, cleared on destroy, would drop a request
        // still on its way, so the screen is destroyed once the console has it, as a user's next frame would)
        first.onBackPressed()
        firstScreen.pause()
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().records("fingerprint_session").any { it.get("status").asString == "canceled" } })
        firstScreen.stop().destroy()

        // a session on a reader steps until the fingerprint is uploaded; Done returns it to the form
        val second = manage().get()
        click(second.window.decorView, "Front Door Reader")
        val registered = app.getString(R.string.uum_access_fingerprint_registered)
        assertTrue(StartFlow.texts(second.window.decorView).toString(),
            StartFlow.idleUntil(30_000) { registered in StartFlow.texts(second.window.decorView) })
        assertEquals(1, cloud.console().records("fingerprint").size)
        compose.onNodeWithText(app.getString(R.string.uum_done)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { second.isFinishing })
        shadowOf(form).receiveResult(opened!!, shadowOf(second).resultCode, shadowOf(second).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { app.getString(R.string.uum_added) in StartFlow.texts(form.window.decorView) })

        // the fingerprint's detail removes it, confirmed
        val detail = manage().get()
        click(detail.window.decorView, app.getString(R.string.uum_remove))
        assertTrue(StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        StartFlow.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAction))
        assertTrue(StartFlow.idleUntil(30_000) { detail.isFinishing })
        assertEquals(0, cloud.console().records("fingerprint").size)
    }

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    /** Clicks the clickable view that holds the shown text [text], as a user taps it, once it shows (the shown lists
     * scrolled down to it); whether it showed. With [check], only whether it shows. */
    private fun click(root: View, text: String, timeoutMs: Long = 30_000, check: Boolean = false): Boolean {
        fun label() = find(root) { it is TextView && it.isShown && it.text.toString() == text }
        if (!StartFlow.idleUntil(timeoutMs) {
                label() != null || run {
                    all(root).filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.toList().forEach { it.scrollBy(0, 300) }
                    false
                }
            }) return false
        if (!check) StartFlow.fingerTap(generateSequence(label()) { it.parent as? View }.first { it.hasOnClickListeners() })
        return true
    }
}
