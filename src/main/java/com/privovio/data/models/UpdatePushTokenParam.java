/*
 * Declares four required, non-null string attributes; building without any of them throws.
 */
package com.privovio.data.models;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdatePushTokenParam {
    String device_type();

    String token();

    String push_type();

    String device_id();
}
