/*
 * A single password string wrapped as an immutable value interface.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface PasswordParam {

    String value();
}
