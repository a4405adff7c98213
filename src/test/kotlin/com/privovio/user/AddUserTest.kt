package com.privovio.user

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.model.ItemEditCapCharactersModel
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.add.AddUserActivity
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
 * Adding a user from the Users tab's add item: a bad e-mail is refused (the field shows the error and nothing is sent),
 * then the user with name, e-mail and employee ID is created on the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AddUserTest {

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

    private fun users() = cloud.console().records("user")

    /** The form's text field whose hint or key label is [label]. */
    private fun field(root: View, label: String): EditText {
        fun find(v: View): EditText? = when {
            v is EditText && v.hint?.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                ?: if ((0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text?.toString() == label })
                    (0 until v.childCount).firstNotNullOfOrNull { v.getChildAt(it) as? EditText } else null
            else -> null
        }
        return find(root) ?: error("no field '$label': ${StartFlow.texts(root)}; list: ${list(root).let { "${it.adapter?.itemCount} items, ${it.childCount} laid out, ${it.height} px high" }}")
    }

    private fun list(root: View): RecyclerView {
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root) ?: error("no list")
    }

    /** The value that the form's model for [key] holds: the view model's state, once the form is rebuilt from it. */
    private fun modelValue(root: View, key: String): String? =
        (list(root).adapter as EpoxyControllerAdapter).copyOfModels.firstNotNullOfOrNull {
            when {
                it is ItemEditV2Model && it.key == key -> it.value.orEmpty()
                it is ItemEditCapCharactersModel && it.key == key -> it.value.orEmpty()
                else -> null
            }
        }

    @Test
    fun aUserWithABadEmailIsRefusedThenCreatedWithNameEmailAndEmployeeId() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as androidx.fragment.app.FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }

        // the toolbar's add item opens its menu; "add user" opens the form
        addItem(main)
        StartFlow.idleUntil(30_000) { org.robolectric.Shadows.shadowOf(app).latestPopupWindow != null }
        StartFlow.fingerTap(org.robolectric.Shadows.shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddUser))
        val next = StartFlow.nextStartedActivity(app) ?: error("add user opened nothing")
        assertEquals(AddUserActivity::class.java.name, next.component!!.className)
        val form = StartFlow.open(next)
        val root = form.window.decorView
        assertTrue(StartFlow.idleUntil { runCatching { field(root, app.getString(R.string.uum_info_first_name_hint)) }.isSuccess })
        field(root, app.getString(R.string.uum_info_first_name_hint)).setText("Lena")
        field(root, app.getString(R.string.uum_info_last_name_hint)).setText("Park")
        field(root, app.getString(R.string.visitor_add_email_hint)).setText("lena@")
        StartFlow.idleUntil(30_000) { modelValue(root, app.getString(R.string.visitor_add_email)) == "lena@" }

        // the mistake: a bad e-mail; Create shows the error and, when the form confirms 300 ms later (its own
        // delay, on the looper's clock), sends nothing
        val tapped = SystemClock.uptimeMillis()
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        StartFlow.idleUntil(30_000) {
            app.getString(R.string.uum_invalid_email) in StartFlow.texts(root) && SystemClock.uptimeMillis() > tapped + 300
        }
        println("refused: ${StartFlow.texts(root)}")
        assertTrue(app.getString(R.string.uum_invalid_email) in StartFlow.texts(root))
        assertTrue(users().none { it.get("first_name")?.asString == "Lena" })

        // mended, with an employee ID under "show more"
        field(root, app.getString(R.string.visitor_add_email_hint)).setText("lena@site.example")
        (root.findViewsWithText(app.getString(R.string.user_add_show_more)).firstOrNull()
            ?: error("no show more: ${StartFlow.texts(root)}")).let { v ->
            var c: View? = v
            while (c != null && !c.isClickable) c = c.parent as? View
            StartFlow.fingerTap(c!!)
        }
        StartFlow.idleUntil(30_000) { app.getString(R.string.user_employee_id_tip) in StartFlow.texts(root) }
        field(root, app.getString(R.string.user_employee_id_tip)).setText("E200")
        StartFlow.idleUntil(30_000) { modelValue(root, app.getString(R.string.user_employee_id_tip)) == "E200" }
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        StartFlow.idleUntil(30_000) { users().any { it.get("first_name")?.asString == "Lena" } && form.isFinishing }
        val lena = users().single { it.get("first_name")?.asString == "Lena" }
        println("created: $lena")
        assertEquals("Park", lena.get("last_name").asString)
        assertEquals("lena@site.example", lena.get("user_email").asString)
        assertEquals("E200", lena.get("employee_number").asString)
        assertTrue(form.isFinishing)
    }
}

private fun View.findViewsWithText(text: String): List<View> {
    val out = ArrayList<View>()
    findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
    return out
}
