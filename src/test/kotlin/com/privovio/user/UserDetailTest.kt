package com.privovio.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.detail.UserDetailActivity
import com.privovio.user.ui.detail.fragment.UserOverviewFragment
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.privovio.user.ui.main.fragments.UserListFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rtc.ui.rtc.CallFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A user's detail, opened from the Users tab's list: the overview and settings of the console stand-in's user, a photo
 * chosen and cropped as the user's avatar (shown in the header, and again when the detail opens again), deactivating and
 * activating them, and deleting them (each confirmed in its dialog), which closes the detail and takes them off the Users
 * tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserDetailTest {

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

    private fun status(id: String) = cloud.console().records("user").firstOrNull { it.get("unique_id").asString == id }?.get("status")?.asString

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    /** Scrolls the first list under [root] to its last row, as a finger would, so that its lower rows are laid out. */
    private fun scrollToEnd(root: View) {
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    }

    /**
     * The Remove confirmation as a user reads it: its title, then its tip, then Cancel and Remove side by side, each
     * with its word, and Remove drawn (pixels of its own colour on the sheet, its word in another colour on them).
     */
    private fun removeDialogShowsItsWords() {
        assertTrue("no dialog", StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val (title, tip, cancel, action) = listOf(R.id.tvTitle, R.id.tvContent, R.id.tvCancel, R.id.tvAction).map { dialog.findViewById<TextView>(it) }
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        assertEquals(app.getString(R.string.uum_remove_user), title.text.toString())
        assertTrue("Ava Stone" in tip.text.toString())
        assertEquals(app.getString(R.string.uum_cancel), cancel.text.toString())
        assertEquals(app.getString(R.string.uum_remove), action.text.toString())
        assertTrue("order: title, tip, buttons", at(title)[1] + title.height <= at(tip)[1] && at(tip)[1] + tip.height <= at(cancel)[1])
        assertTrue("Cancel and Remove side by side", at(cancel)[1] == at(action)[1] && cancel.width > 0 && at(cancel)[0] + cancel.width <= at(action)[0])
        val root = dialog.window!!.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val sheet = (title.parent as View).let { shot.getPixel(at(it)[0] + it.width / 2, at(it)[1] + 2) }
        val pixels = at(action).let { (x, y) -> (x until x + action.width).flatMap { px -> (y until y + action.height).map { shot.getPixel(px, it) } } }
        val own = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
        assertTrue("Remove is not drawn on the sheet", own != sheet && pixels.count { it == own } > pixels.size / 2)
        assertTrue("Remove's word does not show", pixels.count { it != own } > 20)
    }

    @Test
    fun aUsersDetailShowsTheUserAndDeactivatesActivatesAndDeletesThem() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        fun openAva(): FragmentActivity {
            tap(main.window.decorView, "Ava Stone")
            val next = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
            assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
            return StartFlow.open(next) as FragmentActivity
        }
        var detail = openAva()
        fun fragments() = all(detail.supportFragmentManager.fragments)
        fun overview() = fragments().filterIsInstance<UserOverviewFragment>().firstOrNull()?.view
        fun settings() = fragments().filterIsInstance<UserSettingFragment>().firstOrNull()?.view

        // a photo: the avatar touched, Choose photo, the picker's picture cropped on the crop screen and uploaded; the
        // header then draws the console's picture (not the initials) once the console's notification websocket tells of
        // the change, and so does the detail opened again
        StartFlow.idleUntil { CallFlow.runServices(app); cloud.console().openSockets("/api/v2/ws/notification") > 0 }
        fun avatar() = overview()?.findViewById<View>(R.id.ivAvatar)
        assertTrue(StartFlow.idleUntil(30_000) { avatar()?.hasOnClickListeners() == true })
        StartFlow.fingerTap(avatar()!!)
        assertTrue("no dialog", StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.user_choose_photo))
        val pick = StartFlow.nextStartedActivity(app) ?: error("Choose photo opened nothing")
        assertEquals(Intent.ACTION_CHOOSER, pick.action)
        val photo = File(app.cacheDir, "ava.png")
        photo.outputStream().use { Bitmap.createBitmap(640, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = StartFlow.nextStartedActivity(app) ?: error("the picked photo opened no crop")
        val cropped = StartFlow.crop(crop)
        assertEquals(Activity.RESULT_OK, cropped.resultCode)
        shadowOf(detail).receiveResult(crop, cropped.resultCode, cropped.resultData)
        assertTrue("the header shows no photo", StartFlow.idleUntil(30_000) { avatar()?.let { StartFlow.shows(it, Color.MAGENTA) } == true })
        StartFlow.screenshot(detail, File("target/screenshots/user-avatar.png"))
        val ava = cloud.console().records("user").first { it.get("unique_id").asString == "u-ava" }
        assertTrue(ava.get("avatar_relative_path").asString.startsWith("/proxy/users/avatar/"))
        detail.onBackPressed()
        assertTrue(StartFlow.idleUntil { detail.isFinishing })
        detail = openAva()
        assertTrue("the detail opened again shows no photo", StartFlow.idleUntil(30_000) { avatar()?.let { StartFlow.shows(it, Color.MAGENTA) } == true })
        settingsTab(detail)
        StartFlow.idleUntil(30_000) { overview()?.let { "Ava Stone" in StartFlow.texts(it) } == true && settings() != null }
        println("overview: ${overview()?.let { StartFlow.texts(it) }}\nsettings: ${settings()?.let { StartFlow.texts(it) }}")
        assertTrue("Ava Stone" in StartFlow.texts(overview()!!))

        // deactivate, confirmed
        val deactivate = app.getString(R.string.user_detail_attr_deactivate)
        tap(settings()!!, app.getString(R.string.user_detail_attr_show_more))
        StartFlow.idleUntil(30_000) { scrollToEnd(settings()!!); deactivate in StartFlow.texts(settings()!!) }
        tap(settings()!!, deactivate)
        confirm()
        StartFlow.idleUntil(30_000) { status("u-ava") == "DEACTIVATED" }
        assertEquals("DEACTIVATED", status("u-ava"))

        // activate, confirmed, then deactivate again
        val reactivate = app.getString(R.string.user_action_reactivate)
        StartFlow.idleUntil(30_000) { scrollToEnd(settings()!!); reactivate in StartFlow.texts(settings()!!) }
        tap(settings()!!, reactivate)
        confirm()
        StartFlow.idleUntil(30_000) { status("u-ava") == "ACTIVE" }
        assertEquals("ACTIVE", status("u-ava"))
        StartFlow.idleUntil(30_000) { scrollToEnd(settings()!!); deactivate in StartFlow.texts(settings()!!) }
        tap(settings()!!, deactivate)
        confirm()
        assertTrue(StartFlow.idleUntil(30_000) { status("u-ava") == "DEACTIVATED" })

        // delete, confirmed
        val remove = app.getString(R.string.uum_remove)
        StartFlow.idleUntil(30_000) { scrollToEnd(settings()!!); remove in StartFlow.texts(settings()!!) }
        tap(settings()!!, remove)
        removeDialogShowsItsWords()
        confirm()
        StartFlow.idleUntil(30_000) { status("u-ava") == null }
        assertEquals(null, status("u-ava"))
        // the detail of the removed user closes
        assertTrue(StartFlow.idleUntil(30_000) { detail.isFinishing })
        // and the Users tab's pages list them no more, without a pull to refresh
        fun pages() = all(main.supportFragmentManager.fragments).filterIsInstance<UserListFragment>().mapNotNull { it.view }
            .map { StartFlow.texts(it) }
        StartFlow.idleUntil(30_000) { pages().none { "Ava Stone" in it } }
        assertTrue(pages().flatten().containsAll(listOf("Site Admin", "Dora Lane")) && pages().none { "Ava Stone" in it })
    }
}
