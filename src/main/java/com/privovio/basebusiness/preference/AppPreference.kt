/*
 * Stores app-wide settings and session state as typed properties over the MMKV store this class
 * opens. Most properties read or write their key on every access, and fall back to a default when
 * the key is missing or the store is null. The selected console is kept as Gson JSON and parsed on
 * each read. Two StateFlows mirror values that their setters also write. Several JvmName-renamed
 * accessors offer other getter and setter forms without clashing on the JVM.
 */
package com.privovio.basebusiness.preference

import android.content.Context
import com.google.gson.Gson
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppPreference(context: Context, private val gson: Gson) : MMKVBasePreference("app") {
    /**
     * Starts at true whatever is stored, and changes only when the dashboardThumbnailEnable setter
     * runs.
     */
    private val _dashboardThumbnailEnableState = MutableStateFlow(true)
    val dashboardThumbnailEnableState: StateFlow<Boolean> = _dashboardThumbnailEnableState
    
    /**
     * Set only by setAppUpdateChannel, which the appUpdateChannel setter also calls.
     */
    private val _AppUpdateChannelState = MutableStateFlow("")
    private val appUpdateChannelState: StateFlow<String> = _AppUpdateChannelState
    
    var showRegisterCard
        get() = mmkv?.decodeBool("KEY_SHOW_REGISTER_CARD", false) ?: false
        set(value) {
            mmkv?.encode("KEY_SHOW_REGISTER_CARD", value)
        }
    
    /**
     * Reads true when the key was never written, but false when the store is null, because the
     * elvis fallback differs from the MMKV default.
     */
    var useNewLocationApi
        get() = mmkv?.decodeBool("KEY_USE_NEW_LOCATION_API", true) ?: false
        set(value) {
            mmkv?.encode("KEY_USE_NEW_LOCATION_API", value)
        }
    
    var dashboardThumbnailEnable
        get() = mmkv?.decodeBool("KEY_DASHBOARD_THUMBNAIL_ENABLE", true) ?: true
        set(value) {
            _dashboardThumbnailEnableState.value = value
            mmkv?.encode("KEY_DASHBOARD_THUMBNAIL_ENABLE", value)
        }
    
    /**
     * Kept per console: the key is the selected console's id followed by the suffix, so each
     * console has its own index. With no console selected, the prefix becomes the text null.
     */
    var selectedDashboardGroupIndex
        get() = mmkv?.decodeInt(getSelectedDeviceConsoleId() + "KEY_SELECTED_DASHBOARD_GROUP_INDEX", 0) ?: 0
        set(value) {
            mmkv?.putInt(getSelectedDeviceConsoleId() + "KEY_SELECTED_DASHBOARD_GROUP_INDEX", value)
        }
    
    var stgEnv
        get() = mmkv?.decodeBool("KEY_STG_ENV", false) ?: false
        set(value) {
            mmkv?.encode("KEY_STG_ENV", value)
        }
    
    var checkUpdate: Boolean
        get() = mmkv?.decodeBool("key_check_alpha_update", false) == true
        set(value) {
            mmkv?.encode("key_check_alpha_update", value)
        }
    
    var isUserLogin
        get() = mmkv?.decodeBool("KEY_IS_USER_LOGIN", false) ?: false
        set(value) {
            mmkv?.encode("KEY_IS_USER_LOGIN", value)
        }

    // The name some callers write for the flag above.
    var userLogin: Boolean
        get() = isUserLogin
        /**
         * The default JVM setter name, setUserLogin, is already generated by isUserLogin, so this
         * setter is renamed.
         */
        @JvmName("userLoginTo") set(value) { isUserLogin = value }

    /** True while the user is signed in to a console directly, without a cloud account. */
    var isLocalAccountDirect
        get() = mmkv?.decodeBool("KEY_IS_LOCAL_ACCOUNT_DIRECT", false) ?: false
        set(value) {
            mmkv?.encode("KEY_IS_LOCAL_ACCOUNT_DIRECT", value)
        }
    
    /**
     * Each read decodes the stored string twice and parses it with Gson. An unset or empty value
     * reads as null without calling Gson.
     */
    var selectedDeviceConsole
        get() = if (mmkv?.decodeString("KEY_SELECTED_DEVICE_CONSOLE", "").isNullOrEmpty()) {
            null
        } else {
            gson.fromJson(
                mmkv?.decodeString("KEY_SELECTED_DEVICE_CONSOLE", ""),
                ControllerInfo::class.java
            )
        }
        set(value) {
            // Writing null stores the text null, which is non-empty, so the next read passes it to
            // fromJson and gets null back.
            mmkv?.encode("KEY_SELECTED_DEVICE_CONSOLE", gson.toJson(value))
        }
    
    fun getSelectedDeviceConsoleId() = selectedDeviceConsole?.id
    
    fun getSelectedDeviceConsoleMac() = selectedDeviceConsole?.mac

    // The getter and property forms that callers also write for the two above.
    @JvmName("selectedDeviceConsoleOf") fun getSelectedDeviceConsole(): ControllerInfo? = selectedDeviceConsole
    /**
     * Renamed because the property's own accessors already generate getSelectedDeviceConsole and
     * setSelectedDeviceConsole on the JVM.
     */
    @JvmName("selectedDeviceConsoleTo") fun setSelectedDeviceConsole(value: ControllerInfo?) { selectedDeviceConsole = value }
    /**
     * Its default getter would clash with the getSelectedDeviceConsoleId function; the mac below
     * is renamed likewise.
     */
    val selectedDeviceConsoleId @JvmName("selectedDeviceConsoleIdOf") get() = getSelectedDeviceConsoleId()
    val selectedDeviceConsoleMac @JvmName("selectedDeviceConsoleMacOf") get() = getSelectedDeviceConsoleMac()
    
    var lastVersionCode: Int
        get() = mmkv?.decodeInt("KEY_LAST_VERSION_CODE", 0) ?: 0
        set(value) {
            mmkv?.putInt("KEY_LAST_VERSION_CODE", value)
        }
    
    /**
     * An int with three states: -1 is never written, 1 is shown and 0 is hidden; only 1 reads as
     * true.
     */
    var showElevator: Boolean
        get() = mmkv?.decodeInt("KEY_SHOW_UA_ELEVATOR_V2", -1) == 1
        set(value) {
            mmkv?.putInt("KEY_SHOW_UA_ELEVATOR_V2", if (value) 1 else 0)
        }
    
    /**
     * The base class has already opened the store, so mmkv is ready here. A first launch writes 1,
     * making showElevator true, while a stored 0 is left alone.
     */
    init {
        if (mmkv?.decodeInt("KEY_SHOW_UA_ELEVATOR_V2", -1) == -1) {
            showElevator = true
        }
    }
    
    var bleBridgeFirst
        get() = mmkv?.decodeBool("KEY_BLE_BRIDGE_FIRST", false) ?: false
        set(value) {
            mmkv?.encode("KEY_BLE_BRIDGE_FIRST", value)
        }
    
    /**
     * Uses the same three-state int but has no first-run write, so an unset key reads false.
     */
    var showHotel
        get() = mmkv?.decodeInt("KEY_SHOW_UA_HOTEL", -1) == 1
        set(value) {
            mmkv?.putInt("KEY_SHOW_UA_HOTEL", if (value) 1 else 0)
        }
    
    var faceFrontCamera
        get() = mmkv?.decodeBool("KEY_UA_FACE_FRONT_CAMERA", true) ?: false
        set(value) {
            mmkv?.putBoolean("KEY_UA_FACE_FRONT_CAMERA", value)
        }
    
    var ignoreRootCheck: Boolean
        get() = mmkv?.decodeBool("KEY_IGNORE_ROOT_CHECK", false) ?: false
        set(value) {
            mmkv?.encode("KEY_IGNORE_ROOT_CHECK", value)
        }
    
    var multilingualCheck: Boolean
        get() = mmkv?.decodeBool("KEY_MULTILINGUAL_CHECK", true) ?: true
        set(value) {
            mmkv?.encode("KEY_MULTILINGUAL_CHECK", value)
        }
    
    var firebaseToken: String?
        get() = mmkv?.decodeString("KEY_ACCESS_FIREBASE_TOKEN", "")
        set(value) {
            mmkv?.encode("KEY_ACCESS_FIREBASE_TOKEN", value)
        }
    @JvmName("firebaseTokenTo") fun setFirebaseToken(value: String?) { firebaseToken = value }
    
    var isSupportPKCE: Boolean
        get() = mmkv?.decodeBool("KEY_IS_SUPPORT_PKCE", true) ?: true
        set(value) {
            mmkv?.encode("KEY_IS_SUPPORT_PKCE", value)
        }
    
    var allFeature: Boolean
        get() = mmkv?.decodeBool("KEY_ALL_FEATURE", false) ?: false
        set(isAllFeature) {
            mmkv?.encode("KEY_ALL_FEATURE", isAllFeature)
        }
    
    var showSystemLog: Boolean
        get() = mmkv?.decodeBool("KEY_IS_SHOW_SYSTEMLOG", false) ?: false
        set(isShotSystemLog) {
            mmkv?.encode("KEY_IS_SHOW_SYSTEMLOG", isShotSystemLog)
        }
    
    var testAppUpdateAvailable: Boolean
        get() = mmkv?.decodeBool("KEY_TEST_APP_UPDATE_AVAILABLE", false) ?: false
        set(value) {
            mmkv?.encode("KEY_TEST_APP_UPDATE_AVAILABLE", value)
        }
    
    /**
     * No MMKV default is given, so an unset key yields null, which orEmpty turns into an empty
     * string.
     */
    var doorbellType: String
        get() = mmkv?.decodeString("KEY_DOORBELL_TYPE").orEmpty()
        set(value) {
            mmkv?.encode("KEY_DOORBELL_TYPE", value)
        }
    
    var goGooglePlay: Boolean
        get() = mmkv?.decodeBool("KEY_GO_GOOGLEPLAY", false) ?: false
        set(value) {
            mmkv?.encode("KEY_GO_GOOGLEPLAY", value)
        }
    
    var forceExportTypeCapture: Boolean
        get() = mmkv?.decodeBool("FORCE_EXPORT_TYPE_CAPTURE", false) ?: false
        set(value) {
            mmkv?.encode("FORCE_EXPORT_TYPE_CAPTURE", value)
        }
    
    var showCaptureLoadingResult: Boolean
        get() = mmkv?.decodeBool("SHOW_CAPTURE_LOADING_RESULT", false) ?: false
        set(value) {
            mmkv?.encode("SHOW_CAPTURE_LOADING_RESULT", value)
        }
    
    var isDevUpdateChannel: Boolean
        get() = mmkv?.decodeBool("KEY_CHANNEL_DEV_V2", false) ?: false
        set(value) {
            mmkv?.encode("KEY_CHANNEL_DEV_V2", value)
        }
    
    // The property form that callers also write; it reads the stored value.
    var appUpdateChannel: String
        @JvmName("appUpdateChannelOf") get() = mmkv?.decodeString("KEY_CHANNEL_UPDATE", "") ?: ""
        /**
         * Delegating keeps storage and the channel StateFlow in step. The rename keeps this setter
         * apart from setAppUpdateChannel, which has the same signature.
         */
        @JvmName("appUpdateChannelTo") set(value) = setAppUpdateChannel(value)

    fun setAppUpdateChannel(value: String) {
        mmkv?.encode("KEY_CHANNEL_UPDATE", value)
        _AppUpdateChannelState.value = value
    }
    
    // The feedback screen's debug choice of API domain: the environment picked, and its URL.
    fun setApiDomain(env: String) {
        mmkv?.encode("KEY_API_DOMAIN", env)
    }

    fun getCustomApiDomain(): String = mmkv?.decodeString("KEY_CUSTOM_API_DOMAIN").orEmpty()

    fun setCustomApiDomain(url: String?) {
        mmkv?.encode("KEY_CUSTOM_API_DOMAIN", url)
    }

    var doorbellVoipEnabled: Boolean
        get() = mmkv?.decodeBool("KEY_DOORBELL_VOIP_ENABLED", true) ?: true
        set(value) {
            mmkv?.encode("KEY_DOORBELL_VOIP_ENABLED", value)
        }
    
    var followSystemTheme
        get() = mmkv?.decodeBool("KEY_FOLLOW_SYSTEM_THEME", true) ?: true
        set(value) {
            mmkv?.encode("KEY_FOLLOW_SYSTEM_THEME", value)
        }
    
    var useDarkModeTheme
        get() = mmkv?.decodeBool("KEY_USE_DARK_MODE_THEME", true) ?: true
        set(value) {
            mmkv?.encode("KEY_USE_DARK_MODE_THEME", value)
        }
    
    /**
     * Reaches keys in this store that have no property here; the default covers both a missing key
     * and a null store.
     */
    fun decodeBool(key: String, defaultValue: Boolean) = mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    
    fun encodeBool(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }
    
    /**
     * Unlike decodeBool, no default is passed to MMKV: a missing key makes decodeString return
     * null, so defaultValue is used.
     */
    fun decodeStr(key: String, defaultValue: String?) = mmkv?.decodeString(key) ?: defaultValue
    
    fun encodeStr(key: String, value: String) {
        mmkv?.encode(key, value)
    }
    
    /**
     * clearAll then removes every key in this store, so each property reads its default
     * afterwards. For example, showElevator reads false, since the init write does not rerun. Both
     * StateFlows keep their last values.
     */
    fun clear() {
        selectedDeviceConsole = null
        isUserLogin = false
        mmkv?.clearAll()
    }
    
    companion object {
        private const val KEY_IS_CLOSE_LPR_TIPS = "KEY_IS_CLOSE_LPR_TIPS_V1"
    }
}
