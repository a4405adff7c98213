package com.ui.access.ui.device.details.caller

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonObject
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.data.args.CallerManageArgs
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.user.AddUserParam
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity
import com.ui.access.app.R
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity
import com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberActivity
import com.ui.access.ui.device.details.caller.room.DirectoryRoomActivity
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.app.StartFlow
import com.ui.policy.ui.schedule.caller.CallerScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A reader's call routing: its manage tab's receivers row, counting the console's receivers, opens the
 * receivers page (/access/caller_manager_receiver_v1). The page lists
 * the console's call group; a receiver's row opens its schedule (/access/caller_manager_schedule). A custom schedule is
 * saved as the receiver's own schedule at the console; the receiver is then removed from the caller and leaves the page.
 * The group's manage row opens the receiver picker, whose phone tab adds a phone number and, on its SIP tab, an
 * extension of the reader's third-party SIP account: the console keeps each, the picker lists each, and both are picked.
 * "Add call group" adds a second group of two users, which the console keeps beside the first and the page lists.
 * The page of a caller in directory mode creates a directory room, which the console keeps and the page then lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CallerRoutingTest {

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

    private fun caller(): JsonObject = cloud.console().records("caller").single { it.get("unique_id").asString == "reader-1" }

    /** The ids of the caller's admin receivers, as the console keeps them. */
    private fun receivers(): List<String> =
        caller().getAsJsonArray("receiver_groups").flatMap { it.asJsonObject.getAsJsonArray("admins").map { a -> a.asString } }

    private fun schedule(receiver: String): JsonObject? = caller().getAsJsonObject("receiver_schedules")?.getAsJsonObject(receiver)

    /** Taps the row that shows the text: the first clickable view holding it, or beside it in its row. */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // a row below the shown part of a list is scrolled to, as a finger would
        repeat(10) {
            if (find(root) != null) return@repeat
            fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> = when (v) {
                is androidx.recyclerview.widget.RecyclerView -> listOf(v)
                is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
                else -> emptyList()
            }
            lists(root).forEach { it.scrollBy(0, it.height / 2) }
            StartFlow.idleUntil(1_000) { find(root) != null }
        }
        var view = find(root)!!
        while (!view.isClickable) {
            val row = view.parent as ViewGroup
            view = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { it.isClickable } ?: row
        }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        StartFlow.idleUntil(1_000) { false }
        StartFlow.fingerTap(view)
    }

    private fun openSchedule(page: Activity): Pair<Activity, Intent> {
        clickText(page.window.decorView, "Site Admin")
        val intent = StartFlow.nextStartedActivity(app)!!
        val schedule = StartFlow.open(intent)
        assertTrue(schedule is CallerScheduleActivity)
        StartFlow.idleUntil { schedule.findViewById<View>(R.id.tvCustom) != null }
        return schedule to intent
    }

    /**
     * The schedule screen has closed: its result goes back to the receivers page, as the platform hands it on, and its
     * window goes away (so its toolbar's buttons are no longer found beside the next screen's).
     */
    private fun deliverResult(page: Activity, schedule: Activity, intent: Intent) {
        shadowOf(page).receiveResult(intent, shadowOf(schedule).resultCode, shadowOf(schedule).resultIntent)
        schedule.windowManager.removeViewImmediate(schedule.window.decorView)
    }

    /** A finger's tap at [at] on the window: a touch down and up dispatched through its decor view. */
    private fun touch(root: View, at: Rect) {
        assertTrue("nothing to touch: $at", !at.isEmpty)
        // a finger puts the screen in touch mode (where a new window gives its search field no focus of its own)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, at.centerX().toFloat(), at.centerY().toFloat(), 0)
            root.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        StartFlow.idleUntil(1_000) { false }
    }

    /** Taps the middle of the row that shows the text, scrolled into the window first. */
    private fun touch(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        assertTrue("no '$text' in ${StartFlow.texts(root)}", StartFlow.idleUntil(30_000) { find(root) != null })
        var view = find(root)!!
        while (!view.isClickable) view = view.parent as View
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        StartFlow.idleUntil(1_000) { false }
        touch(root, Rect().also { view.getGlobalVisibleRect(it) })
    }

    private fun fields(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { fields(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aReceiversCustomScheduleIsSavedAtTheConsoleAndTheRemovedReceiverLeavesThePage() {
        // the console and the reader offer calls to phone numbers, so the picker has a phone tab
        cloud.console().supportTwilioSip("reader-1")
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        val reader = repository.updateDeviceInfoFromBe("reader-1").blockingFirst().data!!
        // the Devices tab opens the reader's detail, whose manage tab reads its receivers row with the console's two
        // receivers; the row opens the receivers page
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        assertTrue(StartFlow.idleUntil(30_000) { "Front Door Reader" in StartFlow.texts(main.window.decorView) })
        clickText(main.window.decorView, "Front Door Reader")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(detail is DetailsActivity)
        fun tabs(v: View): Tabs? = (v as? Tabs)?.takeIf { it.childCount >= 2 } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }
        assertTrue(StartFlow.idleUntil(30_000) { tabs(detail.window.decorView) != null })
        tabs(detail.window.decorView)!!.let { StartFlow.fingerTap(it.getChildAt(it.childCount - 1)) }
        val count = app.getString(R.string.access_manage_receivers_count).choiceFormat(2)
        assertTrue(StartFlow.idleUntil(30_000) { count in StartFlow.texts(detail.window.decorView) })
        touch(detail.window.decorView, count)
        val page = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(page is CallerManagerActivity)
        assertTrue(StartFlow.idleUntil { "Site Admin" in StartFlow.texts(page.window.decorView) })
        // the page of a connected console offers no Retry
        assertTrue(app.getString(R.string.uum_retry) !in StartFlow.texts(page.window.decorView))

        val (schedule, scheduleIntent) = openSchedule(page)
        compose.onNodeWithText("Site Admin").assertExists()
        StartFlow.fingerTap(schedule.findViewById<View>(R.id.tvCustom))
        val save = hasText(app.getString(R.string.uum_save)) and isEnabled()
        assertTrue(StartFlow.idleUntil { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() })
        touch(schedule.window.decorView, compose.onNode(save).fetchSemanticsNode().boundsInWindow.toAndroidRect())
        assertTrue(StartFlow.idleUntil { schedule.isFinishing })
        deliverResult(page, schedule, scheduleIntent)
        assertTrue(StartFlow.idleUntil { schedule("u-admin")?.get("schedule_id") != null })
        val admin = schedule("u-admin")!!
        val scheduleId = admin.get("schedule_id").asString
        assertTrue(admin.get("schedule_is_private").asBoolean)
        assertNotNull(cloud.console().records("schedule").singleOrNull { it.get("unique_id").asString == scheduleId })
        assertNull(schedule("u-operator")?.get("schedule_id"))

        assertTrue(StartFlow.idleUntil { app.getString(R.string.uum_policy_schedule_custom) in StartFlow.texts(page.window.decorView) })
        val (again, againIntent) = openSchedule(page)
        // the custom schedule is read back from the console
        assertTrue(StartFlow.idleUntil { again.findViewById<View>(R.id.tvCustom).isSelected })
        clickText(again.window.decorView, app.getString(R.string.uum_remove_receiver))
        assertTrue(StartFlow.idleUntil { again.isFinishing })
        deliverResult(page, again, againIntent)
        assertTrue(StartFlow.idleUntil { receivers() == listOf("u-operator") })
        assertEquals(listOf("u-operator"), receivers())
        assertTrue(StartFlow.idleUntil { "Site Operator" in StartFlow.texts(page.window.decorView) })
        assertTrue(StartFlow.idleUntil(30_000) { "Site Admin" !in StartFlow.texts(page.window.decorView) })

        // the group's manage row opens the picker (/access/caller_manager_choose); its phone tab's create row opens the
        // phone number screen (/access/add_phone_number), whose number the console keeps and the picker then lists
        clickText(page.window.decorView, app.getString(R.string.uum_manage))
        val pickerIntent = StartFlow.nextStartedActivity(app)!!
        val picker = StartFlow.open(pickerIntent)
        assertTrue(picker is ChooseCallerManagerActivity)
        val phoneTab = app.getString(R.string.uum_phone_number)
        assertTrue(StartFlow.idleUntil(30_000) { phoneTab in StartFlow.texts(picker.window.decorView) })
        clickText(picker.window.decorView, phoneTab)
        val createNew = app.getString(R.string.uum_create_new)
        assertTrue(StartFlow.idleUntil(30_000) { createNew in StartFlow.texts(picker.window.decorView) })
        clickText(picker.window.decorView, createNew)
        val numberIntent = StartFlow.nextStartedActivity(app)!!
        val number = StartFlow.open(numberIntent)
        assertTrue(number is CallerAddPhoneNumberActivity)
        assertTrue(StartFlow.idleUntil(30_000) { fields(number.window.decorView).size == 1 })
        fields(number.window.decorView)[0].setText("2015550123")
        val createNumber = hasText(app.getString(R.string.uum_create)) and isEnabled()
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(createNumber).fetchSemanticsNodes().isNotEmpty() })
        touch(number.window.decorView, compose.onNode(createNumber).fetchSemanticsNode().boundsInWindow.toAndroidRect())
        assertTrue(StartFlow.idleUntil(30_000) { number.isFinishing })
        deliverResult(picker, number, numberIntent)
        assertTrue(StartFlow.idleUntil { cloud.console().records("phone_number").size == 1 })
        val stored = cloud.console().records("phone_number").single()
        assertEquals(listOf("+1", "US", "(201) 555-0123"), listOf("area_code", "country_code", "phone_number").map { stored.get(it).asString })
        val shown = "+1 (201) 555-0123"
        assertTrue(StartFlow.idleUntil(30_000) { shown in StartFlow.texts(picker.window.decorView) })
        // the new number comes back picked (its row checked)
        fun row(v: View, text: String = shown): ViewGroup? = when {
            v is ViewGroup && v.findViewById<View>(com.privovio.user.R.id.checkbox) != null &&
                StartFlow.texts(v).contains(text) && (0 until v.childCount).none { row(v.getChildAt(it), text) != null } -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { row(v.getChildAt(it), text) }
            else -> null
        }
        assertTrue(StartFlow.idleUntil(30_000) {
            row(picker.window.decorView)?.findViewById<CheckBox>(com.privovio.user.R.id.checkbox)?.isChecked == true
        })
        // a search on the phone tab lists the matching number without the create row, which comes back once it is cleared
        val search = fields(picker.window.decorView).single()
        search.setText("555")
        assertTrue(StartFlow.idleUntil(30_000) { createNew !in StartFlow.texts(picker.window.decorView) })
        assertTrue(shown in StartFlow.texts(picker.window.decorView))
        search.setText("")
        assertTrue(StartFlow.idleUntil(30_000) { createNew in StartFlow.texts(picker.window.decorView) })
        // the reader's third-party SIP account (/callers/{id}/third_party_sips) gives the phone tab a SIP tab, where an
        // extension is added the same way: the account keeps it and it comes back picked
        val sipTab = app.getString(R.string.uum_caller_manager_third_party_sip_numbers)
        assertTrue(StartFlow.idleUntil(30_000) { sipTab in StartFlow.texts(picker.window.decorView) })
        clickText(picker.window.decorView, sipTab)
        assertTrue(StartFlow.idleUntil(30_000) { shown !in StartFlow.texts(picker.window.decorView) })
        clickText(picker.window.decorView, createNew)
        val extensionIntent = StartFlow.nextStartedActivity(app)!!
        val extension = StartFlow.open(extensionIntent)
        assertTrue(StartFlow.idleUntil(30_000) { fields(extension.window.decorView).size == 1 })
        fields(extension.window.decorView)[0].setText("1001")
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(createNumber).fetchSemanticsNodes().isNotEmpty() })
        touch(extension.window.decorView, compose.onNode(createNumber).fetchSemanticsNode().boundsInWindow.toAndroidRect())
        assertTrue(StartFlow.idleUntil(30_000) { extension.isFinishing })
        deliverResult(picker, extension, extensionIntent)
        assertTrue(StartFlow.idleUntil { cloud.console().records("third_party_sip").singleOrNull()?.getAsJsonArray("extension_numbers")?.size() == 1 })
        val sipExtension = cloud.console().records("third_party_sip").single().getAsJsonArray("extension_numbers").single().asJsonObject
        assertEquals("1001", sipExtension.get("extension_number").asString)
        assertTrue(StartFlow.idleUntil(30_000) { "1001" in StartFlow.texts(picker.window.decorView) })
        // a search on the SIP tab that matches nothing, once cleared, lists the extension again
        search.setText("zzz")
        assertTrue(StartFlow.idleUntil(30_000) { "1001" !in StartFlow.texts(picker.window.decorView) })
        search.setText("")
        assertTrue(StartFlow.idleUntil(30_000) { "1001" in StartFlow.texts(picker.window.decorView) })
        // on the users tab Ava Stone is checked, unchecked and checked again, as a user changing their mind
        clickText(picker.window.decorView, app.getString(R.string.uum_users))
        assertTrue(StartFlow.idleUntil(30_000) { row(picker.window.decorView, "Ava Stone") != null })
        for (checked in listOf(true, false, true)) {
            clickText(picker.window.decorView, "Ava Stone")
            assertTrue(StartFlow.idleUntil(30_000) {
                row(picker.window.decorView, "Ava Stone")?.findViewById<CheckBox>(com.privovio.user.R.id.checkbox)?.isChecked == checked
            })
        }

        // the picker of a group that exists shows no save button: going back confirms what is picked
        picker.onBackPressed()
        assertTrue(StartFlow.idleUntil(30_000) { picker.isFinishing })
        val picked = shadowOf(picker).resultIntent.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")!!
        assertEquals(listOf(stored.get("unique_id").asString), picked.phoneNumbers.map { it.fetchId() })
        assertEquals(listOf(sipExtension.get("unique_id").asString), picked.sips.map { it.fetchId() })
        assertEquals(listOf("u-operator", "u-ava"), picked.users.map { it.uniqueId })
        // the page sends the caller's receivers with all three (PUT /callers/{id}), Ava Stone once, and lists them
        deliverResult(page, picker, pickerIntent)
        fun sent(list: String) = caller().getAsJsonArray("receiver_groups").single().asJsonObject.getAsJsonArray(list)?.map { it.asString }
        assertTrue(StartFlow.idleUntil(30_000) { sent("phone_numbers") == listOf(stored.get("unique_id").asString) })
        assertEquals(listOf(sipExtension.get("unique_id").asString), sent("third_party_sips"))
        assertEquals(listOf("u-operator", "u-ava"), receivers())
        assertTrue(StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(page.window.decorView) })

        // "Add call group" opens the picker with the group's receivers checked and off; two users the console has taken
        // in since are checked (Nora Quinn on, off, on) and Add sends the old group with the new one: the console keeps
        // both groups and the page lists the new receivers
        val userRepository = (UserInjector.getComponent(app) as UserComponent).userRepository
        val newcomers = listOf("Milo" to "Grant", "Nora" to "Quinn").map { (first, last) ->
            userRepository.addUser(AddUserParam(firstName = first, lastName = last, groupIds = emptyList(), nfcToken = "", forceAddNfc = false))
                .blockingFirst().data!!.uniqueId
        }
        touch(page.window.decorView, app.getString(R.string.uum_add_call_group))
        val groupIntent = StartFlow.nextStartedActivity(app)!!
        val groupPicker = StartFlow.open(groupIntent)
        assertTrue(groupPicker is ChooseCallerManagerActivity)
        touch(groupPicker.window.decorView, app.getString(R.string.uum_users))
        assertTrue(StartFlow.idleUntil(30_000) { row(groupPicker.window.decorView, "Milo Grant") != null })
        for (name in listOf("Site Operator", "Ava Stone")) {
            val taken = row(groupPicker.window.decorView, name)!!.findViewById<CheckBox>(com.privovio.user.R.id.checkbox)
            assertTrue(taken.isChecked && !taken.isEnabled)
        }
        for ((name, checked) in listOf("Milo Grant" to true, "Nora Quinn" to true, "Nora Quinn" to false, "Nora Quinn" to true)) {
            touch(groupPicker.window.decorView, name)
            assertTrue(StartFlow.idleUntil(30_000) {
                row(groupPicker.window.decorView, name)?.findViewById<CheckBox>(com.privovio.user.R.id.checkbox)?.isChecked == checked
            })
        }
        val addGroup = hasText(app.getString(R.string.uum_add)) and isEnabled()
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(addGroup).fetchSemanticsNodes().isNotEmpty() })
        touch(groupPicker.window.decorView, compose.onNode(addGroup).fetchSemanticsNode().boundsInWindow.toAndroidRect())
        assertTrue(StartFlow.idleUntil(30_000) { groupPicker.isFinishing })
        deliverResult(page, groupPicker, groupIntent)
        fun groups() = caller().getAsJsonArray("receiver_groups").map { g -> g.asJsonObject.getAsJsonArray("admins")?.map { it.asString }?.toSet() }
        assertTrue(StartFlow.idleUntil(30_000) { groups().size == 2 })
        assertEquals(listOf(setOf("u-operator", "u-ava"), newcomers.toSet()), groups())
        assertTrue(StartFlow.idleUntil(30_000) { StartFlow.texts(page.window.decorView).containsAll(listOf("Milo Grant", "Nora Quinn")) })

        // a directory-mode caller's page: its create row opens a room (/access/caller_manager_directory), whose name and
        // dial code are added to the caller's rooms at the console and come back to the page as a directory row
        Router.build("/access/caller_manager_receiver_v1")
            .with(Mavericks.KEY_ARG, CallerManageArgs("Directory", true, reader, false, false))
            .go(main)
        val directory = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val create = app.getString(R.string.access_manage_directory_create)
        assertTrue(StartFlow.idleUntil(30_000) { create in StartFlow.texts(directory.window.decorView) })
        clickText(directory.window.decorView, create)
        val roomIntent = StartFlow.nextStartedActivity(app)!!
        val room = StartFlow.open(roomIntent)
        assertTrue(room is DirectoryRoomActivity)
        assertTrue(StartFlow.idleUntil(30_000) { fields(room.window.decorView).size == 2 })
        fields(room.window.decorView)[0].setText("Lobby")
        fields(room.window.decorView)[1].setText("101")
        val add = hasText(app.getString(R.string.uum_add)) and isEnabled()
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(add).fetchSemanticsNodes().isNotEmpty() })
        touch(room.window.decorView, compose.onNode(add).fetchSemanticsNode().boundsInWindow.toAndroidRect())
        assertTrue(StartFlow.idleUntil(30_000) { room.isFinishing })
        deliverResult(directory, room, roomIntent)
        assertTrue(StartFlow.idleUntil { cloud.console().records("caller").single { it.get("unique_id").asString == "reader-1" }.getAsJsonArray("rooms")?.size() == 1 })
        val rooms = cloud.console().records("caller").single { it.get("unique_id").asString == "reader-1" }.getAsJsonArray("rooms")
        assertEquals("Lobby" to "101", rooms.single().asJsonObject.let { it.get("name").asString to it.get("room").asString })
        assertTrue(StartFlow.idleUntil(30_000) { "Lobby" in StartFlow.texts(directory.window.decorView) })
    }
}
