package com.ui.app.ui.account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sharing the app's logs from the account page (opened from the main screen's avatar): the log folder zipped, sealed
 * in 1 MiB boxes, and handed to the share sheet through the app's file provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShareLogsTest {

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
    fun exportingTheLogsSharesTheirSealedZip() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<View>(R.id.layoutAvatar))
        val account = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the avatar opened nothing"))

        StartFlow.fingerTap(account.findViewById<View>(R.id.exportLayout))
        val chooser = StartFlow.nextStartedActivity(app, 30_000) ?: error("exporting the logs shared nothing")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "application/zip", share.action to share.type)
        val shared = IntentCompat.getParcelableExtra(share, Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.ui.access.app.picture.fileprovider", shared.authority)

        // the zip holds the log folder; the shared file is its sealed boxes, one of 1 MiB + 48 bytes per MiB read
        val zipped = ZipFile(File(app.filesDir, "feedback.zip")).use { zip -> zip.entries().toList().map { it.name } }
        assertTrue(zipped.toString(), "log/log" in zipped)
        val sealed = app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }
        assertTrue(sealed.size > 0 && sealed.size % (1024 * 1024 + 48) == 0)
    }
}
