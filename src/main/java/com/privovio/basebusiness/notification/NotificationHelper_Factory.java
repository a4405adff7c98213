/*
 * Supplies NotificationHelper objects to Dagger by reading a Context, a ServerHolder, a
 * UserProfileManager and a Gson from their providers and passing them to the NotificationHelper
 * constructor. create stores the four providers, and get resolves them each time it is called.
 * newInstance is the plain constructor call; get uses it, and so can any caller that already holds
 * the objects.
 */
package com.privovio.basebusiness.notification;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<Gson> gsonProvider;

  private NotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserProfileManager> userProfileManagerProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationHelper get() {
    // The providers are read in constructor order, so each value lands in its matching parameter,
    // and nothing is kept between get calls.
    return newInstance(contextProvider.get(), serverHolderProvider.get(), userProfileManagerProvider.get(), gsonProvider.get());
  }

  public static NotificationHelper_Factory create(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserProfileManager> userProfileManagerProvider, Provider<Gson> gsonProvider) {
    return new NotificationHelper_Factory(contextProvider, serverHolderProvider, userProfileManagerProvider, gsonProvider);
  }

  public static NotificationHelper newInstance(Context context, ServerHolder serverHolder,
      UserProfileManager userProfileManager, Gson gson) {
    // No null checks are made here, so null arguments reach the NotificationHelper constructor
    // unchanged.
    return new NotificationHelper(context, serverHolder, userProfileManager, gson);
  }
}
