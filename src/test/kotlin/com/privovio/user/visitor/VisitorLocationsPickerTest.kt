package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.addItem
import com.privovio.user.ui.visitor.add.VisitorAddActivity
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The resource picker as the add-visitor form (the Users tab's add item) opens it from its accessible locations row: the doors,
 * door groups and elevators of the console, from which a door picked and saved becomes the visitor's location; the
 * visitor added with it on a weekly visit reaches the console with that door (in its own door group) and the schedule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorLocationsPickerTest {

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

    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aDoorPickedForAVisitorBecomesItsLocation() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        addItem(main)
        StartFlow.idleUntil { shadowOf(app).latestPopupWindow != null }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddVisitor))
        val addIntent = StartFlow.nextStartedActivity(app) ?: error("add visitor opened nothing")
        assertEquals(VisitorAddActivity::class.java.name, addIntent.component?.className)
        val form = StartFlow.open(addIntent) as FragmentActivity
        val screen = form.window.decorView
        val locations = app.getString(R.string.uum_accessible_locations)
        val none = app.getString(R.string.uum_select_visit_locations)
        StartFlow.idleUntil(30_000) { locations in StartFlow.texts(screen) }
        println("visitor form: ${StartFlow.texts(screen)}")
        field(screen, app.getString(R.string.uum_info_first_name_hint)).setText("Wendy")
        field(screen, app.getString(R.string.uum_info_last_name_hint)).setText("Weekly")

        tap(screen, locations)
        fun picker() = form.supportFragmentManager.fragments.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag("showChooseLocationResourceV2Dialog") as DialogFragment?
        }
        StartFlow.idleUntil(30_000) { picker()?.dialog?.window?.decorView?.let { "Gym Door" in StartFlow.texts(it) } == true }
        val pickerView = picker()!!.dialog!!.window!!.decorView
        println("picker: ${StartFlow.texts(pickerView)}")
        tap(pickerView, "Gym Door")
        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save).onLast().performClick()
        StartFlow.idleUntil(30_000) { picker() == null && none !in StartFlow.texts(screen) }
        println("picked: ${StartFlow.texts(screen)}")
        assertFalse(none in StartFlow.texts(screen))

        // a weekly visit: the schedule screen's recurring type, kept by leaving it
        tap(screen, app.getString(R.string.visitor_visit_details))
        val scheduleIntent = StartFlow.nextStartedActivity(app) ?: error("visit details opened nothing")
        val schedule = StartFlow.open(scheduleIntent)
        StartFlow.idleUntil { app.getString(R.string.visitor_visit_recurring) in StartFlow.texts(schedule.window.decorView) }
        tap(schedule.window.decorView, app.getString(R.string.visitor_visit_recurring))
        assertTrue(StartFlow.idleUntil { app.getString(R.string.uum_occurs_on) in StartFlow.texts(schedule.window.decorView) })
        schedule.onBackPressed()
        assertTrue(StartFlow.idleUntil(30_000) { schedule.isFinishing })
        shadowOf(form).receiveResult(scheduleIntent, shadowOf(schedule).resultCode, shadowOf(schedule).resultIntent)
        assertTrue(StartFlow.idleUntil { app.getString(R.string.visitor_visit_recurring) in StartFlow.texts(screen) })

        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { visitors().any { it.get("first_name")?.asString == "Wendy" } })
        val wendy = visitors().single { it.get("first_name").asString == "Wendy" }
        println("created: $wendy")
        // the door, through the visitor's own door group
        val groupIds = wendy.getAsJsonArray("resource").map { it.asJsonObject.get("resource_value").asString }
        assertTrue(cloud.console().records("access_group").any { it.get("id")?.asString in groupIds && "d3" in it.toString() })
        // the weekly schedule: Monday to Friday, 09:00 to 17:00
        val week = wendy.getAsJsonObject("schedule").getAsJsonObject("user_timezone").getAsJsonObject("week_schedule")
        assertEquals(listOf("1", "2", "3", "4", "5"), week.keySet().filter { week.getAsJsonArray(it).size() > 0 }.sorted())
    }

    private fun visitors() = cloud.console().records("visitor")

    private fun field(root: View, hint: String): android.widget.EditText {
        fun find(v: View): android.widget.EditText? = when {
            v is android.widget.EditText && v.hint?.toString() == hint -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root) ?: error("no field '$hint': ${StartFlow.texts(root)}")
    }
}
