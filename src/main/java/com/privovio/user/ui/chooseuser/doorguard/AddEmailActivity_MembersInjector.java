/*
 * Fills the UserRepository and AppToast fields of an AddEmailActivity from two providers.
 * injectMembers resolves the repository first and then the toast helper, passing each to its own
 * static setter, which writes the field directly. If the repository provider throws, neither field
 * is set by that call.
 */
package com.privovio.user.ui.chooseuser.doorguard;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.user.api.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddEmailActivity_MembersInjector implements MembersInjector<AddEmailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppToast> appToastProvider;

  public AddEmailActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<AppToast> appToastProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(AddEmailActivity instance) {
    // Providers are asked again on every injection. Whether the activity sees shared instances
    // depends on the providers' scoping.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static MembersInjector<AddEmailActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<AppToast> appToastProvider) {
    return new AddEmailActivity_MembersInjector(userRepositoryProvider, appToastProvider);
  }

  /**
   * Both static setters can be used on their own to assign a single field without a provider.
   */
  public static void injectUserRepository(AddEmailActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAppToast(AddEmailActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
