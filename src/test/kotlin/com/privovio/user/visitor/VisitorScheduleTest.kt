package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.addItem
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity
import com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity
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
 * A weekly visitor, added from the Users tab's add item with a PIN and a person to visit: the visit's schedule screen
 * makes the visit recur weekly, and the console keeps the visitor as a console does (a PIN code record, the schedule
 * with its ids, the person visited); the visitor's detail, opened from the visitors list, names the person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorScheduleTest {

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
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    private fun visitors() = cloud.console().records("visitor")

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    private fun field(root: View, hint: String): EditText? =
        views(root).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }

    /** Taps the shown text's nearest clickable view, scrolling the shown lists down to it, as a finger would. */
    private fun tap(root: View, text: String) {
        fun find() = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        assertTrue("no '$text' in ${StartFlow.texts(root)}", StartFlow.idleUntil(20_000) {
            find() != null || run { views(root).filter { it is RecyclerView && it.isShown }.toList().forEach { it.scrollBy(0, 300) }; false }
        })
        val row = generateSequence(find()) { it.parent as? View }.first { it.isClickable }
        // scrolled to first where its list has it below the screen, as a finger would
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        StartFlow.fingerTap(row)
    }

    @Test
    fun aWeeklyVisitorWithAPinAndAPersonToVisitIsKeptAndItsDetailNamesThePerson() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        addItem(main)
        StartFlow.idleUntil { shadowOf(app).latestPopupWindow != null }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddVisitor))
        val form = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("add visitor opened nothing"))
        val root = form.window.decorView
        StartFlow.idleUntil { field(root, app.getString(R.string.uum_info_first_name_hint)) != null }
        field(root, app.getString(R.string.uum_info_first_name_hint))!!.setText("Wanda")
        field(root, app.getString(R.string.uum_info_last_name_hint))!!.setText("Weekly")

        // the visit recurs weekly: the schedule screen hands its weekly times back as it is left
        tap(root, app.getString(R.string.visitor_visit_details))
        val scheduleIntent = StartFlow.nextStartedActivity(app) ?: error("the visit row opened nothing")
        assertEquals(VisitorScheduleActivity::class.java.name, scheduleIntent.component!!.className)
        val schedule = StartFlow.open(scheduleIntent)
        tap(schedule.window.decorView, app.getString(R.string.visitor_visit_recurring))
        // the weekly times show once the screen's state has taken the type: what leaving it hands back
        assertTrue(StartFlow.idleUntil { app.getString(R.string.uum_occurs_on) in StartFlow.texts(schedule.window.decorView) })
        schedule.onBackPressed()
        assertTrue(StartFlow.idleUntil(30_000) { schedule.isFinishing })
        shadowOf(form).receiveResult(scheduleIntent, shadowOf(schedule).resultCode, shadowOf(schedule).resultIntent)

        // a PIN
        tap(root, app.getString(R.string.uum_pin_code))
        val pinIntent = StartFlow.nextStartedActivity(app) ?: error("the PIN row opened nothing")
        val pinEditor = StartFlow.open(pinIntent)
        assertTrue(StartFlow.idleUntil(30_000) { views(pinEditor.window.decorView).any { it is EditText } })
        views(pinEditor.window.decorView).filterIsInstance<EditText>().first().setText("284619")
        val add = app.getString(R.string.uum_add)
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(add).fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodesWithText(add).onLast().performClick()
        assertTrue(StartFlow.idleUntil(30_000) { pinEditor.isFinishing })
        shadowOf(form).receiveResult(pinIntent, shadowOf(pinEditor).resultCode, shadowOf(pinEditor).resultIntent)

        // the person to visit, checked in the user picker, which hands the checked users back as it is left
        tap(root, app.getString(R.string.visitor_edit_inform_users))
        val pickerIntent = StartFlow.nextStartedActivity(app) ?: error("the person row opened nothing")
        val picker = StartFlow.open(pickerIntent)
        assertTrue(StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(picker.window.decorView) })
        var redrawn = false
        views(picker.window.decorView).filterIsInstance<RecyclerView>().first().adapter!!.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn = true }
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { redrawn = true }
            })
        tap(picker.window.decorView, "Ava Stone")
        // the picker keeps her checked (its list is drawn again with the check) before it is left
        assertTrue(StartFlow.idleUntil(30_000) { redrawn })
        picker.onBackPressed()
        assertTrue(StartFlow.idleUntil(30_000) { picker.isFinishing })
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { visitors().any { it.get("first_name")?.asString == "Wanda" } })
        val wanda = visitors().single { it.get("first_name").asString == "Wanda" }
        val pin = wanda.getAsJsonObject("pin_code")
        assertEquals(6, pin.get("pin_code_length").asInt)
        assertEquals(wanda.get("unique_id").asString, pin.get("user_id").asString)
        // the weekly schedule with its ids: its own (the visitor's schedule_id) and its timezones'
        val kept = wanda.getAsJsonObject("schedule")
        assertEquals(kept.get("unique_id").asString, wanda.get("schedule_id").asString)
        assertTrue(kept.getAsJsonObject("user_timezone").get("unique_id").asString.isNotEmpty())
        assertTrue(kept.getAsJsonObject("holiday_timezone").get("unique_id").asString.isNotEmpty())
        // the person visited
        assertEquals(listOf("u-ava"), wanda.getAsJsonArray("inform_user").map { it.asJsonObject.get("id").asString })
        assertTrue(StartFlow.idleUntil { form.isFinishing })

        // the detail, opened from the Users tab's visitors
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_visitor))
        tap(main.window.decorView, "Wanda Weekly")
        val next = StartFlow.nextStartedActivity(app) ?: error("the visitor's row opened nothing")
        assertEquals(VisitorDetailsActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next)
        assertTrue(StartFlow.idleUntil(30_000) { app.getString(R.string.visitor_visit_recurring) in StartFlow.texts(detail.window.decorView) })
        // its overview names the person to visit
        val person = app.getString(R.string.visitor_edit_inform_users)
        assertTrue(StartFlow.idleUntil(30_000) { person in StartFlow.texts(detail.window.decorView) })
        val texts = StartFlow.texts(detail.window.decorView)
        assertEquals(texts.toString(), "Ava Stone", texts[texts.indexOf(person) + 1])

        // her schedule applied again from the detail's manage tab: the console keeps its name and id
        detail.findViewById<Tabs>(R.id.tabs).let { StartFlow.fingerTap(it.getChildAt(it.childCount - 1)) }
        tap(detail.window.decorView, app.getString(R.string.visitor_visit_details))
        val again = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the visit row opened nothing"))
        assertTrue(StartFlow.idleUntil { app.getString(R.string.uum_occurs_on) in StartFlow.texts(again.window.decorView) })
        compose.onNodeWithText(app.getString(R.string.uum_apply)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { again.isFinishing })
        val reapplied = visitors().single { it.get("first_name").asString == "Wanda" }.getAsJsonObject("schedule")
        assertEquals(kept.get("name").asString, reapplied.get("name").asString)
        assertEquals(kept.get("unique_id").asString, reapplied.get("unique_id").asString)
    }
}
