package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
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
import com.privovio.user.addItem
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The add-visitor form's resource picker (as in [VisitorLocationsPickerTest]) searched in its door-group tab: a
 * group found by one of its doors and checked there is, once the search is cleared, whole again (all its doors
 * counted) and still checked, and saved as the visitor's location group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorLocationsSearchTest {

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
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aGroupFoundByOneDoorKeepsAllItsDoorsOnceTheSearchIsCleared() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        addItem(main)
        StartFlow.idleUntil { shadowOf(app).latestPopupWindow != null }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddVisitor))
        val form = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("add visitor opened nothing")) as FragmentActivity
        val screen = form.window.decorView
        val locations = app.getString(R.string.uum_accessible_locations)
        StartFlow.idleUntil(30_000) { locations in StartFlow.texts(screen) }

        tap(screen, locations)
        fun picker() = form.supportFragmentManager.fragments.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag("showChooseLocationResourceV2Dialog") as DialogFragment?
        }
        StartFlow.idleUntil(30_000) { picker()?.dialog?.window?.decorView?.let { "Annex (7)" in StartFlow.texts(it) } == true }
        val pickerView = picker()!!.dialog!!.window!!.decorView
        fun label(v: View, text: String): TextView? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { label(g.getChildAt(it), text) } }
        // the door-group tab, swiped in across the pager from its right edge
        val pager = android.graphics.Rect().also { assertTrue(pickerView.findViewById<View>(R.id.viewPager).getGlobalVisibleRect(it)) }
        val start = android.os.SystemClock.uptimeMillis()
        fun swipe(action: Int, step: Int) = android.view.MotionEvent.obtain(start, start + 16L * step, action, pager.right - 10f - pager.width() * 1.3f * step / 10, pager.exactCenterY(), 0)
            .also { pickerView.dispatchTouchEvent(it) }.recycle()
        swipe(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) swipe(android.view.MotionEvent.ACTION_MOVE, step)
        swipe(android.view.MotionEvent.ACTION_UP, 10)
        assertTrue(StartFlow.idleUntil { label(pickerView, "Annex (7)")?.getGlobalVisibleRect(android.graphics.Rect()) == true })
        // "Gym" finds the Annex by its Gym Door alone; the group is checked there
        pickerView.findViewById<EditText>(R.id.etSearch).setText("Gym")
        assertTrue(StartFlow.idleUntil { "Annex (1)" in StartFlow.texts(pickerView) })
        tap(pickerView, "Annex (1)")
        // the search cleared: the Annex is listed whole again
        StartFlow.fingerTap(pickerView.findViewById(R.id.ivClear))
        StartFlow.idleUntil { "Annex (7)" in StartFlow.texts(pickerView) }
        assertTrue("after the search: ${StartFlow.texts(pickerView)}", "Annex (7)" in StartFlow.texts(pickerView))
        val annex = label(pickerView, "Annex (7)")!!.parent as View
        assertTrue("the Annex is no longer checked", annex.findViewById<CheckBox>(R.id.cbCheck).isChecked)

        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save).onLast().performClick()
        StartFlow.idleUntil(30_000) { picker() == null && "1 location group" in StartFlow.texts(screen) }
        assertTrue("saved: ${StartFlow.texts(screen)}", "1 location group" in StartFlow.texts(screen))
    }
}
