package com.privovio.standin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ui.unifi.core.base.Environment
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.storage.Storage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleSignInTest {
    private val console = ConsoleStandIn.start(0)

    @After
    fun stop() = console.stop()

    @Test
    fun directSignInTakesTheRightPasswordAndRefusesAWrongOne() {
        System.setProperty("unifi.trusted.certs", ConsoleStandIn.certificateFingerprint())
        val values = mutableMapOf<String, String?>()
        val core = UniFiCore(ApplicationProvider.getApplicationContext(), object : Storage {
            override fun getString(key: String) = values[key]
            override fun setString(key: String, value: String?) { values[key] = value }
        }, Environment.PRODUCTION)
        // as the connector's direct route makes and connects it
        fun signIn(password: String) = core.getDirectConnection("console-0001", console.address(), "02:00:00:00:00:01", "admin", password)
            .connect().map<Any> { it }.onErrorReturn { it }.blockingFirst()

        val wrong = signIn("wrong")
        val connected = signIn("admin-pass-1")

        assertTrue(wrong.toString(), wrong is UnauthorisedException)
        assertEquals("Site Console", (connected as com.ui.unifi.core.base.net.client.Connection).observeSystemInfo().blockingFirst().name)
        assertTrue(core.ucoreStorage.sessionCookies.orEmpty().startsWith("TOKEN="))
    }
}
