/*
 * Remembers which doorbell pushes were already handled by storing a set of "time:-:id" strings
 * under one key in the "doorbell" MMKV store. setDoorbellId adds an entry and drops old ones, and
 * checkHandleDoorbellId only reads the set.
 */
package com.ui.access.cmpts.preference

import android.content.Context
import com.privovio.library.mmkv.BaseMMKVPreference

class DoorbellPreference(private val context: Context): BaseMMKVPreference("doorbell") {
    companion object {
        const val KEY_DOORBELL_IDS = "KEY_DOORBELL_IDS"
    }

    /**
     * 设置门铃ID，并清理超过24小时的记录
     * @param timeMill: Long 时间戳（毫秒）
     * @param uniqueId: String 唯一ID
     */
    fun setDoorbellId(timeMill: Long, uniqueId: String) {
        val doorbellIds = getStringSet(KEY_DOORBELL_IDS)?.toMutableSet() ?: mutableSetOf()
        doorbellIds.add("$timeMill:-:$uniqueId")
        try {
            val iterator = doorbellIds.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                // The part before ":-:" is the time in milliseconds, e.g. "5000:-:abc" gives 5000.
                // If any entry fails to parse, pruning stops and the remaining entries are kept.
                val time = entity.split(":-:".toRegex())[0].toLong()
                // An entry is dropped once it is more than 86,400,000 ms (24 h) old.
                if (System.currentTimeMillis() - time > 24 * 60 * 60 * 1000L) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {}
        removeKey(KEY_DOORBELL_IDS)
        put(KEY_DOORBELL_IDS, doorbellIds)
    }

    /**
     * 判断一个推送是否被处理过
     * @param uniqueId: String 唯一ID
     * @return Boolean
     */
    fun checkHandleDoorbellId(uniqueId: String): Boolean {
        val doorbellIds = getStringSet(KEY_DOORBELL_IDS) ?: setOf()
        // This matches by suffix, so the ID is found whatever time it was stored with.
        return doorbellIds.any { s -> s.endsWith(uniqueId) }
    }
}
