/*
 * Immutable value holding an old password, a new password and a token; each SerializedName maps
 * its accessor to a snake_case JSON key for Gson.
 */
package com.privovio.data.models.account;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public interface ChangePasswordParam {

    @SerializedName("old_password")
    public PasswordParam oldPassword();

    @SerializedName("new_password")
    public PasswordParam newPassword();

    @SerializedName("change_password_token")
    public String changePasswordToken();
}
