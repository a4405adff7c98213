package com.privovio.router

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.privovio.router.common.DefaultRootUriHandler
import com.privovio.router.common.IUriAnnotationInit
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import com.privovio.router.generated.UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Router.init(DefaultRootUriHandler(app))
        Router.lazyInit()
    }

    @Test
    fun registeredPathOpensItsActivityWithTheExtras() {
        var success: UriRequest? = null
        Router.build("/location/list")
            .with("EXTRA_DATA_TYPE", true)
            .with("mavericks:arg", "group-1")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .go(app, listener(onSuccess = { success = it }))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.ui.location.ui.group.list.LocationGroupListActivity", intent.component!!.className)
        assertEquals(true, intent.getBooleanExtra("EXTRA_DATA_TYPE", false))
        assertEquals("group-1", intent.getStringExtra("mavericks:arg"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals("/location/list", success!!.path)
    }

    @Test
    fun unknownPathReportsItsError() {
        var errorCode = 0
        Router.build("/no/such/page").go(app, listener(onError = { errorCode = it }))

        assertEquals(404, errorCode)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun serviceFromServiceInitTablesIsFoundByItsInterface() {
        val service: IUriAnnotationInit? = Router.getService(
            IUriAnnotationInit::class.java,
            "com.privovio.router.generated.UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03",
            app
        )
        assertTrue(service is UriAnnotationInit_1b7423eace26c1c896ba4fe071d79d03)
    }

    private fun listener(onSuccess: (UriRequest) -> Unit = {}, onError: (Int) -> Unit = {}) =
        object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) = onSuccess(request)
            override fun onError(request: UriRequest, resultCode: Int) = onError(resultCode)
        }
}
