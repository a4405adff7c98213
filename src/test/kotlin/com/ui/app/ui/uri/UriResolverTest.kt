package com.ui.app.ui.uri

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A console session handed over by another app of the same maker: its link opens the resolver (through the
 * manifest's filter), which reads the session from that app's provider, signs in with it at the cloud stand-in
 * and opens the main screen with the linked console.
 */
@RunWith(RobolectricTestRunner::class)
class UriResolverTest {

    /** The other app's session provider, as it answers a query: one key and value a row. */
    class OtherAppSession : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("key", "value")).apply {
                addRow(arrayOf("ssoEmail", "owner@site.example"))
                addRow(arrayOf("ssoPassword", "owner-pass-1"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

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
    fun theHandedOverSessionSignsInAndOpensTheLinkedConsole() {
        Robolectric.buildContentProvider(OtherAppSession::class.java)
            .create(ProviderInfo().apply { authority = "com.ui.app.storage.provider" })
        shadowOf(app).grantPermissions("com.ui.app.storage.provider.APP_SESSION")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("example-access://open/connect/default/console-0001"))
        val resolved = app.packageManager.resolveActivity(link, 0) ?: error("no screen takes the link")
        assertEquals(UniFiAppUriResolverActivity::class.java.name, resolved.activityInfo.name)

        StartFlow.open(link.setClassName(app, resolved.activityInfo.name))
        val main = StartFlow.nextStartedActivity(app, 30_000) ?: error("the link went nowhere")
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("Site Console", main.getParcelableExtra<ControllerInfo>("EXTRA_CONTROLLER")!!.name)
        assertTrue(App.baseComponent.appPreference.isUserLogin)
    }
}
