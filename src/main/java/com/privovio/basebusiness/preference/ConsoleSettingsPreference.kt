package com.privovio.basebusiness.preference

import com.google.gson.Gson
import com.privovio.basebusiness.events.LocalSaveConsoleSettingsUpdateEvent
import com.privovio.data.models.AccessSettingModel
import org.greenrobot.eventbus.EventBus

/**
 * MMKV-based storage for the console access settings, kept as JSON.
 */
class ConsoleSettingsPreference(
    private val gson: Gson
) : MMKVBasePreference("console_settings") {

    /**
     * -1 means no successful read has happened yet, so no event is posted before that.
     */
    private var lastSettingsHash: Int = -1

    var settings: AccessSettingModel?
        get() {
            val json = mmkv?.decodeString("KEY_CONSOLE_SETTINGS_JSON", "")
            return if (!json.isNullOrEmpty()) {
                try {
                    val settingsModel = gson.fromJson(json, AccessSettingModel::class.java)
                    lastSettingsHash = settingsModel.hashCode()
                    settingsModel
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        set(value) {
            val json = gson.toJson(value)
            mmkv?.encode("KEY_CONSOLE_SETTINGS_JSON", json)

            val newHash = value?.hashCode() ?: 0
            // Compares against the hash from the last read or write. Null hashes to 0,
            // and a different model with an equal hash posts nothing.
            if (lastSettingsHash != -1 && lastSettingsHash != newHash) {
                // Post EventBus notification for same-process updates
                EventBus.getDefault().post(LocalSaveConsoleSettingsUpdateEvent())
            }
            if (lastSettingsHash != -1) lastSettingsHash = newHash
        }

    companion object
}
