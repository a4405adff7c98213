package com.privovio.data.models.account;

import org.immutables.value.Value;

/**
 * Body that asks whether a user name is free to use.
 */
@Value.Immutable
public interface CheckUserNameParam {
  String username();
}
