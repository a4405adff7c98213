package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.args.UserIdArgs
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

/** The jump from a log entry to its user: the actor named in the unlock's entry opens that user's detail. */
@RunWith(RobolectricTestRunner::class)
class SystemLogUserJumpTest {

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
    fun theActorNamedInTheUnlockOpensTheUserDetail() {
        val list = StartFlow.openDashboard(app)
        StartFlow.fingerTap(StartFlow.doorCard(list, "Front Door").findViewById<View>(R.id.ivBtn1))
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_systemlog))
        StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))
        val unlock = "admin unlocked Front Door through Front Door Hub"
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.system_log_title_access_unlock)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performClick()
        assertTrue("the unlock is listed", StartFlow.idleUntil(30_000) {
            compose.onAllNodesWithText(unlock).fetchSemanticsNodes().isNotEmpty()
        })

        clickPart(compose.onNodeWithText(unlock), "admin")
        val detail = StartFlow.nextStartedActivity(app) ?: error("the actor opened nothing")
        assertEquals("com.privovio.user.ui.detail.UserDetailActivity", detail.component?.className)
        assertEquals("u-admin", detail.getParcelableExtra<UserIdArgs>("mavericks:arg")!!.staffId)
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
