/*
 * Shows a camera's details. It reads ProtectDeviceInfoArgs from its launch arguments, runs
 * dependency injection, and on creation puts a CameraFragment built from those arguments into the
 * container view.
 */
package com.ui.access.ui.device.camera

import android.os.Bundle
import android.view.LayoutInflater
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.Utility
import com.privovio.library.mvrx.args

class CameraDetailsActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    val arg: ProtectDeviceInfoArgs by args()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.container, CameraFragment.create(arg))
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = Utility.isIconDark()

    /**
     * Nothing is redrawn on state changes, because all of the content belongs to the hosted
     * fragment.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) = Unit

    override fun canSwipeBack(): Boolean = false

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding = ActivityContainerImmersionLayoutBinding.inflate(inflater)
}
