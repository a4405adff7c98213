/*
 * Three ways to log in; @Keep stops code shrinking from removing or renaming the enum.
 */
package com.ui.app.ui.login

import androidx.annotation.Keep

@Keep
enum class LoginType {
    SSO,
    LOCAL_CONTROLLER,
    DIRECT,
}
