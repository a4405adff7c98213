package com.privovio.user

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.group.GroupAddActivity
import com.privovio.user.ui.group.GroupDetailActivity
import com.privovio.user.ui.group.fragment.GroupSettingFragment
import com.privovio.user.ui.main.fragments.GroupListFragment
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
import org.robolectric.annotation.Config

/**
 * Creating a user group from the Users tab's add item: an empty name is refused (the field shows that it is
 * required and nothing is sent), then the named group is created on the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GroupsTest {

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

    private fun groupNames() = cloud.console().records("user_group").map { it.get("name").asString }

    private fun list(root: View): RecyclerView {
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root) ?: error("no list")
    }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aGroupWithoutANameIsRefusedThenCreated() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }

        addItem(main)
        StartFlow.idleUntil(30_000) { org.robolectric.Shadows.shadowOf(app).latestPopupWindow != null }
        StartFlow.fingerTap(org.robolectric.Shadows.shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddGroup))
        val next = StartFlow.nextStartedActivity(app) ?: error("add group opened nothing")
        assertEquals(GroupAddActivity::class.java.name, next.component!!.className)
        val form = StartFlow.open(next)
        val root = form.window.decorView

        // the mistake: no name; Create marks the name as required and sends nothing
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        val required = app.getString(R.string.uum_edit_required_tips)
        StartFlow.idleUntil(30_000) { required in StartFlow.texts(root) }
        println("refused: ${StartFlow.texts(root)}")
        assertTrue(required in StartFlow.texts(root))
        assertEquals(listOf("Site", "Engineering", "Front Desk"), groupNames())

        fun nameField(v: View): EditText? = when {
            v is EditText -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { nameField(v.getChildAt(it)) }
            else -> null
        }
        nameField(list(root))!!.setText("Security")
        // the form is rebuilt from the view model's state once the name has reached it
        StartFlow.idleUntil(30_000) {
            ((list(root).adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<ItemEditV2Model>().firstOrNull()?.value) == "Security"
        }
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        StartFlow.idleUntil(30_000) { "Security" in groupNames() && form.isFinishing }
        assertTrue("Security" in groupNames())
        assertTrue(form.isFinishing)

        // the new group sits under the site's group, with no users yet: its detail offers Users and Remove (Move is
        // offered where groups nest deeper)
        val security = cloud.console().records("user_group").first { it.get("name").asString == "Security" }
        assertEquals(listOf("g-root"), security.getAsJsonArray("up_ids").map { it.asString })
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_group))
        fun groups() = all(main.supportFragmentManager.fragments).filterIsInstance<GroupListFragment>().firstOrNull()?.view
        StartFlow.idleUntil(30_000) { groups()?.let { "Security" in StartFlow.texts(it) } == true }
        tap(groups()!!, "Security")
        val opened = StartFlow.nextStartedActivity(app) ?: error("the group's row opened nothing")
        assertEquals(GroupDetailActivity::class.java.name, opened.component!!.className)
        val detail = StartFlow.open(opened) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<GroupSettingFragment>().firstOrNull()?.view
        val rows = listOf(R.string.uum_users, R.string.uum_remove).map { app.getString(it) }
        StartFlow.idleUntil(30_000) { settings()?.let { StartFlow.texts(it).containsAll(rows) } == true }
        println("new group: ${StartFlow.texts(settings()!!)}")
        assertTrue(StartFlow.texts(settings()!!).containsAll(rows))
    }
}
