/*
 * Adds a row of manual door-control buttons to the device hub header for devices that take open,
 * stop and close commands. The header calls refreshUnlockTypeView, which inflates the multi-button
 * item into layoutUnlockType. Before that item is attached, each button slot gets its label, its
 * status from doorBtnLockStatus and a click handler. The handler reports the chosen
 * ManuallyControlValue through multiBtnCallback. manuallyControlAction must be set before the
 * header refreshes, because it decides how many slots are filled.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceHubHeadItemBinding
import com.privovio.basebusiness.databinding.UumDoorLeaveUnlockMultiBtnItemBinding
import com.privovio.basebusiness.databinding.UumDoorLeaveUnlockNormalItemBinding
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.ManuallyControlAction
import com.privovio.data.models.device.ManuallyControlValue

abstract class DeviceHubMultiBtnModel : DeviceHubHeadModel() {

    /**
     * Gets the value of the pressed button. While it is null, clicks are dropped without error.
     */
    var multiBtnCallback: MultiBtnCallback? = null
    /**
     * BTN_2 fills the slots with Open and Close, and BTN_3 with Open, Stop and Close. For any
     * other value, including null, only the first slot is filled and slots two and three keep
     * whatever the inflated layout holds.
     */
    var manuallyControlAction: ManuallyControlAction? = null
    /**
     * Status shown on each button, looked up by that button's value. A null map or a missing key
     * passes null to refreshUnlockItem.
     */
    var doorBtnLockStatus: Map<ManuallyControlValue, DoorLockStatus>? = null

    override fun refreshUnlockTypeView(
        binding: AccessDeviceHubHeadItemBinding,
        isGlobalEmer: Boolean,
        isDeviceEmer: Boolean
    ): Pair<Int, Int>? {
        binding.showUnlockActionLayout(binding.root.context)
        // Always null: this variant hands no pair of values back to the header.
        return null
    }

    /***
     * 加载一键开门按钮layout
     */
    private fun AccessDeviceHubHeadItemBinding.showUnlockActionLayout(context: Context) {
        val unlockView = UumDoorLeaveUnlockMultiBtnItemBinding.inflate(
            LayoutInflater.from(context),
            this.layoutUnlockType,
            false
        )
        // The slots are filled before the view is added, so the item is complete when it joins
        // layoutUnlockType.
        unlockView.showDoubleDrivewayLayout()
        layoutUnlockType.addView(unlockView.root)
    }

    /**
     * 多按钮 按钮绑定数据
     */
    private fun UumDoorLeaveUnlockMultiBtnItemBinding.showDoubleDrivewayLayout() {
        val context = root.context
        // Slot one is Open in every mode.
        refreshUnlockItem(unlockBtn1Layout, 
            context.getString(R.string.uum_opened),
            doorBtnLockStatus?.get(ManuallyControlValue.OPEN)
        ) {
            // A click is forwarded only while the inherited editable flag is true at the moment of
            // the click, not when binding.
            if (editable) {
                multiBtnCallback?.onMultiBtnUnlockClicked(ManuallyControlValue.OPEN)
            }
        }

        if (manuallyControlAction == ManuallyControlAction.BTN_2) {
            refreshUnlockItem(unlockBtn2Layout, 
                context.getString(R.string.uum_close),
                doorBtnLockStatus?.get(ManuallyControlValue.CLOSE)
            ) {
                if (editable) {
                    multiBtnCallback?.onMultiBtnUnlockClicked(ManuallyControlValue.CLOSE)
                }
            }
            // Two-button mode hides the third slot, so Close sits in slot two.
            unlockBtn3Layout.root.isVisible = false
        } else if (manuallyControlAction == ManuallyControlAction.BTN_3) {
            refreshUnlockItem(unlockBtn2Layout, 
                context.getString(R.string.uum_stop),
                doorBtnLockStatus?.get(ManuallyControlValue.STOP)
            ) {
                if (editable) {
                    multiBtnCallback?.onMultiBtnUnlockClicked(ManuallyControlValue.STOP)
                }
            }

            refreshUnlockItem(unlockBtn3Layout, 
                context.getString(R.string.uum_close),
                doorBtnLockStatus?.get(ManuallyControlValue.CLOSE)
            ) {
                if (editable) {
                    multiBtnCallback?.onMultiBtnUnlockClicked(ManuallyControlValue.CLOSE)
                }
            }
            // Made visible explicitly so the three-button mode never depends on the slot's earlier
            // visibility.
            unlockBtn3Layout.root.isVisible = true
        }
    }

    override fun refreshLockdownUnlockItem(binding: UumDoorLeaveUnlockNormalItemBinding) {
    }

    interface MultiBtnCallback {
        //双闸机点击一键开门
        fun onMultiBtnUnlockClicked(value: ManuallyControlValue)
    }

}
