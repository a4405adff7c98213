package com.ui.access.ui.device.details.intercom.display

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.args.IntercomCustomDisplayArg
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.base.input.CustomInputActivity
import com.ui.app.StartFlow
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * An intercom's custom display: the intercom's manage tab opens the display screen (/da/intercom/custom_display,
 * opened here through that route with the intercom the console holds). A heading typed on the input screen and a logo
 * and a background picked and cropped are saved at the console; opened again, the preview shows the logo and, on the
 * screen, the background the console keeps, and the logo is reset and the console deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class IntercomCustomDisplayTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        // an intercom on the console's network (the first data has none)
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "intercom-1", "name": "Lobby Intercom",
            "alias": "Lobby Intercom", "device_type": "UA-Intercom", "mac": "02:00:00:00:01:20", "is_connected": true,
            "is_online": true, "is_adopted": true, "is_managed": true, "configs": []}""").asJsonObject)
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    private fun configs(): Map<String, String> = cloud.console().device("intercom-1")!!.getAsJsonArray("configs")
        .associate { it.asJsonObject.get("key").asString to it.asJsonObject.get("value").asString }

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until [text] shows; a row below the shown part of the list is scrolled to, as a finger would. */
    private fun scrollTo(root: View, text: String) = assertTrue("no '$text' in ${StartFlow.texts(root)}", StartFlow.idleUntil(30_000) {
        find(root, text) != null || lists(root).forEach { it.scrollBy(0, it.height / 2) }.let { false }
    })

    /** Taps the row that shows [title]: the first clickable view holding it. */
    private fun clickRow(root: View, title: String) {
        scrollTo(root, title)
        var row = find(root, title)!!
        while (!row.isClickable) row = row.parent as View
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        StartFlow.idleUntil(1_000) { false }
        StartFlow.fingerTap(row)
    }

    private fun openDisplay(main: Activity): ActivityController<IntercomCustomDisplayActivity> {
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        val intercom = repository.updateDeviceInfoFromBe("intercom-1").blockingFirst().data!!
        Router.build("/da/intercom/custom_display")
            .with(Mavericks.KEY_ARG, IntercomCustomDisplayArg(intercom, intercom.alias ?: "", emptyList()))
            .requestCode(4000)
            .go(main)
        val intent = StartFlow.nextStartedActivity(app)!!
        assertEquals(IntercomCustomDisplayActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(IntercomCustomDisplayActivity::class.java, intent).setup()
    }

    /** Touches the picture row [title]: the gallery hands back a [width] x [height] picture of [color], the crop screen (its done item touched) the cropped picture. */
    private fun pick(screen: Activity, title: String, width: Int, height: Int, color: Int) {
        clickRow(screen.window.decorView, title)
        val gallery = StartFlow.nextStartedActivity(app)!!
        assertEquals(Intent.ACTION_CHOOSER, gallery.action)
        val picked = File(app.cacheDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = StartFlow.nextStartedActivity(app)!!
        val cropped = StartFlow.crop(crop)
        assertEquals(Activity.RESULT_OK, cropped.resultCode)
        shadowOf(screen).receiveResult(crop, cropped.resultCode, cropped.resultData)
    }

    /** Whether the window shows [color] (within a JPEG's rounding) at the middle of [v], where the preview's mask leaves it clear. */
    private fun windowShows(v: View, color: Int): Boolean {
        if (v.width == 0) return false
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val p = StartFlow.drawn(v.rootView).getPixel(at[0] + v.width / 2, at[1] + v.height / 2)
        return listOf(16, 8, 0).all { Math.abs((p shr it and 255) - (color shr it and 255)) < 16 }
    }

    /** The screen's toolbar Save, once it shows (there are changes), then the screen closing with RESULT_OK. */
    private fun save(screen: ActivityController<IntercomCustomDisplayActivity>) {
        val save = hasText(app.getString(R.string.uum_save))
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(save).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { screen.get().isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        // closed, the platform destroys it
        screen.pause().stop().destroy()
    }

    @Test
    fun aHeadingAndLogoAreSavedAtTheConsoleAndTheResetLogoIsDeleted() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        val display = openDisplay(main)
        val screen = display.get()
        val root = screen.window.decorView
        val crimson = Color.rgb(220, 20, 60)

        // the heading: typed on the input screen, handed back as the platform hands a result on
        clickRow(root, app.getString(R.string.uum_heading))
        val inputIntent = StartFlow.nextStartedActivity(app)!!
        val input = StartFlow.open(inputIntent)
        assertTrue(input is CustomInputActivity)
        input.findViewById<EditText>(R.id.etInput).apply { setText("Welcome") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(input.isFinishing)
        shadowOf(screen).receiveResult(inputIntent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        scrollTo(root, "Welcome")

        // the logo and the background: each picked in the gallery and cropped
        pick(screen, app.getString(R.string.uum_logo), 300, 200, Color.BLUE)
        pick(screen, app.getString(R.string.uum_background), 1000, 1600, crimson)
        save(display)
        assertEquals("Welcome", configs()["intercom_heading"])
        assertTrue(configs()["intercom_logo"]!!.isNotBlank())
        assertTrue(configs()["intercom_bg"]!!.isNotBlank())

        // opened again: the logo shows as uploaded, the preview drawing the picture the console keeps, and the screen
        // shows the uploaded background; the logo's Reset deletes it at the console, the heading stays
        val again = openDisplay(main)
        assertTrue("the preview shows no uploaded logo", StartFlow.idleUntil(30_000) {
            again.get().findViewById<View>(R.id.ivDisplayLogo)?.let { StartFlow.shows(it, Color.BLUE) } == true
        })
        assertTrue("the screen shows no uploaded background", StartFlow.idleUntil(30_000) {
            again.get().findViewById<View>(R.id.ivDisplayBg)?.let { windowShows(it, crimson) } == true
        })
        StartFlow.screenshot(again.get(), File("target/screenshots/intercom-display.png"))
        scrollTo(again.get().window.decorView, app.getString(R.string.uum_uploaded))
        clickRow(again.get().window.decorView, app.getString(R.string.uum_logo))
        assertTrue(StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        clickRow(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.uum_reset))
        save(again)
        assertEquals(null, configs()["intercom_logo"])
        assertEquals("Welcome", configs()["intercom_heading"])
    }
}
