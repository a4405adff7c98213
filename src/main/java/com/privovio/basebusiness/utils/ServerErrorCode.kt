/*
 * Maps an email-related server error code to the string resource that explains it to the user.
 */
package com.privovio.basebusiness.utils

import com.privovio.basebusiness.R

object ServerErrorCode {
    fun getEmailErrorMsg(code: String?): Int {
        // Matching is exact and case-sensitive. A null code, or any code not listed, falls to the
        // unknown-error message, so a resource id is always returned.
        return when (code) {
            "E_U_EMAIL_DUPLICATE" ->
                R.string.uum_standard_email_duplicate
            "E_U_EMAIL_TOO_MANY_REQUEST" ->
                R.string.uum_standard_email_too_many
            "CODE_ADMIN_EMAIL_EXIST" ->
                R.string.uum_standard_email_exits
            "E_S_CORE_STANDARD_ERROR" ->
                R.string.uum_standard_email_standard
            "E_U_STANDARD_EMAIL_USER_LIMIT_EXCEEDED_HOUR" ->
                R.string.uum_standard_email_user_hour
            "E_U_STANDARD_EMAIL_USER_LIMIT_EXCEEDED_DAY" ->
                R.string.uum_standard_email_user_day
            "E_U_STANDARD_EMAIL_CONSOLE_LIMIT_EXCEEDED_HOUR" ->
                R.string.uum_standard_email_limit_hour
            "E_U_STANDARD_EMAIL_CONSOLE_LIMIT_EXCEEDED_DAY" ->
                R.string.uum_standard_email_limit_day
            else ->
                R.string.uum_standard_email_unknow
        }
    }
}
