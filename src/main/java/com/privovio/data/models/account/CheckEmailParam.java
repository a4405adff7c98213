package com.privovio.data.models.account;

import org.immutables.value.Value;

/**
 * Body that asks whether an email is free to use.
 */
@Value.Immutable
public interface CheckEmailParam {
  String email();
}
