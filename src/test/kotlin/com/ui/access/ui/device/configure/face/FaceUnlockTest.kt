package com.ui.access.ui.device.configure.face

import android.app.Activity
import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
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
 * A reader's face unlock sensitivity (/da/face/unlock, opened through its route with the reader's level, as the
 * reader's manage tab opens its face unlock row): tapping the slider's "most secure" end picks the top level, which the
 * screen hands back to the reader's settings when the user leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FaceUnlockTest {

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
    fun tappingTheMostSecureEndPicksTheTopLevelForTheReader() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/da/face/unlock").with(Mavericks.KEY_ARG, FaceUnlockLevelState(1, supportFaceSensitivity = true)).go(main)
        val face = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(face is FaceUnlockActivity)

        val secure = app.getString(R.string.face_unlock_most_secure)
        val label = compose.onNodeWithText(secure).getUnclippedBoundsInRoot()
        compose.onAllNodes(isRoot()).filter(hasAnyDescendant(hasText(secure))).onFirst().performTouchInput {
            // the slider's track lies just above its two end labels; its end is at the right edge of "most secure"
            click(Offset((label.right - 2.dp).toPx(), (label.top - 16.dp).toPx()))
        }
        StartFlow.idleUntil(1_000) { false }
        face.onBackPressed()
        StartFlow.idleUntil { face.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(face).resultCode)
        assertEquals(3, shadowOf(face).resultIntent.getIntExtra("EXTRA_DATA", -1))
    }
}
