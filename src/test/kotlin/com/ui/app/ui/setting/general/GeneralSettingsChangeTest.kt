package com.ui.app.ui.setting.general

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rxcache.stategy.RxCacheStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The console's general settings, opened from the Settings tab's "General" row: the PIN code page's length
 * (8 digits, confirmed and saved) and its randomized keypad reach the console stand-in and read back; a length the
 * user does not confirm is refused and the console keeps the saved one. The advanced page's longest call and view
 * (5 minutes) and door unlock recordings (video and audio) reach it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GeneralSettingsChangeTest {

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

    private fun consoleSettings() =
        App.baseComponent.uniFiRepository.getAccessSetting(RxCacheStrategy.OnlyRemote).blockingFirst()

    @Test
    fun thePinLengthAndKeypadReachTheConsoleAndAnUnconfirmedLengthIsRefused() {
        cloud.console().supportChangePinLength(true)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil(30_000) { main.getString(R.string.uum_tab_general) in StartFlow.texts(main.window.decorView) }
        click(main.window.decorView, main.getString(R.string.uum_tab_general))
        val general = next()
        val root = general.window.decorView
        val digits8 = app.getString(R.string.ulp_setting_pin_digits, "8")

        click(root, app.getString(R.string.uum_pin_code))
        click(root, app.getString(R.string.uum_pin_length))
        click(root, digits8)
        StartFlow.fingerTap(dialog().findViewById(R.id.tvAction))
        StartFlow.idleUntil(30_000) { !ShadowDialog.getLatestDialog().isShowing }
        general.onBackPressed()
        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save).onLast().performClick()
        StartFlow.idleUntil(30_000) { consoleSettings().pinCodeLength == 8 }
        assertEquals(8, consoleSettings().pinCodeLength)
        assertEquals("fixed_length", consoleSettings().pinCodeLengthType)

        click(root, app.getString(R.string.uum_pin_code))
        toggleBeside(root, app.getString(R.string.ulp_setting_pin_randomize_keypad_layout))
        StartFlow.idleUntil(30_000) { consoleSettings().pinCodeShuffle == true }
        assertEquals(true, consoleSettings().pinCodeShuffle)

        // 4 digits, not confirmed: the screen keeps 8 and so does the console
        click(root, app.getString(R.string.uum_pin_length))
        val dialogs = ShadowDialog.getShownDialogs().size
        click(root, digits8)
        assertEquals("the chosen length asks nothing", dialogs, ShadowDialog.getShownDialogs().size)
        click(root, app.getString(R.string.ulp_setting_pin_digits, "4"))
        StartFlow.fingerTap(dialog().findViewById(R.id.tvCancel))
        StartFlow.idleUntil(30_000) { !ShadowDialog.getLatestDialog().isShowing }
        general.onBackPressed()
        StartFlow.idleUntil(30_000) { label(root, app.getString(R.string.uum_pin_length)) != null }
        assertTrue(StartFlow.texts(root).toString(), digits8 in StartFlow.texts(root))
        assertEquals(8, consoleSettings().pinCodeLength)

        // advanced: the longest call and view, 3 minutes, set to 5 and saved
        general.onBackPressed()
        click(root, app.getString(R.string.uum_device_advanced))
        click(root, app.getString(R.string.ulp_settings_system_max_view_call_duration))
        click(root, String.format(app.getString(R.string.uum_minute_format), 5))
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save).onLast().performClick()
        StartFlow.idleUntil(30_000) { consoleSettings().udaProLiveViewTimeout == 300 }
        assertEquals(300, consoleSettings().udaProLiveViewTimeout)

        // door unlock recordings: off, set to video and audio (the saved pick closes the list)
        click(root, app.getString(R.string.ulp_settings_system_door_unlock_recordings))
        click(root, app.getString(R.string.ulp_settings_system_door_unlock_video_and_audio))
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save).onLast().performClick()
        StartFlow.idleUntil(30_000) { consoleSettings().recordAudio == true }
        assertEquals(true, consoleSettings().captureEnable)
        assertEquals(true, consoleSettings().recordAudio)
    }

    /** The dialog the last tap opened, once it shows. */
    private fun dialog(): android.app.Dialog {
        StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() ?: error("no dialog")
    }

    /** The activity the screen started last, built and shown. */
    private fun next(): Activity = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("nothing started"))

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    private fun label(root: View, text: String): View? =
        find(root) { it is TextView && it.isShown && it.text.toString() == text }

    /** Whether the shown text [text] comes into view, scrolling the shown lists down to it. */
    private fun seek(root: View, text: String) = StartFlow.idleUntil(30_000) {
        label(root, text) != null || run {
            all(root).toList().filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 300) }
            false
        }
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it. */
    private fun click(root: View, text: String) {
        seek(root, text)
        val label = label(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Taps the toggle (a compose one) on the line of the shown text [text], as a user taps it. */
    private fun toggleBeside(root: View, text: String) {
        seek(root, text)
        val label = label(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val middle = at[1] + label.height / 2f
        StartFlow.idleUntil(30_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().any { middle in it.boundsInWindow.top..it.boundsInWindow.bottom } }
        val toggles = compose.onAllNodes(isToggleable())
        val index = toggles.fetchSemanticsNodes().indexOfFirst { middle in it.boundsInWindow.top..it.boundsInWindow.bottom }
        assertTrue("no toggle beside '$text'", index >= 0)
        toggles[index].performClick()
    }
}
