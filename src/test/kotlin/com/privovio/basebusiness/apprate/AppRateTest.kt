package com.privovio.basebusiness.apprate

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app-rate prompt after a cloud sign-in: an account outside the maker's asks after its fourth door unlock from the
 * dashboard; "don't like" offers feedback, which opens the support form signed in.
 */
@RunWith(RobolectricTestRunner::class)
class AppRateTest {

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

    @Test
    fun theFourthUnlockAsksForARatingAndDontLikeLeadsToTheSupportForm() {
        val list = StartFlow.openDashboard(app)
        val counted = app.getSharedPreferences("appRate", Context.MODE_PRIVATE)
        fun choices() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.findViewById<ListView>(com.privovio.basebusiness.R.id.listView) }
        // each unlock is counted once: the count, once it stands, is the unlocks made, and the fourth alone asks
        fun counts(unlock: Int) = counted.getInt("operationCount", 0) == unlock % 4 && (choices() != null) == (unlock == 4)
        for (unlock in 1..4) {
            StartFlow.fingerTap(StartFlow.doorCard(list, "Front Door").findViewById(R.id.ivBtn1))
            val stands = StartFlow.idleUntil(30_000) { counts(unlock) } && !StartFlow.idleUntil(2_000) { !counts(unlock) }
            assertTrue("unlock $unlock: ${counted.all}, asked ${choices() != null}", stands)
        }
        val rating = choices() ?: error("no rating prompt after the fourth unlock")

        assertEquals(app.getString(com.privovio.basebusiness.R.string.apprate_review_don_like), rating.adapter.getItem(2))
        StartFlow.fingerTap(rating.getChildAt(2 - rating.firstVisiblePosition))
        fun feedback() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text == app.getString(com.privovio.basebusiness.R.string.apprate_give_feedback_description) }
        StartFlow.idleUntil { feedback() != null }
        StartFlow.fingerTap(feedback()!!.getButton(DialogInterface.BUTTON_POSITIVE))

        val form = StartFlow.nextStartedActivity(app) ?: error("feedback opened nothing")
        assertEquals(AuthorizedWebViewActivity::class.java.name, form.component!!.className)
        assertTrue(form.extras.toString(), form.extras!!.keySet().any { "supportform" in form.extras!!.get(it).toString() })
    }
}
