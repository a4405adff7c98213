package com.ui.access.ui.device.edit

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.GlobalCardFormatArg
import com.privovio.data.args.MultiDoorDeviceArg
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rxcache.stategy.RxCacheStrategy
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
 * The site's Wiegand card format (/global/card_format, opened through its route with no reader, as the card-format row
 * of a Wiegand reader's manage tab and the card list open it for the site's format): the console's format is checked,
 * choosing Wiegand 34 and saving stores it in the console's access settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CardFormatEditTest {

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
    fun choosingWiegand34SavesItAsTheSitesCardFormat() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/global/card_format")
            .with(Mavericks.KEY_ARG, CommonActorEditArg<MultiDoorDeviceArg, GlobalCardFormatArg>(null, GlobalCardFormatArg("wiegand-26")))
            .go(main)
        val edit = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(edit is CardFormatEditActivity)
        val wiegand34 = app.getString(R.string.uum_wiegand_card_format_34)
        StartFlow.idleUntil { wiegand34 in StartFlow.texts(edit.window.decorView) }

        clickRow(edit.window.decorView, wiegand34)
        // Save shows once the screen holds the new choice
        StartFlow.idleUntil { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val settings = StartFlow.awaitOnMain(App.baseComponent.uniFiRepository.getAccessSetting(RxCacheStrategy.OnlyRemote).firstOrError().toFuture())
        assertEquals("wiegand-34", settings.cardFormat)
    }

    /** Touches the row that shows [text] at its middle, as a finger does. */
    private fun clickRow(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val label = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }
}
