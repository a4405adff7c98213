/*
 * Shows a screen with the relay status. It reads UelRelayArgs from the intent, passes the wiring
 * and floor config lists to mappingView, and closes when Done is tapped.
 */
package com.ui.access.ui.device.configure.elevator.mapping

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.ui.access.databinding.AccessActivityUelMappingBinding
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.BaseActivityWithBinding
import kotlinx.parcelize.Parcelize

class UelRelayStatusActivity : BaseActivityWithBinding<AccessActivityUelMappingBinding>() {
    override fun createBinding(inflater: LayoutInflater) = AccessActivityUelMappingBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().tvDone.setOnClickListener {
            finish()
        }
        // Uses the key under which Mavericks stores screen args; if no such extra is present,
        // mappingView is left without data.
        val args = intent.getParcelableExtra<UelRelayArgs>("mavericks:arg")
        if (args != null) {
            requireBinding().mappingView.setData(args.wiringConfig, true, args.floorConfig)
        }
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    @Keep
    @Parcelize
    data class UelRelayArgs(
        val wiringConfig: List<DeviceConfig>,
        val floorConfig: List<DeviceConfig>
    ) : Parcelable
}
