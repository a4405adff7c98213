package com.privovio.data.models.controller

import com.google.gson.annotations.SerializedName

/**
 * 控制器的 Access 信息
 *
 * @property configured 设备是否已配置
 * @property disabled_by_uid 设备是否被 UniFi Identity 禁用
 * @property adopted_by_uid 设备是否被 UniFi Identity 接管
 * @property version 设备版本
 * @property protect_version Protect 版本
 * @property ucore_capabilities ucore_capabilities
 * @property ulp_capabilities ulp_capabilities
 * @property build 固件构建信息（ulp-go）
 * @property ulp_version 固件版本（ulp-go）
 * @property uid UniFi Identity 信息
 * @property show_viewer_attendant 是否显示 Receptionist Client 功能
 * @property faceSdk 是否支持 face sdk
 * @property supportTwilioSip 是否支持 Twilio SIP
 * @property supportCallflow 是否支持 Start and Stop Call flows
 */
data class ControllerAccessInfo(
    val configured: Boolean?,
    val disabled_by_uid: Boolean?,
    val adopted_by_uid: Boolean?,
    val version: String?,
    val protect_version: String?,
    val ucore_capabilities: List<String>?,
    val ulp_capabilities: List<String>?,
    val uid: UidKeepUserModel?,
    val host: HostDeviceInfo?,
    val build: UlpGoBuild?,
    val ulp_version: String?,
    val show_viewer_attendant: Boolean?,
    // 是否支持 face sdk
    @SerializedName("face_sdk")
    val faceSdk: Boolean?,
    // 是否支持 Twilio SIP
    @SerializedName("support_twilio_sip")
    val supportTwilioSip: Boolean?,
    // 是否支持 Start and Stop Call flows
    @SerializedName("support_callflow")
    val supportCallflow: Boolean?,
    // 是否支持车牌识别
    @SerializedName("support_license_plate")
    val supportLicensePlate: Boolean?,
    // 是否支持苹果钱包
    @SerializedName("support_apple_pass")
    val supportApplePass: Boolean?,
    @SerializedName("capabilities")
    val capabilities: List<String>?,
    @SerializedName("feature_flags")
    val featureFlags: List<String>?,
    @SerializedName("protect_capabilities")
    val protectCapabilities: List<String>?,
    @SerializedName("uid_capabilities")
    val uidCapabilities: List<String>?,
    @SerializedName("ucs_capabilities")
    val ucsCapabilities: List<String>?,
    // 是否支持 Google Wallet Pass
    @SerializedName("support_google_pass")
    val supportGooglePass: Boolean? = null,
    // 是否被云端 Adopt
    @SerializedName("adopted_by_ucs")
    val adoptedByUcs: Boolean? = null,
    // 是否支持给Door Guard设置Location
    @SerializedName("support_assign_location_to_door_guard")
    val supportAssignLocationToDoorGuard: Boolean? = null,
    // 是否支持 web easy provision 功能
    @SerializedName("support_easy_provision")
    val supportEasyProvision: Boolean? = null,
    // 是否提示升级设备以使用 easy provision
    @SerializedName("prompt_upgrade_devcie_for_easy_provision")
    val promptUpgradeDeviceForEasyProvision: Boolean? = null,
    // 是否支持告警管理
    @SerializedName("support_alarm_manager")
    val supportAlarmManager: Boolean? = null,

    // 是否需要重新上传用户人脸
    @SerializedName("should_reupload_photo")
    val shouldReuploadPhoto: Boolean? = null,

    // UniFi Identity Access 门户地址
    @SerializedName("uid_access_portal")
    val uidAccessPortal: String? = null,
    // UCS 支持的功能列表
    @SerializedName("ucs_feature")
    val ucsFeatures: List<String>? = null,

    // 是否有支持指纹的设备
    @SerializedName("has_support_fingerprint_device")
    val supportFingerprintDevice: Boolean? = null,
) {
    /**
     * 获取是否需要重新上传用户人脸
     */
    fun shouldReuploadPhoto() = shouldReuploadPhoto == true


    /**
     * 判断是否支持设置默认策略
     * */
    fun isSupportSetDefaultPolicy(): Boolean {
        // A missing capability list counts as unsupported, so older controllers that omit the
        // field get false rather than an error. Names are matched exactly and are case-sensitive.
        return capabilities?.contains("support_default_policy") ?: false
    }

    /**
     * 判断是否支持人脸注册会话
     * */
    fun supportFaceRegisterSession(): Boolean {
        return capabilities?.contains("support_face_register_session") ?: false
    }

    /**
     * Protect 是否支持 SmartZoneSource 参数
     */
    fun isProtectSupportSmartZoneSource(): Boolean {
        // Protect and Access report this feature in separate lists under different names, so the
        // two checks are independent.
        return protectCapabilities?.contains("smart_zone_source") ?: false
    }

    /**
     * Access 是否支持 SmartZoneSource 参数
     */
    fun isAccessSupportSmartZoneSource(): Boolean {
        return capabilities?.contains("access_detect_zone") ?: false
    }

    /**
     * 是否支持锁门禁
     */
    fun isSupportLockNow(): Boolean {
        return capabilities?.contains("support_lock_now") ?: false
    }

    /**
     * 是否支持以字节形式获取缩略图
     */
    fun supportThumbnailInBytes(): Boolean {
        // The "device:" prefix is part of the capability name. Matching only "thumbnail_in_bytes"
        // would always return false.
        return capabilities?.contains("device:thumbnail_in_bytes") ?: false
    }

    /**
     * 是否支持给Door Guard设置Location
     */
    fun isSupportAssignLocationToDoorGuard(): Boolean {
        // Gson can leave absent fields null even when they have Kotlin defaults, so the flag is
        // compared with true and null reads as unsupported.
        return supportAssignLocationToDoorGuard == true
    }

    /**
     * 是否支持 web easy provision 功能
     */
    fun isSupportEasyProvision(): Boolean {
        return supportEasyProvision == true
    }

    /**
     * 检查是否支持录像回放和截图功能
     * @return true 如果支持，false 如果不支持
     */
    fun isSupportCapturePlayback(): Boolean {
        // This reads featureFlags, not capabilities. Feature-flag names here are camelCase, while
        // capability names are snake_case.
        return featureFlags?.contains("supportMspPlayback") ?: false
    }


    /**
     * 判断 Access 端是否支持 Kua Call Flow
     * */
    fun isAccessSupportKuaCallFlow(): Boolean {
        // This is only the Access side. The UniFi Identity side is checked separately in
        // isAgentSupportKuaCallFlow against uidCapabilities, with a different spelling.
        return featureFlags?.contains("supportKuaCallFlow") ?: false
    }

    /**
     * 判断 UniFi Identity 端是否支持 Kua Call Flow
     * */
    fun isAgentSupportKuaCallFlow(): Boolean {
        return uidCapabilities?.contains("support_kua_call_flow") ?: false
    }

    /**
     * 判断是否支持在 Identity Hub 中管理组织用户
     * */
    fun isSupportManageOrgUserInIdentityHub(): Boolean {
        return featureFlags?.contains("supportKuaInIdentityHub") ?: false
    }

    // Like the other Boolean flags, a missing value gives false, so no upgrade prompt is shown.
    fun shouldPromptUpgradeDeviceForEasyProvision(): Boolean {
        return promptUpgradeDeviceForEasyProvision == true
    }

    /**
     * 是否支持告警管理
     */
    fun isSupportAlarmManager(): Boolean {
        return supportAlarmManager == true
    }

    /**
     * 是否支持 Fabric Roles
     */
    fun isSupportFabricRoles(): Boolean {
        // This reads ucsFeatures, the list mapped from "ucs_feature", not ucsCapabilities.
        return ucsFeatures?.contains("supportFabricRoles") ?: false
    }
}
