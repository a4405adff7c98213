package com.privovio.identification.ui.nfcmanager

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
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
import org.robolectric.annotation.Config

/**
 * The card inventory, opened from the main screen's Settings tab (started with a saved cloud sign-in and
 * console) against the console stand-in's cards: "Lobby card" (assigned to Site Admin), "Spare card" and an
 * unnamed one (display id 100203). The main screen keeps working after the Settings tab (its state store stopped
 * while the identification service was missing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CardInventoryTest {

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
    fun theSettingsTabOpensAndKeepsWorkingAndItsCardInventoryListsTheConsolesCards() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        val bar = main.findViewById<BottomBarLayout>(R.id.bnvMain)
        val title = main.findViewById<TextView>(R.id.tvToolbarTitle)
        // the Settings tab opens, and the main screen keeps working after it: the next tab's title follows
        StartFlow.fingerTap(bar.getBottomItem(3)!!)
        StartFlow.idleUntil { main.getString(R.string.uum_card_inventory) in StartFlow.texts(main.window.decorView) }
        assertEquals(main.getString(R.string.uum_settings), title.text.toString())
        StartFlow.fingerTap(bar.getBottomItem(1)!!)
        assertTrue(title.text.toString(), StartFlow.idleUntil { title.text.toString() == main.getString(R.string.uum_devices) })
        StartFlow.fingerTap(bar.getBottomItem(3)!!)
        assertTrue(title.text.toString(), StartFlow.idleUntil { title.text.toString() == main.getString(R.string.uum_settings) })

        click(main.window.decorView, main.getString(R.string.uum_card_inventory))
        val inventory = next()
        for (card in listOf("Lobby card (100201)", "Spare card (100202)", "C0FFEE03 (100203)")) {
            assertTrue("$card: ${StartFlow.texts(inventory.window.decorView)}", seek(inventory.window.decorView, card))
        }
    }

    /** The activity the screen started last, built and shown. */
    private fun next(): Activity = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("nothing started"))

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /** The view and all below it (the main screen's pages are all shown: each list is scrolled). */
    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    /** Whether the shown text [text] comes into view, scrolling the shown lists down to it (rows that wrap their
     * height scroll out of view in one step: look before each scroll). */
    private fun seek(root: View, text: String) = StartFlow.idleUntil {
        find(root) { it is TextView && it.isShown && it.text.toString() == text } != null || run {
            all(root).toList().filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 300) }
            false
        }
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it, scrolling the lists to it. */
    private fun click(root: View, text: String) {
        seek(root, text)
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' in ${StartFlow.texts(root)}")
        val target = generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }
        StartFlow.fingerTap(target)
        StartFlow.idleUntil(1_000) { false }
    }
}
