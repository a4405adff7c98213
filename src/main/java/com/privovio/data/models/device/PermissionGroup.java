package com.privovio.data.models.device;

import org.immutables.value.Value;

/**
 * A permission group a device can be put in, by id and name.
 */
@Value.Immutable
public interface PermissionGroup {
  String id();

  String name();
}
