package com.ui.policy.ui.schedule

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.policy.ui.schedule.create.ScheduleCreateActivity
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Activity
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
import org.robolectric.annotation.GraphicsMode

/**
 * Schedules from the policies screen's schedules tab: a weekly schedule is created (a day's hours added with the add
 * button of its row), listed, viewed with the day's hours and edited, against the console stand-in's schedules and
 * holiday groups.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScheduleTest {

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

    private fun texts(root: View) = StartFlow.texts(root)

    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        StartFlow.fingerTap(view!!)
    }

    private fun fields(root: View) = generateSequence(listOf(root)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
        .flatten().filterIsInstance<EditText>()

    // waits for the screen's name field: a slow machine lays the form out late
    private fun field(root: View): EditText {
        StartFlow.idleUntil(30_000) { fields(root).any() }
        return fields(root).first()
    }

    private fun schedules() = cloud.console().records("schedule")

    private fun toolbarAction(textRes: Int) =
        compose.onAllNodesWithText(app.getString(textRes)).onLast().performClick()

    @Test
    fun aWeeklyScheduleIsCreatedViewedAndEdited() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }
        val main = mainScreen.get()
        val settings = app.getString(R.string.uum_policies_schedules)
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil { settings in texts(main.window.decorView) }
        tap(main.window.decorView, settings)
        val listIntent = StartFlow.nextStartedActivity(app)!!
        mainScreen.pause().stop().destroy()
        val listScreen = StartFlow.open(listIntent)
        val list = listScreen.window.decorView

        // the schedules tab, empty of shared schedules, offers to create one
        tap(list, app.getString(R.string.uum_predefined_schedule))
        val createLabel = app.getString(R.string.policy_schedule_create)
        StartFlow.idleUntil { createLabel in texts(list) }
        println("schedules tab: ${texts(list)}")
        tap(list, createLabel)
        val createIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(ScheduleCreateActivity::class.java.name, createIntent.component?.className)
        val create = StartFlow.open(createIntent)
        val form = create.window.decorView
        StartFlow.idleUntil(5_000) { false }
        println("create: ${texts(form)} ${(create as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments} ${generateSequence(listOf(form)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().map { "${it.adapter?.itemCount} ${it.height} ${it.childCount}" }.toList()}")
        field(form).setText("Weekdays")
        // Saturday's add button, once its row is measured, gives Saturday hours of its own
        val saturdayAdd = form.findViewById<View>(R.id.satScheduleLayout).findViewById<View>(R.id.ivDayAdd)
        assertTrue(StartFlow.idleUntil { saturdayAdd.hasOnClickListeners() })
        StartFlow.fingerTap(saturdayAdd)
        StartFlow.idleUntil(1_000) { false }
        // Tuesday's 9-5 period, tapped where it shows, opens its panel; the panel's Edit gives it new hours (9 to 4)
        fun period(day: Int) = form.findViewById<View>(day).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.editLayout).getChildAt(0)
        fun panel(day: Int) = form.findViewById<View>(day).findViewById<View>(R.id.editPanel)
        StartFlow.fingerTap(period(R.id.tueScheduleLayout))
        assertTrue("the period's panel stays hidden", StartFlow.idleUntil { panel(R.id.tueScheduleLayout).isShown })
        StartFlow.fingerTap(panel(R.id.tueScheduleLayout).findViewById(R.id.ivEdit))
        val fragments = (create as androidx.fragment.app.FragmentActivity).supportFragmentManager
        fun hoursDialog() = fragments.findFragmentByTag("EditScheduleTimeDialogFragment") as? androidx.fragment.app.DialogFragment
        assertTrue("Edit opened no hours", StartFlow.idleUntil { hoursDialog()?.view?.isShown == true })
        StartFlow.fingerTap(hoursDialog()!!.requireView().findViewById(R.id.tvEndTimeValue))
        assertTrue("the end time opened no picker", StartFlow.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is android.app.TimePickerDialog })
        val endPicker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        endPicker.updateTime(16, 0)
        StartFlow.fingerTap(endPicker.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        StartFlow.idleUntil(1_000) { false }
        toolbarAction(R.string.uum_save)
        assertTrue(StartFlow.idleUntil { hoursDialog() == null })
        // Wednesday's period, tapped, is removed through its panel's Delete
        StartFlow.fingerTap(period(R.id.wedScheduleLayout))
        assertTrue("the period's panel stays hidden", StartFlow.idleUntil { panel(R.id.wedScheduleLayout).isShown })
        StartFlow.fingerTap(panel(R.id.wedScheduleLayout).findViewById(R.id.ivDelete))
        StartFlow.idleUntil(1_000) { false }
        toolbarAction(R.string.uum_create)
        StartFlow.idleUntil { schedules().any { it.get("name")?.asString == "Weekdays" } }
        println("schedules: ${schedules()}")
        println("holiday groups: ${cloud.console().records("holiday_group")}")
        assertTrue(schedules().any { it.get("name")?.asString == "Weekdays" })
        // saved with Saturday's hours beside the weekdays' (Sunday "0" to Saturday "6")
        val week = schedules().first { it.get("name")?.asString == "Weekdays" }.getAsJsonObject("user_timezone").getAsJsonObject("week_schedule")
        assertTrue(week.toString(), week.getAsJsonArray("6").size() > 0 && week.getAsJsonArray("0").size() == 0)
        // Tuesday ("2") with its new hours, Wednesday ("3") with none
        val tuesday = week.getAsJsonArray("2").single().asJsonObject
        assertTrue(week.toString(), tuesday.get("start_time").asString.startsWith("09:00") && tuesday.get("end_time").asString.startsWith("16:00"))
        assertEquals(week.toString(), 0, week.getAsJsonArray("3").size())
        assertTrue(StartFlow.idleUntil(30_000) { create.isFinishing })

        // listed (the list screen gets the create screen's result), and viewed
        shadowOf(listScreen).receiveResult(createIntent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        StartFlow.idleUntil { "Weekdays" in texts(list) }
        println("listed: ${texts(list)}")
        // the row's item, as a finger on it
        var row: View = generateSequence(listOf(list)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == "Weekdays" }
        while (row.findViewById<View>(R.id.item) == null) row = row.parent as View
        StartFlow.fingerTap(row.findViewById<View>(R.id.item))
        val detailIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(ScheduleDetailV2Activity::class.java.name, detailIntent.component?.className)
        val detailScreen = StartFlow.open(detailIntent)
        val detail = detailScreen.window.decorView

        // edited: renamed and saved, once the loaded schedule fills the form. The form's rows come in above
        // the Remove row that the detail shows before its load, and the list keeps Remove where it was:
        // the name field is scrolled above it, so the list is scrolled back to its top as a finger would.
        val formList = generateSequence(listOf(detail)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        StartFlow.idleUntil(60_000) {
            formList.scrollToPosition(0)
            fields(detail).any { it.text.toString() == "Weekdays" }
        }
        println("detail: ${texts(detail)}")
        // the detail shows Saturday's hours in its row
        fun saturdayHours() = generateSequence(listOf(detail)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filter { it.id == R.id.satScheduleLayout }.map { it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.editLayout) }
            .any { it.childCount > 0 && it.getChildAt(0).width > 0 }
        assertTrue("Saturday's row shows no hours", StartFlow.idleUntil { saturdayHours() })
        field(detail).setText("Weekdays late")
        StartFlow.idleUntil(1_000) { false }
        toolbarAction(R.string.uum_save)
        StartFlow.idleUntil { schedules().any { it.get("name")?.asString == "Weekdays late" } }
        println("edited: ${schedules()}")
        assertTrue(schedules().any { it.get("name")?.asString == "Weekdays late" })

        // removed: the detail, opened again from the list, deletes the schedule once its Remove is confirmed
        StartFlow.idleUntil(30_000) { detailScreen.isFinishing }
        shadowOf(listScreen).receiveResult(detailIntent, shadowOf(detailScreen).resultCode, shadowOf(detailScreen).resultIntent)
        StartFlow.idleUntil { "Weekdays late" in texts(list) }
        var again: View = generateSequence(listOf(list)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == "Weekdays late" }
        while (again.findViewById<View>(R.id.item) == null) again = again.parent as View
        StartFlow.fingerTap(again.findViewById<View>(R.id.item))
        val removeScreen = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val remove = app.getString(R.string.uum_remove)
        val removeList = generateSequence(listOf(removeScreen.window.decorView)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        StartFlow.idleUntil(60_000) { removeList.scrollToPosition(0); fields(removeScreen.window.decorView).any { it.text.toString() == "Weekdays late" } }
        // the Remove row, at the form's end
        StartFlow.idleUntil(30_000) { removeList.scrollToPosition(removeList.adapter!!.itemCount - 1); remove in texts(removeScreen.window.decorView) }
        tap(removeScreen.window.decorView, remove)
        StartFlow.fingerTap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAction))
        StartFlow.idleUntil { schedules().none { it.get("name")?.asString == "Weekdays late" } && removeScreen.isFinishing }
        println("removed: ${schedules()}")
        assertTrue(schedules().none { it.get("name")?.asString == "Weekdays late" })
        assertTrue(removeScreen.isFinishing)
    }
}
