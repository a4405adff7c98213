package com.ui.app.ui.main

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The main screen, opened from the start with a saved cloud sign-in and console, against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainScreenTest {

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
    fun mainScreenOpensFromTheStartConnectedWithItsFourTabs() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = StartFlow.open(intent)
        val connected = listOf("Site Console", main.getString(R.string.uum_connection_directly_connected))
        StartFlow.idleUntil { StartFlow.texts(main.window.decorView).containsAll(connected) }
        val texts = StartFlow.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(connected))

        // drawn, the dashboard's first door card lies inside the screen and no view drawn after it covers it
        val card = StartFlow.doorCard(main.window.decorView, "Front Door")
        StartFlow.screenshot(main, File("target/screenshots/main.png"))
        val screen = Rect().also { main.window.decorView.getGlobalVisibleRect(it) }
        val shown = Rect()
        assertTrue(card.getGlobalVisibleRect(shown) && shown.width() == card.width && shown.height() == card.height)
        assertTrue("$shown in $screen", card.height > 0 && screen.contains(shown))
        generateSequence(card as View) { it.parent as? View }.zipWithNext().forEach { (child, parent) ->
            val group = parent as ViewGroup
            for (i in group.indexOfChild(child) + 1 until group.childCount) {
                val over = group.getChildAt(i)
                val r = Rect()
                assertTrue("$over covers the card", !over.isShown || !over.getGlobalVisibleRect(r) || !Rect.intersects(r, shown))
            }
        }

        val bar = main.findViewById<BottomBarLayout>(R.id.bnvMain)
        assertEquals(4, bar.childCount)
        // each tab draws its own picture (the dashboard's open, the others off), and an opened tab's unlike its off one
        fun picture(position: Int) = (bar.getBottomItem(position)!!.getChildAt(0) as ImageView).drawable.toBitmap()
        val pictures = (0..3).map(::picture)
        pictures.forEachIndexed { i, a -> pictures.drop(i + 1).forEach { assertFalse("tab $i draws like another", a.sameAs(it)) } }
        val title = main.findViewById<TextView>(R.id.tvToolbarTitle)
        for ((position, name) in listOf(1 to R.string.uum_devices, 2 to R.string.uum_users, 3 to R.string.uum_settings)) {
            StartFlow.fingerTap(bar.getBottomItem(position)!!)
            StartFlow.idleUntil {
                main.findViewById<ViewPager>(R.id.vpMain).currentItem == position && title.text.toString() == main.getString(name) &&
                    main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_add_action)?.isVisible == (position == 2)
            }
            assertEquals(position, main.findViewById<ViewPager>(R.id.vpMain).currentItem)
            assertEquals(main.getString(name), title.text.toString())
            assertFalse("tab $position draws open as off", picture(position).sameAs(pictures[position]))
            // the toolbar's items, as refreshToolbarItem decides for the stand-in's admin: adding only on the users tab
            assertEquals(position == 2, main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_add_action)?.isVisible)
            if (position == 1) {
                // the device list fills the tab: its first device row is as wide as the list, the name on one line
                fun firstName(): TextView? {
                    val names = ArrayList<TextView>()
                    fun walk(v: View) {
                        if (v is TextView && v.id == R.id.tvDevice && v.isShown && v.text.isNotEmpty()) names.add(v)
                        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                    }
                    walk(main.window.decorView)
                    return names.minByOrNull { IntArray(2).also(it::getLocationOnScreen)[1] }
                }
                StartFlow.idleUntil(30_000) { firstName()?.let { it.width > 0 && !it.isLayoutRequested } == true }
                val name = firstName() ?: error("no device on the Devices tab: ${StartFlow.texts(main.window.decorView)}")
                val row = generateSequence(name as View) { it.parent as? View }.first { it.parent is RecyclerView }
                val list = row.parent as RecyclerView
                assertEquals(list.width - list.paddingLeft - list.paddingRight, row.width)
                assertEquals(name.text.toString(), 1, name.lineCount)
                // its status dot stands before the name, on the name's line
                val (dot, line) = listOf(row.findViewById<View>(R.id.statusPoint), name).map { Rect().also(it::getGlobalVisibleRect) }
                assertTrue("$dot, $line", dot.right <= line.left && dot.centerY() in line.top..line.bottom)
            }
        }
    }
}
