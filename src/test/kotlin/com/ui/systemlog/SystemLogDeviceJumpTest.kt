package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.args.DeviceDetailsArgs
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
import org.robolectric.annotation.GraphicsMode

/**
 * The jump from a log entry to its device: the hub named in the unlock's entry opens the device detail (routed to
 * /da/details). Native graphics lays the entry's text out for real: under the legacy mode the characters measure about
 * a pixel each, so a tap on the hub's name lands at the text's end, where no part is (and the tabs fit unscrolled).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SystemLogDeviceJumpTest {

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
    fun theHubNamedInTheUnlockOpensTheDeviceDetail() {
        val list = StartFlow.openDashboard(app)
        StartFlow.doorCard(list, "Front Door").findViewById<View>(R.id.ivBtn1).performClick()
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_systemlog, 0)
        val log = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))
        val unlock = "admin unlocked Front Door through Front Door Hub"
        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performScrollTo().performClick()
        assertTrue("the unlock is listed", StartFlow.idleUntil(30_000) {
            compose.onAllNodesWithText(unlock).fetchSemanticsNodes().isNotEmpty()
        })

        clickPart(compose.onNodeWithText(unlock), "Front Door Hub")
        val detail = StartFlow.nextStartedActivity(app, 30_000) ?: error("the device opened nothing; the log finished: ${log.isFinishing}")
        assertEquals("com.ui.access.ui.device.details.viewmodel.DetailsActivity", detail.component?.className)
        assertEquals("hub-1", detail.getParcelableExtra<DeviceDetailsArgs>("mavericks:arg")!!.id)
    }

    /** Taps the [part] of a clickable text, where its characters are laid out. */
    private fun clickPart(node: SemanticsNodeInteraction, part: String) {
        val layouts = ArrayList<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val text = layouts[0].layoutInput.text.text
        val box = layouts[0].getBoundingBox(text.indexOf(part) + part.length / 2)
        node.performTouchInput { click(box.center) }
        compose.waitForIdle()
    }
}
