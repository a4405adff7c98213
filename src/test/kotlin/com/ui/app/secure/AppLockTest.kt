package com.ui.app.secure

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.secure.unlock.LockScreenActivity
import com.ui.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The app lock: on a phone with a strong biometric (Robolectric's biometric shadow), secure storage is turned on
 * in the app's preferences (confirmed with the biometric prompt); the next start then asks for the biometric
 * before the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLockTest {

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

    /** The lock screen [intent] opens asks for the biometric, which the user gives. */
    private fun unlock(intent: android.content.Intent) {
        assertEquals(LockScreenActivity::class.java.name, intent.component!!.className)
        val lock = StartFlow.open(intent)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        StartFlow.idleUntil { lock.isFinishing }
    }

    @Test
    fun secureStorageTurnedOnLocksTheNextStartUntilTheBiometricIsGiven() {
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // the account page's camera pane needs CameraX configured; the phone's camera is a device it is not given
        androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.core.CameraXConfig.Builder()
            .setCameraProviderInitRetryPolicy(androidx.camera.core.RetryPolicy.NEVER).build())
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<View>(R.id.layoutAvatar))
        val account = StartFlow.open(next("the avatar"))
        StartFlow.fingerTap(account.findViewById<View>(R.id.appPreferencesLayout))
        StartFlow.open(next("app preferences"))
        // the keystore switch is the first row where the device offers it
        compose.onAllNodes(isToggleable())[0].performClick()
        unlock(next("the keystore switch"))

        unlock(StartFlow.launch(app))
        assertEquals(MainActivity::class.java.name, next("the unlocked start").component!!.className)
    }
}
