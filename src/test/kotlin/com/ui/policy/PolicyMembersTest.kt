package com.ui.policy

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.chooseuser.person.ChoosePersonActivity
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

/**
 * A policy's members: the console's policy "Cleaners" (member Site Operator) gets Ava Stone from the
 * user picker that its detail opens (/select/choose/person), and is saved with both at the console.
 */
@RunWith(RobolectricTestRunner::class)
class PolicyMembersTest {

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

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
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

    private fun cleaners() = cloud.console().records("access_policy").first { it.get("unique_id").asString == "p-cleaners" }

    private fun save() = compose.onAllNodesWithText(app.getString(R.string.uum_save)).onLast().performClick()

    @Test
    fun aMemberIsAddedToAPolicy() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val main = mainScreen.get()
        val settings = app.getString(R.string.uum_policies_schedules)
        StartFlow.idleUntil(30_000) { main.findViewById<BottomBarLayout>(R.id.bnvMain)?.getBottomItem(3) != null }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil(30_000) { settings in texts(main.window.decorView) }
        tap(main.window.decorView, settings)
        val listIntent = StartFlow.nextStartedActivity(app)!!
        mainScreen.pause().stop().destroy()
        val list = StartFlow.open(listIntent).window.decorView
        StartFlow.idleUntil(30_000) { "Cleaners" in texts(list) }
        tap(list, "Cleaners")
        val detailScreen = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val detail = detailScreen.window.decorView
        val users = app.getString(R.string.uum_users)
        StartFlow.idleUntil(30_000) { users in texts(detail) }

        // its members: Site Operator, and the picker's row
        tap(detail, users)
        val select = app.getString(R.string.uum_select_users)
        StartFlow.idleUntil(30_000) { select in texts(detail) && "Site Operator" in texts(detail) }
        tap(detail, select)
        val pickerIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(ChoosePersonActivity::class.java.name, pickerIntent.component?.className)
        val picker = StartFlow.open(pickerIntent)
        StartFlow.idleUntil(30_000) { "Ava Stone" in texts(picker.window.decorView) }
        println("picker: ${texts(picker.window.decorView)}")
        tap(picker.window.decorView, "Ava Stone")
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() }
        save()
        StartFlow.idleUntil(30_000) { picker.isFinishing }
        assertTrue(picker.isFinishing)

        // the detail gets the picked members and saves them at the console
        shadowOf(detailScreen).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StartFlow.idleUntil(30_000) { "Ava Stone" in texts(detail) }
        println("members: ${texts(detail)}")
        @Suppress("DEPRECATION")
        detailScreen.onBackPressed()
        StartFlow.idleUntil(30_000) { app.getString(R.string.uum_locations) in texts(detail) }
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() }
        save()
        StartFlow.idleUntil(30_000) { "u-ava" in cleaners().toString() }
        println("saved: ${cleaners()}")
        assertTrue("u-ava" in cleaners().toString())
        assertTrue("u-operator" in cleaners().toString())
    }

    @Test
    fun aMemberCheckedOnTheFirstPageIsKeptOnceTheNextPageLoads() {
        // 100 more active users at the console (103 in all): the picker lists them 100 a page
        val data = com.google.gson.JsonParser.parseReader(javaClass.getResourceAsStream("/standin/standin-data.json")!!.reader()).asJsonObject
        val users = data.getAsJsonObject("console").getAsJsonObject("collections").getAsJsonArray("user")
        for (i in 1..100) users.add(com.google.gson.JsonParser.parseString("""{"unique_id": "u-guest-$i", "id": "u-guest-$i",
            "first_name": "Guest", "last_name": "$i", "full_name": "Guest $i", "status": "ACTIVE", "roles": [], "groups": []}"""))
        val file = java.io.File.createTempFile("standin-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        cloud.stop()
        System.setProperty("standin.data", file.path)
        try { cloud = StartFlow.startCloudWithConsole() } finally { System.clearProperty("standin.data") }

        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val main = mainScreen.get()
        val settings = app.getString(R.string.uum_policies_schedules)
        StartFlow.idleUntil(30_000) { main.findViewById<BottomBarLayout>(R.id.bnvMain)?.getBottomItem(3) != null }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil(30_000) { settings in texts(main.window.decorView) }
        tap(main.window.decorView, settings)
        val listIntent = StartFlow.nextStartedActivity(app)!!
        mainScreen.pause().stop().destroy()
        val policies = StartFlow.open(listIntent).window.decorView
        StartFlow.idleUntil(30_000) { "Cleaners" in texts(policies) }
        tap(policies, "Cleaners")
        val detailScreen = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val detail = detailScreen.window.decorView
        StartFlow.idleUntil(30_000) { app.getString(R.string.uum_users) in texts(detail) }
        tap(detail, app.getString(R.string.uum_users))
        StartFlow.idleUntil(30_000) { app.getString(R.string.uum_select_users) in texts(detail) }
        tap(detail, app.getString(R.string.uum_select_users))
        val pickerIntent = StartFlow.nextStartedActivity(app)!!
        val picker = StartFlow.open(pickerIntent)

        // Ava Stone checked on the first page, then the list swiped up past its end until the next page (Guest 98 on) shows
        StartFlow.idleUntil(30_000) { "Ava Stone" in texts(picker.window.decorView) }
        tap(picker.window.decorView, "Ava Stone")
        val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)
        val shown = android.graphics.Rect().also { assertTrue(list.getGlobalVisibleRect(it)) }
        fun swipeUp() {
            val start = android.os.SystemClock.uptimeMillis()
            fun send(action: Int, step: Int) = android.view.MotionEvent.obtain(start, start + 16L * step, action, shown.exactCenterX(), shown.bottom - 20f - shown.height() * step / 12f, 0)
                .also { list.rootView.dispatchTouchEvent(it) }.recycle()
            send(android.view.MotionEvent.ACTION_DOWN, 0)
            for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step)
            send(android.view.MotionEvent.ACTION_UP, 10)
            // the layout here has no load-more footer, so it stays "loading" and the new rows are scrolled up as scrolledTo does
            list.scrollBy(0, list.height / 2)
        }
        assertTrue(StartFlow.idleUntil(60_000) { "Guest 100" in texts(picker.window.decorView) || swipeUp().let { false } })
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() }
        save()
        StartFlow.idleUntil(30_000) { picker.isFinishing }

        // the detail lists what the picker returned: Ava Stone, checked on the first page, is among the members
        shadowOf(detailScreen).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StartFlow.idleUntil(30_000) { "Ava Stone" in texts(detail) }
        assertTrue("members: ${texts(detail)}", "Ava Stone" in texts(detail))
    }
}
