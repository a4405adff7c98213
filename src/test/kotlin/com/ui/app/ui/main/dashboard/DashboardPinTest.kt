package com.ui.app.ui.main.dashboard

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pinning a door from its long-press menu on the dashboard, opened from the start, against the console stand-in.
 * (Its own class: each test class runs in its own JVM, and a second start in one JVM does not connect yet.)
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPinTest {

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

    private fun shown(list: RecyclerView) = StartFlow.texts(list)

    @Test
    fun pinningADoorPutsItFirst() {
        val list = StartFlow.openDashboard(app)
        StartFlow.idleUntil { shown(list).containsAll(listOf("Front Door", "Back Door")) }
        fun doors() = shown(list).filter { it == "Front Door" || it == "Back Door" }.distinct()
        assertEquals(listOf("Back Door", "Front Door"), doors())

        var door: View = list.findViewWithText("Front Door")
        while (!door.isLongClickable) door = door.parent as View
        StartFlow.longPress(door)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.pinLayout).performClick()
        StartFlow.idleUntil { doors().first() == "Front Door" }
        assertEquals(listOf("Front Door", "Back Door"), doors())
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it is TextView }
    }
}
