/*
 * Generic response envelope; fields have private setters, so callers only read them.
 */
package com.privovio.data.models

open class JsonResult<T> {
    var code = 0
        private set
    val msg = ""
    var cause_code: String? = null
        private set
    var data: T? = null
        private set
    var page = 0
        private set
    var num = 0
        private set
    var total = 0
        private set
    var error: String? = null
        private set
    var codeS: String? = null
        private set
    val isSuccess: Boolean
        get() = code == 1

    /**
     * E.g. page 2, num 10, total 25: 20 < 25, so more remain.
     */
    open fun hasMore(): Boolean = page * num < total
}
