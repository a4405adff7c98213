/*
 * Login inputs: username, second_domain and password, as an immutable value interface.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface LoginParams {

    String username();

    String second_domain();

    String password();
}
