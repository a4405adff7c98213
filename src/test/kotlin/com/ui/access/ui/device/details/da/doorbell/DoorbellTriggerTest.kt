package com.ui.access.ui.device.details.da.doorbell

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.models.device.DeviceConfig
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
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
 * A reader's doorbell trigger: the reader's manage tab (its "Doorbell trigger" row) opens the trigger screen with
 * the reader as the console holds it and its trigger config; opened here with that row's intent. Choosing "Hold to call"
 * and confirming hands the changed config back to the manage tab, which saves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DoorbellTriggerTest {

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

    @Test
    fun holdToCallIsHandedBackAsTheReadersNewTrigger() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        val reader = repository.updateDeviceInfoFromBe("reader-1").blockingFirst().data!!
        val trigger = DeviceConfig("door_bell_trigger_interface", "swipe", "device_setting")
        val screen = StartFlow.open(DoorbellTriggerActivity.onCreateIntent(app, reader, trigger, null, true))
        StartFlow.idleUntil { app.getString(R.string.access_device_display_hold) in StartFlow.texts(screen.window.decorView) }

        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.toString() == app.getString(R.string.access_device_display_hold) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(screen.window.decorView)!!
        while (!row.isClickable) row = row.parent as android.view.View
        StartFlow.fingerTap(row)
        // the toolbar shows Save once the choice has changed
        assertTrue(StartFlow.idleUntil { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val configs = shadowOf(screen).resultIntent.getParcelableArrayListExtra<DeviceConfig>("EXTRA_DATA")!!
        assertEquals(listOf("door_bell_trigger_interface" to "tap"), configs.map { it.key to it.value })
        assertTrue(main.window.decorView.isAttachedToWindow)
    }
}
