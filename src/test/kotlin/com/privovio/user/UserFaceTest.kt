package com.privovio.user

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.detail.UserDetailActivity
import com.privovio.user.ui.detail.edit.UserFaceEditActivity
import com.privovio.user.ui.detail.face.UserFaceAddActivity
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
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
 * A user's face photo, from the user's settings on a console that takes faces: the face row opens the face
 * screen, where a photo picked from the phone (handed back by the document picker, then by the crop screen) is imported
 * and bound to the user at the console; the row then reads uploaded, and the face's own screen removes it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserFaceTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().faceEnable()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    private fun faces() = cloud.console().records("face")

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aFacePhotoIsImportedForAUserAndRemoved() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, "Ava Stone")
        val next = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
        assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(detail)
        val faceRow = app.getString(R.string.uum_face_photo)
        StartFlow.idleUntil(30_000) { settings()?.let { faceRow in StartFlow.texts(it) } == true }
        tap(settings()!!, faceRow)
        val addIntent = StartFlow.nextStartedActivity(app) ?: error("the face row opened nothing")
        assertEquals(UserFaceAddActivity::class.java.name, addIntent.component!!.className)
        val add = StartFlow.open(addIntent)

        // a photo from the phone: the document picker hands it back, the crop screen (its done item touched) its square crop
        val photo = File(app.cacheDir, "ava.png")
        photo.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Photos, tapped where it shows (a phone with no camera has no other way to a face)
        StartFlow.fingerTap(add.findViewById(R.id.ivPhotos))
        val pickIntent = StartFlow.nextStartedActivity(app) ?: error("the photos button opened nothing")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickIntent.action)
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropIntent = StartFlow.nextStartedActivity(app) ?: error("the picked photo opened no crop")
        val cropped = StartFlow.crop(cropIntent)
        assertEquals(Activity.RESULT_OK, cropped.resultCode)
        shadowOf(add).receiveResult(cropIntent, cropped.resultCode, cropped.resultData)
        StartFlow.idleUntil(30_000) { add.findViewById<View>(R.id.tvImport).isShown }
        StartFlow.fingerTap(add.findViewById(R.id.tvImport))
        StartFlow.idleUntil(30_000) { faces().any { it.get("user_id")?.asString == "u-ava" } && add.isFinishing }
        println("faces: ${faces()}")
        assertEquals(listOf("u-ava"), faces().map { it.get("user_id").asString })
        assertTrue(add.isFinishing)

        // listed: the row reads uploaded, and opens the face's screen, whose Remove (confirmed) deletes it
        val uploaded = app.getString(R.string.uum_uploaded)
        StartFlow.idleUntil(30_000) { settings()?.let { uploaded in StartFlow.texts(it) } == true }
        assertTrue(uploaded in StartFlow.texts(settings()!!))
        tap(settings()!!, faceRow)
        val editIntent = StartFlow.nextStartedActivity(app) ?: error("the face row opened nothing")
        assertEquals(UserFaceEditActivity::class.java.name, editIntent.component!!.className)
        val edit = StartFlow.open(editIntent)
        val remove = app.getString(R.string.uum_remove)
        StartFlow.idleUntil(30_000) { remove in StartFlow.texts(edit.window.decorView) }
        tap(edit.window.decorView, remove)
        confirm()
        StartFlow.idleUntil(30_000) { faces().isEmpty() && settings()?.let { uploaded !in StartFlow.texts(it) } == true }
        assertTrue(faces().isEmpty())
        assertTrue(uploaded !in StartFlow.texts(settings()!!))
    }
}
