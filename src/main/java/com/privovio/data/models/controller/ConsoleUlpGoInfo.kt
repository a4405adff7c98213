/*
 * Holds console identity standard flags and derives from them whether to show the guide dialog or
 * a dashboard banner. isIdentityStandardStateEnabled is the base check, and the other two methods
 * branch on it or on the same auto-enable flag. They then combine permission, support,
 * dialog-shown and banner flags.
 */
package com.privovio.data.models.controller

data class ConsoleUlpGoInfo(
    val capabilities: List<String>?,
    val identity_standard_enabled: Boolean?,
    val canEditIdentityStandardStatus: Boolean = false, // 是否可以编辑 identity standard 状态
    val canSendIdentityStandardEmail: Boolean = false, // 是否可以发送 identity standard 邮件
    val isAlreadyShownIdentityStandardDialog: Boolean = false, // 是否已展示过identity standard的提示框
    val showInviteBanner: Boolean = false, // 是否显示邀请用户的提示
    val showEnableBanner: Boolean = false, // 是否显示启用用户的提示
    val build: UlpGoBuild?,
    val isUlpGoSupportAutoEnableNetworkServer: Boolean?,
    val isUlpGoSupportEnableIdentityStandard: Boolean = false, //支持开启IdentityStandard功能
) {
    /**
     * Only with auto-enable true does the reported flag count, null meaning off; otherwise the
     * state is treated as enabled.
     */
    fun isIdentityStandardStateEnabled() = if (  isUlpGoSupportAutoEnableNetworkServer == true ) {
        identity_standard_enabled ?: false
    } else {
        true
    }

    /**
     * False without edit permission; e.g. auto-enable true, state disabled and dialog not yet
     * shown gives true.
     */
    fun showGuideIdentityStandardDialog(): Boolean {
       return if (!canEditIdentityStandardStatus) {
            false
        } else {
            if (isUlpGoSupportAutoEnableNetworkServer == true) {
                isIdentityStandardStateEnabled().not() && !isAlreadyShownIdentityStandardDialog // identity standard 用户未启用且未进行弹窗提示
            } else {
                isUlpGoSupportEnableIdentityStandard && !isAlreadyShownIdentityStandardDialog //identity standard 默认启用但未进行弹窗提示
            }
        }
    }

    /**
     * Enabled state needs email permission and the invite banner; disabled state needs edit
     * permission and the enable banner; both need support and an already shown dialog.
     */
    fun showIdentityStandardInDashboard(): Boolean {
        return if (isIdentityStandardStateEnabled()) {
            if (!canSendIdentityStandardEmail) {
                false // 无发送邮件权限
            } else {
                isUlpGoSupportEnableIdentityStandard && isAlreadyShownIdentityStandardDialog && showInviteBanner // 已勾选过controller发送邀请提醒
            }
        } else {
            if (!canEditIdentityStandardStatus) {
                false
            } else {
                isUlpGoSupportEnableIdentityStandard && isAlreadyShownIdentityStandardDialog && showEnableBanner // 已勾选过启用提醒
            }
        }
    }
}
