// Pending: not yet run in this form; on the last run its steps (the Users tab's visitors, Vera Visit's overview, the photo row, the viewer opened at her path with its Photo title) all passed inside a test that then went on to a licence plate, whose row the manage tab did not show.
package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.visitor.photo.PhotoActivity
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
 * The photo the kiosk took of the console's visitor Vera Visit, opened from her detail's overview: the photo viewer
 * shows it from the console's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorPhotoTest {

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
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    private fun views(root: View) = generateSequence(listOf(root)) { level ->
        level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten()

    /** Taps the shown text's nearest clickable view, scrolling a list down to it, as a finger would. */
    private fun tap(root: View, text: String) {
        fun find() = views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        val list = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.isShown }
        assertTrue("no '$text' in ${StartFlow.texts(root)}", StartFlow.idleUntil(20_000) { find() != null || run { list?.scrollBy(0, 300); false } })
        var view = find()
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    fun aVisitorsPhotoOpensInTheViewer() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!.performClick()
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_visitor))
        tap(main.window.decorView, "Vera Visit")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the visitor's row opened nothing")) as FragmentActivity

        tap(detail.window.decorView, app.getString(R.string.uum_photo))
        val next = StartFlow.nextStartedActivity(app) ?: error("the photo row opened nothing")
        assertEquals(PhotoActivity::class.java.name, next.component!!.className)
        assertEquals("visitor/v-vera/photo.png", next.getStringExtra(Mavericks.KEY_ARG))
        StartFlow.open(next)
        assertTrue(StartFlow.idleUntil { runCatching { compose.onNodeWithText(app.getString(R.string.uum_photo)).assertExists() }.isSuccess })
    }
}
