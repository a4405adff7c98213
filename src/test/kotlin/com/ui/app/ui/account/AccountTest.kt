package com.ui.app.ui.account

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.authentication.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account page, opened from the main screen's avatar after a start with a saved cloud sign-in and
 * console, against the cloud account stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountTest {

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
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    @Test
    fun accountPageShowsTheProfileSwitchesAppearanceApprovesAWebSignInAndSignsOut() {
        // the phone's camera is a device: CameraX is given no camera, and the test hands the scanner the frames
        androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.core.CameraXConfig.Builder()
            .setCameraProviderInitRetryPolicy(androidx.camera.core.RetryPolicy.NEVER).build())
        // ML Kit's start-up provider, as the platform starts the manifest's providers
        org.robolectric.Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider::class.java)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<View>(R.id.layoutAvatar))
        val next = StartFlow.nextStartedActivity(app) ?: error("the avatar opened nothing")
        assertEquals(AccountActivity::class.java.name, next.component!!.className)
        // built here (not through StartFlow.open) so that the page recreated by an appearance change is at hand
        val page = org.robolectric.Robolectric.buildActivity(AccountActivity::class.java, next).setup()
        val name = page.get().findViewById<TextView>(R.id.tvName)
        StartFlow.idleUntil { name.text.isNotEmpty() }
        assertEquals("Site Owner", name.text.toString())
        assertEquals("owner@site.example", page.get().findViewById<TextView>(R.id.tvSummary).text.toString())

        // a web page asks to sign in with a QR code: the camera hands the scanner a frame showing it
        val token = cloud.newLoginToken("Web browser")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the action bar keeps the item in its overflow: its button, then the item's row in the popup's window
        StartFlow.fingerTap(QrFrames.find(page.get().window.decorView) { it.javaClass.name.endsWith("OverflowMenuButton") }!!)
        StartFlow.fingerTap(QrFrames.windows().firstNotNullOf { root ->
            QrFrames.find(root) { it is TextView && it.text.toString() == "Scan QR code" } })
        // the popup closes as its row carries out the item
        StartFlow.idleUntil { QrFrames.windows().none { it.javaClass.name.endsWith("PopupDecorView") } }
        compose.waitForIdle()
        val analyzer = QrFrames.analyzerOf(page.get())
        analyzer.analyze(QrFrames.frameShowing("https://activate.vendor.example/access?app=access&code=$token"))
        // the scanner reads the frame off the main thread: the confirmation shows once it has
        val confirm = app.getString(R.string.uum_confirm)
        assertTrue("no confirmation", StartFlow.idleUntil { compose.onAllNodesWithText(confirm).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText(confirm).performClick()
        StartFlow.idleUntil { cloud.loginTokenApproved(token) }
        assertEquals(true, cloud.loginTokenApproved(token))

        // appearance: dark, then light
        compose.onNodeWithText(app.getString(R.string.ui_core_appearance_dark)).performClick()
        StartFlow.idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        compose.onNodeWithText(app.getString(R.string.ui_core_appearance_light)).performClick()
        StartFlow.idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val account = page.get()

        // sign out of all apps: back to the sign-in screen with the saved sign-in gone
        StartFlow.fingerTap(account.findViewById<View>(R.id.tvSignOut))
        // the sheet's rows merge their words into the row: the finger goes to the words' middle
        val signOutAll = app.getString(R.string.sign_out_from_all_apps)
        assertTrue("no sign-out sheet", StartFlow.idleUntil {
            compose.onAllNodesWithText(signOutAll, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText(signOutAll, useUnmergedTree = true).performClick()
        val signInIntent = StartFlow.nextStartedActivity(app) ?: error("signing out opened nothing")
        assertEquals(AuthenticationActivity::class.java.name, signInIntent.component!!.className)
        assertFalse(App.baseComponent.appPreference.isUserLogin)
        assertTrue(runCatching { App.baseComponent.securedDataStreamManager.loggedInSSOAccount.blockingGet() }.isFailure)
        val signIn = StartFlow.open(signInIntent) as androidx.fragment.app.FragmentActivity
        StartFlow.idleUntil { signIn.supportFragmentManager.findFragmentByTag("login") != null }
        assertTrue(signIn.supportFragmentManager.findFragmentByTag("login") is com.ui.core.ui.sso.UiSSOAccountFragment)
    }
}

/** The camera's side of the QR scanner: the analyzer the scanner sheet set, and frames as the camera hands them. */
private object QrFrames {

    /** The analyzer that the account page's scanner sheet gave its camera (its preview's controller holds it). */
    fun analyzerOf(activity: android.app.Activity): androidx.camera.core.ImageAnalysis.Analyzer {
        fun preview(v: View): androidx.camera.view.PreviewView? = when (v) {
            is androidx.camera.view.PreviewView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { preview(v.getChildAt(it)) }
            else -> null
        }
        fun analyzer() = windows().firstNotNullOfOrNull { preview(it) }?.controller?.let { controller ->
            androidx.camera.view.CameraController::class.java.getDeclaredField("mAnalysisAnalyzer")
                .apply { isAccessible = true }.get(controller) as androidx.camera.core.ImageAnalysis.Analyzer?
        }
        StartFlow.idleUntil { analyzer() != null }
        return analyzer() ?: error("no scanner shown: ${StartFlow.texts(activity.window.decorView)}")
    }

    /** The root views of the shown windows: the scanner sheet is a dialog, the toolbar's overflow a popup, each its own window. */
    fun windows() = android.view.WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    /** The first shown view below [root] that [match]es. */
    fun find(root: View, match: (View) -> Boolean): View? = when {
        !root.isShown -> null
        match(root) -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** A 640x480 YUV_420_888 camera frame whose picture is a QR code of [text] on white. */
    fun frameShowing(text: String): androidx.camera.core.ImageProxy {
        val width = 640
        val height = 480
        val code = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400)
        val luma = ByteArray(width * height) { i ->
            val x = i % width - (width - 400) / 2
            val y = i / width - (height - 400) / 2
            if (x in 0 until 400 && y in 0 until 400 && code[x, y]) 0 else 255.toByte()
        }
        class Plane(val bytes: ByteArray, val stride: Int) : android.media.Image.Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): java.nio.ByteBuffer = java.nio.ByteBuffer.wrap(bytes)
        }
        val chroma = ByteArray(width * height / 4) { 128.toByte() }
        val image = object : android.media.Image() {
            override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
            override fun getWidth() = width
            override fun getHeight() = height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<android.media.Image.Plane> =
                arrayOf(Plane(luma, width), Plane(chroma, width / 2), Plane(chroma, width / 2))
            override fun close() = Unit
        }
        return object : androidx.camera.core.ImageProxy {
            override fun close() = Unit
            override fun getCropRect() = android.graphics.Rect(0, 0, width, height)
            override fun setCropRect(rect: android.graphics.Rect?) = Unit
            override fun getFormat() = image.format
            override fun getHeight() = height
            override fun getWidth() = width
            override fun getPlanes(): Array<androidx.camera.core.ImageProxy.PlaneProxy> = emptyArray()
            override fun getImageInfo() = object : androidx.camera.core.ImageInfo {
                override fun getTagBundle() = androidx.camera.core.impl.TagBundle.emptyBundle()
                override fun getTimestamp() = 0L
                override fun getRotationDegrees() = 0
                override fun populateExifData(builder: androidx.camera.core.impl.utils.ExifData.Builder) = Unit
            }
            override fun getImage() = image
        }
    }
}
