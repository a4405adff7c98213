package com.privovio.user

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.privovio.user.ui.detail.policy.UserPolicyActivity
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user's access policies, picked from the user's detail: its Access policies row opens the policy picker, which
 * lays out the console stand-in's two policies as rows, one below the other, on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserPolicyTest {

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

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** Where the view showing [text] is laid out on the screen, or null if it is not shown there with a size. */
    private fun laidOut(root: View, text: String): Rect? {
        val view = find(root, text) ?: return null
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val bounds = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        return bounds.takeIf { view.isShown && !it.isEmpty && Rect(0, 0, root.width, root.height).contains(it) }
    }

    @Test
    fun theUsersPolicyPickerShowsTheConsolesTwoPolicies() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!.performClick()
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, "Ava Stone")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app)!!) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        val policies = app.getString(R.string.policy_access_title)
        StartFlow.idleUntil(30_000) { settings()?.let { policies in StartFlow.texts(it) } == true }
        tap(settings()!!, policies)

        val picker = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertEquals(UserPolicyActivity::class.java.name, picker.javaClass.name)
        val screen = picker.window.decorView
        // the two rows, one below the other
        fun rows() = listOfNotNull(laidOut(screen, "Staff"), laidOut(screen, "Cleaners")).takeIf { it.size == 2 }
        StartFlow.idleUntil(30_000) { rows() != null }
        val (staff, cleaners) = rows() ?: error("rows not on the screen: ${StartFlow.texts(screen)}")
        assertTrue("$staff $cleaners", cleaners.top >= staff.bottom)
    }
}
