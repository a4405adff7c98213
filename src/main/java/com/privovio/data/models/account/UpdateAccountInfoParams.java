/*
 * Nine account-profile strings declared as an Immutables value type;
 * ImmutableUpdateAccountInfoParams implements it and accepts null for each one.
 */
package com.privovio.data.models.account;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdateAccountInfoParams {

    String area_code();

    String name();

    String phone();

    String first_name();

    String last_name();

    String what_I_do();

    String location_id();

    String alias();

    String worker_id();
}
