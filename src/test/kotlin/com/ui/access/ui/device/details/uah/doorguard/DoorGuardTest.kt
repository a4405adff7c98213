package com.ui.access.ui.device.details.uah.doorguard

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity
import com.ui.access.app.R
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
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
 * A door's attendants, opened the way the device's detail opens them: on a console that has door attendants,
 * the door hub's manage tab row (none yet) opens the attendant picker; choosing Ava Stone and adding her makes her the
 * door's attendant at the console, and the door's attendant list shows her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DoorGuardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().supportDoorGuard()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /** The clickable row that holds the text [text] under [root], or null. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect()) -> null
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
    fun aDoorHubsAttendantRowMakesTheChosenUserTheDoorsAttendantAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Hub") != null }
        touch(row(main.window.decorView, "Front Door Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { tabs(detail.window.decorView).any { it.childCount == 3 } }
        touch(tabs(detail.window.decorView).first { it.childCount == 3 }.getChildAt(2))
        val attendants = app.getString(R.string.uum_door_attendants)
        StartFlow.idleUntil(30_000) { row(detail.window.decorView, attendants) != null }
        touch(row(detail.window.decorView, attendants)!!)

        val choose = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(choose is ChooseDoorGuardActivity)
        StartFlow.idleUntil(30_000) { row(choose.window.decorView, "Ava Stone") != null }
        touch(row(choose.window.decorView, "Ava Stone")!!)
        compose.onNodeWithText(app.getString(R.string.uum_add)).performClick()

        fun guards() = cloud.console().records("location").single { it.get("unique_id").asString == "d1" }
            .getAsJsonArray("door_guard")?.map { it.asJsonObject.get("unique_id").asString }
        StartFlow.idleUntil(30_000) { guards() == listOf("u-ava") }
        assertEquals(listOf("u-ava"), guards())
        val list = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(list is AccessDoorGuardActivity)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(list.window.decorView) }
        assertTrue("Ava Stone" in StartFlow.texts(list.window.decorView))
    }
}
