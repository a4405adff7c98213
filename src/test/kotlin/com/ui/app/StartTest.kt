package com.ui.app

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.models.unifi.SSOAccount
import com.ui.app.ui.controller.list.ControllerListActivity
import com.ui.app.ui.login.LoginActivity
import com.ui.app.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Where the launcher sends the user, from what the app has saved.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun launch(): Intent = StartFlow.launch(app)

    /**
     * Saves a cloud sign-in the way the sign-in screen does: the account, marked signed in, and its
     * session kept as the shared account (the launcher forgets a signed-in account that is not shared).
     */
    private fun saveCloudSignIn() {
        val component = App.baseComponent
        val store = component.securedDataStreamManager
        val account = SSOAccount("ada@example.com", "token-1", "ada", "secret", "4f6c1a52-0c55-4d8e-9d5e-3f1c2a7b9e10", "Ada", "L", null)
        store.addSSOAccount(account).andThen(store.setLoggedInSSOAccount(account.email)).blockingAwait()
        component.uniFiCore.ucoreStorage.sessionCookies = "UBIC_AUTH=token-1"
        component.sharedAccountHelper.storeCurrentAuth().blockingAwait()
    }

    /** The database stays open between tests in one sandbox: a saved sign-in is signed out after its test. */
    @After
    fun signOut() = App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()

    @Test
    fun cleanInstallOpensSignIn() {
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun savedSignInWithoutConsoleOpensTheConsoleList() {
        saveCloudSignIn()
        assertEquals(ControllerListActivity::class.java.name, launch().component!!.className)
    }
}
