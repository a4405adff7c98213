package com.privovio.data.models.user;

import org.immutables.value.Value;

/**
 * Body that registers this phone (for push) with the console; ImmutableAddPhoneParam is its generated value class.
 */
@Value.Immutable
public interface AddPhoneParam {
  String device_type();

  String mac();

  String name();

  String push_token();

  String push_type();

  String unique_id();
}
