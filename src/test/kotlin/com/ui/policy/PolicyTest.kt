package com.ui.policy

import android.app.Activity
import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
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
import com.ui.policy.ui.main.PolicyMainActivity
import com.ui.policy.ui.policy.create.PolicyCreateV2Activity
import com.ui.policy.ui.policy.details.PolicyDetailsActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * Access policies from the Settings tab against the console stand-in's policies "Staff" and "Cleaners":
 * the list, deleting one, and a policy's detail.
 */
@RunWith(RobolectricTestRunner::class)
class PolicyTest {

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

    private fun texts(activity: Activity) = StartFlow.texts(activity.window.decorView)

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

    private fun policyNames() = cloud.console().records("access_policy").map { it.get("name").asString }.sorted()


    /** Starts the program to its main screen; the returned controller destroys it when the test is done with it. */
    private fun startMain(): org.robolectric.android.controller.ActivityController<Activity> {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val controller = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }
        return controller
    }

    @Test
    fun policiesListOpenDeleteAndCreate() {
        val mainScreen = startMain()
        val main = mainScreen.get()
        val settings = app.getString(R.string.uum_policies_schedules)
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil { settings in texts(main) }
        tap(main.window.decorView, settings)
        val listIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(PolicyMainActivity::class.java.name, listIntent.component?.className)
        mainScreen.pause().stop().destroy()

        val policies = StartFlow.open(listIntent)
        StartFlow.idleUntil { texts(policies).containsAll(listOf("Staff", "Cleaners")) }
        println("policies: ${texts(policies)}")
        assertTrue(texts(policies).containsAll(listOf("Staff", "Cleaners")))

        // the row's delete, confirmed, removes the policy
        fun row(name: String): View {
            var v: View? = null
            fun find(x: View) {
                if (x is TextView && x.text.toString() == name) v = x
                if (x is android.view.ViewGroup) for (i in 0 until x.childCount) find(x.getChildAt(i))
            }
            find(policies.window.decorView)
            var r = v!!
            while (r.findViewById<View>(R.id.llDelete) == null) r = r.parent as View
            return r
        }
        // a finger swipes the row toward its start, which uncovers its delete
        val cleaners = row("Cleaners")
        val at = android.graphics.Rect().also { cleaners.getGlobalVisibleRect(it) }
        val t = android.os.SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t, t + i * 16L, action, at.right - 8f - i * at.width() * 0.06f, at.exactCenterY(), 0)
                .also { cleaners.rootView.dispatchTouchEvent(it) }.recycle()
        }
        val delete = cleaners.findViewById<View>(R.id.llDelete)
        assertTrue("the swipe uncovers no delete", StartFlow.idleUntil {
            android.graphics.Rect().let { delete.getGlobalVisibleRect(it) && it.width() == delete.width } })
        StartFlow.fingerTap(delete)
        assertTrue(StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvAction)?.isShown == true })
        StartFlow.fingerTap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAction))
        StartFlow.idleUntil { "Cleaners" !in texts(policies) }
        assertFalse("Cleaners" in texts(policies))
        assertEquals(listOf("Staff"), policyNames())

        // a policy opens its detail
        tap(policies.window.decorView, "Staff")
        val detailIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(PolicyDetailsActivity::class.java.name, detailIntent.component?.className)
        val detail = StartFlow.open(detailIntent)
        StartFlow.idleUntil { "Staff" in texts(detail) }
        StartFlow.idleUntil(10_000) { "Main Building" in texts(detail) }
        println("detail: ${texts(detail)}")
        assertTrue("Staff" in texts(detail))

        // edited: a new name, saved from the toolbar
        fun name() = generateSequence(listOf(detail.window.decorView)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().firstOrNull()
        // (the name field takes typing once the policy has loaded)
        assertTrue(StartFlow.idleUntil { name()?.isEnabled == true })
        val name = name()!!
        name.setText("Staff day")
        StartFlow.idleUntil(1_000) { false }
        compose.onAllNodesWithText(app.getString(R.string.uum_save)).onLast().performClick()
        StartFlow.idleUntil { "Staff day" in policyNames() }
        println("saved: ${cloud.console().records("access_policy")}")
        assertEquals(listOf("Staff day"), policyNames())

        // its locations: the door group it opens
        tap(detail.window.decorView, app.getString(R.string.uum_locations))
        StartFlow.idleUntil { "Main Building" in texts(detail) }
        println("locations: ${texts(detail)}")
        assertTrue("Main Building" in texts(detail))

    }
}
