/*
 * Callback interface through which a tapped dashboard item's data reaches a listener for five
 * actions; the two lock-rule actions also pass the chosen LockRuleType.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.device.LockRuleType

interface DashboardItemLongPressCallback {

    /**
     * 上传门图片.
     */
    fun onUploadThumbnail(itemData: DashboardItemData)

    /**
     * 管理门.
     */
    fun onManage(itemData: DashboardItemData)

    /**
     * 固定/取消固定门.
     */
    fun onPin(itemData: DashboardItemData)

    /**
     * 设为门锁定.
     */
    fun onLockdown(itemData: DashboardItemData, lockRuleType: LockRuleType)

    /**
     * 设为门离开解锁.
     */
    fun onLeaveUnlocked(itemData: DashboardItemData, lockRuleType: LockRuleType)
}
