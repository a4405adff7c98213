package com.ui.app.ui.main.dashboard

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard tab of the main screen, opened from the start with a saved cloud sign-in and console,
 * against the console stand-in (doors d1 "Front Door" and d2 "Back Door" in "Main Building").
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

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

    private fun shown(list: RecyclerView) = StartFlow.texts(list)

    @Test
    fun dashboardShowsTheDoorsOfTheBuildingWithTheirStatusAndSearchNarrowsThem() {
        val list = StartFlow.openDashboard(app)
        val doors = listOf("Front Door", "Back Door")
        StartFlow.idleUntil { shown(list).containsAll(doors) }
        println("dashboard: ${shown(list)}")
        assertTrue(shown(list).containsAll(doors + app.getString(R.string.uum_all_locations)))

        compose.onNode(hasSetTextAction()).performTextInput("Back")
        StartFlow.idleUntil { "Front Door" !in shown(list) }
        println("search 'Back': ${shown(list)}")
        assertTrue("Back Door" in shown(list) && "Front Door" !in shown(list))
    }
}
