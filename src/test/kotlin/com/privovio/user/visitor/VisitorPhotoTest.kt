package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity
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
 * shows it, fetched from the console at its path. Then her manage tab's licence plate row adds a plate, which the
 * console keeps.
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

    private fun vera() = cloud.console().records("visitor").single { it.get("id").asString == "v-vera" }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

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
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aVisitorsPhotoOpensInTheViewerAndAPlateIsAdded() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_visitor))
        tap(main.window.decorView, "Vera Visit")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the visitor's row opened nothing")) as FragmentActivity

        tap(detail.window.decorView, app.getString(R.string.uum_photo))
        val next = StartFlow.nextStartedActivity(app) ?: error("the photo row opened nothing")
        assertEquals(PhotoActivity::class.java.name, next.component!!.className)
        assertEquals("visitor/v-vera/photo.png", next.getStringExtra(Mavericks.KEY_ARG))
        val photo = StartFlow.open(next)
        assertTrue(StartFlow.idleUntil { runCatching { compose.onNodeWithText(app.getString(R.string.uum_photo)).assertExists() }.isSuccess })
        // the photo, fetched from the console at that path, shows as the viewer's image, at the photo's own size
        val served = javax.imageio.ImageIO.read(javaClass.getResourceAsStream("/standin/snapshot.png"))
        val image = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and
            SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf(""))
        assertTrue(StartFlow.idleUntil(30_000) {
            compose.onAllNodes(image, useUnmergedTree = true).fetchSemanticsNodes().any { it.size == IntSize(served.width, served.height) }
        })
        photo.finish()

        // a licence plate, added from the manage tab's row
        StartFlow.idleUntil(20_000) { detail.findViewById<Tabs>(R.id.tabs).childCount > 1 }
        detail.findViewById<Tabs>(R.id.tabs).let { StartFlow.fingerTap(it.getChildAt(it.childCount - 1)) }
        fun manage() = all(detail.supportFragmentManager.fragments).filterIsInstance<VisitorManageFragment>().first().requireView()
        assertTrue(StartFlow.idleUntil(20_000) { runCatching { "Vera Visit" in StartFlow.texts(manage()) }.getOrDefault(false) })
        tap(manage(), app.getString(R.string.uum_license_plate))
        val add = StartFlow.nextStartedActivity(app) ?: error("the plate row opened nothing")
        assertEquals(VisitorLicensePlateEditActivity::class.java.name, add.component!!.className)
        val editor = StartFlow.open(add)
        val hint = app.getString(R.string.uum_add_license_plate_hint)
        assertTrue(StartFlow.idleUntil { views(editor.window.decorView).any { it is EditText && it.hint?.toString() == hint } })
        views(editor.window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == hint }.setText("ab123")
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) {
            vera().getAsJsonArray("license_plates")?.any { it.asJsonObject.get("credential").asString == "AB123" } == true
        })
        assertTrue(StartFlow.idleUntil { editor.isFinishing })
    }
}
