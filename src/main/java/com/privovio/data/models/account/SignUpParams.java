/*
 * Sign-up inputs: username, name, email and password, declared as an Immutables value type.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface SignUpParams {

    String username();

    String name();

    String email();

    String password();
}
