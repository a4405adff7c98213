/*
 * Builds UserPolicyViewModel objects by pairing a UserPolicyState from the caller with a Context
 * from a stored provider. The constructor is private, so instances of this class come from create.
 */
package com.privovio.user.ui.detail.policy;

import android.content.Context;

import dagger.internal.Provider;

public final class UserPolicyViewModel_Factory {
  private final Provider<Context> contextProvider;

  private UserPolicyViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The state is passed in on each call rather than injected, and the Context is fetched again on
   * every call.
   */
  public UserPolicyViewModel get(UserPolicyState userPolicyState) {
    return newInstance(userPolicyState, contextProvider.get());
  }

  public static UserPolicyViewModel_Factory create(Provider<Context> contextProvider) {
    return new UserPolicyViewModel_Factory(contextProvider);
  }

  public static UserPolicyViewModel newInstance(UserPolicyState userPolicyState, Context context) {
    return new UserPolicyViewModel(userPolicyState, context);
  }
}
