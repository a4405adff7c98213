package com.ui.unifi.core.base.net.client.http

import com.sun.net.httpserver.HttpServer
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.net.models.devices.AccessController
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.ui.unifi.core.storage.Storage
import com.ui.unifi.core.storage.UcoreStorage
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

class HttpConnectionTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    @Test
    fun directConnectionSignsInSendsRequestsAndMapsErrorReplies() {
        server.createContext("/api/auth/login") { exchange ->
            val login = exchange.requestBody.reader().readText()
            seen += "login $login"
            if (login.contains("mfa-user")) {
                val body = """{"codeS":"MFA_AUTH_REQUIRED","data":{"mfaCookie":"m1","authenticators":[{"id":"a1","type":"sms","phone_number":"+1","default":true}]}}""".toByteArray()
                exchange.sendResponseHeaders(499, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
                return@createContext
            }
            exchange.responseHeaders.add("Set-Cookie", "TOKEN=abc; Path=/; HttpOnly")
            exchange.responseHeaders.add("X-CSRF-Token", "csrf1")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.createContext("/proxy/access/api/v2/devices") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestHeaders.getFirst("Cookie")} ${exchange.requestHeaders.getFirst("X-CSRF-Token")}"
            val missing = exchange.requestURI.path.endsWith("/missing")
            val body = (if (missing) """{"code":"NOT_FOUND"}""" else """{"data":[]}""").toByteArray()
            exchange.sendResponseHeaders(if (missing) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/api/system") { exchange ->
            val body = ("""{"deviceId":"console-1","name":"Site Console","deviceState":"READY","hardware":{"shortname":"CONSOLE"},""" +
                """"apps":{"controllers":[{"type":"access","name":"access","isRunning":true,"ui":{"apiPrefix":"/proxy/access"}}]}}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val values = mutableMapOf<String, String?>()
        val storage = UcoreStorage(object : Storage {
            override fun getString(key: String) = values[key]
            override fun setString(key: String, value: String?) { values[key] = value }
        })
        val connection = HttpConnection(
            "console-1", "http://127.0.0.1:${server.address.port}", "aa:bb:cc:dd:ee:ff",
            HttpConnection.Credentials.Password("admin", "secret"), storage, OkHttpClient()
        )

        val client = connection.connect().blockingFirst().getDataClient(ControllerType.ACCESS).blockingGet()
        val reply = client.request("/proxy/access/api/v2/devices", RequestMethod.GET, null, emptyMap()).blockingGet()
        val system = connection.observeSystemInfo().blockingFirst()
        val error = client.request("/proxy/access/api/v2/devices/missing", RequestMethod.GET, null, emptyMap())
            .map<Any> { it }.onErrorReturn { it }.blockingGet()

        // An account with a second step: the sign-in fails with the steps offered.
        val twoFa = HttpConnection(
            "console-1", "http://127.0.0.1:${server.address.port}", "", HttpConnection.Credentials.Password("mfa-user", "x"), storage, OkHttpClient()
        ).connect().map<Any> { it }.onErrorReturn { it }.blockingFirst()
        assertEquals("+1", ((twoFa as TwoFaRequiredException).response?.defaultAuthenticator as TwoFaAuthenticator.Sms).phoneNumber)
        assertTrue(seen[0], seen[0].contains("\"username\":\"admin\"") && seen[0].contains("\"password\":\"secret\""))
        assertEquals("GET TOKEN=abc csrf1", seen[1])
        assertEquals("""{"data":[]}""", String(reply))
        assertEquals("TOKEN=abc", storage.sessionCookies)
        assertEquals("CONSOLE", system.hardware?.shortname)
        assertTrue(system.apps.controllers.single() is AccessController)
        assertEquals(404, (error as ApiRequestException).statusCode)
        assertEquals("""{"code":"NOT_FOUND"}""", error.body)
    }
}
