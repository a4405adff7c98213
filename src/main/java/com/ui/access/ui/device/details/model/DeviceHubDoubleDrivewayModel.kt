/*
 * Extends the hub header row with a double-driveway variant that shows separate entry and exit
 * unlock actions, each with its own lock status. refreshUnlockTypeView either falls back to the
 * inherited layout or inflates the driveway layout into layoutUnlockType. The lockdown item is
 * overridden to show both entry and exit controls. Entry and exit taps go to
 * doubleDrivewayCallback and the more-options tap goes to the inherited callback, all only while
 * editable.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceHubHeadItemBinding
import com.privovio.basebusiness.databinding.UumDoorLeaveUnlockDoubleDrivewayItemBinding
import com.privovio.basebusiness.databinding.UumDoorLeaveUnlockNormalItemBinding
import com.privovio.data.models.device.DoorLockRuleType
import com.privovio.data.models.device.DoorLockStatus

abstract class DeviceHubDoubleDrivewayModel: DeviceHubHeadModel() {

    //进场
    var doorEntryLockStatus: DoorLockStatus? = null
    //离场
    var doorExitLockStatus: DoorLockStatus? = null

    /**
     * Receives entry and exit taps. It is kept apart from the inherited callback, which still gets
     * the more-options tap, and when null those taps do nothing.
     */
    var doubleDrivewayCallback: DoubleDrivewayCallback? = null
    override fun refreshUnlockTypeView(
        binding: AccessDeviceHubHeadItemBinding, isGlobalEmer: Boolean, isDeviceEmer: Boolean
    ): Pair<Int, Int>? {
        val context = binding.root.context
        if (!needShowDoubleDrivewayLayout(isGlobalEmer)) {
            return super.refreshUnlockTypeView(binding, isGlobalEmer, isDeviceEmer)
        }
        showUnlockActionLayout(context, binding)
        //更新解锁图标
        return if (isDeviceEmer) {
            if (doorState == 13) {
                Pair(R.drawable.icon_emergency_evacuation, ContextCompat.getColor(context, R.color.green6))
            } else {
                Pair(R.drawable.icon_emergency_lockdown, ContextCompat.getColor(context, R.color.red6))
            }
        } else null
    }

    /**
     * The checks run in a fixed order: a global emergency always hides the driveway layout and the
     * not-supported state always shows it. After that, the unlocked state hides it and any state
     * other than locked shows it.
     */
    private fun needShowDoubleDrivewayLayout(isGlobalEmer: Boolean): Boolean {
        if (isGlobalEmer) return false
        if (showNotSupportLayout()) return true
        if (showUnlockedLayout()) return false
        return !showLockedLayout()
    }

    private fun showUnlockActionLayout(context: Context, binding: AccessDeviceHubHeadItemBinding) {
        // Inflated against the container so it gets layout params, but with attachToRoot false and
        // then attached explicitly by addView.
        val doubleDrivewayBinding = UumDoorLeaveUnlockDoubleDrivewayItemBinding.inflate(
            LayoutInflater.from(context), binding.layoutUnlockType, false
        )
        showDoubleDrivewayLayout(doubleDrivewayBinding)
        binding.layoutUnlockType.addView(doubleDrivewayBinding.root)
    }

    private fun showDoubleDrivewayLayout(binding: UumDoorLeaveUnlockDoubleDrivewayItemBinding) {
        val context = binding.root.context
        //进场
        refreshUnlockItem(
            binding.unlockEntryLayout, context.getString(R.string.uum_open_entry_action),
            doorEntryLockStatus, false, Pair(true, R.drawable.rtc_unlock_icon_entry)
        ) {
            if (editable) {
                doubleDrivewayCallback?.onDoubleDrivewayEntryClicked()
            }
        }
        //离场
        refreshUnlockItem(
            binding.unlockExitLayout, context.getString(R.string.uum_open_exit_action),
            doorExitLockStatus, false, Pair(true, R.drawable.rtc_unlock_icon_exit)
        ) {
            if (editable) {
                doubleDrivewayCallback?.onDoubleDrivewayExitClicked()
            }
        }
        // More options show for any non-null rule type except NotSupportDoorLockRuleType; a null
        // rule type hides them.
        val showMoreOptions = doorLockRuleType?.let { dlr ->
            return@let when (dlr) {
                is DoorLockRuleType.NotSupportDoorLockRuleType -> false
                else -> true
            }
        } ?: false
        binding.layoutOptionsV2.setAlpha(if (editable) 1f else .5f)
        binding.layoutOptionsV2.setEnabled(editable)
        binding.layoutOptionsV2.setOnClickListener{
            callback?.onMoreOptionsClicked()
        }
        binding.optionsGroupV2.visibility = if (showMoreOptions) View.VISIBLE else View.GONE
    }

    override fun refreshLockdownUnlockItem(binding: UumDoorLeaveUnlockNormalItemBinding) {
        val context = binding.root.context

        // During a global evacuation the entry and exit pair is hidden, though both items below
        // are still refreshed.
        binding.unlockDoubleGroup.visibility =
            if (!isGlobalEvacuation()) View.VISIBLE else View.GONE

        binding.unlockExit.root.background =
            ContextCompat.getDrawable(context, R.drawable.bg_door_leave_unlock_rule_options)
        binding.unlockExit.ivUnlock.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.rtc_unlock_icon_exit))

        // Entry gets a flat neutral background while exit above uses the rule-options drawable,
        // and each item gets its own direction icon.
        binding.unlockEntry.root.setBackgroundColor(ContextCompat.getColor(context, R.color.neutral2))
        binding.unlockEntry.ivUnlock.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.rtc_unlock_icon_entry))


        //进场解锁
        refreshLockdownUnlockItem(binding.unlockEntry,doorEntryLockStatus){
            if (editable) {
                doubleDrivewayCallback?.onDoubleDrivewayEntryClicked()
            }
        }

        //离场解锁
        refreshLockdownUnlockItem(binding.unlockExit,doorExitLockStatus){
            if (editable) {
                doubleDrivewayCallback?.onDoubleDrivewayExitClicked()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_device_hub_head_item

    /**
     * Implemented by the host to act on entry and exit unlock taps from both the driveway layout
     * and the lockdown layout.
     */
    interface DoubleDrivewayCallback {
        fun onDoubleDrivewayEntryClicked()
        fun onDoubleDrivewayExitClicked()
    }
}
