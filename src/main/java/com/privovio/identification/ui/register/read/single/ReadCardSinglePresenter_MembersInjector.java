/*
 * Writes the seven injected fields of a ReadCardSinglePresenter, one static setter per field:
 * repository, device, toast, context, location preference, session id and args.
 * ReadCardSinglePresenter_Factory calls these setters in that order right after constructing the
 * presenter with its view. Each setter assigns directly without any check, so a null device or
 * args is stored as given. The fields must be visible inside this package for these assignments to
 * compile.
 */
package com.privovio.identification.ui.register.read.single;

import android.content.Context;

import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.Device;
import com.privovio.identification.api.IdentificationRepository;

import dagger.MembersInjector;

public final class ReadCardSinglePresenter_MembersInjector implements MembersInjector<ReadCardSinglePresenter> {
  @Override
  public void injectMembers(ReadCardSinglePresenter instance) {
    injectIdentificationRepository(instance, instance.identificationRepository);
    injectDevice(instance, instance.device);
    injectToast(instance, instance.toast);
    injectContext(instance, instance.context);
    injectLocationPreference(instance, instance.locationPreference);
    injectSessionId(instance, instance.sessionId);
    injectArgs(instance, instance.args);
  }

  public static void injectIdentificationRepository(ReadCardSinglePresenter instance,
      IdentificationRepository identificationRepository) {
    instance.identificationRepository = identificationRepository;
  }

  public static void injectDevice(ReadCardSinglePresenter instance, Device device) {
    instance.device = device;
  }

  public static void injectToast(ReadCardSinglePresenter instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectContext(ReadCardSinglePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLocationPreference(ReadCardSinglePresenter instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }

  /**
   * Stores the string exactly as supplied. A null id is rejected earlier only when it arrives
   * through the session id factory.
   */
  public static void injectSessionId(ReadCardSinglePresenter instance, String sessionId) {
    instance.sessionId = sessionId;
  }

  public static void injectArgs(ReadCardSinglePresenter instance, NfcAddArgs args) {
    instance.args = args;
  }
}
