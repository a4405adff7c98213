package com.privovio.basebusiness.preference

import com.tencent.mmkv.MMKV

/**
 * Base class for preferences kept in a multi-process MMKV instance whose id is derived from [name].
 */
open class MMKVBasePreference(
    name: String,
) {

    protected var mmkv: MMKV? = null

    // The getter form that the subclasses also write.
    @JvmName("mmkvOf") protected fun getMmkv(): MMKV? = mmkv

    init {
        setupMMKV(name)
    }

    fun clean() {
        mmkv?.clearAll()
    }

    private fun setupMMKV(name: String) {

        // The id is the name's hashCode, so changing a name abandons the data already stored under
        // it.
        mmkv = MMKV.mmkvWithID(
            name.hashCode().toString(),
            MMKV.MULTI_PROCESS_MODE,
            "uum"
        )
    }
}
