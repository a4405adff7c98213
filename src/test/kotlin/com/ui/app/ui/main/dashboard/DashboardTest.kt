package com.ui.app.ui.main.dashboard

import android.app.Application
import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dashboard tab of the main screen, opened from the start with a saved cloud sign-in and console,
 * against the console stand-in (doors "Front Door" and "Back Door" in "Main Building", seven doors in "Annex").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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
    fun dashboardShowsTheDoorsByBuildingWithTheirStatusAndSearchNarrowsThem() {
        val list = StartFlow.openDashboard(app)
        StartFlow.idleUntil { "Front Door" in shown(list) }
        println("dashboard: ${shown(list)}")

        // the title's drop-down lists the buildings with their door counts; the user picks the annex
        StartFlow.fingerTap(list.findViewById(R.id.titleFlow))
        val groups = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvLocationGroupList)
        StartFlow.idleUntil { groups.childCount == 3 }
        fun count(n: Int) = app.getString(R.string.uum_door_count, n)
        assertEquals(listOf(app.getString(R.string.uum_all_locations), count(9), "Annex", count(7), "Main Building", count(2)),
            StartFlow.texts(groups))
        StartFlow.fingerTap(groups.getChildAt(1))
        val annex = listOf("Gym Door", "Hall Door", "Kitchen Door", "Lab Door", "Office Door", "Store Door", "Yard Door")
        val locked = app.getString(R.string.uum_locked)
        StartFlow.idleUntil { "Annex" in shown(list) && shown(list).containsAll(annex) }
        println("annex: ${shown(list)}")
        assertTrue(shown(list).containsAll(annex) && "Front Door" !in shown(list) && "Back Door" !in shown(list))
        assertEquals(annex.size, shown(list).count { it == locked })

        // seven doors: the search bar is shown; the user taps its field and types
        val searchbar = list.rootView.findViewById<View>(R.id.searchbar)
        StartFlow.idleUntil { searchbar.isShown }
        assertTrue(searchbar.isShown)
        compose.onNode(hasSetTextAction()).assertIsDisplayed().performClick().performTextInput("Lab")
        StartFlow.idleUntil { "Gym Door" !in shown(list) }
        println("search 'Lab': ${shown(list)}")
        assertEquals(listOf("Lab Door"), shown(list).filter { it in annex }.distinct())
    }
}
