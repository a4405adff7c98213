/*
 * Keeps the latest known state of a console, covering its Access controller data, UlpGo data, user
 * scopes and settings, and answers permission and feature questions from that state. Data enters
 * through update(AccessConfig), updateUlpSettingModel, the two updateUlpGo overloads,
 * setUidHealth, updateIdentityServiceStatus and updateFaceSDKInit, each overwriting fields in
 * place. The query methods read those fields at call time, so their answers follow whichever
 * update ran last, and fields keep their defaults until it runs. Scope checks read the stored
 * scope lists, and edit checks are also refused while in keep-alive mode with unhealthy UID.
 * Version checks compare the stored or passed version strings against fixed thresholds through
 * AccessDeviceVersionUtils, and some also require FlavorsUtils.isMobileFlavors().
 */
package com.privovio.basebusiness.utils

import com.privovio.basebusiness.App
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.unifi.controller.connector.AccessConfig
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.controller.ConsoleUlpGoInfo
import com.privovio.data.models.org.OrgManage
import com.privovio.data.models.user.IdentityServiceStatus
import com.privovio.data.models.user.User

/**
 * consoleSettingsPreference is written by updateUlpSettingModel and read back by
 * isSupportFaceUnlockByDevice and showFaceEarlyAccessLabel, so those two answers come from the
 * stored settings model rather than from fields of this class.
 */
class UniFiScopesValidator(val consoleSettingsPreference: ConsoleSettingsPreference) {

    /**
     * Taken from the AccessConfig user in update and false when there is no user;
     * isAccessAppReadOnly also makes canEditAccessPolicy false even when the edit scope is
     * granted.
     */
    var isAccessAppReadOnly = false
        private set
    var isAllAppReadOnly = false
        private set
    /**
     * True only when the controller info reports adoptedByUcs and
     * isSupportManageOrgUserInIdentityHub() is true; it is never set from prefetchInfo.
     */
    var adoptedByUcsAndSupportManageOrgUser = false
        private set
    /**
     * Holds the last AccessConfig so supportThumbnailInBytes can query its controllerAccessInfo at
     * call time instead of copying a flag.
     */
    private var mAccessInfo: AccessConfig? = null

    var isSupportVisitorLpr = false
        private set
    var isAllowThirdPartyCards = false
        private set
    var isSupportLockNowRuleType = false
        private set
    var isUserAssetsServiceAvailable = true
        private set
    var showViewerAttendant = false
        private set
    var showFreeCardTips = false
        private set

    var adoptedByUcs = false
        private set
    var canRequireCheckInKiosk = false
        private set
    var isSupportAssignLocationToDoorGuard = false
        private set
    var isSupportCapturePlayback = false
        private set
    var isSupportDoorGuard = false
        private set
    var supportCallflow = false
        private set
    var supportTwilioSip = false
        private set
    var supportLicensePlate = false
        private set
    var supportLocalUserCredentialManage = false
        private set
    var uidAccessPortal: String? = null
        private set
    var isAccessSupportKuaCallFlow = false
        private set
    var isAgentSupportKuaCallFlow = false
        private set
    var isSupportAlarmManager = false
        private set
    var consoleSiteName: String? = ""
        private set
    var shouldPromptUpgradeDeviceForEasyProvision = false
        private set
    var isUlpGoIdentityStandardEnable = false
        private set
    var isUlpGoSupportIdentityMobileTap = false
        private set
    var isSupportFabricRoles = false
        private set

    var supportGooglePass = false
        private set
    var showRequireCheckInKiosk = false
        private set
    var isSupportVariableLength = false
        private set
    private var isSupportReceiverNormalUser = false
    private var isSupportIdentityUserDoorBellByUlp = false
    private var isSupportIdentityUserDoorBellByUcore = false
    private var isSupportEasyProvision = false

    /**
     * Mirrors the adopted-by-UID value from whichever update block ran last; when true, edit
     * checks also depend on isUidHealth, and canAddUser, isSupportApplePassSetting and
     * shouldSetDoorBellPush return false.
     */
    var isUaKeepAliveVersion = false
        private set

    /**
     * Starts true, but update sets it to false once a controllerAccessInfo arrives without
     * supportFingerprintDevice.
     */
    var supportFingerprint = true
        private set

    /**
     * Stays null until update runs, and also when the config has no user, so every scope check
     * returns false in those cases.
     */
    private var accessScopes: List<String>? = null
    private var protectPermissions: List<String> = emptyList()
    private var supportApplePass = false
    private var userAssetsSupportTouchPass = false
    var accessVersion = ""
        private set
    var protectVersion = ""
        private set
    var hostDeviceMac: String? = ""
        private set
    /**
     * Release channel of the host; canShowElevatorTabByAccessChannel and isPolicySupportEditUser
     * compare it without regard to case.
     */
    private var accessChannel: String? = ""
    /**
     * Starts true; prefetchInfo without faceSdk also leaves it true, and updateFaceSDKInit
     * overwrites it directly.
     */
    var faceSdkIsInit = true
        private set
    var faceEnable = false
        private set
    private var kuaProFaceEnable = false
    var captureEnable = false
        private set
    private var supportSetDefaultPolicy = false

    //控制面板相关
    var accessTimeZone: String? = ""
        private set
    var uniFiOsVersion = ""
        private set
    /**
     * Starts as an empty object, but updateIdentityServiceStatus may store null, which makes the
     * last branch of isIdentityEnableAccess return false.
     */
    private var identityServiceStatus: IdentityServiceStatus? = IdentityServiceStatus()
    /**
     * Starts true, so edit checks are not blocked before setUidHealth is first called.
     */
    private var isUidHealth = true
    private var isSupportServiceStatusMgnt = false
    var orgManage: OrgManage? = OrgManage()
        private set

    //UlpGo
    var ulpGoVersion = ""
        private set
    /**
     * Null until updateUlpGo(User) runs, and a null user stores an empty list; either way
     * hasUlpGoEditScope returns false.
     */
    private var ulpGoScopes: List<String>? = null
    var pinCodeStrong = true
        private set
    /**
     * 4 is also the fallback that updateUlpSettingModel uses when the settings model has no
     * pinCodeLength.
     */
    var pinCodeLength = 4
        private set
    var variableLength = false
        private set


    fun setUidHealth(isUidHealth: Boolean) {
        this.isUidHealth = isUidHealth
    }

    fun updateIdentityServiceStatus(status: IdentityServiceStatus?) {
        identityServiceStatus = status
    }

    fun updateOrgManage(orgManage: OrgManage?) {
        this.orgManage = orgManage
    }

    /**
     * The scope name depends on ulpGoVersion. At v1.8.0 or later it checks "edit:identity:status",
     * and below that it checks "edit:organization_info". Example: ulpGoVersion "v1.7.34" needs
     * "edit:organization_info". Both branches go through hasUlpGoEditScope, so both return false
     * in keep-alive mode with unhealthy UID.
     */
    fun canEditIdentityStandardStatus(): Boolean {
        return if (isUlpGoSupportAutoEnableNetworkServer()) {
            hasUlpGoEditScope("edit:identity:status")
        } else {
            hasUlpGoEditScope("edit:organization_info")
        }
    }

    /**
     * Same version split as canEditIdentityStandardStatus: "send:identity:email" from v1.8.0 on,
     * otherwise "credential:send_email".
     */
    fun canSendIdentityStandardEmail(): Boolean {
        return if (isUlpGoSupportAutoEnableNetworkServer()) {
            hasUlpGoEditScope("send:identity:email")
        } else {
            hasUlpGoEditScope("credential:send_email")
        }
    }


    /**
     * A null info resets ulpGoVersion to "" and the identity-standard flag to false. update also
     * writes ulpGoVersion from controllerAccessInfo, so the last of the two calls decides the
     * stored version.
     */
    fun updateUlpGo(ulpGoInfo: ConsoleUlpGoInfo?) {
        ulpGoVersion = ulpGoInfo?.build?.version ?: ""
        isUlpGoIdentityStandardEnable = ulpGoInfo?.isIdentityStandardStateEnabled() == true
    }

    /**
     * Scopes and version are stored by separate overloads, so a caller must invoke both for UlpGo
     * scope and version checks to be current.
     */
    fun updateUlpGo(user: User?) {
        ulpGoScopes = user?.scopes ?: emptyList()
    }


    fun updateFaceSDKInit(enable: Boolean) {
        faceSdkIsInit = enable
    }

    /**
     * prefetchInfo is applied first and controllerAccessInfo second. When both are present, fields
     * set by both blocks end with the controller values: adoptedByUcs, showViewerAttendant,
     * uniFiOsVersion, accessTimeZone, isUaKeepAliveVersion, accessVersion, isSupportDoorGuard,
     * isSupportServiceStatusMgnt and isAccessSupportIdentityStandard. A block that is absent
     * leaves its fields at their previous values rather than resetting them.
     */
    fun update(accessConfig: AccessConfig) {
        mAccessInfo = accessConfig
        // A null user gives false for both read-only flags, null scopes and empty protect
        // permissions.
        isAccessAppReadOnly = accessConfig.user?.isAccessAppReadOnly() == true
        isAllAppReadOnly = accessConfig.user?.isAllAppReadOnly() == true
        accessScopes = accessConfig.user?.scopes
        protectPermissions =
            accessConfig.user?.permissions?.protectManagement ?: emptyList()
        isSupportVisitorLpr = accessConfig.supportVisitorLpr()
        isUserAssetsServiceAvailable = accessConfig.isUserAssetsServiceAvailable()
        userAssetsSupportTouchPass = accessConfig.supportTouchPass()
        val prefetchInfo = accessConfig.prefetchInfo
        if (prefetchInfo != null) {
            val adoptedByUid = prefetchInfo.adoptedByUid ?: false
            adoptedByUcs = prefetchInfo.adoptedByUcs ?: false
            showViewerAttendant = prefetchInfo.showViewerAttendant ?: false
            uniFiOsVersion = prefetchInfo.host.firmwareVersion
            accessTimeZone = prefetchInfo.host.timeZone
            isUaKeepAliveVersion = adoptedByUid
            accessVersion = prefetchInfo.version ?: ""
            // A missing faceSdk writes true, replacing any false stored earlier by
            // updateFaceSDKInit.
            faceSdkIsInit = prefetchInfo.faceSdk ?: true
            isSupportDoorGuard = prefetchInfo.ulpCapabilities?.contains("door_guard") ?: false
            isSupportServiceStatusMgnt =
                prefetchInfo.ulpCapabilities?.contains("service_status_mgnt") ?: false
            // The doorbell flags from ulp and ucore are only set here, and isSupportNormalUser
            // needs both of them together with the controller receiver capability.
            isSupportIdentityUserDoorBellByUlp =
                prefetchInfo.ulpCapabilities?.contains("support_identity_user_doorbell") ?: false
            isSupportIdentityUserDoorBellByUcore =
                prefetchInfo.ucoreCapabilities?.contains("support_identity_user_doorbell")
                    ?: false
            // Runs right after accessTimeZone is reassigned in this block; the controller block
            // does the same.
            TimeZoneHelper.clearAccessTimeZoneCache()
            // Needs "identity_standard" in both the ulp and the ucore capability lists. Example:
            // present only in ulpCapabilities gives false.
            isAccessSupportIdentityStandard = if (prefetchInfo.ulpCapabilities?.contains("identity_standard") == true) {
                prefetchInfo.ucoreCapabilities?.contains("identity_standard") == true
            } else {
                false
            }
        }
        val controllerAccessInfo = accessConfig.controllerAccessInfo
        if (controllerAccessInfo != null) {
            // This local feeds isUaKeepAliveVersion, both KuaCallFlow flags and the mobile-tap
            // flag, so all of them follow the same adopted-by-UID value.
            val adoptedByUid = controllerAccessInfo.adopted_by_uid ?: false
            // Missing supportFingerprintDevice gives false here, not the field's initial true.
            supportFingerprint = controllerAccessInfo.supportFingerprintDevice ?: false
            supportSetDefaultPolicy = controllerAccessInfo.isSupportSetDefaultPolicy()
            adoptedByUcs = controllerAccessInfo.adoptedByUcs ?: false
            isSupportFabricRoles = controllerAccessInfo.isSupportFabricRoles()
            // Reads adoptedByUcs as assigned on the line above; moving this earlier would combine
            // a prefetch or stale value instead.
            adoptedByUcsAndSupportManageOrgUser =
                adoptedByUcs && controllerAccessInfo.isSupportManageOrgUserInIdentityHub()
            // Absent values become "" rather than null, for this field and for hostDeviceMac,
            // versions, time zone and channel.
            uidAccessPortal = controllerAccessInfo.uidAccessPortal ?: ""
            hostDeviceMac = controllerAccessInfo.host?.mac ?: ""
            showViewerAttendant = controllerAccessInfo.show_viewer_attendant ?: false
            isUaKeepAliveVersion = adoptedByUid
            accessVersion = controllerAccessInfo.version ?: ""
            protectVersion = controllerAccessInfo.protect_version ?: ""
            uniFiOsVersion = controllerAccessInfo.host?.firmware_version ?: ""
            accessTimeZone = controllerAccessInfo.host?.time_zone ?: ""
            accessChannel = controllerAccessInfo.host?.release_channel ?: ""
            // Comparing with == true turns a missing capability list into false.
            isSupportDoorGuard = controllerAccessInfo.ulp_capabilities?.contains("door_guard") == true
            isSupportServiceStatusMgnt = controllerAccessInfo.ulp_capabilities?.contains("service_status_mgnt") == true
            ulpGoVersion = controllerAccessInfo.ulp_version ?: ""
            supportLicensePlate = controllerAccessInfo.supportLicensePlate ?: false
            supportApplePass = controllerAccessInfo.supportApplePass ?: false
            supportTwilioSip = controllerAccessInfo.supportTwilioSip ?: false
            supportCallflow = controllerAccessInfo.supportCallflow ?: false
            supportGooglePass = controllerAccessInfo.supportGooglePass ?: false
            isSupportReceiverNormalUser =
                controllerAccessInfo.capabilities?.contains("receiver:normal_user") ?: false
            isSupportVariableLength =
                controllerAccessInfo.capabilities?.contains("pin_code_variable_length") ?: false
            isSupportAssignLocationToDoorGuard =
                controllerAccessInfo.isSupportAssignLocationToDoorGuard()
            isSupportLockNowRuleType = controllerAccessInfo.isSupportLockNow()
            isSupportEasyProvision = controllerAccessInfo.isSupportEasyProvision()
            isSupportCapturePlayback = controllerAccessInfo.isSupportCapturePlayback()
            // Both call-flow flags need the capability and adoptedByUid. Example: capability true
            // but adoptedByUid false gives false.
            isAccessSupportKuaCallFlow =
                controllerAccessInfo.isAccessSupportKuaCallFlow() && adoptedByUid
            isAgentSupportKuaCallFlow =
                controllerAccessInfo.isAgentSupportKuaCallFlow() && adoptedByUid
            isSupportAlarmManager = controllerAccessInfo.isSupportAlarmManager()
            shouldPromptUpgradeDeviceForEasyProvision =
                controllerAccessInfo.shouldPromptUpgradeDeviceForEasyProvision()
            TimeZoneHelper.clearAccessTimeZoneCache()
            // This must stay after accessVersion and ulpGoVersion are assigned above, because
            // isSupportIdentityMobileTap() reads both. When adoptedByUid is true, mobile tap is on
            // whatever the versions are.
            isUlpGoSupportIdentityMobileTap = adoptedByUid || isSupportIdentityMobileTap()
            isAccessSupportIdentityStandard = if (controllerAccessInfo.ulp_capabilities?.contains("identity_standard") == true) {
                controllerAccessInfo.ucore_capabilities?.contains("identity_standard") == true
            } else {
                false
            }
        }
    }

    /**
     * Missing nullable fields fall back to defaults: allowThirdPartyNfcCards becomes false,
     * pinCodeStrong becomes false even though the field starts true, and pinCodeLength becomes 4.
     * The whole model is stored last into consoleSettingsPreference, which the face queries read
     * later.
     */
    fun updateUlpSettingModel(accessSettingModel: AccessSettingModel) {
        isAllowThirdPartyCards = accessSettingModel.allowThirdPartyNfcCards ?: false
        canRequireCheckInKiosk = accessSettingModel.canRequireCheckInKiosk()
        showRequireCheckInKiosk = accessSettingModel.showRequireCheckInKiosk()
        supportLocalUserCredentialManage = accessSettingModel.supportLocalUserCredentialManage()
        pinCodeStrong = accessSettingModel.pinCodeStrong ?: false
        pinCodeLength = accessSettingModel.pinCodeLength ?: 4
        variableLength = accessSettingModel.isVariableLength()
        faceEnable = accessSettingModel.faceEnable == true
        kuaProFaceEnable = accessSettingModel.isKuaProFaceEnable()
        captureEnable = accessSettingModel.captureEnable == true
        showFreeCardTips = accessSettingModel.showFreeCardTips == true
        consoleSettingsPreference.settings = accessSettingModel
    }

    /**
     * Used for view checks, which ignore UID health, so viewing stays allowed while edits are
     * blocked.
     */
    private fun hasScope(scope: String): Boolean {
        return accessScopes?.contains(scope) ?: false
    }

    /**
     * Example: isUaKeepAliveVersion true, isUidHealth false, and scopes containing "edit:user"
     * gives false for canEditUser, while canViewUser still follows "view:user".
     */
    private fun hasEditScope(scope: String): Boolean {
        if (isUaKeepAliveVersion && !isUidHealth) return false
        return accessScopes?.contains(scope) ?: false
    }


    /**
     * Same health gate as hasEditScope, but it reads ulpGoScopes from updateUlpGo(User) instead of
     * the Access scopes.
     */
    private fun hasUlpGoEditScope(scope: String): Boolean {
        if (isUaKeepAliveVersion && !isUidHealth) return false
        return ulpGoScopes?.contains(scope) ?: false
    }


    //region UserScopeValidationUtils

    fun canViewUser(): Boolean {
        return hasScope("view:user")
    }

    fun canEditUser(): Boolean {
        return hasEditScope("edit:user")
    }

    fun canEditUserGroup(): Boolean {
        return hasEditScope("edit:group")
    }

    fun canEditDoorGroup(): Boolean {
        return hasEditScope("edit:door_group")
    }

    fun canEditLocation(): Boolean {
        return hasEditScope("edit:location")
    }

    fun canUnlockDoor(): Boolean {
        return hasEditScope("open:door")
    }

    //endregion

    //region AccessScopeValidationUtils

    fun canViewAccessDevice(): Boolean {
        return hasScope("view:access.device")
    }

    /**
     * Also requires the mobile flavor, so other flavors get false even with the scope.
     */
    fun canAdoptAccessDevice(): Boolean {
        return hasEditScope("adopt:access.device") && FlavorsUtils.isMobileFlavors()
    }

    fun canEditAccessDevice(): Boolean {
        return hasEditScope("edit:access.device")
    }

    fun canUpdateAccessDevice(): Boolean {
        return hasEditScope("update:access.device")
    }

    fun canDeleteAccessDevice(): Boolean {
        return hasEditScope("delete:access.device")
    }

    /**
     * Example: "edit:access.policy" granted but isAccessAppReadOnly true gives false.
     */
    fun canEditAccessPolicy(): Boolean {
        return hasEditScope("edit:access.policy") && !isAccessAppReadOnly
    }

    fun canEditAccessSchedule(): Boolean {
        return hasEditScope("edit:access.schedule")
    }

    fun canViewAccessVisitor(): Boolean {
        return hasScope("view:access.visitor")
    }

    fun canEditAccessVisitor(): Boolean {
        return hasEditScope("edit:access.visitor")
    }

    fun canEditAccessNfcCard(): Boolean {
        return hasEditScope("edit:access.nfc_card")
    }

    /**
     * A view scope combined with the mobile-flavor check, so other flavors get false even with the
     * scope.
     */
    fun canViewAccessSystemLog(): Boolean {
        return hasScope("view:access.systemlog") && FlavorsUtils.isMobileFlavors()
    }

    fun canViewAccessDashboard(): Boolean {
        return hasScope("view:access.dashboard")
    }

    fun canEditAccessSettings(): Boolean {
        return hasEditScope("edit:access.settings")
    }

    fun canEditAccessTouchPass(): Boolean {
        return hasEditScope("edit:access.wallet_nfc")
    }

    fun canViewControllerAccess(): Boolean {
        return hasScope("view:controller:access")
    }
    //endregion


    fun canAddUser(): Boolean {
        // Example: edit scope granted and not keep-alive, but adoptedByUcs true gives false.
        return canEditUser() && !isUaKeepAliveVersion && !adoptedByUcs
    }

    fun canShowElevatorTabByAccessChannel(): Boolean {
        // The nullable String.equals returns false for null, so a null or "" channel, or any value
        // other than these four, hides the tab.
        return (accessChannel.equals("INTERNAL", ignoreCase = true)
                || accessChannel.equals("ALPHA", ignoreCase = true)
                || accessChannel.equals("BETA", ignoreCase = true)
                || accessChannel.equals("RELEASE", ignoreCase = true))
    }

    fun isSupportLockRuleFromDeviceConfigs(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.2.0")
    }

    fun isOneLocationHubGateDoubleDriveway(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.2.0")
    }

    fun isSupportLocationUnlockApi(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.0.0")
    }

    fun isSupportElevatorLocationUnlockApi(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v3.4.0")
    }

    /**
     * Compares the passed version rather than accessVersion, so callers supply the device's own
     * version.
     */
    fun isSupportRemoteCallLocationUnlockApi(version: String?): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(version, "v4.1.10")
    }

    fun isSupportEditGateAction(deviceVersion: String?): Boolean {
        // A null deviceVersion returns false without calling the comparison.
        return deviceVersion?.let {
            AccessDeviceVersionUtils.greaterOrEqualVersion(it, "v1.0.5.1")
        } ?: false

    }

    fun isUlpGoSupportAutoEnableNetworkServer(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(ulpGoVersion, "v1.8.0")
    }

    fun isUlpGoSupportEnableIdentityStandard(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(ulpGoVersion, "v1.7.34")
    }

    fun isAccessSupportContainViewerAttendant(): Boolean {
        // Also false whenever the app preference testAppUpdateAvailable is set, whatever the
        // version.
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.1.1")
                && !App.baseComponent.appPreference.testAppUpdateAvailable
    }

    fun isPolicySupportAllLocation(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.0.4")
    }

    fun isAccessSupportJudgeDoorGuard(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.5.9")
    }

    fun isAccessSupportRecordVideoV2Ux(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v3.0.41")
    }

    /**
     * The parameters shadow the protectVersion field, so only the passed strings are compared and
     * both thresholds must be met.
     */
    fun isSupportIntegrationProtectDevice(
        uniFiOSVersion: String,
        protectVersion: String
    ): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(uniFiOSVersion, "v3.1.13")
                && AccessDeviceVersionUtils.greaterOrEqualVersion(protectVersion, "v2.8.28")
    }

    fun isConsoleInstallProtect(): Boolean {
        // True whenever the last controller info carried a non-empty protect_version; an update
        // without one stores "" and gives false.
        return protectVersion.isNotEmpty()
    }

    fun isAccessSupportEnt(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.20.0")
    }

    fun isAccessSupportTopologyV3(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.4.5")
    }

    fun isAccessSupportTopologyV4(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.5.9")
    }

    val isAccessSupportSocket: Boolean get() {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.4.8")
    }

    fun isAccessSupportVisitorStatus(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.21.0")
    }

    fun isProSupportSettingsNewApi(version: String?): Boolean {
        // A null or empty version returns false before any comparison.
        return if (!version.isNullOrEmpty()) AccessDeviceVersionUtils.greaterOrEqualVersion(
            version,
            "v2.1.94"
        ) else false
    }

    fun isAccessSupportChangePinLength(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.3.25")
    }

    fun isAccessSupportChangePinStrong(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.5.8")
    }

    fun isAccessSupportMultiCard(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.5.8")
    }

    fun isHubSupportEmergencyDoor(version: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(version, "v4.0.11.341")
    }

    fun isProSupportToF(proVersion: String): Boolean {

        return AccessDeviceVersionUtils.greaterOrEqualVersion(proVersion, "v2.7.0")


    }

    fun isProSupportRecordExtra(proVersion: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(proVersion, "v2.7.0")


    }

    fun isG2ProSupportToF(proVersion: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(proVersion, "v1.2.157")
    }

    fun isG2ProSupportRecordExtra(proVersion: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(proVersion, "v1.2.156")
    }

    fun isProSupportOpenPin(proVersion: String): Boolean {
        // Example: accessVersion v1.3.25 or later with proVersion v2.1.90 or later gives true;
        // accessVersion v1.3.25 or later with an older pro gives false; accessVersion below
        // v1.3.25 gives true whatever proVersion is.
        return if (AccessDeviceVersionUtils.greaterOrEqualVersion(
                accessVersion,
                "v1.3.25"
            ) && AccessDeviceVersionUtils.greaterOrEqualVersion(proVersion, "v2.1.90")
        ) {
            true
        } else !AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.3.25")
    }

    fun isProSupportDoorBellSetting(proVersion: String): Boolean {
        // Both accessVersion and the passed proVersion must meet their thresholds.
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v1.3.30"
        ) && AccessDeviceVersionUtils.greaterOrEqualVersion(proVersion, "v2.1.94")
    }

    fun isControllerSupportProSettings(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.3.29")
    }

    fun isUseAccessPolicyApiV30(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.3.30")
    }

    fun isAccessSupportGetDoorByName(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v1.21.1")
    }

    fun isUlpGoSupportActiveUidUserList(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(ulpGoVersion, "v1.6.3")
    }

    fun isUlpGoSupportAllUser(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(ulpGoVersion, "v1.8.40+3627")
    }

    fun isAccessSupportAllUser(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.0.4")
    }

    fun isSystemlogApiV2Support(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.2.0")
    }

    fun shouldSetDoorBellPush(): Boolean {
        // Returns false in keep-alive mode even when accessVersion is high enough.
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v2.3.11"
        ) && !isUaKeepAliveVersion
    }

    fun isSupportAddCallerApiV2(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.3.5")
    }

    /**
     * update stores this result in isUlpGoSupportIdentityMobileTap, but
     * updateUlpGo(ConsoleUlpGoInfo) changes ulpGoVersion without recomputing the stored flag, so
     * the two can differ until the next update.
     */
    fun isSupportIdentityMobileTap(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.2.10")
                && AccessDeviceVersionUtils.greaterOrEqualVersion(ulpGoVersion, "v1.8.42")
    }

    fun isSupportNewLocationApi(isOnlyDoorGuard: Boolean): Boolean {

        // The threshold is v3.0.0 for door-guard-only cases and v2.3.20 otherwise. At or above it
        // the result is useNewLocationApi, and below it the result is that preference negated.
        // Example: v2.2.0, not door-guard-only, preference false gives true.
        return if (AccessDeviceVersionUtils.greaterOrEqualVersion(
                accessVersion,
                if (isOnlyDoorGuard) "v3.0.0" else "v2.3.20"
            )
        ) {
            App.baseComponent.appPreference.useNewLocationApi
        } else {
            !App.baseComponent.appPreference.useNewLocationApi
        }
    }

    fun isSupportFaceV2Api(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.3.20")
    }

    fun isPolicySupportEditUser(): Boolean {
        // && binds tighter than ||, so the result is true outside keep-alive mode, and in
        // keep-alive mode it needs both v2.3.0 or later and the INTERNAL channel.
        return !isUaKeepAliveVersion || AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v2.3.0"
        ) && accessChannel.equals("INTERNAL", ignoreCase = true)
    }

    fun isSupportFaceUnlockByDevice(deviceId: String): Boolean {
        // Reads the settings stored by updateUlpSettingModel; it gives false when there are no
        // settings, no device list, or the id is not listed.
        return consoleSettingsPreference.settings?.supportFaceDeviceIds?.contains(deviceId) ?: false
    }

    fun showFaceEarlyAccessLabel(): Boolean {
        return consoleSettingsPreference.settings?.showFaceEarlyAccessLabel ?: false
    }

    fun isEntSupportEmerTriggerSetting(version: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(version, "v5.5.6.0")
    }

    fun isIdentityEnableAccess(): Boolean {
        // Keep-alive mode always gives true. Otherwise, UCS adoption needs only service-status
        // management, and the remaining case also needs identityServiceStatus.access.enabled to be
        // true.
        return if (isUaKeepAliveVersion) {
            true
        } else if (adoptedByUcs) {
            isSupportServiceStatusMgnt
        } else {
            isSupportServiceStatusMgnt && identityServiceStatus?.access?.enabled == true
        }
    }

    fun isSupportApplePass(): Boolean {
        // Either the user-assets touch pass support or the controller's supportApplePass flag is
        // enough.
        return userAssetsSupportTouchPass || supportApplePass
    }

    fun isSupportApplePassSetting(): Boolean {
        // Builds on isSupportApplePass and also requires not keep-alive and the mobile flavor.
        return isSupportApplePass() && !isUaKeepAliveVersion && FlavorsUtils.isMobileFlavors()
    }

    fun isSupportNormalUser(): Boolean {
        // All three capabilities must be present; they come from the prefetch ulp and ucore lists
        // and the controller capability list.
        return isSupportIdentityUserDoorBellByUlp && isSupportReceiverNormalUser && isSupportIdentityUserDoorBellByUcore
    }

    fun isSupportNotificationSetting(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.0.5"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun isHubMiniSupportBtnDoorPosition(version: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(version, "v1.0.0.0")
    }


    fun isSupportNotificationSystemEnable(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.0.10"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun isSupportSystemLogTemplateV2(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v3.0.15")
    }

    fun canEditCameraAliasName(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.5.0")
    }

    fun isSupportTouchPassSearch(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.0.20"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun isSupportTouchPassMultiAssign(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.0.30"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun verifyAccessVersion(version: String): Boolean {
        // Generic form of the fixed-threshold checks, so callers can test accessVersion against a
        // version string of their own.
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, version)
    }

    fun verifyDeviceVersion(deviceVersion: String, targetVersion: String): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(deviceVersion, targetVersion)

    }

    fun supportRemoteUnlockViaIdentity(): Boolean {
        // && binds tighter than ||, so v4.1.5 or later is enough; below that, the result needs
        // neither UCS adoption nor keep-alive mode.
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v4.1.5"
        ) || !adoptedByUcs && !isUaKeepAliveVersion
    }

    fun supportDownloadSFTask(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v4.0.30")
    }

    fun isSupportDeviceLevelSetting(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.1.30"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun isSupportDeviceLevelNetworkSetting(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.1.40"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun isSameDeviceLevelNetworkVersion(): Boolean {
        // Only the part before the first "+" is compared, and it must match exactly. Example:
        // "v3.1.40+12" gives true, while "v3.1.41" gives false.
        val accessVersionSplit = accessVersion.split("+")
        val version = accessVersionSplit.firstOrNull()
        return version == "v3.1.40"
    }

    fun supportPreRegisterCard(): Boolean {
        // Either the controller's easy-provision capability or the showRegisterCard app preference
        // turns this on.
        return isSupportEasyProvision || App.baseComponent.appPreference.showRegisterCard
    }

    val isSupportOrgManage: Boolean get() {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.1.50"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun isSupportDoorbellRingSwitch(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(
            accessVersion,
            "v3.2.21"
        ) && FlavorsUtils.isMobileFlavors()
    }

    fun supportThumbnailInBytes(): Boolean {
        // Reads the stored AccessConfig live; before update or without controller info it gives
        // false.
        return mAccessInfo?.controllerAccessInfo?.supportThumbnailInBytes() == true
    }

    fun isSupportSplitRemoteTime(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v3.3.20")
    }

    fun supportNewCameraCaptureEnable(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v4.0.10")
    }

    fun supportBatchUpdateLocationDeviceApi(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v2.0.2")
    }

    fun supportGetTouchPassAssignedInfo(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v4.1.20")
    }

    fun supportSetDefaultPolicy(): Boolean {
        return supportSetDefaultPolicy
    }

    fun supportFabricRoles(): Boolean {
        // Needs both UCS adoption and the fabric-roles capability from the same controller info.
        return adoptedByUcs && isSupportFabricRoles
    }

    fun isAccessV4(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v4.0.0")
    }

    fun supportCheckUserAssetsServiceStatus(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v4.2.11")
    }

    fun useConnectToApi(): Boolean {
        return AccessDeviceVersionUtils.greaterOrEqualVersion(accessVersion, "v3.1.40")
    }

    /**
     * Set only by update, from the identity_standard capability in both the ulp and ucore lists;
     * the property is declared here but the code above assigns it.
     */
    var isAccessSupportIdentityStandard = false
        private set

    // Most callers read these flags in the call form; the JVM names keep clear of the properties' getters.
    @JvmName("isAccessAppReadOnlyCall") fun isAccessAppReadOnly() = isAccessAppReadOnly
    @JvmName("isAccessSupportIdentityStandardCall") fun isAccessSupportIdentityStandard() = isAccessSupportIdentityStandard
    @JvmName("isAccessSupportKuaCallFlowCall") fun isAccessSupportKuaCallFlow() = isAccessSupportKuaCallFlow
    @JvmName("isAgentSupportKuaCallFlowCall") fun isAgentSupportKuaCallFlow() = isAgentSupportKuaCallFlow
    @JvmName("isAllowThirdPartyCardsCall") fun isAllowThirdPartyCards() = isAllowThirdPartyCards
    @JvmName("isSupportAssignLocationToDoorGuardCall") fun isSupportAssignLocationToDoorGuard() = isSupportAssignLocationToDoorGuard
    @JvmName("isSupportDoorGuardCall") fun isSupportDoorGuard() = isSupportDoorGuard
    @JvmName("isSupportVariableLengthCall") fun isSupportVariableLength() = isSupportVariableLength
    @JvmName("isSupportVisitorLprCall") fun isSupportVisitorLpr() = isSupportVisitorLpr
    @JvmName("isUaKeepAliveVersionCall") fun isUaKeepAliveVersion() = isUaKeepAliveVersion
    @JvmName("isUlpGoSupportIdentityMobileTapCall") fun isUlpGoSupportIdentityMobileTap() = isUlpGoSupportIdentityMobileTap

    companion object
}
