package com.privovio.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import com.privovio.data.models.unifi.LocalUserInfo
import com.privovio.data.models.unifi.LoggedInSSOAccount
import com.privovio.data.models.unifi.SSOAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @Test
    fun signedInAccountAndLocalConsolesAreStoredAndReadBack() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            val account = SSOAccount("ada@example.com", "token-1", "ada", "secret", "uuid-1", "Ada", null, null)
            db.sSOAccountDao.insert(account)
            db.loggedInSSOAccountDao.insert(LoggedInSSOAccount(account.email))
            val email = db.loggedInSSOAccountDao.queryAll().single().email
            assertEquals(account, db.sSOAccountDao.queryByEmail(email))

            val mac = MacAddress.fromString("aa:bb:cc:dd:ee:01")
            val typedIn = LocalConsoleInfo(mac, "admin", "pw", "Front office", "UDMPRO", "10.0.0.2:8443", false, LocalUserInfo("Admin", null))
            val found = LocalConsoleInfo(MacAddress.fromString("aa:bb:cc:dd:ee:02"), "u", "p", "Back office", "UDMPRO", "10.0.0.3", true, null)
            db.localConsolesInfoDao.insertAll(listOf(typedIn, found)).blockingAwait()
            assertEquals(typedIn, db.localConsolesInfoDao.get(mac).blockingGet())

            // Discovered consoles go; the typed-in one stays, without its credentials.
            db.localConsolesInfoDao.clearDiscoveryDevices().andThen(db.localConsolesInfoDao.clearCredentialsForManualDevices()).blockingAwait()
            val left = db.localConsolesInfoDao.getAll().blockingFirst()
            assertEquals(listOf(typedIn.copy(username = "", password = "")), left)
            assertNull(db.sSOAccountDao.queryByEmail("nobody@example.com"))
        } finally {
            db.close()
        }
    }
}
