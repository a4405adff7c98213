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
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.models.policy.AddCustomParam
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ConsoleStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A policy's predefined schedule picked from the schedule picker (/access_group/schedule/select_v2, as the
 * policy create screen opens it): the console holds two shared schedules, the second is picked, and the
 * created policy runs on it. The create screen is opened by its route, as the policies screen's add action does.
 */
@RunWith(RobolectricTestRunner::class)
class SelectScheduleTest {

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

    /** A weekly schedule shared at the console (set up there by another admin), Monday to Friday from [start]. */
    private fun sharedSchedule(id: String, name: String, start: String) {
        val day = """[{"start_time":"$start","end_time":"23:59:59"}]"""
        val record = JsonParser.parseString("""{"unique_id":"$id","name":"$name","holiday_group_id":"hg-default",
            "holiday_timezone":{"day_schedule":[]},"user_timezone":{"week_schedule":{"0":[],"1":$day,"2":$day,"3":$day,
            "4":$day,"5":$day,"6":[]}},"schedule_type":"access","is_private":false,"type":"user_entry","is_default":false}""").asJsonObject
        val store = ConsoleStandIn::class.java.getDeclaredMethod("collection", String::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (store.invoke(cloud.console(), "schedule") as MutableMap<String, JsonObject>)[id] = record
    }

    @Test
    fun aPolicyRunsOnThePickedSharedSchedule() {
        sharedSchedule("s-day", "Day shift", "08:00:00")
        sharedSchedule("s-night", "Night shift", "20:00:00")
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }
        Router.build("/access_group/create").with(Mavericks.KEY_ARG, AddCustomParam(polices = mutableListOf())).go(mainScreen.get())
        val createIntent = StartFlow.nextStartedActivity(app)!!
        mainScreen.pause().stop().destroy()
        val create = StartFlow.open(createIntent)
        val screen = create.window.decorView
        val predefined = app.getString(R.string.uum_predefined_schedule)
        StartFlow.idleUntil(30_000) { predefined in texts(screen) }
        println("create: ${texts(screen)}")
        generateSequence(listOf(screen)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().first().setText("Evening cleaners")

        // the predefined tab shows the first shared schedule; its row opens the picker
        tap(screen, predefined)
        StartFlow.idleUntil(30_000) { "Day shift" in texts(screen) }
        println("predefined: ${texts(screen)}")
        StartFlow.fingerTap(screen.findViewById<View>(R.id.clPreSchedule))
        val pickIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(SelectV2ScheduleActivity::class.java.name, pickIntent.component?.className)
        val picker = StartFlow.open(pickIntent)
        StartFlow.idleUntil(30_000) { "Night shift" in texts(picker.window.decorView) }
        println("picker: ${texts(picker.window.decorView)}")
        // each row shows its weekly times (the list's expand[]=week_schedule), not "No recurring schedules"
        assertTrue(texts(picker.window.decorView).any { "8:00 PM - 11:59 PM" in it })
        tap(picker.window.decorView, "Night shift")
        assertTrue(StartFlow.idleUntil(30_000) { picker.isFinishing })
        shadowOf(create).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StartFlow.idleUntil(30_000) { "Night shift" in texts(screen) }
        println("picked: ${texts(screen)}")

        compose.onAllNodesWithText(app.getString(R.string.uum_create)).onLast().performClick()
        val policies = { cloud.console().records("access_policy") }
        StartFlow.idleUntil(30_000) { policies().any { it.get("name")?.asString == "Evening cleaners" } }
        val created = policies().first { it.get("name")?.asString == "Evening cleaners" }
        println("created: $created")
        assertTrue(created.toString().contains("s-night"))
    }
}
