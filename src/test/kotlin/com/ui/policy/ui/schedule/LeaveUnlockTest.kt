package com.ui.policy.ui.schedule

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.args.LeaveUnlockArgs
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.policy.ui.schedule.leave.LeaveUnlockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A door's leave-unlock ("keep unlocked") schedule. The door hub's manage screen, which opens it, is
 * not in the build (the access device detail is left out), so the test opens the route as that
 * screen's gotoLeaveUnlockSchedule does: /access/schedule/leave_unlock with LeaveUnlockArgs(door id, its schedule).
 */
@RunWith(RobolectricTestRunner::class)
class LeaveUnlockTest {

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

    @Test
    fun theFrontDoorKeepsUnlockedOnACustomSchedule() {
        // a weekly schedule shared at the console, Monday 8:00 to 17:00
        val store = com.privovio.standin.ConsoleStandIn::class.java.getDeclaredMethod("collection", String::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (store.invoke(cloud.console(), "schedule") as MutableMap<String, com.google.gson.JsonObject>)["s-day"] = com.google.gson.JsonParser.parseString(
            """{"unique_id":"s-day","name":"Day shift","is_private":false,"is_default":false,"schedule_type":"access","type":"user_entry",
            "user_timezone":{"week_schedule":{"0":[],"1":[{"start_time":"08:00:00","end_time":"17:00:00"}],"2":[],"3":[],"4":[],"5":[],"6":[]}}}""").asJsonObject
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }

        Router.build("/access/schedule/leave_unlock").with(Mavericks.KEY_ARG, LeaveUnlockArgs("d1", null)).go(mainScreen.get())
        val leaveIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(LeaveUnlockActivity::class.java.name, leaveIntent.component?.className)
        mainScreen.pause().stop().destroy()
        val screen = StartFlow.open(leaveIntent).window.decorView
        val custom = app.getString(R.string.uum_policy_schedule_custom)
        StartFlow.idleUntil { custom in StartFlow.texts(screen) }
        println("leave unlock: ${StartFlow.texts(screen)}")

        tap(screen, custom)
        // "use a predefined schedule" switch on: its row opens the schedule picker, which shows the shared schedule's times
        fun toggleIn(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
            if (androidx.compose.ui.semantics.SemanticsProperties.ToggleableState in n.config) n else n.children.firstNotNullOfOrNull { toggleIn(it) }
        fun switchRoot() = screen.findViewById<android.view.ViewGroup>(R.id.usePreScheduleSwitch)?.getChildAt(0) as? androidx.compose.ui.platform.ViewRootForTest
        // (the switch takes a touch once the console's schedules have loaded: until then it is drawn disabled)
        assertTrue(StartFlow.idleUntil { switchRoot()?.let { toggleIn(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?.let { androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config } == true })
        val switchRoot = switchRoot()!!
        // a finger on the switch where it is drawn
        val usePredefined = {
            val at = toggleIn(switchRoot.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInWindow.center
            val t = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                android.view.MotionEvent.obtain(t, t, action, at.x, at.y, 0).also { screen.dispatchTouchEvent(it) }.recycle()
            StartFlow.idleUntil(1_000) { false }
        }
        usePredefined()
        assertTrue(StartFlow.idleUntil { screen.findViewById<View>(R.id.clPreSchedule).isShown })
        StartFlow.fingerTap(screen.findViewById<View>(R.id.clPreSchedule))
        val pickIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleActivity::class.java.name, pickIntent.component?.className)
        val picker = StartFlow.open(pickIntent)
        StartFlow.idleUntil { StartFlow.texts(picker.window.decorView).any { "8:00 AM - 5:00 PM" in it } }
        println("picker: ${StartFlow.texts(picker.window.decorView)}")
        assertTrue(StartFlow.texts(picker.window.decorView).any { "8:00 AM - 5:00 PM" in it })
        picker.finish()
        usePredefined() // off again: the door keeps its custom schedule
        assertTrue(StartFlow.idleUntil { !screen.findViewById<View>(R.id.clPreSchedule).isShown })
        compose.onAllNodesWithText(app.getString(R.string.uum_save)).onLast().performClick()
        StartFlow.idleUntil { cloud.console().records("unlock_schedule").isNotEmpty() }
        val saved = cloud.console().records("unlock_schedule")
        println("saved: $saved")
        assertEquals("d1", saved.single().get("unique_id").asString)
        assertTrue(saved.single().get("unlock_enable").asBoolean)
    }
}

/**
 * The same screen on a console running access below 2.2.0, whose unlock schedule takes no schedule of its own: the
 * door's custom schedule is created at the console first, and the door's unlock schedule then names it.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveUnlockOlderConsoleTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().accessVersion("2.1.0")
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun aNewCustomScheduleWithSundayHoursIsSavedAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }

        Router.build("/access/schedule/leave_unlock").with(Mavericks.KEY_ARG, LeaveUnlockArgs("d1", null)).go(mainScreen.get())
        val leaveIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(LeaveUnlockActivity::class.java.name, leaveIntent.component?.className)
        mainScreen.pause().stop().destroy()
        val screen = StartFlow.open(leaveIntent).window.decorView
        val custom = app.getString(R.string.uum_policy_schedule_custom)
        StartFlow.idleUntil { custom in StartFlow.texts(screen) }
        tap(screen, custom)
        // Sunday, empty in the new schedule (Monday to Friday 9:00 to 17:00), gets hours with its row's add button
        val sundayAdd = StartFlow.scrolledTo(screen) { v ->
            v.findViewById<View>(R.id.sunScheduleLayout)?.findViewById<View>(R.id.ivDayAdd)?.takeIf { it.isShown && it.hasOnClickListeners() }
        } ?: error("no Sunday row in ${StartFlow.texts(screen)}")
        StartFlow.fingerTap(sundayAdd)
        StartFlow.idleUntil(1_000) { false }
        compose.onAllNodesWithText(app.getString(R.string.uum_save)).onLast().performClick()
        StartFlow.idleUntil { cloud.console().records("unlock_schedule").isNotEmpty() }
        val saved = cloud.console().records("unlock_schedule")
        assertEquals("d1", saved.single().get("unique_id").asString)
        // the older console's body: the schedule by its id, none carried in it
        assertTrue(saved.single().toString(), !saved.single().has("create_schedule"))
        val scheduleId = saved.single().get("schedule_id")?.takeIf { it.isJsonPrimitive }?.asString
        val schedule = cloud.console().records("schedule").firstOrNull { it.get("unique_id")?.asString == scheduleId }
        assertTrue("the door's unlock schedule names no schedule the console holds: ${saved.single()}", schedule != null)
        // Sunday ("0") with its new hours beside Monday's ("1") 9:00 to 17:00
        val week = schedule!!.getAsJsonObject("user_timezone").getAsJsonObject("week_schedule")
        assertTrue(week.toString(), week.getAsJsonArray("0").size() > 0)
        assertTrue(week.toString(), week.getAsJsonArray("1").single().asJsonObject.get("start_time").asString.startsWith("09:00"))
    }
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
    StartFlow.fingerTap(view!!)
}
