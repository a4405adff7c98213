/*
 * Old and new password pair, declared as an immutable value interface.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface ResetPasswordParams {

    String old_password();

    String new_password();
}
