/*
 * Lock rule kinds, each tied to a string value; forRuleValue maps a string back to its kind.
 */
package com.privovio.data.models.device

enum class LockRuleType(val value: String?) {
    KEEP_UNLOCK("keep_unlock"),
    KEEP_LOCK("keep_lock"),
    RESET("reset"),
    CUSTOM("custom"),
    SCHEDULE("schedule"),
    LOCK_EARLY("lock_early"),
    LOCK_NOW("lock_now");

    companion object {
        fun forRuleValue(value: String?): LockRuleType {
            // A null or unmatched string falls back to RESET; for example "hold" gives RESET.
            return values().firstOrNull { it.value == value } ?: RESET
        }
    }
}
