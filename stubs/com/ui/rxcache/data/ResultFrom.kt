// Stand-in for the RxCache library's com.ui.rxcache.data.ResultFrom (library not served): where a CacheResult came from.
package com.ui.rxcache.data

enum class ResultFrom {
    Remote, Memory, Disk;

    companion object {
        @JvmStatic
        fun ifFromCache(from: ResultFrom): Boolean = from == Memory || from == Disk
    }
}
