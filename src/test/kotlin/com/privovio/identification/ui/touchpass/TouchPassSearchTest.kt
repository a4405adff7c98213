package com.privovio.identification.ui.touchpass

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ConsoleStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The TouchPass manager's search, on a console whose Access app (3.0.20) searches passes and that holds more than 20:
 * the search bar shows, and a pass's name typed in it narrows the list to that pass, as the console searches it. Ava's
 * pass, found by her name, shows in its History her unlock with it (read, on Access 3.0.15 and later, with the log's
 * localization from the console's template). Bulk Assign, which Access offers from 3.0.30, is not shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TouchPassSearchTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().supportApplePass(true)
        cloud.console().accessVersion("3.0.20")
        val store = ConsoleStandIn::class.java.getDeclaredMethod("collection", String::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val passes = store.invoke(cloud.console(), "wallet_nfc") as MutableMap<String, JsonObject>
        for (i in 1..20) {
            val id = "p-%02d".format(i)
            passes[id] = JsonObject().apply {
                addProperty("unique_id", id)
                addProperty("card_id", "TP-1%03d".format(i))
                addProperty("card_name", "Pass %02d".format(i))
                addProperty("status", "PENDING")
                addProperty("wallet_nfc_type", "apple")
            }
        }
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun aPassesNameTypedInTheSearchBarNarrowsTheListToIt() {
        cloud.console().unlockWithPass("d1", "p-ava")
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        StartFlow.idleUntil(30_000) {
            StartFlow.texts(main.window.decorView).contains(app.getString(R.string.uum_access_apple_pass))
        }
        click(main.window.decorView, app.getString(R.string.uum_access_apple_pass))
        val manager = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("no TouchPass manager"))
        val searchLayout = { manager.findViewById<View>(R.id.searchLayout) }
        val list = { manager.findViewById<View>(R.id.rvList)?.let { StartFlow.texts(it) }.orEmpty() }
        assertTrue(list().toString(), StartFlow.idleUntil(30_000) { searchLayout()?.isShown == true && "Ava's pass" in list() })
        assertTrue(compose.onAllNodes(hasText(app.getString(R.string.uum_assign))).fetchSemanticsNodes().isEmpty())

        searchLayout().findViewById<EditText>(R.id.etSearch).setText("pass 13")
        assertTrue(list().toString(), StartFlow.idleUntil(30_000) { list().contains("Pass 13") && "Ava's pass" !in list() })
        assertTrue(list().toString(), list().none { it.startsWith("Pass ") && it != "Pass 13" })

        searchLayout().findViewById<EditText>(R.id.etSearch).setText("ava")
        assertTrue(list().toString(), StartFlow.idleUntil(30_000) { "Ava's pass" in list() })
        click(manager.findViewById(R.id.rvList), "Ava's pass")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("no pass detail"))
        val history = app.getString(R.string.uum_history)
        assertTrue(StartFlow.idleUntil(30_000) { history in StartFlow.texts(detail.window.decorView) })
        click(detail.window.decorView, history)
        val used = "Ava Stone unlocked Front Door with Ava's pass"
        assertTrue(StartFlow.texts(detail.window.decorView).toString(),
            StartFlow.idleUntil(30_000) { used in StartFlow.texts(detail.window.decorView) })
    }

    /** Clicks the clickable view that holds the shown text [text]. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.isShown && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val label = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }
}
