package com.ui.app.ui.apppreferences

import android.app.Application
import android.view.View
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.debug.DebugSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's preferences and the hidden debug settings, reached from the account page (the main screen's avatar)
 * after a start with a saved cloud sign-in and console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppPreferencesTest {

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

    private fun next(what: String) = StartFlow.nextStartedActivity(app) ?: error("$what opened nothing")

    @Test
    fun preferencesStoreTheThumbnailSwitchAndOfferTheLanguageAndTheNameOpensTheDebugSettings() {
        // the account page's camera pane needs CameraX configured; the phone's camera is a device it is not given
        androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.core.CameraXConfig.Builder()
            .setCameraProviderInitRetryPolicy(androidx.camera.core.RetryPolicy.NEVER).build())
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<View>(R.id.layoutAvatar))
        val account = StartFlow.open(next("the avatar"))

        StartFlow.fingerTap(account.findViewById(R.id.appPreferencesLayout))
        val preferences = next("app preferences")
        assertEquals(AppPreferencesActivity::class.java.name, preferences.component!!.className)
        StartFlow.open(preferences)
        val before = App.baseComponent.appPreference.dashboardThumbnailEnable
        // the switches in their rows' order: the keystore one (where the device offers it), thumbnail, doorbell
        val switches = compose.onAllNodes(isToggleable())
        switches[switches.fetchSemanticsNodes().size - 2].performClick()
        compose.waitForIdle()
        assertEquals(!before, App.baseComponent.appPreference.dashboardThumbnailEnable)
        compose.onNodeWithText(app.getString(R.string.uum_app_preferences_select_language_title)).performClick()
        val languages = next("the language row")
        assertEquals(SelectLanguageActivity::class.java.name, languages.component!!.className)
        // each row shows its language's name
        StartFlow.open(languages)
        compose.onNodeWithText("Deutsch").assertExists()

        // the name, tapped twice and then held, opens the hidden debug settings
        val name = account.findViewById<View>(R.id.tvName)
        StartFlow.fingerTap(name)
        StartFlow.fingerTap(name)
        StartFlow.fingerLongPress(name)
        val debug = next("the name's long press")
        assertEquals(DebugSettingActivity::class.java.name, debug.component!!.className)
        StartFlow.open(debug)
    }
}
