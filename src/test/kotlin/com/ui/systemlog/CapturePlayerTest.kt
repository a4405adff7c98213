package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.args.CapturesArgs
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.systemlog.ui.capture.v3.CapturesPlayerActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A capture linked to a log entry: Front Door's reader has a camera, so the console keeps its snapshot of the
 * unlock; the capture icon on the log entry opens the player, which loads that snapshot from the console and fills
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CapturePlayerTest {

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
    fun theUnlocksCaptureIconOpensThePlayerWithTheReadersSnapshot() {
        val list = StartFlow.openDashboard(app)
        StartFlow.fingerTap(StartFlow.doorCard(list, "Front Door").findViewById<View>(R.id.ivBtn1))
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_systemlog))
        StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))
        val unlock = "admin unlocked Front Door"
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.system_log_title_access_unlock)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performClick()
        assertTrue("the unlock is listed", StartFlow.idleUntil(30_000) {
            compose.onAllNodesWithText(unlock, substring = true).fetchSemanticsNodes().isNotEmpty()
        })

        // the entry's capture icon stands at the right of its text
        val text = compose.onNodeWithText(unlock, substring = true).fetchSemanticsNode().boundsInRoot
        val clickable = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val icon = clickable.singleOrNull { it.boundsInRoot.top in text.top - 8f..text.bottom && it.boundsInRoot.left >= text.right - 8f }
            ?: error("no capture icon beside $text: ${clickable.map { it.boundsInRoot }}")
        compose.onAllNodes(hasClickAction())[clickable.indexOf(icon)].performClick()
        val opened = StartFlow.nextStartedActivity(app) ?: error("the capture icon opened nothing")
        assertEquals(CapturesPlayerActivity::class.java.name, opened.component?.className)
        val capture = opened.getParcelableExtra<CapturesArgs>("mavericks:arg")!!.captureArgs.single()
        assertEquals("Front Door", capture.location)
        assertEquals("Front Door Reader", capture.captures.single().displayName)
        val player = StartFlow.open(opened)

        val snapshot = javaClass.getResourceAsStream("/standin/snapshot.png")!!.readBytes()
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "capture")
        assertTrue("the player loads the console's snapshot", StartFlow.idleUntil(30_000) {
            dir.listFiles().orEmpty().any { it.readBytes().contentEquals(snapshot) }
        })
        assertArrayEquals(snapshot, dir.listFiles()!!.single().readBytes())
        // the player fills the screen: its sheet, the picture's view and the controls over it
        val screen = Rect(0, 0, player.window.decorView.width, player.window.decorView.height)
        val views = listOf(R.id.container, R.id.playerView, R.id.composeView)
        fun shown(id: Int) = Rect().also { player.findViewById<View>(id).getGlobalVisibleRect(it) }
        StartFlow.idleUntil { views.all { shown(it) == screen } }
        for (id in views) assertEquals(player.resources.getResourceEntryName(id), screen, shown(id))
    }
}
