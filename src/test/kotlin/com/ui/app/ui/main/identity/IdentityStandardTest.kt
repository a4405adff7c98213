package com.ui.app.ui.main.identity

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment
import com.ui.app.ui.main.identity.welcome.WelcomeStandardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Identity onboarding on a console whose Identity is not on yet: the dashboard's guide, its terms agreed, opens
 * the welcome screen, which turns Identity on, and the console then no longer asks for the user's introduction, as the
 * dashboard's invitations banner needs (the banner's own flag is read once a process, so the banner itself shows on the
 * app's next process, which one test JVM can't start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class IdentityStandardTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().identityNotOnYet()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun owner() = cloud.console().records("user").first { it.get("unique_id").asString == "u-admin" }

    @Test
    fun theGuideTurnsIdentityOnAndTheIntroductionIsNotAskedAgain() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val main = mainScreen.get() as FragmentActivity
        fun guide() = all(main.supportFragmentManager.fragments).filterIsInstance<GuideStandardDialogFragment>().firstOrNull { it.view != null }
        StartFlow.idleUntil(60_000) { guide() != null }
        val sheet = guide()!!.requireView()
        sheet.findViewById<CheckBox>(R.id.cbCheck).takeIf { it.isShown && !it.isChecked }?.let { StartFlow.fingerTap(it) }
        StartFlow.fingerTap(sheet.findViewById(R.id.tvTytOut))
        val welcomeIntent = StartFlow.nextStartedActivity(app) ?: error("the guide opened nothing")
        assertEquals(WelcomeStandardActivity::class.java.name, welcomeIntent.component!!.className)
        StartFlow.idleUntil(30_000) { owner().get("need_popup_ids_introduce")?.asBoolean == false }
        assertEquals(false, owner().get("need_popup_ids_introduce").asBoolean)
        val welcome = StartFlow.open(welcomeIntent)
        // Identity on: the welcome screen offers the Identity app
        val download = app.getString(R.string.uum_guide_standard_download_tip)
        StartFlow.idleUntil(30_000) { download in StartFlow.texts(welcome.window.decorView) }
        assertTrue(download in StartFlow.texts(welcome.window.decorView))
    }
}
