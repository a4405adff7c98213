package com.ui.access.ui.device.details.uah

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A door hub's lock rule (job 28), opened the way the device's detail opens it: from the Devices tab, the door hub's
 * manage tab puts its door in lockdown, the console keeps the door locked under that rule, and the row then offers to
 * lift it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DoorHubLockRuleTest {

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

    /** The clickable row that holds the text [text] under [root], or null. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text ->
                generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root)
    }

    private fun tabs(root: View): List<Tabs> =
        if (root is Tabs) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabs(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun aDoorHubsManageTabPutsItsDoorInLockdownAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!.performClick()
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Hub") != null }
        row(main.window.decorView, "Front Door Hub")!!.performClick()

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { tabs(detail.window.decorView).any { it.childCount == 3 } }
        tabs(detail.window.decorView).first { it.childCount == 3 }.getChildAt(2).performClick()

        val lockdown = app.getString(R.string.uum_lockdown)
        StartFlow.idleUntil(30_000) { row(detail.window.decorView, lockdown) != null }
        row(detail.window.decorView, lockdown)!!.performClick()

        fun rule() = (cloud.console().doorState("d1").get("remain_unlock") as? JsonObject)?.get("type")?.asString
        StartFlow.idleUntil(30_000) { rule() == "keep_lock" }
        assertEquals("keep_lock", rule())
    }
}
