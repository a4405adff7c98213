/*
 * Builds the option lists and display labels for a set of advanced settings screens. Each fetch
 * method returns a new ArrayList of AdvancedSettingsArg entries in display order. Each entry pairs
 * a stored key with a localized label from Context and flags the entry whose key (or, in two
 * methods, label) equals the current value. The get methods go the other way, turning a stored key
 * into the label shown for the current choice, with fallbacks for null or unknown input. The
 * object holds no state, so calls can come in any order.
 */
package com.ui.app.utils

import android.content.Context
import com.ui.access.app.R
import com.ui.app.ui.setting.AdvancedSettingsArg

object AdvancedSettingUtils {

    /**
     * Unlike most fetch methods, selection here compares the localized label, not the stored
     * "false"/"true" key, against value, so callers must pass the label text. With a null context
     * both labels are null: a null value then flags both entries, and any non-null value flags
     * neither.
     */
    @JvmStatic
    fun fetchLogRetentionData(value: String?, context: Context?): ArrayList<AdvancedSettingsArg> {
        // A fresh list is built on every call, so one caller's changes never show up in another
        // call's result.
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        // "false" keys the never-delete option and "true" the manual one. For example, a value
        // equal to the manual label yields [unselected, selected].
        arrayList.add(
            AdvancedSettingsArg(
                "false", context?.getString(R.string.uum_never_delete_logs),
                context?.getString(R.string.uum_never_delete_logs) == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "true", context?.getString(R.string.uum_manual),
                context?.getString(R.string.uum_manual) == value
            )
        )
        return arrayList
    }

    /**
     * Same shape as fetchLogRetentionData: auto is keyed "false" and manual "true". Value is
     * matched against the label text, so a null context with a null value flags both entries.
     */
    @JvmStatic
    fun fetchRecordingRetentionData(
        value: String?,
        context: Context?
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                "false", context?.getString(R.string.uum_auto),
                context?.getString(R.string.uum_auto) == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "true", context?.getString(R.string.uum_manual),
                context?.getString(R.string.uum_manual) == value
            )
        )
        return arrayList
    }

    /**
     * Selection compares the stored key, so value must be "first_name_only", "last_name_only",
     * "full_name" or "none". Any other value, including null, leaves all four entries unselected.
     * getGreetingSalutation maps the same keys back to labels.
     */
    @JvmStatic
    fun fetchSalutationData(value: String?, context: Context?): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                "first_name_only", context?.getString(R.string.uum_first_name_only),
                "first_name_only" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "last_name_only", context?.getString(R.string.uum_last_name_only),
                "last_name_only" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "full_name", context?.getString(R.string.uum_full_name),
                "full_name" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "none", context?.getString(R.string.uum_none),
                "none" == value
            )
        )
        return arrayList
    }

    /**
     * Enter-greeting options keyed "hi", "hello" and "welcome"; getGreetingMsg turns these keys
     * back into the same labels. A value outside the three leaves none selected.
     */
    @JvmStatic
    fun fetchGreetingMsgEnterData(
        value: String?,
        context: Context?
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                "hi", context?.getString(R.string.uum_hi),
                "hi" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "hello", context?.getString(R.string.uum_hello),
                "hello" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "welcome", context?.getString(R.string.uum_welcome),
                "welcome" == value
            )
        )
        return arrayList
    }

    /**
     * Exit-greeting counterpart keyed "bye" and "see_you". Both keys are also handled by
     * getGreetingMsg, so enter and exit values share one label lookup.
     */
    @JvmStatic
    fun fetchGreetingMsgExitData(
        value: String?,
        context: Context?
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                "bye", context?.getString(R.string.uum_bye),
                "bye" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "see_you", context?.getString(R.string.uum_see_you),
                "see_you" == value
            )
        )
        return arrayList
    }

    /**
     * Each key is the format argument times 60, e.g. "180" pairs with 3 in the uum_minute_format
     * pattern. Both parameters are non-null here, so no null-safe calls are used, and
     * String.format applies the default locale.
     */
    @JvmStatic
    fun fetchMaximumCallViewDuration(
        value: String,
        context: Context
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                "120", String.format(context.getString(R.string.uum_minute_format), 2),
                "120" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "180", String.format(context.getString(R.string.uum_minute_format), 3),
                "180" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "300", String.format(context.getString(R.string.uum_minute_format), 5),
                "300" == value
            )
        )
        return arrayList
    }

    /**
     * Keys are added in ascending order, and each is the label's day count times 24, a year
     * counting as 365 days. For example, "2160" = 90 × 24 for the 90-day label, consistent with
     * getLogRetentionPeriod naming its parameter hour. Selection compares keys, so an unmatched or
     * null value selects nothing here, while getLogRetentionPeriod would still show the 30-day
     * label.
     */
    @JvmStatic
    fun fetchLogRetentionPeriodData(
        value: String?,
        context: Context?
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                value = "720",
                name = context?.getString(R.string.uum_retention_period_30_day),
                defaultSelected = "720" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                value = "2160",
                name = context?.getString(R.string.uum_retention_period_90_day),
                defaultSelected = "2160" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                value = "4320",
                name = context?.getString(R.string.uum_retention_period_180_day),
                defaultSelected = "4320" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                value = "8760",
                name = context?.getString(R.string.uum_retention_period_1_year),
                defaultSelected = "8760" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                value = "17520",
                name = context?.getString(R.string.uum_retention_period_2_year),
                defaultSelected = "17520" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                value = "26280",
                name = context?.getString(R.string.uum_retention_period_3_year),
                defaultSelected = "26280" == value
            )
        )
        return arrayList
    }

    /**
     * Builds two threshold entries; the "high" entry also carries a tip title and tip content from
     * resources, which the other entry does not. Only a value of "medium" or "high" selects an
     * entry.
     */
    @JvmStatic
    fun fetchAntiThresholdData(value: String?, context: Context?): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                value = "medium",
                name = context?.getString(R.string.uum_medium),
                defaultSelected = "medium" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                key = "high",
                value = context?.getString(R.string.uum_high),
                isCheck = "high" == value,
                tipTitle = context?.getString(R.string.uum_high_anti_spoofing_threshold),
                tipContent = context?.getString(
                    R.string.uum_anti_spoofing_threshold_high_tip
                )
            )
        )
        return arrayList
    }

    /**
     * Keys here are the label's days times 1440, e.g. "43200" = 30 × 1440 and "10080" = 7 × 1440.
     * This list adds a 7-day choice and has no 3-year one. getRetentionPeriod is the matching
     * reverse lookup.
     */
    @JvmStatic
    fun fetchRecordingRetentionPeriodData(
        value: String?,
        context: Context?
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        // 10080
        arrayList.add(
            AdvancedSettingsArg(
                value = "10080",
                name = context?.getString(R.string.uum_retention_period_7_day),
                defaultSelected = "10080" == value
            )
        )
        // 43200
        arrayList.add(
            AdvancedSettingsArg(
                value = "43200",
                name = context?.getString(R.string.uum_retention_period_30_day),
                defaultSelected = "43200" == value
            )
        )
        // 129600
        arrayList.add(
            AdvancedSettingsArg(
                value = "129600",
                name = context?.getString(R.string.uum_retention_period_90_day),
                defaultSelected = "129600" == value
            )
        )
        // 259200
        arrayList.add(
            AdvancedSettingsArg(
                value = "259200",
                name = context?.getString(R.string.uum_retention_period_180_day),
                defaultSelected = "259200" == value
            )
        )
        // 525600
        arrayList.add(
            AdvancedSettingsArg(
                value = "525600",
                name = context?.getString(R.string.uum_retention_period_1_year),
                defaultSelected = "525600" == value
            )
        )
        // 1051200
        arrayList.add(
            AdvancedSettingsArg(
                value = "1051200",
                name = context?.getString(R.string.uum_retention_period_2_year),
                defaultSelected = "1051200" == value
            )
        )
        return arrayList
    }

    /**
     * Reverse lookup shared by both greeting lists: the five keys from fetchGreetingMsgEnterData
     * and fetchGreetingMsgExitData map to their labels.
     */
    @JvmStatic
    fun getGreetingMsg(context: Context, greet: String?): String {
        return when (greet) {
            "hi" -> {
                context.getString(R.string.uum_hi)
            }
            "bye" -> {
                context.getString(R.string.uum_bye)
            }
            "welcome" -> {
                context.getString(R.string.uum_welcome)
            }
            "hello" -> {
                context.getString(R.string.uum_hello)
            }
            "see_you" -> {
                context.getString(R.string.uum_see_you)
            }
            // Null has its own branch ahead of else, so an unset greeting shows the select prompt,
            // while any unrecognized string shows the none label.
            null -> {
                context.getString(R.string.uum_select)
            }
            else -> {
                context.getString(R.string.uum_none)
            }
        }
    }

    /**
     * Reverse lookup for fetchSalutationData keys. The "none" key has no branch of its own and
     * reaches else, which yields the same none label; null yields the select prompt.
     */
    @JvmStatic
    fun getGreetingSalutation(context: Context, salutation: String?): String {
        return when (salutation) {
            "first_name_only" -> {
                context.getString(R.string.uum_first_name_only)
            }
            "last_name_only" -> {
                context.getString(R.string.uum_last_name_only)
            }
            "full_name" -> {
                context.getString(R.string.uum_full_name)
            }
            null -> {
                context.getString(R.string.uum_select)
            }
            else -> {
                context.getString(R.string.uum_none)
            }
        }
    }

    /**
     * Maps a key from fetchLogRetentionPeriodData back to its label. Null or any unlisted value
     * falls back to the 30-day label, the same text as "720", so some period is always returned.
     */
    @JvmStatic
    fun getLogRetentionPeriod(context: Context, hour: String?): String {
        return when (hour) {
            // 720
            "720" -> {
                context.getString(R.string.uum_retention_period_30_day)
            }
            // 2160
            "2160" -> {
                context.getString(R.string.uum_retention_period_90_day)
            }
            // 4320
            "4320" -> {
                context.getString(R.string.uum_retention_period_180_day)
            }
            // 8760
            "8760" -> {
                context.getString(R.string.uum_retention_period_1_year)
            }
            // 17520
            "17520" -> {
                context.getString(R.string.uum_retention_period_2_year)
            }
            // 26280
            "26280" -> {
                context.getString(R.string.uum_retention_period_3_year)
            }
            else -> {
                context.getString(R.string.uum_retention_period_30_day)
            }
        }
    }

    /**
     * Reverse of fetchRecordingRetentionPeriodData. The branch order differs from that list, which
     * has no effect because when tests distinct string constants. Null or unlisted values fall
     * back to the 30-day label, the one keyed "43200", and no branch returns a 3-year label.
     */
    @JvmStatic
    fun getRetentionPeriod(context: Context, min: String?): String {
        return when (min) {
            // 10080
            "10080" -> {
                context.getString(R.string.uum_retention_period_7_day)
            }
            // 43200
            "43200" -> {
                context.getString(R.string.uum_retention_period_30_day)
            }
            // 259200
            "259200" -> {
                context.getString(R.string.uum_retention_period_180_day)
            }
            // 525600
            "525600" -> {
                context.getString(R.string.uum_retention_period_1_year)
            }
            // 1051200
            "1051200" -> {
                context.getString(R.string.uum_retention_period_2_year)
            }
            // 129600
            "129600" -> {
                context.getString(R.string.uum_retention_period_90_day)
            }
            else -> {
                context.getString(R.string.uum_retention_period_30_day)
            }
        }
    }

    /**
     * Builds three recording modes from two flags. callbacks must hold at least three functions,
     * taken by index in list order; a shorter list throws IndexOutOfBoundsException. With capture
     * and audio both on, the first entry is selected; capture without audio selects the second,
     * and neither flag the third. Audio without capture matches no condition, so nothing is
     * selected; since the conditions exclude each other, at most one entry is ever flagged.
     */
    fun fetchDoorUnlockRecordingsData(
        callbacks: List<() -> Unit>,
        captureEnable: Boolean,
        recordAudioEnable: Boolean,
        context: Context?
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        // The label text doubles as the key, and it falls back to "" when context is null because
        // the key position takes no null here.
        arrayList.add(
            AdvancedSettingsArg(
                context?.getString(R.string.ulp_settings_system_door_unlock_video_and_audio) ?: "",
                context?.getString(R.string.ulp_settings_system_door_unlock_video_and_audio),
                captureEnable && recordAudioEnable,
                callback = callbacks[0]
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                context?.getString(R.string.ulp_settings_system_door_unlock_only_video) ?: "",
                context?.getString(R.string.ulp_settings_system_door_unlock_only_video),
                captureEnable && !recordAudioEnable,
                callback = callbacks[1]
            )
        )
        // With a null context all three keys become "" and all labels null, so only position and
        // callback tell the entries apart.
        arrayList.add(
            AdvancedSettingsArg(
                context?.getString(R.string.ulp_settings_system_door_unlock_disable) ?: "",
                context?.getString(R.string.ulp_settings_system_door_unlock_disable),
                !captureEnable && !recordAudioEnable,
                callback = callbacks[2]
            )
        )
        return arrayList
    }

    /**
     * Same keys and minute arguments as fetchMaximumCallViewDuration, e.g. "300" pairs with 5.
     * Labels come from uum_minute_format_after instead, so only the wording differs.
     */
    @JvmStatic
    fun fetchMaximumCallViewDurationV2(
        value: String,
        context: Context
    ): ArrayList<AdvancedSettingsArg> {
        val arrayList: ArrayList<AdvancedSettingsArg> = arrayListOf()
        arrayList.add(
            AdvancedSettingsArg(
                "120",
                String.format(context.getString(R.string.uum_minute_format_after), 2),
                "120" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "180",
                String.format(context.getString(R.string.uum_minute_format_after), 3),
                "180" == value
            )
        )
        arrayList.add(
            AdvancedSettingsArg(
                "300",
                String.format(context.getString(R.string.uum_minute_format_after), 5),
                "300" == value
            )
        )
        return arrayList
    }
}
