package com.ui.app

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ui.app.ui.login.LoginActivity
import com.ui.app.ui.splash.SplashActivity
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

    private fun launch(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return StartFlow.nextStartedActivity(app) ?: error("the launcher routed nowhere")
    }

    @Test
    fun cleanInstallOpensSignIn() {
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
    }
}
