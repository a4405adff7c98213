/*
 * Handles long-press menu actions on dashboard location items by passing them to the fragment's
 * view model, router or access service. The thumbnail, pin, leave-unlocked and manage actions each
 * map to one call. Lockdown chooses between a door status reset and applying the lock rule,
 * depending on the item's door state.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.data.args.ThumbnailSelectArgs
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.dashboard.MultiDoorHubProp
import com.privovio.data.models.device.LockRuleType
import com.privovio.router.Router

/**
 * 门禁总览长按接口
 */

internal class LocationLongPressCallback(private val fragment: AccessDashboardFragment) :
    DashboardItemLongPressCallback {
    override fun onUploadThumbnail(itemData: DashboardItemData) {
        val multiDoorHubProp: MultiDoorHubProp? = itemData.multiDoorHubProp;
        val args = ThumbnailSelectArgs(
            itemData.locationWithBuildingId,
            itemData.deviceId,
            multiDoorHubProp?.operId,
            itemData.thumbnailPath
        );
        // Items that already show a thumbnail cover open the manager screen, and the others open
        // the selector. Both report back through UPDATE_THUMBNAIL_REQUEST_CODE.
        if (itemData.isThumbnailCover) {
            Router.build("/thumbnail/manager")
                .with("mavericks:arg", args)
                .requestCode(fragment.UPDATE_THUMBNAIL_REQUEST_CODE)
                .go(fragment)
        } else {
            Router.build("/thumbnail/select")
                .with("mavericks:arg", args)
                .requestCode(fragment.UPDATE_THUMBNAIL_REQUEST_CODE)
                .go(fragment)
        }
    }

    override fun onPin(itemData: DashboardItemData) {
        // Toggles the pin by sending the inverse of the current pin state.
        fragment.viewModel.pinLocation(itemData.id, !itemData.isPinned);
    }

    override fun onLeaveUnlocked(itemData: DashboardItemData, lockRuleType: LockRuleType) {
        fragment.viewModel.setLockRule(itemData, lockRuleType)
    }

    override fun onLockdown(itemData: DashboardItemData, lockRuleType: LockRuleType) {
        // For doorState 10, 11, 13 or 14 the door status is reset and lockRuleType is ignored. Any
        // other state applies the given lock rule.
        when (itemData.doorState) {
            10, 11, 13, 14 -> {
                fragment.viewModel.postDoorStatusReset()
            }
            else -> {
                fragment.viewModel.setLockRule(itemData, lockRuleType)
            }
        }
    }

    override fun onManage(itemData: DashboardItemData) {
        // Nothing happens when accessService is null.
        fragment.serverHolder.accessService?.forwardToDeviceDetail(
            fragment.baseActivity,
            itemData.deviceId ?: "",
            itemData.doorId,
            true,
            false
        )
    }
}
