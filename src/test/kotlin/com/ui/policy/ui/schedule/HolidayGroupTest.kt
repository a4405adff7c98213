package com.ui.policy.ui.schedule

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.models.policy.AddCustomParam
import com.privovio.router.Router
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/**
 * A schedule's holiday group (EditHolidayGroupDialogFragment, as the schedule create screen's holiday row
 * opens it): holiday exceptions are turned on, a holiday is added, and the created schedule carries it to
 * the console. The create screen is opened by its route, as the schedules tab does.
 */
@RunWith(RobolectricTestRunner::class)
class HolidayGroupTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
        TimeZone.setDefault(defaultZone)
    }

    private fun all(root: View) = generateSequence(listOf(root)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten()

    private fun toolbarAction(textRes: Int) =
        compose.onAllNodesWithText(app.getString(textRes)).onLast().performClick()

    @Test
    fun aHolidayAddedToTheScheduleReachesTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }
        Router.build("/access_group/schedule/create").with("mavericks:arg", AddCustomParam()).go(mainScreen.get())
        val createIntent = StartFlow.nextStartedActivity(app)!!
        mainScreen.pause().stop().destroy()
        val create = StartFlow.open(createIntent) as FragmentActivity
        val form = create.window.decorView
        StartFlow.idleUntil(30_000) { all(form).any { it is EditText } }
        all(form).filterIsInstance<EditText>().first().setText("Office hours")

        // the holiday rows sit at the form's end: the form is swiped up until the row shows whole
        fun row(id: Int): View? {
            all(form).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, it.height) }
            return form.findViewById<View>(id)?.takeIf { v -> android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } }
        }
        assertTrue(StartFlow.idleUntil(30_000) { row(R.id.tvOn) != null })
        StartFlow.fingerTap(row(R.id.tvOn)!!)
        assertTrue(StartFlow.idleUntil(30_000) { row(R.id.clHoliday) != null })
        StartFlow.fingerTap(row(R.id.clHoliday)!!)
        val groups = { create.supportFragmentManager.findFragmentByTag("EditHolidayGroupDialogFragment") as DialogFragment? }
        assertTrue(StartFlow.idleUntil(30_000) { groups()?.dialog != null })
        println("holidays: ${StartFlow.texts(groups()!!.dialog!!.window!!.decorView)}")
        toolbarAction(R.string.uum_create_new)
        val add = { groups()!!.childFragmentManager.findFragmentByTag("AddOrEditHolidayFragment") as DialogFragment? }
        assertTrue(StartFlow.idleUntil(30_000) { add()?.dialog?.window?.decorView?.findViewById<View>(R.id.etContent) != null })
        add()!!.dialog!!.window!!.decorView.findViewById<EditText>(R.id.etContent).setText("New Year")
        // the 25th, picked as its first and last day by a user whose day at this hour is not UTC's
        // (UTC-12 until 11:00 UTC, UTC+14 after), is the day shown and saved
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone(if (utcHour < 11) "Etc/GMT+12" else "Pacific/Kiritimati"))
        var month = ""
        for (date in listOf(R.id.tvStartDateValue, R.id.tvEndDateValue)) {
            StartFlow.fingerTap(add()!!.dialog!!.window!!.decorView.findViewById(date))
            assertTrue(StartFlow.idleUntil { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true })
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            month = "%d-%02d".format(picker.datePicker.year, picker.datePicker.month + 1)
            picker.updateDate(picker.datePicker.year, picker.datePicker.month, 25)
            StartFlow.fingerTap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        val shown = add()!!.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tvStartDateValue).text.toString()
        assertTrue(shown, " 25, " in shown)
        toolbarAction(R.string.uum_create)
        assertTrue(StartFlow.idleUntil(30_000) { "New Year" in StartFlow.texts(groups()!!.dialog!!.window!!.decorView) })
        groups()!!.dismiss()
        StartFlow.idleUntil(2_000) { false }
        println("form: ${StartFlow.texts(form)}")

        toolbarAction(R.string.uum_create)
        val saved = { cloud.console().records("schedule").filter { it.get("name")?.asString == "Office hours" } + cloud.console().records("holiday_group") }
        StartFlow.idleUntil(30_000) { saved().any { it.toString().contains("New Year") } }
        println("saved: ${saved()}")
        assertTrue(saved().any { it.toString().contains("New Year") })
        assertTrue(saved().toString(), saved().any { it.toString().contains("\"start_time\":\"$month-25T00:00:00Z\"") })
    }
}
