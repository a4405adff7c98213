package com.ui.access.ui.device.configure.face

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.touchTab
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.app.StartFlow
import com.ui.rxcache.stategy.RxCacheStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A reader's face unlock and its terms, opened the way the device's detail opens them: on a console with
 * per-device settings whose site has face unlock off, turning the Front Door reader's face unlock on (its manage tab's
 * toggle) first asks for the terms; confirming stays refused until the terms are accepted, and accepting turns face
 * unlock on in the console's access settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FaceUnlockTermsTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().accessVersion("3.1.30")
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /** The clickable row that holds the text [text] under [root], or null. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text ->
                generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root)
    }

    private fun <T> under(root: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it), type) } }.orEmpty())

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** The manage tab's row [text], its list scrolled down a step while the row is not laid out yet. */
    private fun manageRow(detail: FragmentActivity, text: String): View? {
        val page = all(detail.supportFragmentManager.fragments).filterIsInstance<DeviceManagerFragment>().firstOrNull()?.view
            ?: return null
        return row(page, text) ?: run { under(page, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; null }
    }

    private fun faceEnabled() = StartFlow.awaitOnMain(
        App.baseComponent.uniFiRepository.getAccessSetting(RxCacheStrategy.OnlyRemote).firstOrError().toFuture()
    ).faceEnable == true

    @Test
    fun turningAReadersFaceUnlockOnAsksForTheTermsAndAcceptingThemTurnsItOnAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Reader") != null }
        StartFlow.fingerTap(row(main.window.decorView, "Front Door Reader")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { under(detail.window.decorView, Tabs::class.java).any { it.childCount >= 2 } }
        touchTab(detail.window.decorView)
        val face = app.getString(R.string.uum_face_unlock)
        StartFlow.idleUntil(30_000) { manageRow(detail, face) != null }
        touch(manageRow(detail, face)!!.findViewById(R.id.composeCheckSwitch))

        val termsIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val terms = StartFlow.open(termsIntent)
        assertTrue(terms is DeviceFaceUnlockTermActivity)
        val confirm = terms.findViewById<View>(R.id.tvConfirm)
        // the harmless mistake: a tap on confirm before the terms are accepted is refused
        StartFlow.fingerTap(confirm)
        assertTrue(!terms.isFinishing)
        StartFlow.fingerTap(terms.findViewById<CheckBox>(R.id.checkbox))
        assertTrue(confirm.isEnabled)
        StartFlow.fingerTap(confirm)
        StartFlow.idleUntil(30_000) { terms.isFinishing }
        // the terms screen's result goes back to the reader's detail, as the platform hands it on
        shadowOf(detail).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        StartFlow.idleUntil(30_000) { faceEnabled() }
        assertEquals(true, faceEnabled())
    }
}
