/*
 * Exception whose toString reports code, message and data; these fields are private and start as
 * null.
 */
package com.privovio.library.base.retrofit

class RetrofitMapResponseException : Exception() {
    private var code: String? = null
    private var msg: String? = null
    private var data: Any? = null
    override fun toString(): String {
        return "code: $code msg: $msg data:$data"
    }
}
