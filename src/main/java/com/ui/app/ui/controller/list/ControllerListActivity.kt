/*
 * Hosts the controller list screen and turns swipe-back off. On creation it asks for notification
 * permission on newer Android, hides the action bar home icon and loads ControllerListFragment
 * into the content container.
 */
package com.ui.app.ui.controller.list

import android.Manifest
import android.os.Build
import android.os.Bundle
import com.permissionx.guolindev.PermissionX
import com.ui.access.app.R
import com.privovio.library.BaseActivity
import timber.log.Timber

class ControllerListActivity : BaseActivity() {

    override fun canSwipeBack() = false

    override fun initContentView(): Int {
        return R.layout.ulp_activity_controller_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPostNotificationsPermission()
        supportActionBar?.setDisplayShowHomeEnabled(false)
        loadRootFragment(R.id.flContent, ControllerListFragment())
    }


    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    private fun requestPostNotificationsPermission() {
        // POST_NOTIFICATIONS has no runtime request before API 33, so older devices skip straight
        // past.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        Timber.d("requestPostNotificationsPermission")
        // The outcome is only logged, and a denial leaves the screen unchanged.
        PermissionX.init(this)
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                Timber.d("requestPostNotificationsPermission $allGranted")
            }
    }

}
