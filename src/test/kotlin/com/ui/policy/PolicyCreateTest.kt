package com.ui.policy

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.policy.ui.policy.create.PolicyCreateV2Activity
import com.ui.policy.ui.schedule.create.ScheduleCreateActivity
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

/**
 * Creating a policy from the policies screen's add action (its popup's Add schedule, touched at its place, opens the
 * schedule form; its Add policy the policy form): a policy with no name is refused (the name
 * field shows its error and nothing reaches the console), then one named "Night shift" with the Annex's Gym Door is
 * created at the console; it keeps the screen's default members (PolicyMembersTest adds a member from the
 * user picker).
 */
@RunWith(RobolectricTestRunner::class)
class PolicyCreateTest {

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

    private fun policies() = cloud.console().records("access_policy")

    @Test
    fun aPolicyWithoutANameIsRefusedAndOneWithADoorIsCreated() {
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
        val list = StartFlow.open(listIntent)
        StartFlow.idleUntil { texts(list.window.decorView).containsAll(listOf("Staff", "Cleaners")) }

        // the toolbar's add action (its last icon button: back, search, add) opens the add popup
        val buttons = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        println("toolbar buttons: ${buttons.fetchSemanticsNodes().size}")
        buttons.onLast().performClick()
        StartFlow.idleUntil(2_000) { false }
        val popup = shadowOf(app).latestPopupWindow!!.contentView
        println("popup: ${texts(popup)}")
        // Add schedule, touched where it shows, opens the schedule form
        StartFlow.fingerTap(popup.findViewById(R.id.clAddSchedule))
        assertEquals(ScheduleCreateActivity::class.java.name, StartFlow.nextStartedActivity(app)?.component?.className)
        StartFlow.idleUntil(1_000) { false }
        buttons.onLast().performClick()
        StartFlow.idleUntil(2_000) { false }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.clAddPolicy))
        val createIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(PolicyCreateV2Activity::class.java.name, createIntent.component?.className)
        val create = StartFlow.open(createIntent)
        val screen = create.window.decorView
        StartFlow.idleUntil { texts(screen).contains(app.getString(R.string.uum_locations)) }
        println("create: ${texts(screen)}")

        // no name: Create is refused, the field says it is required, the console holds the same two policies
        val createText = app.getString(R.string.uum_create)
        compose.onAllNodesWithText(createText).onLast().performClick()
        assertTrue(StartFlow.idleUntil { app.getString(R.string.uum_edit_required_tips) in texts(screen) })
        println("refused: ${texts(screen)}")
        assertFalse(create.isFinishing)
        assertEquals(2, policies().size)

        // a name, and a door from the location picker
        fun field() = generateSequence(listOf(screen)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().first()
        field().setText("Night shift")
        tap(screen, app.getString(R.string.uum_locations))
        StartFlow.idleUntil { app.getString(R.string.uum_manual) in texts(screen) }
        println("locations: ${texts(screen)}")
        tap(screen, app.getString(R.string.uum_manual))
        StartFlow.idleUntil { app.getString(R.string.uum_select_location) in texts(screen) }
        tap(screen, app.getString(R.string.uum_select_location))
        fun picker() = (create as FragmentActivity).supportFragmentManager.findFragmentByTag("showChooseLocationResourceV2Dialog") as DialogFragment?
        assertTrue(StartFlow.idleUntil { picker()?.dialog?.isShowing == true })
        val picker = picker()
        println("after locations: ${texts(screen)} picker=${picker?.dialog?.window?.decorView?.let { texts(it) }}")
        val pickerView = picker!!.dialog!!.window!!.decorView
        StartFlow.idleUntil { "Gym Door" in texts(pickerView) }
        println("picker: ${texts(pickerView)}")
        tap(pickerView, "Gym Door")
        StartFlow.idleUntil(1_000) { false }
        println("picked: ${texts(pickerView)}")
        compose.onAllNodesWithText(app.getString(R.string.uum_save)).onLast().performClick()
        StartFlow.idleUntil(2_000) { false }
        println("with door: ${texts(screen)}")
        (create as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartFlow.idleUntil(1_000) { false }
        println("back: ${texts(screen)}")

        compose.onAllNodesWithText(createText).onLast().performClick()
        StartFlow.idleUntil { policies().size == 3 }
        val created = policies().first { it.get("name")?.asString == "Night shift" }
        println("created: $created")
        assertTrue(created.toString().contains("d3"))
        assertTrue(create.isFinishing)
    }
}
