/*
 * Supplies CameraPermissionHelper.Impl objects by reading a Context from its provider and passing
 * it to the Impl constructor.
 */
package com.privovio.basebusiness.permission;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CameraPermissionHelper_Impl_Factory implements Factory<CameraPermissionHelper.Impl> {
  private final Provider<Context> contextProvider;

  private CameraPermissionHelper_Impl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraPermissionHelper.Impl get() {
    // get reads the provider on every call and keeps nothing, so each call builds a new Impl
    // around the Context the provider returns at that time.
    return newInstance(contextProvider.get());
  }

  public static CameraPermissionHelper_Impl_Factory create(Provider<Context> contextProvider) {
    return new CameraPermissionHelper_Impl_Factory(contextProvider);
  }

  public static CameraPermissionHelper.Impl newInstance(Context context) {
    return new CameraPermissionHelper.Impl(context);
  }
}
