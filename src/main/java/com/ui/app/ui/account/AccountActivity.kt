/*
 * Hosts the account screen. It sets the title and shows an AccountFragment in the container. It
 * rebuilds itself when a language change event arrives on the main thread.
 */
package com.ui.app.ui.account

import android.os.Bundle
import com.ui.access.app.R
import com.privovio.basebusiness.events.LanguageChangeEvent
import com.privovio.library.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class AccountActivity : BaseActivity() {

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.uum_account)
        Timber.d("onCreate ${intent.data}")


        // This registration is paired with the unregister in onDestroy, so events reach this
        // activity only while it is alive.
        EventBus.getDefault().register(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AccountFragment())
            .commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        // recreate destroys this instance, whose onDestroy unregisters it. The new instance
        // registers again in onCreate and loads the title in the new language.
        recreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initContentView(): Int {
        return R.layout.ulp_activity_account
    }

}
