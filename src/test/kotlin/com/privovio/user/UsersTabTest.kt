package com.privovio.user

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.main.UserTabMainFragment
import com.privovio.user.ui.main.fragments.GroupListFragment
import com.privovio.user.ui.main.fragments.UserListFragment
import com.privovio.user.ui.main.fragments.search.UserTabSearchFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Users tab, opened from the start with a saved cloud sign-in and console: the console stand-in's active and
 * deactivated users on their pages, its user groups, and the tab's search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UsersTabTest {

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

    private fun texts(fragment: Fragment?): List<String> = fragment?.view?.let { StartFlow.texts(it) } ?: emptyList()

    @Test
    fun theUsersTabListsActiveAndDeactivatedUsersAndGroupsAndSearchesThem() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        fun fragments() = all(main.supportFragmentManager.fragments)
        fun page(active: Boolean) = fragments().filterIsInstance<UserListFragment>()
            .firstOrNull { it.arguments?.getInt("EXTRA_TYPE") == (if (active) 1 else 2) }

        // the active users on the first page, the deactivated one on the second
        StartFlow.idleUntil(30_000) { "Ava Stone" in texts(page(true)) && "Dora Lane" in texts(page(false)) }
        println("active: ${texts(page(true))}\ndeactivated: ${texts(page(false))}")
        assertTrue(texts(page(true)).containsAll(listOf("Site Admin", "Site Operator", "Ava Stone")))
        assertFalse("Dora Lane" in texts(page(true)))
        assertTrue("Dora Lane" in texts(page(false)))

        // the groups
        fun groups() = fragments().filterIsInstance<GroupListFragment>().firstOrNull()
        main.window.decorView.findViewsWithText(app.getString(R.string.user_dash_top_tab_group)).firstOrNull()?.let { tab ->
            var v: View? = tab
            while (v != null && !v.isClickable) v = v.parent as? View
            StartFlow.fingerTap(v!!)
        }
        StartFlow.idleUntil(30_000) { texts(groups()).containsAll(listOf("Engineering", "Front Desk")) }
        println("groups: ${texts(groups())}")
        assertTrue(texts(groups()).containsAll(listOf("Engineering", "Front Desk")))

        // the toolbar's search action finds the user by a part of the name
        StartFlow.fingerTap(StartFlow.menuButton(main.findViewById<Toolbar>(R.id.toolbar), R.id.menu_search))
        // the Users tab's own search field (other tabs hold one too)
        fun field() = fragments().filterIsInstance<UserTabMainFragment>().first().requireView().findViewById<EditText>(R.id.etSearch)
        StartFlow.idleUntil(30_000) { field()?.isShown == true }
        field().setText("ava")
        fun search() = fragments().filterIsInstance<UserTabSearchFragment>().firstOrNull()
        StartFlow.idleUntil(30_000) { "Ava Stone" in texts(search()) }
        println("search: ${texts(search())}")
        assertTrue("Ava Stone" in texts(search()))
        assertFalse("Site Operator" in texts(search()))
    }
}

private fun View.findViewsWithText(text: String): List<View> {
    val out = ArrayList<View>()
    findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return out
}
