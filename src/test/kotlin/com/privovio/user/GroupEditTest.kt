package com.privovio.user

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.group.GroupDetailActivity
import com.privovio.user.ui.group.edit.GroupNameEditActivity
import com.privovio.user.ui.group.edit.GroupUserEditActivity
import com.privovio.user.ui.group.fragment.GroupSettingFragment
import com.privovio.user.ui.group.fragment.GroupUserFragment
import com.privovio.user.ui.main.fragments.GroupListFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A group's detail, opened from the Users tab's groups: renaming the group, adding a member through the member
 * picker and removing another with her row's delete icon, and deleting the group (confirmed in its dialog), each read
 * back from the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GroupEditTest {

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

    private fun group(id: String) = cloud.console().records("user_group").firstOrNull { it.get("unique_id").asString == id }

    private fun members(id: String) = group(id)?.getAsJsonArray("users")?.map { it.asJsonObject.get("unique_id").asString }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    /** Taps the toolbar's button that reads [text] on the screen opened last. */
    private fun toolbarButton(text: String) {
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onLast().performClick()
    }

    @Test
    fun aGroupIsRenamedGetsAMemberAndIsDeleted() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_group))
        fun groups() = all(main.supportFragmentManager.fragments).filterIsInstance<GroupListFragment>().firstOrNull()?.view
        StartFlow.idleUntil(30_000) { groups()?.let { "Engineering" in StartFlow.texts(it) } == true }
        tap(groups()!!, "Engineering")
        val next = StartFlow.nextStartedActivity(app) ?: error("the group's row opened nothing")
        assertEquals(GroupDetailActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        fun fragments() = all(detail.supportFragmentManager.fragments)
        fun settings() = fragments().filterIsInstance<GroupSettingFragment>().firstOrNull()?.view
        StartFlow.idleUntil(30_000) { settings()?.let { "Engineering" in StartFlow.texts(it) && app.getString(R.string.uum_users) in StartFlow.texts(it) } == true }
        println("group: ${StartFlow.texts(settings()!!)}")

        // rename: the name row opens the name editor, whose Save sends the new name
        tap(settings()!!, "Engineering")
        val rename = StartFlow.nextStartedActivity(app) ?: error("the name row opened nothing")
        assertEquals(GroupNameEditActivity::class.java.name, rename.component!!.className)
        val editor = StartFlow.open(rename)
        fun field(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        StartFlow.idleUntil(30_000) { field(editor.window.decorView) != null }
        field(editor.window.decorView)!!.setText("Research")
        toolbarButton(app.getString(R.string.uum_save))
        StartFlow.idleUntil(30_000) { group("g-eng")?.get("name")?.asString == "Research" && editor.isFinishing }
        assertEquals("Research", group("g-eng")!!.get("name").asString)

        // members: the Users row lists Ava; Edit opens the picker, where Site Operator is added
        tap(settings()!!, app.getString(R.string.uum_users))
        fun users() = fragments().filterIsInstance<GroupUserFragment>().firstOrNull()?.view
        StartFlow.idleUntil(30_000) { users()?.let { "Ava Stone" in StartFlow.texts(it) } == true }
        toolbarButton(app.getString(R.string.uum_edit))
        val choose = StartFlow.nextStartedActivity(app) ?: error("Edit opened nothing")
        assertEquals(GroupUserEditActivity::class.java.name, choose.component!!.className)
        val picker = StartFlow.open(choose)
        assertTrue(StartFlow.idleUntil(30_000) { "Site Operator" in StartFlow.texts(picker.window.decorView) })
        // the box checks itself at the touch, and the picker's view model takes the check later: Save is touched once
        // the list is drawn again with it
        fun list(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        var redrawn = false
        list(picker.window.decorView)!!.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn = true }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { redrawn = true }
        })
        tap(picker.window.decorView, "Site Operator")
        assertTrue(StartFlow.idleUntil(30_000) { redrawn })
        toolbarButton(app.getString(R.string.uum_save))
        StartFlow.idleUntil(30_000) { members("g-eng")?.size == 2 && picker.isFinishing }
        assertEquals(setOf("u-ava", "u-operator"), members("g-eng")!!.toSet())

        // the delete icon on Ava's row takes her out of the group, once the picker's result is back
        shadowOf(detail).receiveResult(choose, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { users()?.let { "Site Operator" in StartFlow.texts(it) } == true })
        fun row(v: View): View? = if (v.parent is RecyclerView && "Ava Stone" in StartFlow.texts(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        StartFlow.fingerTap(row(users()!!)!!.findViewById(R.id.ivExtIcon))
        StartFlow.idleUntil(30_000) { members("g-eng")?.size == 1 }
        assertEquals(listOf("u-operator"), members("g-eng"))

        // delete, from the settings page, confirmed
        detail.onBackPressedDispatcher.onBackPressed()
        StartFlow.idleUntil(30_000) { settings()?.isShown == true && app.getString(R.string.uum_remove) in StartFlow.texts(settings()!!) }
        tap(settings()!!, app.getString(R.string.uum_remove))
        confirm()
        StartFlow.idleUntil(30_000) { group("g-eng") == null && detail.isFinishing }
        assertNull(group("g-eng"))
    }
}
