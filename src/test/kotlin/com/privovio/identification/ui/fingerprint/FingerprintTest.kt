package com.privovio.identification.ui.fingerprint

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.models.fingerprint.FingerprintRegisterResult
import com.privovio.router.Router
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
 * Fingerprints on a reader (/fingerprint/manage, opened through its route with a user's arguments, as the user
 * screens of com.privovio.user open it; that part is not in the build): the console's readers are listed, a session
 * on Front Door Reader steps through its scans at the console stand-in until the fingerprint is uploaded and returned;
 * a second session left before it ends is cancelled at the console; the fingerprint is then removed.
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
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun aFingerprintIsRegisteredOnAReaderACancelledSessionEndsAtTheConsoleAndTheFingerprintIsRemoved() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        fun manage(vararg ids: String): ActivityController<FingerprintManagerActivity> {
            Router.build("/fingerprint/manage")
                .with(Mavericks.KEY_ARG, FingerprintArgs(if (ids.isEmpty()) "u-operator" else "", "Site Operator", "USER", ids.toList()))
                .go(main)
            val intent = StartFlow.nextStartedActivity(app)!!
            return Robolectric.buildActivity(FingerprintManagerActivity::class.java, intent).setup().also { StartFlow.idleUntil(2_000) { false } }
        }

        // a session on a reader steps until the fingerprint is uploaded; Done returns it
        val manager = manage().get()
        assertTrue(StartFlow.texts(manager.window.decorView).toString(), StartFlow.idleUntil { "Front Door Reader" in StartFlow.texts(manager.window.decorView) })
        assertTrue(StartFlow.texts(manager.window.decorView).toString(), "Back Door Reader" in StartFlow.texts(manager.window.decorView))
        click(manager.window.decorView, "Front Door Reader")
        val registered = app.getString(R.string.uum_access_fingerprint_registered)
        assertTrue(StartFlow.texts(manager.window.decorView).toString(),
            StartFlow.idleUntil(20_000) { registered in StartFlow.texts(manager.window.decorView) })
        val print = cloud.console().records("fingerprint").single().get("id").asString
        compose.onNodeWithText(app.getString(R.string.uum_done)).performClick()
        StartFlow.idleUntil { manager.isFinishing }
        val result = shadowOf(manager).resultIntent.getParcelableExtra<FingerprintRegisterResult>("EXTRA_DATA")!!
        assertEquals(listOf(print), result.fingerprintIds)

        // leaving a session before it ends cancels it at the console
        val secondScreen = manage()
        val second = secondScreen.get()
        assertTrue(StartFlow.idleUntil { "Front Door Reader" in StartFlow.texts(second.window.decorView) })
        click(second.window.decorView, "Front Door Reader")
        assertTrue(StartFlow.idleUntil { cloud.console().records("fingerprint_session").any { it.get("status").asString == "scanning" } })
        second.onBackPressed()
        StartFlow.idleUntil(1_000) { false }
        secondScreen.pause().stop().destroy()
        assertTrue(StartFlow.idleUntil { cloud.console().records("fingerprint_session").any { it.get("status").asString == "canceled" } })
        assertEquals(1, cloud.console().records("fingerprint").size)

        // the fingerprint's detail removes it, confirmed
        val detail = manage(print).get()
        click(detail.window.decorView, app.getString(R.string.uum_remove))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAction).performClick()
        assertTrue(StartFlow.idleUntil { detail.isFinishing })
        assertEquals(0, cloud.console().records("fingerprint").size)
    }

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it. */
    private fun click(root: View, text: String) {
        StartFlow.idleUntil { find(root) { it is TextView && it.isShown && it.text.toString() == text } != null }
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' in ${StartFlow.texts(root)}")
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        StartFlow.idleUntil(1_000) { false }
    }
}
