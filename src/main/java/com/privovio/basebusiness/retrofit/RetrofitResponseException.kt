/*
 * Carries a numeric code, message, error detail and string code from a failed response as an
 * exception.
 */
package com.privovio.basebusiness.retrofit

class RetrofitResponseException @JvmOverloads constructor(
    val code: Int,
    val msg: String,
    private val error: String?,
    val codeS: String?,
    message: String = "code: $code msg: $msg error: $error"
) : Exception(message) {

    /**
     * Prints only code, msg and error, leaving out codeS and the class name.
     */
    override fun toString(): String {
        return "code: $code msg: $msg error: $error"
    }

}
