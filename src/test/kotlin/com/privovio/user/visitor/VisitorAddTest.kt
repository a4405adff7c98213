package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.visitor.add.VisitorAddActivity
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
import org.robolectric.annotation.Config

/**
 * Adding a visitor from the Users tab's add item: without a name the form is refused (the name tip shows and nothing
 * is sent), then the named visitor is created on the console stand-in for today's one-off visit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorAddTest {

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

    private fun visitors() = cloud.console().records("visitor")

    private fun field(root: View, hint: String): EditText {
        fun find(v: View): EditText? = when {
            v is EditText && v.hint?.toString() == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root) ?: error("no field '$hint': ${StartFlow.texts(root)}")
    }

    @Test
    fun aVisitorWithoutANameIsRefusedThenAdded() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!.performClick()
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }

        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_add_action, 0)
        StartFlow.idleUntil { shadowOf(app).latestPopupWindow != null }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.clAddVisitor).performClick()
        val next = StartFlow.nextStartedActivity(app) ?: error("add visitor opened nothing")
        assertEquals(VisitorAddActivity::class.java.name, next.component!!.className)
        val form = StartFlow.open(next)
        val root = form.window.decorView
        StartFlow.idleUntil { runCatching { field(root, app.getString(R.string.uum_info_first_name_hint)) }.isSuccess }

        // the mistake: no name; Create shows the name tip and sends nothing
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        val tip = app.getString(R.string.uum_first_last_name_empty_tip)
        assertTrue(StartFlow.idleUntil { tip in StartFlow.texts(root) })

        field(root, app.getString(R.string.uum_info_first_name_hint)).setText("Victor")
        field(root, app.getString(R.string.uum_info_last_name_hint)).setText("Guest")
        // the names reached the form's state once it no longer shows the tip
        assertTrue(StartFlow.idleUntil { tip !in StartFlow.texts(root) })
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        StartFlow.idleUntil(30_000) { visitors().any { it.get("first_name")?.asString == "Victor" } }
        // the refused try sent nothing: beside the console's first visitor there is only Victor
        assertEquals(listOf("Vera", "Victor"), visitors().map { it.get("first_name").asString }.sorted())
        val victor = visitors().single { it.get("first_name").asString == "Victor" }
        assertEquals("Guest", victor.get("last_name").asString)
        assertEquals("Interview", victor.get("visit_reason").asString)
        StartFlow.idleUntil { form.isFinishing }
        assertTrue(form.isFinishing)
    }
}
