package com.ui.app.ui.main.devices

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.main.devices.options.DeviceOptionsDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Devices tab, opened from the start with a saved cloud sign-in and console: the console stand-in's devices
 * of its first building, by status and type on the All, Hub and Reader tabs, narrowed by the display options' model and status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DevicesTabTest {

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

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** The row under [root] whose [id] view shows [text]: that view's parent. */
    private fun rowOf(root: View, id: Int, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.id == id && v.text.toString() == text -> v.parent as View
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root) ?: error("no '$text': ${StartFlow.texts(root)}")
    }

    /** The device names a tab's page shows, in its order. */
    private fun shown(page: Fragment): List<String> =
        StartFlow.texts(page.requireView()).filter { it.endsWith(" Hub") || it.endsWith(" Reader") }

    @Test
    fun theDevicesTabListsTheDevicesByTypeAndTheDisplayOptionsNarrowThemByModelAndStatus() {
        // the Back Door Reader has lost its connection to the console
        cloud.console().discover(cloud.console().device("reader-2")!!.apply { addProperty("is_connected", false) })
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        fun pages() = all(main.supportFragmentManager.fragments).filterIsInstance<DevicesFragment>()
        // the first building's (Main Building's) devices; the counts of the options are the whole console's
        val hubs = listOf("Back Door Hub", "Front Door Hub")
        val readers = listOf("Back Door Reader", "Front Door Reader")
        StartFlow.idleUntil(20_000) { pages().size == 3 && shown(pages()[0]).size == 4 }
        val tab = all(main.supportFragmentManager.fragments).filterIsInstance<DevicesTabFragment>().single()
        assertEquals(listOf(R.string.uum_device_tab_all, R.string.uum_device_tab_hub, R.string.uum_device_tab_reader).map { app.getString(it) },
            StartFlow.texts(tab.requireView().findViewById(R.id.tabs)))
        val (allPage, hubPage, readerPage) = pages()
        assertEquals((hubs + readers).sorted(), shown(allPage).sorted())
        assertEquals(hubs.sorted(), shown(hubPage).sorted())
        assertEquals(readers, shown(readerPage).sorted())
        // an online and an offline device's status points draw apart
        fun point(name: String) = StartFlow.drawn(rowOf(allPage.requireView(), R.id.tvDevice, name).findViewById(R.id.statusPoint))
        assertFalse("online and offline points draw alike", point("Front Door Reader").sameAs(point("Back Door Reader")))

        // Display options: the console's models and statuses with their counts; the reader model unchecked
        // the toolbar's options item, touched where it shows
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_options))
        fun options() = all(main.supportFragmentManager.fragments).filterIsInstance<DeviceOptionsDialogFragment>().firstOrNull()
        StartFlow.idleUntil { options()?.view?.let { "UA-G2" in StartFlow.texts(it) } == true }
        val list = options()!!.requireView().findViewById<RecyclerView>(R.id.rvList)
        // an option's row (grouped under its section): the parent of the name shown
        fun row(name: String) = rowOf(list, R.id.tvName, name)
        assertEquals("9", row("UAH").findViewById<TextView>(R.id.tvCount).text.toString())
        assertEquals("2", row("UA-G2").findViewById<TextView>(R.id.tvCount).text.toString())
        assertEquals("10", row(app.getString(R.string.uum_online)).findViewById<TextView>(R.id.tvCount).text.toString())
        StartFlow.fingerTap(row("UA-G2"))
        StartFlow.idleUntil { shown(allPage).size == 2 }
        assertEquals(hubs.sorted(), shown(allPage).sorted())
        assertEquals(emptyList<String>(), shown(readerPage))

        // Unchecking online leaves the offline reader, whose model is unchecked: nothing to show
        StartFlow.idleUntil(1_000) { false }
        StartFlow.fingerTap(row(app.getString(R.string.uum_online)))
        StartFlow.idleUntil { shown(allPage).isEmpty() }
        assertEquals(emptyList<String>(), shown(allPage))
    }
}
