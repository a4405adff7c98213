package com.ui.location.ui.group

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.location.ui.group.list.LocationGroupListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Locations from the dashboard: the title's group list leads to the list of door groups, and a group
 * opens its detail with its doors, against the console stand-in's groups "Main Building" and "Annex".
 */
@RunWith(RobolectricTestRunner::class)
class LocationGroupTest {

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
    fun theDashboardOpensTheListOfDoorGroupsAndAGroupsDetail() {
        val list = StartFlow.openDashboard(app)
        StartFlow.doorCard(list, "Front Door")

        // the title's drop-down offers managing the groups, the list scrolled up to it
        StartFlow.fingerTap(StartFlow.scrolledTo(list) { it.findViewById<View>(R.id.titleFlow) }!!)
        val popup = shadowOf(app).latestPopupWindow.contentView
        val manage = popup.findViewById<View>(R.id.manageLayout)
        StartFlow.idleUntil { manage.isShown }
        StartFlow.fingerTap(manage)
        val listIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(LocationGroupListActivity::class.java.name, listIntent.component?.className)

        val groupsScreen = StartFlow.open(listIntent)
        val groups = groupsScreen.window.decorView
        StartFlow.idleUntil { StartFlow.texts(groups).containsAll(listOf("Main Building", "Annex")) }
        println("groups: ${StartFlow.texts(groups)}")
        assertTrue(StartFlow.texts(groups).containsAll(listOf("Main Building", "Annex")))

        // the user opens the annex
        val rows = groups.findViewById<RecyclerView>(R.id.rvList)
        val annexRow = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Annex" in StartFlow.texts(it) }
        StartFlow.fingerTap(annexRow)
        val detailIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(LocationGroupActivity::class.java.name, detailIntent.component?.className)
        assertEquals("g-b2", detailIntent.getParcelableExtra<DoorGroupBean>("EXTRA_DATA")?.id)

        val detail = StartFlow.open(detailIntent).window.decorView
        val annexDoors = listOf("Gym Door", "Hall Door", "Kitchen Door", "Lab Door", "Office Door", "Store Door", "Yard Door")
        StartFlow.idleUntil { StartFlow.texts(detail).containsAll(annexDoors) }
        println("detail: ${StartFlow.texts(detail)}")
        assertTrue(StartFlow.texts(detail).contains("Annex"))
        assertTrue(StartFlow.texts(detail).containsAll(annexDoors) && "Front Door" !in StartFlow.texts(detail))
    }
}
